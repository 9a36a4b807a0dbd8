/*
 * Mirrors an alarm status model in a read-only table and two state labels. The model notifies the
 * panel of alarm list and agent changes, and each notice rebuilds the whole display on the Swing
 * thread. Double-clicking a row sends that row's alarm AID to the element's navigation. destroy
 * must be called to unregister the panel from the model.
 */
package com.zalvaLix.pcgui;

import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.metalight.event.AlarmListEvent;
import com.actelis.metalight.event.AlarmListListener;
import com.zalvaLix.metalight.AlarmCondition;
import com.zalvaLix.pcgui.model.AlarmStatusModel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The alarm panel: the pair's alarms, whether the CO is reachable and its HSL up; a double click
 * on an alarm goes to its entity's screen.
 */
public class AlarmStatusPanel extends JPanel implements AlarmListListener, AgentChangeListener
{
  private final AlarmStatusModel model;
  private final JLabel coState = new JLabel();
  private final JLabel hslState = new JLabel();
  private final DefaultTableModel table;
  private final JTable alarms;

  public AlarmStatusPanel(VersionNetworkElement networkElement, AlarmStatusModel model)
  {
    super(new BorderLayout());
    this.model = model;
    String[] keys = {"AlarmStatusPanel.TID", "AlarmStatusPanel.AID", "AlarmStatusPanel.Severity",
        "AlarmStatusPanel.Condition", "AlarmStatusPanel.Description"};
    Object[] columns = new Object[keys.length];
    for (int i = 0; i < keys.length; i++) {
      columns[i] = GlobalResources.getLocalString(keys[i]);
    }
    // Cells are never editable, so the table only displays the model.
    table = new DefaultTableModel(columns, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    alarms = new JTable(table);
    alarms.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // Rows are added in model order with no sorter, so table row i is the model's alarm i.
        int row = alarms.getSelectedRow();
        if (e.getClickCount() == 2 && row >= 0) {
          // A double click with no selected row (row -1) does nothing.
          networkElement.navigateAlarm(model.getAlarmConditionAt(row).getAid());
        }
      }
    });
    JPanel states = new JPanel(new FlowLayout(FlowLayout.LEFT, 16, 2));
    states.add(coState);
    states.add(hslState);
    add(states, BorderLayout.NORTH);
    add(new JScrollPane(alarms), BorderLayout.CENTER);
    // The panel is registered before the first refresh, so changes that arrive after the initial
    // fill still reach it.
    model.addAlarmListListener(this);
    model.addAgentChangeListener(this);
    refresh();
  }

  public void alarmListChanged(AlarmListEvent event)
  {
    // Notices may come from a non-Swing thread, so the rebuild is queued onto the Swing thread.
    SwingUtilities.invokeLater(this::refresh);
  }

  public void agentChanged(AgentChangeEvent event)
  {
    SwingUtilities.invokeLater(this::refresh);
  }

  private void refresh()
  {
    coState.setText(GlobalResources.getLocalString(model.isCOAccessible() ? "AlarmStatusPanel.COAccessible"
        : "AlarmStatusPanel.CONotAccessible"));
    hslState.setText(GlobalResources.getLocalString(model.isHSLUp() ? "HSL.Up" : "HSL.Down"));
    // The table is cleared before refilling, so a rebuild never duplicates rows; an empty model
    // leaves an empty table.
    table.setRowCount(0);
    for (int i = 0; i < model.getAlarmsCount(); i++) {
      AlarmCondition alarm = (AlarmCondition) model.getAlarmConditionAt(i);
      // The severity column shows the localized notification code, and the other columns show the
      // alarm's raw fields.
      table.addRow(new Object[] {alarm.getTid(), alarm.getAid(), GlobalResources.getLocalString(alarm.getNotificationCode()),
          alarm.getConditionType(), alarm.getDescription()});
    }
  }

  public void destroy()
  {
    model.removeAlarmListListener(this);
    model.removeAgentChangeListener(this);
  }
}
