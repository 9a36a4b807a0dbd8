/*
 * Runs jobs of a VersionNetworkElement: navigation between configuration screens, a disconnect
 * with tasks still queued on the TL1 worker, the expired-password flow, and refusing an
 * unsupported TL1 version. Dialogs go through the static MessageDialog.dialogs hook. answer
 * replaces it with a lambda that records into shown and returns a fixed option. restoreDialogs
 * puts JOptionPane.showConfirmDialog back after each test.
 */
package com.zalvaLix.pcgui;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import com.zalvaLix.pcgui.model.config.HSLListModel;
import com.zalvaLix.StandInTest;
import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The jobs of a version element as the shell stand-in runs them (needs a display: run under xvfb-run). */
class VersionNetworkElementJobsTest extends StandInTest
{
  /** The dialogs shown: title, then message when it is text. */
  private final List shown = new CopyOnWriteArrayList();

  @AfterEach
  void restoreDialogs()
  {
    // dialogs is static, so without this reset the canned answer would carry into later tests.
    MessageDialog.dialogs = JOptionPane::showConfirmDialog;
  }

  /** Dialogs answer with the option; a form's password fields get the password. */
  private void answer(int option, String password)
  {
    MessageDialog.dialogs = (parent, message, title, optionType, messageType) -> {
      shown.add(title);
      // A form records only its title, and its password fields are filled in, so whatever reads
      // the form after the dialog gets the given password.
      if (message instanceof JPanel) {
        for (Component c : ((JPanel) message).getComponents()) {
          if (c instanceof JPasswordField) {
            ((JPasswordField) c).setText(password);
          }
        }
      }
      else {
        shown.add(message);
      }
      return option;
    };
  }

  private VersionNetworkElement element(String user, String password) throws Exception
  {
    return (VersionNetworkElement) connect(user, password).getVerNetworkElement();
  }

  private static NEConnectionStatus status(VersionNetworkElement ver)
  {
    return ver.getCommmonNetworkElement().getStatus();
  }

  private static ConfigScreenModel shownModel(VersionNetworkElement ver)
  {
    // The model behind the config view now shown, used to tell which screen a navigation opened.
    return ((ConfigScreenPanel) ver.getConfigScreenPanel()).getCurrentConfigView().getModel();
  }

  @Test
  void navigationOpensTheModelsScreen() throws Exception
  {
    VersionNetworkElement ver = element("admin", "admin1");
    await(() -> NeMng.getInstance().getTopFrame().getCurrentNetworkElement() == ver);
    // The HSL list model is fetched first, so the asserts can check that navigation shows this
    // very instance.
    ConfigScreenModel hsls = ((PairTreeModel) ver.getPairModel().getPairTreeModel())
        .getConfigScreenModel((MetaLightNE) ver.getAttached(), HSLListModel.class);
    SwingUtilities.invokeAndWait(ver::navigateToHSLList);
    assertSame(hsls, shownModel(ver));
    assertTrue(hsls.isShowing());

    // Navigating to the parent's key shows the parent model, and navigateAlarm for HSL-2 then
    // returns to the HSL list.
    SwingUtilities.invokeAndWait(() -> ver.navigate(ver.getPairModel().getPairTreeModel(), ver.getAttached(),
        ((ConfigScreenModel) hsls.getParent()).getKey(), true, true));
    assertSame(hsls.getParent(), shownModel(ver));
    SwingUtilities.invokeAndWait(() -> ver.navigateAlarm(Aid.valueOf("HSL-2")));
    assertSame(hsls, shownModel(ver));
  }

  @Test
  void disconnectUnloadsAndDropsWorkerTasks() throws Exception
  {
    VersionNetworkElement ver = element("admin", "admin1");
    await(() -> ver.hasTopFrame() && status(ver) == NEConnectionStatus.LOGGED_IN);
    CountDownLatch hold = new CountDownLatch(1);
    boolean[] ran = new boolean[1];
    // The first task blocks on the latch, so the second stays queued behind it. If the disconnect
    // kept the second task, it would run once the latch opens.
    ver.getTL1Worker().addTask(() -> {
      try {
        hold.await();
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    ver.getTL1Worker().addTask(() -> ran[0] = true);

    ver.initiatedDisconnect();
    await(() -> !ver.hasTopFrame() && status(ver) == NEConnectionStatus.DISCONNECTED);
    assertNull(NeMng.getInstance().getTopFrame().getCurrentNetworkElement());
    // The first task is released only after the disconnect. The sleep gives a still-queued task
    // time to run, and ran[0] staying false shows it was dropped.
    hold.countDown();
    Thread.sleep(200);
    assertFalse(ran[0]);
  }

  @Test
  void anExpiredUserChangesThePasswordAndIsAskedAgain() throws Exception
  {
    // Every dialog is answered OK, and any password form gets new1.
    answer(JOptionPane.OK_OPTION, "new1");
    VersionNetworkElement ver = element("olduser", "old1");
    // Expected: the edit-password form, a notification with its text, then the login form, with
    // each form adding only its title.
    await(() -> shown.size() == 4 && status(ver) == NEConnectionStatus.LOGGED_IN);
    assertEquals(List.of(GlobalResources.getLocalString("EditPasswordDialog.Title"),
        GlobalResources.getLocalString("NotificationDialog.Title"), "Please login again with the new password",
        GlobalResources.getLocalString("LoginDialog.Title")), shown);
    assertEquals("new1", ver.getCommonConnectionParameters().getPassword());
    assertFalse(((PairModel) ver.getPairModel()).getPair().isNeUserExpired());
  }

  @Test
  void anUnsupportedTl1VersionDisconnectsOnNo() throws Exception
  {
    // The CO now reports a revision whose TL1 version is not supported, so login shows a question
    // dialog that is answered NO.
    standIn.apply("CO1 SYS :REV=7.0.1");
    answer(JOptionPane.NO_OPTION, null);
    VersionNetworkElement ver = element("admin", "admin1");
    await(() -> shown.size() == 2);
    // The first entry is the dialog's title and the second its warning text. The NO answer then
    // disconnects and unloads the element.
    assertEquals(GlobalResources.getLocalString("LoginDialog.Attached.UnsupportedTL1Ver"), shown.get(1));
    await(() -> status(ver) == NEConnectionStatus.DISCONNECTED && !ver.hasTopFrame());
    assertSame(NEConnectionStatus.DISCONNECTED, ((PairModel) ver.getPairModel()).getPair().getAttachedStatus());
  }
}
