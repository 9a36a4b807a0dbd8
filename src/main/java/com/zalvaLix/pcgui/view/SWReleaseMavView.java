/*
 * Shows one row each for the MAV and ML OLH software of an NE, together with a Delete button per
 * type. Deletes run as tasks on the element's TL1 worker rather than on the calling thread. A TL1
 * error from a delete is shown as an error dialog with the error's description. Refresh rebuilds
 * both rows and enables Delete MAV according to the model.
 */
package com.zalvaLix.pcgui.view;

import com.actelis.tl1.TL1ErrorException;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.MessageDialog;
import com.zalvaLix.pcgui.model.config.SWReleaseMavModel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * The MAV and ML OLH software of an NE: a row for each, and a Delete of each release.
 */
public class SWReleaseMavView extends ConfigView
{
  /**
   * Fixes both the row order and which types get a row, whether or not the NE holds them.
   */
  private static final SWType[] TYPES = {SWType.MAV, SWType.MLOLH};
  private final DefaultTableModel table = addTable(new String[] {"SWRelease6_1View.Type", "SWRelease6_1View.Issue",
      "SWRelease6_1View.Model", "SWRelease6_1View.Description", "SWReleaseMavView.Operation",
      "SWReleaseView.CopyStatus", "SWReleaseView.PercentDone", "SWReleaseView.LastDownload"});
  /**
   * Kept as a field because refresh toggles it. The OLH button is local and is never disabled.
   */
  private final JButton deleteMav = new JButton(GlobalResources.getLocalString("SWReleaseMavView.DeleteMav"));

  public SWReleaseMavView(SWReleaseMavModel model)
  {
    super(model);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(deleteMav);
    JButton deleteOlh = new JButton(GlobalResources.getLocalString("SWReleaseMavView.DeleteOlh"));
    buttons.add(deleteOlh);
    add(buttons, BorderLayout.SOUTH);
    deleteMav.addActionListener(e -> delete(SWType.MAV));
    deleteOlh.addActionListener(e -> delete(SWType.MLOLH));
  }

  private void delete(SWType type)
  {
    SWReleaseMavModel m = (SWReleaseMavModel) getModel();
    // The delete call and its error dialog both run inside the worker task, after this method has
    // returned.
    m.getNetworkElement().getTL1Worker().addTask(() -> {
      try {
        m.deleteSWRelease(type);
      }
      catch (TL1ErrorException e) {
        MessageDialog.showErrorDialog(e.getTL1Error().getErrorDescription());
      }
    });
  }

  public void refreshFromModel()
  {
    SWReleaseMavModel m = (SWReleaseMavModel) getModel();
    table.setRowCount(0);
    for (int i = 0; i < TYPES.length; i++) {
      SWType t = TYPES[i];
      table.addRow(new Object[] {text(m.getSwType(t)), text(m.getSwIssue(t)), text(m.getModel(t)),
          text(m.getDescriptionField(t)), text(m.getCopyOperation(t)), text(m.getStatus(t)), text(m.getPercentDone(t)),
          text(m.getLastDownload(t))});
    }
    // Only Delete MAV depends on the model's flag; Delete OLH stays enabled.
    deleteMav.setEnabled(m.isMavSwAble());
  }
}
