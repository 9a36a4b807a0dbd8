// Stand-in for the common shell's start: opens the main frame and connects each NE address given
// ("host:port"), logging in as the user of the settings tl1.user and tl1.password (the file
// stubs/shell.properties, or system properties); with no address or user the version's login
// dialog asks for address, user and password.
package com.actelis.pcgui;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import javax.swing.SwingUtilities;

public class Main
{
  public static void main(String[] args) throws IOException
  {
    Properties settings = new Properties();
    try (FileReader in = new FileReader("stubs/shell.properties")) {
      settings.load(in);
    }
    catch (java.io.FileNotFoundException e) {
      // no settings file: system properties only
    }
    settings.putAll(System.getProperties());
    SwingUtilities.invokeLater(() -> {
      TopFrame frame = new TopFrame();
      NeMng.getInstance().setTopFrame(frame);
      frame.setVisible(true);
      if (args.length == 0) {
        NeMng.getInstance().connect(null, false);
      }
      for (int i = 0; i < args.length; i++) {
        NeMng.getInstance().connect(new ConnectionParameters(args[i], settings.getProperty("tl1.user"),
            settings.getProperty("tl1.password")), true);
      }
    });
  }
}
