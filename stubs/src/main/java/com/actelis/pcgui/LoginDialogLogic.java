// Stand-in for the common shell's login logic of an element: which version part serves a TL1
// version, and which one runs for the element.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;

public class LoginDialogLogic
{
  private final NetworkElement ne;

  public LoginDialogLogic(NetworkElement ne)
  {
    this.ne = ne;
  }

  /** The version part's jar for a TL1 version: its first two numbers, e.g. "ver6_1.jar" for 6.1.2. */
  public static String tl1VersionToJar(String tl1Ver)
  {
    String[] parts = (tl1Ver + ".0").split("\\.");
    return "ver" + parts[0] + "_" + parts[1] + ".jar";
  }

  /** The jar of the part serving the logged-in NE's software; null before a login. */
  public String getRunningVersion()
  {
    IVersionNetworkElement ver = ne.getVerNetworkElement();
    return (ver == null || ver.getAttached() == null) ? null
        : tl1VersionToJar(ver.getAttached().getMLVersion().getRevision());
  }
}
