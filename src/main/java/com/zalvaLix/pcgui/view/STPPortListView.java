/*
 * Shows STP port properties as a table whose columns come from one fixed property list. That same
 * list sets the header keys, tells the model's table data which columns to produce, and fixes the
 * cell order read back on refresh.
 */
package com.zalvaLix.pcgui.view;

import com.zalvaLix.pcgui.comp.EntityTableData;
import com.zalvaLix.pcgui.model.config.STPPortListModel;
import javax.swing.table.DefaultTableModel;

/**
 * The STP port list: a row per port of the first STP instance, a column per property.
 */
public class STPPortListView extends ConfigView
{
  /**
   * The order here is shared by the header keys, the model's setColumns call and the index c in
   * refresh. All three must stay in step.
   */
  private static final String[] COLUMNS = {STPPortListModel.AID_PROPERTY, STPPortListModel.STPENABLED_PROPERTY,
      STPPortListModel.PORTPRIO_PROPERTY, STPPortListModel.PORTPATHCOST_PROPERTY, STPPortListModel.APORTID_PROPERTY,
      STPPortListModel.ASTATE_PROPERTY, STPPortListModel.APORTROLE_PROPERTY, STPPortListModel.ADESIGNATEDROOTID_PROPERTY,
      STPPortListModel.APORTPATHCOST_PROPERTY, STPPortListModel.ADESIGNATEDBRIDGEID_PROPERTY,
      STPPortListModel.ADESIGNATEDPORTID_PROPERTY, STPPortListModel.EDGEPORT_PROPERTY, STPPortListModel.LINKTYPE_PROPERTY,
      STPPortListModel.AEDGEPORT_PROPERTY, STPPortListModel.ALINKTYPE_PROPERTY, STPPortListModel.SPEED_PROPERTY};
  /**
   * Each header key is the property prefixed with "STPPortListView.".
   */
  private final DefaultTableModel table = addTable(keys());

  public STPPortListView(STPPortListModel model)
  {
    super(model);
    // Runs after super and the field initializers, so the table already exists when the model
    // learns its column order.
    model.getTableData().setColumns(COLUMNS);
  }

  private static String[] keys()
  {
    String[] keys = new String[COLUMNS.length];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = "STPPortListView." + COLUMNS[i];
    }
    return keys;
  }

  public void refreshFromModel()
  {
    EntityTableData data = ((STPPortListModel) getModel()).getTableData();
    table.setRowCount(0);
    for (int r = 0; r < data.getRowCount(); r++) {
      Object[] row = new Object[COLUMNS.length];
      for (int c = 0; c < row.length; c++) {
        // Every cell passes through text, whatever the property's type.
        row[c] = text(data.getValueAt(r, c));
      }
      table.addRow(row);
    }
  }
}
