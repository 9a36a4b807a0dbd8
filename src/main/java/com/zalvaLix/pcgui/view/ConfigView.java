package com.zalvaLix.pcgui.view;

import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

/**
 * The view of a config screen's model: it shows the model's values again at each change of the
 * model. A view lays out labelled values (addValues) or a table (addTable).
 */
public abstract class ConfigView extends JPanel implements ChangeListener
{
  private final ConfigScreenModel model;

  protected ConfigView(ConfigScreenModel model)
  {
    super(new BorderLayout());
    this.model = model;
    model.addChangeListener(this);
  }

  public ConfigScreenModel getModel()
  {
    return model;
  }

  /** Shows the model's current values. */
  public abstract void refreshFromModel();

  public void stateChanged(ChangeEvent event)
  {
    refreshFromModel();
  }

  public void destroy()
  {
    model.removeChangeListener(this);
  }

  /** A form of the labels (string keys) and their values; returns the value labels. */
  protected JLabel[] addValues(String[] labelKeys)
  {
    JPanel form = new JPanel(new GridLayout(0, 2, 12, 4));
    JLabel[] values = new JLabel[labelKeys.length];
    for (int i = 0; i < labelKeys.length; i++) {
      form.add(new JLabel(GlobalResources.getLocalString(labelKeys[i])));
      form.add(values[i] = new JLabel());
    }
    add(form, BorderLayout.NORTH);
    return values;
  }

  /** A read-only table of the columns (string keys). */
  protected DefaultTableModel addTable(String[] columnKeys)
  {
    Object[] columns = new Object[columnKeys.length];
    for (int i = 0; i < columns.length; i++) {
      columns[i] = GlobalResources.getLocalString(columnKeys[i]);
    }
    DefaultTableModel table = new DefaultTableModel(columns, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    add(new JScrollPane(new JTable(table)), BorderLayout.CENTER);
    return table;
  }

  /** The text of a value: empty for null, enumerations localized. */
  protected static String text(Object value)
  {
    return (value == null) ? "" : GlobalResources.getLocalString(value);
  }
}
