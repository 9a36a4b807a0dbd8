/*
 * Shows the HSL list as a five-column table with one row per HSL from the list model. Each refresh
 * rebuilds the table from empty.
 */
package com.zalvaLix.pcgui.view;

import com.zalvaLix.metalight.HSL;
import com.zalvaLix.pcgui.model.config.HSLListModel;
import javax.swing.table.DefaultTableModel;

/**
 * The HSL list screen: a row per HSL.
 */
public class HSLListView extends ConfigView
{
  private final DefaultTableModel table = addTable(new String[] {"HSLListView.HSL", "HSLListView.Site",
      "HSLListView.Peer", "HSLListView.State", "HSLListView.Enabled"});

  public HSLListView(HSLListModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    // Clearing first keeps repeated refreshes from stacking duplicate rows.
    table.setRowCount(0);
    HSL[] hsls = ((HSLListModel) getModel()).getHSLs();
    for (int i = 0; i < hsls.length; i++) {
      table.addRow(new Object[] {hsls[i].getAid(), text(hsls[i].getSite()), text(hsls[i].getPeerTid()),
          text(hsls[i].getSST()), text(hsls[i].isEnabled())});
    }
  }
}
