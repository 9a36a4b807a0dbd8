package com.zalvaLix.pcgui;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Message and question dialogs, shown on the Swing thread whatever thread asks; a parent that is
 * not showing is replaced by the common frame.
 */
public class MessageDialog
{
  public static boolean showQuestionDialog(Component parent, String message, String title)
  {
    int[] answer = new int[1];
    onSwingThread(() -> answer[0] = JOptionPane.showConfirmDialog(owner(parent), message, title,
        JOptionPane.YES_NO_OPTION));
    return answer[0] == JOptionPane.YES_OPTION;
  }

  public static void showNotificationDialog(String message)
  {
    showNotificationDialog(null, message);
  }

  public static void showNotificationDialog(Component parent, String message)
  {
    onSwingThread(() -> JOptionPane.showMessageDialog(owner(parent), message,
        GlobalResources.getLocalString("NotificationDialog.Title"), JOptionPane.INFORMATION_MESSAGE));
  }

  public static void showErrorDialog(String message)
  {
    onSwingThread(() -> JOptionPane.showMessageDialog(owner(null), message,
        GlobalResources.getLocalString("ErrorDialog.Title"), JOptionPane.ERROR_MESSAGE));
  }

  private static Component owner(Component parent)
  {
    return (parent != null && parent.isShowing()) ? parent : GlobalResources.getComTopFrame();
  }

  /** Runs the dialog on the Swing thread and waits for it. */
  static void onSwingThread(Runnable dialog)
  {
    if (SwingUtilities.isEventDispatchThread()) {
      dialog.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(dialog);
    }
    catch (InterruptedException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }
}
