// Stand-in for the common shell's view of a version element's connection manager.
package com.actelis.pcgui;

public interface IConnectionManager
{
  void disconnect();
}
