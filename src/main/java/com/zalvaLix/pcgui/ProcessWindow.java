package com.zalvaLix.pcgui;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.BorderFactory;
import java.awt.BorderLayout;

/**
 * The window of a running process (what it does, an indeterminate progress bar); reset closes it.
 */
public class ProcessWindow
{
  private static JDialog window;

  public static synchronized void show(String text)
  {
    reset();
    window = new JDialog(GlobalResources.getComTopFrame(), GlobalResources.getLocalString("ProcessWindow.Title"), false);
    JLabel label = new JLabel(text);
    label.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    window.getContentPane().add(label, BorderLayout.CENTER);
    window.getContentPane().add(bar, BorderLayout.SOUTH);
    window.pack();
    window.setLocationRelativeTo(GlobalResources.getComTopFrame());
    window.setVisible(true);
  }

  public static synchronized void reset()
  {
    if (window != null) {
      window.dispose();
      window = null;
    }
  }
}
