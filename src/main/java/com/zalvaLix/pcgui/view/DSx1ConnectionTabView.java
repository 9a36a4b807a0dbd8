/*
 * Fills two tab tables from the DSx1 connectivity model on each refresh. Both tables are emptied
 * first. Then, for each selected TID that the model knows and whose NE supports CES, a row is
 * added per HSL and per DSx1 port of each CES port, followed by one CES row of the NE's system and
 * clock values. The fields are initialised after the superclass constructor, in declaration order,
 * so the ports tab is at index 0.
 */
package com.zalvaLix.pcgui.view;

import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.CAid;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.version.SupportItem;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.MultiNeDSx1ConnectionTreeModel;
import java.util.ArrayList;
import java.util.List;
import javax.swing.table.DefaultTableModel;

/**
 * The DSx1 connectivity screen: of each selected NE with CES its HSLs and DSx1 ports, and its CES
 * system values and clock, as the model computes them.
 */
public class DSx1ConnectionTabView extends ConnectivityView
{
  /**
   * Column names are keys under "DSx1ConnectionTabView.", the prefix addTab adds.
   */
  private final DefaultTableModel ports = addTab("Ports", "NE", "Port", "Enabled",
      "Status", "SST", "Framing", "LineCode", "LineMode", "LBO", "Channels", "Bandwidth",
      "ECID", "ClockRole", "TimingReference", "Loopback", "Maintenance");
  private final DefaultTableModel ces = addTab("CES", "NE", "DSx1Type", "Load",
      "JitterBuffer", "Primary", "Secondary", "Selected", "Quality", "Lock", "ClockStatus",
      "SwitchReason", "SwitchDate", "Time");

  public DSx1ConnectionTabView(MultiNeDSx1ConnectionTreeModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    MultiNeDSx1ConnectionTreeModel m = (MultiNeDSx1ConnectionTreeModel) getModel();
    // The tables are emptied first so that each refresh replaces the rows instead of adding to
    // them.
    ports.setRowCount(0);
    ces.setRowCount(0);
    String[] tids = getTids();
    for (int t = 0; t < tids.length; t++) {
      String tid = tids[t];
      // TIDs the model does not know and NEs without CES are skipped and get no row in either
      // table.
      if (!m.isKeyExist(tid) || !m.isSupportedFeat(m.getNE(tid).getMetaLightNE(), SupportItem.CES)) {
        continue;
      }
      IMetaLightNE ne = m.getNE(tid).getMetaLightNE();
      List aids = new ArrayList();
      // Indexes are 1-based here. With two HSLs and two CES ports of four DSx1 ports each, two HSL
      // AIDs come first, then eight port AIDs.
      for (int i = 1; i <= ne.getHSLCount(); i++) {
        aids.add(ne.getIHSL(i).getAid());
      }
      for (int z = 1; z <= ne.getCESPortCount(); z++) {
        for (int j = 1; j <= ne.getDSx1PortCount(); j++) {
          aids.add(ne.getIDSx1Port(z, j).getAid());
        }
      }
      for (Object o : aids) {
        CAid a = (CAid) o;
        // Only DSx1 ports in long line mode show the long LBO setting; HSLs and short-mode ports
        // show the short one.
        boolean longLine = a.getPrefix().equals(AIDPrefix.DSX1) && m.isLineModeLong(tid, a);
        // The clock role is localized by appending it to a key, not through text().
        ports.addRow(new Object[] {tid, a, text(m.getPortAdminState(tid, a)), text(m.getPortStatus(tid, a)),
            text(m.getPortSST(tid, a)), text(m.getDSX1FMT(tid, a)), text(m.getDSX1LineCode(tid, a)),
            text(m.getDSX1LineMode(tid, a)), text(longLine ? m.getDSX1LBOLongSet(tid, a) : m.getDSX1LBOShortSet(tid, a)),
            text(m.getDSX1ChannelsAsStr(tid, a)), text(m.getBandwidth(tid, a)), text(m.getDSX1ECId(tid, a)),
            GlobalResources.getLocalString("DSx1ConnectionTabView.ClockRole" + m.getClockRole(tid, a)),
            text(m.getDSX1TimingReference(tid, a)), join(m.isDSX1Loopback(tid, a), m.getDSX1LoopbackType(tid, a)),
            text(m.isPortInMaintenance(tid, a))});
      }
      CAid primary = m.getCESClkPrimarySource(tid);
      CAid secondary = m.getCESClkSecondarySource(tid);
      // Each clock source cell joins the source, its reference type and its OK flag with " / ".
      ces.addRow(new Object[] {tid, text(m.getDSX1TypeSystem(tid)),
          join(m.getCESSystemLoadSizeBytes(tid), m.getCESSystemLoadSizeFrames(tid)), text(m.getCESJBufSize(tid)),
          join(primary, m.getCESClkReferenceType(tid, primary), m.getCESClkPrimaryOK(tid)),
          join(secondary, m.getCESClkReferenceType(tid, secondary), m.getCESClkSecondaryOK(tid)),
          text(m.getCESClkSelectedSource(tid)), text(m.getCESClkSrcQuality(tid)), text(m.getCESClkLock(tid)),
          text(m.getCESClkStatus(tid)), text(m.getCESClkSWReason(tid)), text(m.getCESClkSwitchDate(tid)),
          text(m.getCESClkTime(tid))});
    }
  }
}
