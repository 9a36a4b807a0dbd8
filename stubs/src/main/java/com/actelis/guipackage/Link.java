// Stand-in for the common shell's link: the user object of an element's node in the links tree.
// Its IP and name are the element's key in NeMng.
package com.actelis.guipackage;

import com.actelis.pcgui.ConnectionParameters;

public class Link
{
  private final String ip;
  private final String name;

  public Link(ConnectionParameters cp)
  {
    ip = cp.getIp_address();
    name = cp.getName();
  }

  public String getIP()
  {
    return ip;
  }

  public String getName()
  {
    return name;
  }

  public String toString()
  {
    return name;
  }
}
