/*
 * A dialog for one MEF service's bandwidth statistics, shown as six label pairs with a Refresh
 * button. setModelObject must be called before Refresh is used, because refresh reads the service
 * from the model. Each refresh queues a task on the element's TL1 worker that re-reads the service
 * and its NE's bandwidth statistics. The labels are then updated back on the Swing event thread.
 */
package com.zalvaLix.pcgui.view.dialog;

import com.zalvaLix.metalight.BWStat;
import com.zalvaLix.metalight.BWStatisticServ;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.dialog.BWServMonitorDialogModel;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The service monitor: a MEF service's statistics, read from its NE on the element's TL1 worker
 * when the model is set and at each Refresh.
 */
public class BWServMonitorDialogContent extends JDialog
{
  /**
   * Gives both the label keys and the number of value labels. The order must match the array shown
   * in refresh.
   */
  private static final String[] KEYS = {"Service", "Monitors", "Rate", "Green", "Yellow", "Red"};
  private final VersionNetworkElement networkElement;
  private final JLabel[] values = new JLabel[KEYS.length];
  /**
   * Null until setModelObject is called.
   */
  private BWServMonitorDialogModel model;

  public BWServMonitorDialogContent(VersionNetworkElement networkElement)
  {
    super(GlobalResources.getComTopFrame(), GlobalResources.getLocalString("BWServMonitorDialogContent.Title"));
    this.networkElement = networkElement;
    JPanel form = new JPanel(new GridLayout(0, 2, 12, 4));
    for (int i = 0; i < KEYS.length; i++) {
      form.add(new JLabel(GlobalResources.getLocalString("BWServMonitorDialogContent." + KEYS[i])));
      form.add(values[i] = new JLabel());
    }
    JButton refresh = new JButton(GlobalResources.getLocalString("ConfigScreenPanel.Refresh"));
    refresh.addActionListener(e -> refresh());
    getContentPane().add(form, BorderLayout.NORTH);
    getContentPane().add(refresh, BorderLayout.SOUTH);
  }

  public void setModelObject(BWServMonitorDialogModel model)
  {
    this.model = model;
    // The first read starts as soon as a model is set.
    refresh();
  }

  private void refresh()
  {
    BWStatisticServ s = model.getService();
    networkElement.getTL1Worker().addTask(() -> {
      // Both reads run on the worker thread, so the TL1 traffic stays off the event thread.
      s.refresh();
      ((BWStat) s.getMetaLightNE().getIBWStat()).refresh();
      // Label updates are passed to the event thread once the reads have finished.
      SwingUtilities.invokeLater(() -> {
        // The first value combines the NE's TID and the service AID, separated by a space.
        Object[] shown = {s.getMetaLightNE().getTID() + " " + s.getAid(), model.getMonitors(), s.getRate(),
            s.getGreen(), s.getYellow(), s.getRed()};
        for (int i = 0; i < shown.length; i++) {
          // String.valueOf writes a null value as "null".
          values[i].setText(String.valueOf(shown[i]));
        }
      });
    });
  }
}
