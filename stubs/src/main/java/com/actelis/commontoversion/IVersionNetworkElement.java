// Stand-in for the common shell's view of a version's network element.
package com.actelis.commontoversion;

public interface IVersionNetworkElement
{
  String getKey();
}
