/*
 * Shows an NE's release details in seven labels, followed by a table of the other software kinds
 * it can keep. A kind gets a row only when the NE reports support for its download. The repeater
 * row depends on repeater download support, while the MAV and OLH rows both depend on MAV download
 * support.
 */
package com.zalvaLix.pcgui.view;

import com.actelis.version.SupportItem;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.model.config.SWReleaseMainModel;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

/**
 * The software release screen of an NE of TL1 6.1 and up: its release, and a row per kind of
 * software it keeps for its repeaters, MAV and OLH where it supports them.
 */
public class SWRelease6_1View extends ConfigView
{
  /**
   * These labels match, by position, the seven values built in refresh.
   */
  private final JLabel[] values = addValues(new String[] {"SWReleaseView.Running", "SWReleaseView.RunningDate",
      "SWReleaseView.Pending", "SWRelease6_1View.PartNumber", "SWReleaseView.CopyStatus", "SWRelease6_1View.Source",
      "SWReleaseView.LastDownload"});
  private final DefaultTableModel table = addTable(new String[] {"SWRelease6_1View.Type", "SWRelease6_1View.Issue",
      "SWRelease6_1View.Model", "SWRelease6_1View.Description", "SWReleaseView.CopyStatus", "SWReleaseView.PercentDone"});

  public SWRelease6_1View(SWReleaseMainModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    SWReleaseMainModel m = (SWReleaseMainModel) getModel();
    // When no pending version exists, null is passed to text in place of the pending version.
    Object[] shown = {m.getRunningRelease(), m.getRunningDate(), m.isPendingVersionExists() ? m.getPendingVersion() : null,
        m.getPartNumber(), m.getStatusCopyRev(), m.getSWSource(), m.getLastDownload()};
    for (int i = 0; i < shown.length; i++) {
      values[i].setText(text(shown[i]));
    }
    boolean mav = m.getMetaLightNE().isSupported(SupportItem.MAV_SW_DOWNLOAD);
    // There are three fixed slots: repeaters, the model's MAV type, and OLH. A null marks a kind
    // the NE does not support.
    SWType[] types = {m.getMetaLightNE().isSupported(SupportItem.REPEATERS_SW_DOWNLOAD) ? SWType.XR239 : null,
        mav ? m.getMavType() : null, mav ? SWType.MLOLH : null};
    table.setRowCount(0);
    for (int i = 0; i < types.length; i++) {
      // Null slots are skipped. For example, an NE with repeater support but no MAV support shows
      // one row.
      if (types[i] != null) {
        table.addRow(new Object[] {text(types[i]), text(m.getSwIssue(types[i])), text(m.getModel(types[i])),
            text(m.getDescriptionField(types[i])), text(m.getStatusCopySw(types[i])), text(m.getPercentDone(types[i]))});
      }
    }
  }
}
