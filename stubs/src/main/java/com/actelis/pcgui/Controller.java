// Stand-in for the common shell's controller: the shell's own actions.
package com.actelis.pcgui;

import com.actelis.mlenum.NEConnectionStatus;

public class Controller
{
  /** Disconnects every logged-in element, then ends the program. */
  public void exit()
  {
    NetworkElement[] nes = NeMng.getInstance().getNes();
    for (int i = 0; i < nes.length; i++) {
      if (nes[i].getStatus() == NEConnectionStatus.LOGGED_IN) {
        nes[i].getVerNetworkElement().disconnectConnectionManager();
      }
    }
    System.exit(0);
  }
}
