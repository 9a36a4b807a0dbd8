// Stand-in for the common shell's change of an element shown in the links tree.
package com.actelis.guipackage.linkstree;

import com.actelis.pcgui.NetworkElement;

public class TreeChangeEvent
{
  private final NetworkElement networkElement;

  public TreeChangeEvent(TreeChangeEventType type, NetworkElement networkElement)
  {
    this.networkElement = networkElement;
  }

  public NetworkElement getNetworkElement()
  {
    return networkElement;
  }
}
