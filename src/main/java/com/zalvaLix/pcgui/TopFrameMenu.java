/*
 * Extends the common menu bar with element-specific menus built once in the constructor from the
 * network element and its pair tree model. Refresh and the Multi-NE rereads go to the element's
 * TL1 worker, while disconnect and exit each run on a new named thread off the event thread. View
 * items delegate to the element's navigation and tab selection. checkAvailability re-enables items
 * from the connection and wizard state, and changeAccessInMultiMenu toggles the Multi-NE items by
 * their component names.
 */
package com.zalvaLix.pcgui;

import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import java.awt.Component;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The version's menu, after the common one: the element's Refresh, Periodic refresh, Disconnect
 * and Exit; View, which goes to a screen or a tab; Multi-NE, which rereads the shown kind of screen
 * on both NEs.
 */
public class TopFrameMenu extends com.actelis.pcgui.TopFrameMenu
{
  private final VersionNetworkElement networkElement;
  private final JMenuItem refresh = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Refresh"));
  private final JCheckBoxMenuItem periodicRefresh = new JCheckBoxMenuItem(GlobalResources.getLocalString("TopFrameMenu.PeriodicRefresh"));
  private final JMenuItem disconnect = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Disconnect"));
  /** The items of the multi-NE views, each named after its view type. */
  private final JMenu multiMenu = new JMenu(GlobalResources.getLocalString("TopFrameMenu.MultiNE"));
  private final JMenuItem swRelease = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.SWRelease"));
  private final JMenuItem hslList = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.HSLList"));
  private final JMenuItem peerScreen = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.PeerScreen"));
  private final JMenuItem logicalTab = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.LogicalTab"));

  public TopFrameMenu(VersionNetworkElement networkElement, com.actelis.pcgui.TopFrame frame)
  {
    super(frame);
    this.networkElement = networkElement;
    JMenu element = new JMenu(GlobalResources.getLocalString("TopFrameMenu.Element"));
    refresh.addActionListener(e -> networkElement.getTL1Worker().refresh());
    periodicRefresh.addActionListener(e -> {
      // The click has already toggled the checkbox, so its new state decides the timer: checked
      // starts periodic refresh, unchecked stops it.
      ConnectionManager.EventTimer timer = ((ConnectionManager) networkElement.getConnectionManager()).getEventTimer();
      if (periodicRefresh.isSelected()) {
        timer.startPeriodicRefreshTimer();
      }
      else {
        timer.stopPeriodicRefreshTimer();
      }
    });
    // Runs on its own thread named "disconnect" so the event thread isn't held; remote-access
    // elements take the remote disconnect path.
    disconnect.addActionListener(e -> new Thread(() -> {
      if (networkElement.isRemoteAccess()) {
        networkElement.initiatedRemoteDisconnect();
      }
      else {
        networkElement.initiatedDisconnect();
      }
    }, "disconnect").start());
    JMenuItem exit = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.Exit"));
    exit.addActionListener(e -> new Thread(networkElement::exit, "exit").start());
    element.add(refresh);
    element.add(periodicRefresh);
    element.addSeparator();
    element.add(disconnect);
    element.add(exit);
    add(element);
    PairTreeModel tree = (PairTreeModel) networkElement.getPairModel().getPairTreeModel();
    JMenu view = new JMenu(GlobalResources.getLocalString("TopFrameMenu.View"));
    swRelease.addActionListener(e -> networkElement.navigateToSwRealease());
    hslList.addActionListener(e -> networkElement.navigateToHSLList());
    peerScreen.addActionListener(e -> {
      // Reads the model of the screen now shown, so a current config view must exist. It then
      // navigates to the same key on the pair's peer of that screen's NE, with both flags true.
      ConfigScreenModel shown = networkElement.getTopFrame().getConfigScreenPanel().getCurrentConfigView().getModel();
      MetaLightPair pair = (MetaLightPair) networkElement.getPairModel().getPair();
      networkElement.navigate(tree, pair.getPeer(shown.getMetaLightNE()), shown.getKey(), true, true);
    });
    JMenuItem physicalTab = new JMenuItem(GlobalResources.getLocalString("TopFrameMenu.PhysicalTab"));
    physicalTab.addActionListener(e -> networkElement.selectPhysicalTab(true));
    logicalTab.addActionListener(e -> networkElement.selectLogicalTab());
    view.add(swRelease);
    view.add(hslList);
    view.add(peerScreen);
    view.addSeparator();
    view.add(physicalTab);
    view.add(logicalTab);
    add(view);
    // An item per kind of screen, enabled while such a screen shows (enterView/exitView)
    Set kinds = new HashSet();
    // Only leaf screens count, and kinds.add returns false for a view type already seen. Each view
    // type therefore gets one item, labelled from its first leaf model; for example, three leaf
    // screens of one type yield a single item.
    ConfigScreenModel[] models = tree.getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      String name = models[i].getViewType().getName();
      if (models[i].isLeaf() && kinds.add(name)) {
        // The model is the pattern's only argument, {0}, so the label shows what the model's
        // toString gives.
        JMenuItem item = new JMenuItem(MessageFormat.format(GlobalResources.getLocalString("TopFrameMenu.RefreshAll"), models[i]));
        // This name is what changeAccessInMultiMenu matches against, so it must be the view-type
        // name.
        item.setName(name);
        item.setEnabled(false);
        // name is captured per item, so each item queues a reread of its own view type only.
        item.addActionListener(e -> networkElement.getTL1Worker().addTask(() -> refreshAll(tree, name)));
        multiMenu.add(item);
      }
    }
    add(multiMenu);
  }

  /** Rereads the screens of the kind on every NE of the pair. */
  private static void refreshAll(PairTreeModel tree, String viewTypeName)
  {
    // Matches by view-type name on every model, leaf or not.
    ConfigScreenModel[] models = tree.getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      if (models[i].getViewType().getName().equals(viewTypeName)) {
        models[i].doRefreshFromNE();
      }
    }
  }

  public boolean getPeriodicRefresh()
  {
    // The checkbox state is the same state whose clicks start and stop the event timer's periodic
    // refresh.
    return periodicRefresh.isSelected();
  }

  /** The element's items need it logged in and out of wizard mode. */
  public void checkAvailability()
  {
    super.checkAvailability();
    // hasTopFrame is checked first, so getTopFrame is only asked for when there is a frame.
    boolean available = networkElement.isMetalightAttached() && networkElement.getAttached().isConnected()
        && !(networkElement.hasTopFrame() && networkElement.getTopFrame().isWizardMode());
    refresh.setEnabled(available);
    periodicRefresh.setEnabled(available);
    disconnect.setEnabled(available);
    swRelease.setEnabled(available);
    hslList.setEnabled(available);
    peerScreen.setEnabled(available);
    // The logical-tab item follows whether the common frame's tab at index 1 is enabled, apart
    // from the connection state.
    logicalTab.setEnabled(GlobalResources.getComTopFrame().getTabbedPanel().isEnabledAt(1));
  }

  public void changeAccessInMultiMenu(boolean enabled, String viewTypeName)
  {
    // Matches items by the name set in the constructor; a name with no item changes nothing, and
    // viewTypeName must not be null since equals is called on it.
    for (Component item : multiMenu.getMenuComponents()) {
      if (viewTypeName.equals(item.getName())) {
        item.setEnabled(enabled);
      }
    }
  }
}
