package com.zalvaLix.pcgui;

import javax.swing.JOptionPane;
import javax.swing.JDialog;

/**
 * The one alert a screen model pops up (e.g. at the end of a copy); it goes when the element does.
 */
public class PopupDialogFromModel
{
  private static JDialog popup;

  public static synchronized void showPopupAlert(String message)
  {
    destoryPopupAlert();
    popup = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(GlobalResources.getComTopFrame(),
        GlobalResources.getLocalString("NotificationDialog.Title"));
    popup.setModal(false);
    popup.setVisible(true);
  }

  public static synchronized void destoryPopupAlert()
  {
    if (popup != null) {
      popup.dispose();
      popup = null;
    }
  }
}
