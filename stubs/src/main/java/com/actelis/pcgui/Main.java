// Stand-in for the common shell's start: opens the main frame and connects each NE address given
// ("host:port"), logging in as the user of the settings tl1.user and tl1.password; with no address
// the version's login dialog asks for address, user and password.
package com.actelis.pcgui;

import javax.swing.SwingUtilities;

public class Main
{
  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(() -> {
      TopFrame frame = new TopFrame();
      NeMng.getInstance().setTopFrame(frame);
      frame.setVisible(true);
      if (args.length == 0) {
        NeMng.getInstance().connect(null, false);
      }
      for (int i = 0; i < args.length; i++) {
        NeMng.getInstance().connect(new ConnectionParameters(args[i], System.getProperty("tl1.user"),
            System.getProperty("tl1.password")), true);
      }
    });
  }
}
