package com.zalvaLix.pcgui.view;

import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.config.LogicalResource;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * A connectivity screen of the NEs selected for the logical tab: tables in tabs, a row per NE's
 * entity, and a Refresh that rereads both NEs and shows them again.
 */
public abstract class ConnectivityView extends ConfigView
{
  private final JTabbedPane tabs = new JTabbedPane();
  protected final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));

  protected ConnectivityView(ConfigScreenModel model)
  {
    super(model);
    JButton refresh = new JButton(GlobalResources.getLocalString("ConfigScreenPanel.Refresh"));
    refresh.addActionListener(e -> model.getNetworkElement().getTL1Worker().addTask(() -> {
      model.doRefreshFromNE();
      SwingUtilities.invokeLater(this::refreshFromModel);
    }));
    buttons.add(refresh);
    add(buttons, BorderLayout.SOUTH);
  }

  /** A table in a tab of its own; its title and columns are string keys under the view's class name. */
  protected DefaultTableModel addTab(String title, String... columns)
  {
    String prefix = getClass().getSimpleName() + ".";
    for (int i = 0; i < columns.length; i++) {
      columns[i] = prefix + columns[i];
    }
    DefaultTableModel table = addTable(columns);
    tabs.addTab(GlobalResources.getLocalString(prefix + title), ((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.CENTER));
    add(tabs, BorderLayout.CENTER);
    return table;
  }

  protected JTable getTable(int tab)
  {
    return (JTable) ((JScrollPane) tabs.getComponentAt(tab)).getViewport().getView();
  }

  protected static String[] getTids()
  {
    return new String[] {LogicalResource.getInstance().getSelectedNE1TID(), LogicalResource.getInstance().getSelectedNE2TID()};
  }

  /** The values' texts joined by " / ". */
  protected static String join(Object... values)
  {
    StringBuilder s = new StringBuilder();
    for (int i = 0; i < values.length; i++) {
      s.append(i == 0 ? "" : " / ").append(text(values[i]));
    }
    return s.toString();
  }
}
