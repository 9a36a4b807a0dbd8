/*
 * Shows the current setup-copy operation in seven labels. Below them, a table compares fifteen
 * setup values between the running and pending setups, with a row per value. Each side's column is
 * blank when the model reports that version does not exist.
 */
package com.zalvaLix.pcgui.view;

import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.config.SetupBackupModel;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

/**
 * The setup backup screen: the last setup copy, and the running and pending setups side by side.
 */
public class SetupBackupView extends ConfigView
{
  /**
   * These names give both the row labels ("SetupBackupView." + name) and the row order. The
   * running and pending arrays in refresh must list their fifteen values in this same order.
   */
  private static final String[] ROWS = {"Tid", "NodeConfig", "IpAddr", "Craft", "CraftRate", "CtcMode", "HslMode",
      "VlanMode", "SduType", "MluType", "ChsType", "SwVer", "Preset", "Site", "LastCopyDate"};
  private final JLabel[] values = addValues(new String[] {"SetupBackupView.Operation", "SetupBackupView.Host",
      "SetupBackupView.File", "SetupBackupView.Progress", "SetupBackupView.Status", "SetupBackupView.Failure",
      "SetupBackupView.LastCopy"});
  private final DefaultTableModel table = addTable(new String[] {"SetupBackupView.Value", "SetupBackupView.Running",
      "SetupBackupView.Pending"});

  public SetupBackupView(SetupBackupModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    SetupBackupModel m = (SetupBackupModel) getModel();
    Object[] shown = {m.getCurrentOperation(), m.getHostIpAddr(), m.getCurrentFileName(), m.getCurrentProgress(),
        m.getCurrentStatus(), m.getCurrentFailureDesc(), m.getLastCopyDate()};
    // The labels and this array pair up by index.
    for (int i = 0; i < shown.length; i++) {
      values[i].setText(text(shown[i]));
    }
    Object[] running = {m.getRunningTid(), m.getRunningNodeConfig(), m.getRunningIpAddr(), m.getRunningCraft(),
        m.getRunningCraftRate(), m.getRunningCtcMode(), m.getRunningHslMode(), m.getRunningVlanMode(),
        m.getRunningSduType(), m.getRunningMluType(), m.getRunningChsType(), m.getRunningSwVer(), m.getRunningPreset(),
        m.getRunningSite(), m.getRunningLastCopyDate()};
    Object[] pending = {m.getPendingTid(), m.getPendingNodeConfig(), m.getPendingIpAddr(), m.getPendingCraft(),
        m.getPendingCraftRate(), m.getPendingCtcMode(), m.getPendingHslMode(), m.getPendingVlanMode(),
        m.getPendingSduType(), m.getPendingMluType(), m.getPendingChsType(), m.getPendingSwVer(), m.getPendingPreset(),
        m.getPendingSite(), m.getPendingLastCopyDate()};
    table.setRowCount(0);
    for (int i = 0; i < ROWS.length; i++) {
      table.addRow(new Object[] {GlobalResources.getLocalString("SetupBackupView." + ROWS[i]),
          m.isRunningVersionExists() ? text(running[i]) : "", m.isPendingVersionExists() ? text(pending[i]) : ""});
    }
  }
}
