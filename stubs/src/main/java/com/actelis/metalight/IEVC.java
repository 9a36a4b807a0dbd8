// Stand-in for the common library's view of an Ethernet virtual connection.
package com.actelis.metalight;

public interface IEVC
{
  String getEvcId();
}
