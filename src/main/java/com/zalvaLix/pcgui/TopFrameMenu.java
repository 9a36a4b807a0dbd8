package com.zalvaLix.pcgui;

import java.awt.Component;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The version's menu, after the common one: the element's Refresh, Periodic refresh, Disconnect
 * and Exit.
 */
public class TopFrameMenu extends com.actelis.pcgui.TopFrameMenu
{
  private final VersionNetworkElement networkElement;
  private final JMenuItem refresh = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Refresh"));
  private final JCheckBoxMenuItem periodicRefresh = new JCheckBoxMenuItem(GlobalResources.getLocalString("TopFrameMenu.PeriodicRefresh"));
  private final JMenuItem disconnect = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Disconnect"));
  /** The items of the multi-NE views, each named after its view type. */
  private final JMenu multiMenu = new JMenu(GlobalResources.getLocalString("TopFrameMenu.MultiNE"));

  public TopFrameMenu(VersionNetworkElement networkElement, com.actelis.pcgui.TopFrame frame)
  {
    super(frame);
    this.networkElement = networkElement;
    JMenu element = new JMenu(GlobalResources.getLocalString("TopFrameMenu.Element"));
    refresh.addActionListener(e -> networkElement.getTL1Worker().refresh());
    periodicRefresh.addActionListener(e -> {
      ConnectionManager.EventTimer timer = ((ConnectionManager) networkElement.getConnectionManager()).getEventTimer();
      if (periodicRefresh.isSelected()) {
        timer.startPeriodicRefreshTimer();
      }
      else {
        timer.stopPeriodicRefreshTimer();
      }
    });
    disconnect.addActionListener(e -> new Thread(networkElement::initiatedDisconnect, "disconnect").start());
    JMenuItem exit = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Exit"));
    exit.addActionListener(e -> new Thread(networkElement::exit, "exit").start());
    element.add(refresh);
    element.add(periodicRefresh);
    element.addSeparator();
    element.add(disconnect);
    element.add(exit);
    add(element);
  }

  public boolean getPeriodicRefresh()
  {
    return periodicRefresh.isSelected();
  }

  /** The element's items need it logged in and out of wizard mode. */
  public void checkAvailability()
  {
    super.checkAvailability();
    boolean available = networkElement.isMetalightAttached() && networkElement.getAttached().isConnected()
        && !(networkElement.hasTopFrame() && networkElement.getTopFrame().isWizardMode());
    refresh.setEnabled(available);
    periodicRefresh.setEnabled(available);
    disconnect.setEnabled(available);
  }

  public void changeAccessInMultiMenu(boolean enabled, String viewTypeName)
  {
    for (Component item : multiMenu.getMenuComponents()) {
      if (viewTypeName.equals(item.getName())) {
        item.setEnabled(enabled);
      }
    }
  }
}
