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
  /** What shows a dialog and gives its answer: JOptionPane's, which tests replace. */
  interface Dialogs
  {
    int show(Component parent, Object message, String title, int optionType, int messageType);
  }

  static Dialogs dialogs = JOptionPane::showConfirmDialog;

  /** Shows the dialog (a message or a form) on the Swing thread and gives the option chosen. */
  static int show(Component parent, Object message, String title, int optionType, int messageType)
  {
    int[] answer = new int[1];
    onSwingThread(() -> answer[0] = dialogs.show(owner(parent), message, title, optionType, messageType));
    return answer[0];
  }

  public static boolean showQuestionDialog(Component parent, String message, String title)
  {
    return show(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
  }

  public static void showNotificationDialog(String message)
  {
    showNotificationDialog(null, message);
  }

  public static void showNotificationDialog(Component parent, String message)
  {
    show(parent, message, GlobalResources.getLocalString("NotificationDialog.Title"), JOptionPane.DEFAULT_OPTION,
        JOptionPane.INFORMATION_MESSAGE);
  }

  public static void showErrorDialog(String message)
  {
    show(null, message, GlobalResources.getLocalString("ErrorDialog.Title"), JOptionPane.DEFAULT_OPTION,
        JOptionPane.ERROR_MESSAGE);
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
