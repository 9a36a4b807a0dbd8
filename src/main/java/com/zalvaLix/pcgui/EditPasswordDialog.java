/*
 * Loops a modal form with a new password entered twice. A cancel ends the loop with nothing sent.
 * A mismatch or an empty entry shows an error and asks again. A matching entry is sent as an
 * ED-USER command for the session's UID. A TL1 error reply shows its description and asks again.
 */
package com.zalvaLix.pcgui;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CommandModifier;
import com.actelis.mlenum.CommandVerb;
import com.actelis.tl1.TL1ErrorException;
import com.zalvaLix.metalight.MetaLightPair;
import java.awt.GridLayout;
import java.util.Arrays;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks the logged-in user for a new password (twice) and sets it on the NE (ED-USER), until it is
 * set or the user cancels.
 */
public class EditPasswordDialog
{
  private final MetaLightPair pair;

  public EditPasswordDialog(MetaLightPair pair)
  {
    this.pair = pair;
  }

  public void showDialogAndWait()
  {
    while (true) {
      // New fields are built each round, so after an error the form starts empty.
      JPasswordField password = new JPasswordField();
      JPasswordField again = new JPasswordField();
      JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
      form.add(new JLabel(GlobalResources.getLocalString("EditPasswordDialog.NewPassword")));
      form.add(password);
      form.add(new JLabel(GlobalResources.getLocalString("EditPasswordDialog.Again")));
      form.add(again);
      if (MessageDialog.show(null, form, GlobalResources.getLocalString("EditPasswordDialog.Title"),
          JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
        return;
      }
      // Both entries must match and be non-empty, so an empty entry is refused even when both are
      // empty.
      if (!Arrays.equals(password.getPassword(), again.getPassword()) || password.getPassword().length == 0) {
        MessageDialog.showErrorDialog(GlobalResources.getLocalString("EditPasswordDialog.Mismatch"));
        continue;
      }
      try {
        pair.getTL1NEInterface().executeCommand(new MetaLightCommand(CommandVerb.ED, CommandModifier.USER,
            pair.getSession().getUID()).addParameter("PSWD", new String(password.getPassword()))
            .addParameter("EXPIRED", "N").createTL1Command());
        return;
      }
      catch (TL1ErrorException e) {
        // Only TL1 error replies loop back; other exceptions leave the dialog.
        MessageDialog.showErrorDialog(e.getTL1Error().getErrorDescription());
      }
    }
  }
}
