/*
 * Builds four tables (ports, VLANs, bridge and MEF services) for every selected NE the model still
 * holds, clearing and refilling them on each refresh. Rows carry the NE's TID in column 0 so that
 * several NEs can share one table. A Monitor button reads the selected Services row's TID and
 * service and asks the model for that service's monitor dialog. When no row is selected or the
 * model returns no dialog, it shows the model's not-available text instead.
 */
package com.zalvaLix.pcgui.view;

import com.actelis.metalight.IEVC;
import com.actelis.metalight.IService;
import com.actelis.metalight.IVLAN;
import com.actelis.mlenum.CAid;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.MessageDialog;
import com.zalvaLix.pcgui.model.MultiNeConnectionTreeModel;
import com.zalvaLix.pcgui.view.dialog.BWServMonitorDialogContent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.table.DefaultTableModel;

/**
 * The logical connectivity screen: of each selected NE its Ethernet, HSL and LAG ports, VLANs,
 * bridge and MEF services as the model computes them; a service's monitor opens from its row.
 */
public class LogicalConnectionTabView extends ConnectivityView
{
  /**
   * The four tab fields are created in this order: ports, VLANs, bridge, services. The monitor
   * listener's index 3 assumes the services table is the fourth tab, so reordering these fields
   * changes which table it reads.
   */
  private final DefaultTableModel ports = addTab("Ports", "NE", "Port", "Enabled", "Status", "Mode", "MDI",
      "FlowControl", "LAG", "LLCF", "STP", "MACLearning", "Limits", "OamEfm", "Priority", "Alias", "Mirror", "Maintenance");
  private final DefaultTableModel vlans = addTab("VLANs", "NE", "VID", "Name", "Type", "Tagged", "Untagged",
      "Stacked", "EVC");
  private final DefaultTableModel bridge = addTab("Bridge", "NE", "Ageing", "VlanMode", "MACLearning", "Schedule");
  private final DefaultTableModel services = addTab("Services", "NE", "Service", "Description", "Rules", "Queue",
      "Shaper", "CIR", "CBS", "EIR", "EBS");

  public LogicalConnectionTabView(MultiNeConnectionTreeModel model)
  {
    super(model);
    JButton monitor = new JButton(GlobalResources.getLocalString("LogicalConnectionTabView.Monitor"));
    monitor.addActionListener(e -> {
      // A negative row means nothing is selected; the dialog then stays null and the notification
      // branch runs.
      int row = getTable(3).getSelectedRow();
      // Column 0 holds the TID string and column 1 holds the IService object that refresh stored,
      // so String.valueOf turns the service into the key passed to getDialog.
      BWServMonitorDialogContent dialog = (row < 0) ? null
          : model.getDialog((String) services.getValueAt(row, 0), String.valueOf(services.getValueAt(row, 1)));
      if (dialog == null) {
        MessageDialog.showNotificationDialog(model.getNotAvailableString());
      }
      else {
        dialog.setVisible(true);
      }
    });
    // Inserting at index 0 places Monitor ahead of the buttons already in the inherited panel.
    buttons.add(monitor, 0);
  }

  public void refreshFromModel()
  {
    MultiNeConnectionTreeModel m = (MultiNeConnectionTreeModel) getModel();
    // All four tables are emptied together, so an NE that drops out of the selection vanishes from
    // every tab at once.
    ports.setRowCount(0);
    vlans.setRowCount(0);
    bridge.setRowCount(0);
    services.setRowCount(0);
    String[] tids = getTids();
    for (int t = 0; t < tids.length; t++) {
      String tid = tids[t];
      // TIDs the model has no entry for are skipped, and their rows are left out of all four
      // tables.
      if (!m.isKeyExist(tid)) {
        continue;
      }
      IMetaLightNE ne = m.getIMetaLightNe(tid);
      // Port AIDs are gathered in a fixed order: Ethernet ports, then HSLs, then LAGs, each
      // indexed from 1.
      List aids = new ArrayList();
      for (int i = 1; i <= m.getEthCount(tid); i++) {
        aids.add(ne.getIEthernetPort(i).getAid());
      }
      for (int i = 1; i <= m.getHslCount(tid); i++) {
        aids.add(ne.getIHSL(i).getAid());
      }
      // LAGs have no count from the model, so indices are probed from 1 until getILAG returns
      // null; for example, two LAGs take three probes.
      for (int i = 1; ne.getILAG(i) != null; i++) {
        aids.add(ne.getILAG(i).getAid());
      }
      for (Object o : aids) {
        CAid a = (CAid) o;
        // Each port becomes one row of 17 cells, where join packs related values into a single
        // cell, such as the LAG membership with its balance.
        ports.addRow(new Object[] {tid, a, text(m.getPortAdminState(tid, a)), text(m.getPortStatus(tid, a)),
            join(m.getPortMode(tid, a), m.getPortAutoMode(tid, a)), join(m.getPortPinout(tid, a), m.getPortAutoMDI(tid, a)),
            text(m.getPortFlowControl(tid, a)), join(m.getPortConnectToLAG(tid, a), m.getPortLAGBalance(tid, a)),
            join(m.getPortLLCF(tid, a), m.getPortLLCFTrigger(tid, a)), text(m.getPortSTPState(tid, a)),
            text(m.getPortMACLearning(tid, a)),
            join(m.getIngressLimitSize(tid, a), m.getIngressLimitType(tid, a), m.getEgressLimitSize(tid, a)),
            join(m.isOamEfmEnable(tid, a), m.getOamEfmMode(tid, a), m.getOamEfmTimeout(tid, a),
                m.getPortOamEfmLoopbackStatus(tid, a)),
            text(m.getPortPriority(tid, a)), text(m.getPortIfalias(tid, a)), text(m.getPortMirrorStatus(tid, a)),
            text(m.isPortInMaintenance(tid, a))});
      }
      IVLAN[] all = m.getAllVLANsFromNE(tid);
      IEVC[] evcs = ne.getIMEFSet().getEVCSet().getEVCs();
      for (int v = 0; v < all.length; v++) {
        Integer vid = all[v].getVID();
        // The three builders collect tagged, untagged and stacked members, in the same order as
        // the flags in the array below and the Tagged, Untagged and Stacked columns.
        StringBuilder[] kinds = {new StringBuilder(), new StringBuilder(), new StringBuilder()};
        CAid[] members = m.getVLANPorts(tid, vid);
        for (int p = 0; p < members.length; p++) {
          boolean[] is = {m.isPortTagged(tid, vid, members[p]), m.isPortUnTagged(tid, vid, members[p]),
              m.isPortStacked(tid, vid, members[p])};
          for (int k = 0; k < is.length; k++) {
            if (is[k]) {
              // A space goes only between entries, so ports A and B both tagged give "A B". A port
              // flagged in several ways appears in each matching list.
              kinds[k].append(kinds[k].length() == 0 ? "" : " ").append(members[p]);
            }
          }
        }
        String evc = "";
        // Every EVC is checked and the last one that matches wins. If none matches, the EVC cell
        // stays empty.
        for (int i = 0; i < evcs.length; i++) {
          if (m.isVLANHasEVC(tid, all[v], evcs[i])) {
            evc = m.getEVCIdDescription(tid, evcs[i]);
          }
        }
        vlans.addRow(new Object[] {tid, vid, m.getVLANName(tid, vid), text(m.getVLANType(tid, vid)), kinds[0], kinds[1],
            kinds[2], evc});
      }
      // The bridge tab gets exactly one row per NE.
      bridge.addRow(new Object[] {tid, m.getBridgeAgeingTime(tid), text(m.getVlanMode(tid)),
          text(m.getBridgeMACLearning(tid)), text(m.getBridgeScheduleType(tid))});
      IService[] servs = ne.getIMEFSet().getServiceSet().getServices();
      for (int i = 0; i < servs.length; i++) {
        // The IService itself is stored in column 1, which is what the monitor button reads back.
        services.addRow(new Object[] {tid, servs[i], m.getServiceDescription(tid, servs[i]),
            m.getServiceRulesAsString(tid, servs[i]), m.getServiceQueueID(tid, servs[i]),
            text(m.getServiceShaper(tid, servs[i])), m.getBWProfileCIR(tid, servs[i]), m.getBWProfileCBS(tid, servs[i]),
            m.getBWProfileEIR(tid, servs[i]), m.getBWProfileEBS(tid, servs[i])});
      }
    }
  }
}
