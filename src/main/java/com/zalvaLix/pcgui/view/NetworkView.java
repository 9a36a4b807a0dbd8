/*
 * Lists each NE of the pair with its system parameters, connection status and HSL state. Below the
 * table sit three buttons and a line giving the CO key plus the TID and software version of the
 * lowest-version element. Open Peer logs in to the pair's second NE through this element unless it
 * is already logged in; the two CPE buttons pass straight to the element. Each refresh rebuilds
 * the rows and re-enables the buttons from the element's current role.
 */
package com.zalvaLix.pcgui.view;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.SystemParams;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.config.NetworkModel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.MessageFormat;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * The network screen: a row per NE of the pair, the element's CO and the lowest version logged in;
 * the peer can be opened as its own element, and the CO's detected CPEs configured.
 */
public class NetworkView extends ConfigView
{
  private final DefaultTableModel table = addTable(new String[] {"NetworkView.TID", "NetworkView.NodeConfig",
      "NetworkView.Model", "NetworkView.Revision", "NetworkView.Connection", "NetworkView.HSL"});
  private final JButton openPeer = new JButton(GlobalResources.getLocalString("NetworkView.OpenPeer"));
  private final JButton thirdParty = new JButton(GlobalResources.getLocalString("NetworkView.ThirdPartyCPEs"));
  private final JButton ml42 = new JButton(GlobalResources.getLocalString("NetworkView.ML42CPEs"));
  /**
   * Filled on each refresh with the formatted CO text.
   */
  private final JLabel co = new JLabel();

  public NetworkView(NetworkModel model)
  {
    super(model);
    // Captured once here, so the two CPE listeners keep acting on the element that existed at
    // construction.
    VersionNetworkElement element = model.getNetworkElement();
    JPanel south = new JPanel(new FlowLayout(FlowLayout.LEFT));
    south.add(openPeer);
    south.add(thirdParty);
    south.add(ml42);
    JPanel bottom = new JPanel(new BorderLayout());
    bottom.add(south, BorderLayout.NORTH);
    bottom.add(co, BorderLayout.SOUTH);
    add(bottom, BorderLayout.SOUTH);
    openPeer.addActionListener(e -> openPeer());
    thirdParty.addActionListener(e -> element.configure3RdParty());
    ml42.addActionListener(e -> element.configureML40Cpe());
  }

  /** The pair's peer as its own element, reached through this element's session. */
  private void openPeer()
  {
    // Index 1 is the second NE of the pair. Refresh enables Open Peer only when there are at least
    // two NEs.
    MetaLightNE peer = ((NetworkModel) getModel()).getNEs()[1];
    VersionNetworkElement element = getModel().getNetworkElement();
    // An IP login that already exists is reused, so pressing the button again does nothing.
    if (!element.commonIsIPLoggedIn(peer.getTID())) {
      element.commonConnectToRemoteDevice(peer.getTID(), 1, peer.getTl1Ver(), element.getTid());
    }
  }

  public void refreshFromModel()
  {
    table.setRowCount(0);
    NetworkModel model = (NetworkModel) getModel();
    MetaLightNE[] nes = model.getNEs();
    for (int i = 0; i < nes.length; i++) {
      SystemParams p = nes[i].getSystemParams();
      table.addRow(new Object[] {nes[i].getTID(), text(p.getNodeConfig()), p.getModel(), p.getRevision(),
          text(nes[i].getConnectionStatus()),
          GlobalResources.getLocalString(model.isHSLUp(nes[i]) ? "HSL.Up" : "HSL.Down")});
    }
    VersionNetworkElement element = model.getNetworkElement();
    // Open Peer needs a second NE, a first element acting as CO, and no remote access; all three
    // must hold.
    openPeer.setEnabled(nes.length > 1 && element.isFirstElementCO() && !element.isRemoteAccess());
    ml42.setEnabled(element.isCoNetworkElement());
    thirdParty.setEnabled(element.isCoNetworkElement() && element.isSupported3RdCPEParty());
    IVersionNetworkElement lowest = element.getLowestVersion();
    // The lowest-version element supplies both the TID and the version shown next to the CO key.
    co.setText(MessageFormat.format(GlobalResources.getLocalString("NetworkView.COFormat"), element.getCOkey(),
        lowest.getTid(), lowest.getAttached().getMLVersion()));
  }
}
