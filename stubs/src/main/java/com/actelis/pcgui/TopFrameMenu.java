// Stand-in for the common shell's menu: File with Connect (the login dialog asks for the address)
// and Exit; a version's menu extends it.
package com.actelis.pcgui;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class TopFrameMenu extends JMenuBar
{
  private final JMenuItem connect = new JMenuItem("Connect...");

  public TopFrameMenu(TopFrame frame)
  {
    JMenu file = new JMenu("File");
    connect.addActionListener(e -> NeMng.getInstance().connect(null, false));
    JMenuItem exit = new JMenuItem("Exit");
    exit.addActionListener(e -> frame.getController().exit());
    file.add(connect);
    file.add(exit);
    add(file);
    add(new ToolsMenu(frame));
  }

  /** Connecting is offered outside wizard mode. */
  public void checkAvailability()
  {
    connect.setEnabled(!NeMng.getInstance().getTopFrame().isWizardMode());
  }
}
