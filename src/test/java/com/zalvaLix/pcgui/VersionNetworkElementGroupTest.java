/*
 * Drives VersionNetworkElement on the Swing event thread. The tests cover a group edit on the CO
 * and RT elements, a refused delete, wizard mode locking and releasing the top frame, finding the
 * CO element by HSL site, and rewriting peer labels. The top frame is built once. Each NE's node
 * is removed from the links tree before and after every test, so nodes from one test are gone
 * before the next starts.
 */
package com.zalvaLix.pcgui;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.GroupOperation;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.TopFrame;
import com.actelis.utils.groupOperations.GroupException;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.StandInTest;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Group operations, wizard mode, CO lookup and peer labels as the shell stand-in runs them (needs a display). */
class VersionNetworkElementGroupTest extends StandInTest
{
  @BeforeEach
  void clear() throws Exception
  {
    // Building the frame and changing the links tree both touch Swing state, so they run on the
    // event thread and the test waits for them to finish.
    SwingUtilities.invokeAndWait(() -> {
      if (NeMng.getInstance().getTopFrame() == null) {
        NeMng.getInstance().setTopFrame(new TopFrame());
      }
      clearLinks();
    });
  }

  @AfterEach
  void clearAfter() throws Exception
  {
    SwingUtilities.invokeAndWait(VersionNetworkElementGroupTest::clearLinks);
  }

  private static void clearLinks()
  {
    for (NetworkElement ne : NeMng.getInstance().getNes()) {
      NeMng.getInstance().getTopFrame().getLinksTreePanel().removeNodeByIP(ne.getKey());
    }
  }

  /** The CO's element, then with rt the RT's, opened through the CO's session. */
  private VersionNetworkElement[] connect(boolean rt) throws Exception
  {
    VersionNetworkElement co = (VersionNetworkElement) connect("admin", "admin1").getVerNetworkElement();
    // connect returns before the frame shows the element, so the test waits until the CO becomes
    // the current element.
    await(() -> NeMng.getInstance().getTopFrame().getCurrentNetworkElement() == co);
    if (!rt) {
      return new VersionNetworkElement[] {co};
    }
    // The RT is opened through the CO's session and shows up in NeMng only later. So the wait
    // checks both that it is registered and that it has logged in.
    SwingUtilities.invokeAndWait(() -> co.commonConnectToRemoteDevice("RT1", 1, "", co.getTid()));
    await(() -> NeMng.getInstance().getNe("RT1") != null
        && NeMng.getInstance().getNe("RT1").getStatus() == NEConnectionStatus.LOGGED_IN);
    return new VersionNetworkElement[] {co, (VersionNetworkElement) NeMng.getInstance().getNe("RT1").getVerNetworkElement()};
  }

  @Test
  void aGroupEditChangesBothNEsAndARefusalCarriesTheNEsDescription() throws Exception
  {
    VersionNetworkElement[] elements = connect(true);
    for (VersionNetworkElement ver : elements) {
      // Each element applies the same GroupOperation to its own NE, and the operation's text
      // becomes that NE's system name.
      ver.performEdit(ver.getAttached(), new GroupOperation("GROUPED"));
      assertEquals("GROUPED", ((MetaLightNE) ver.getAttached()).getSystemParams().getName());
    }
    GroupException refused = assertThrows(GroupException.class,
        () -> elements[1].delete(elements[1].getAttached(), new GroupOperation("viewer")));
    assertEquals("Invalid access identifier", refused.getMessage());
  }

  @Test
  void wizardModeLocksTheElementUntilItsPanelLeavesIt() throws Exception
  {
    VersionNetworkElement co = connect(false)[0];
    TopFrame frame = NeMng.getInstance().getTopFrame();
    Container wizard = (Container) co.getWizardPanel();
    JScrollPane pairTree = (JScrollPane) co.getPairTreePanel().getComponent(0);
    // Entering wizard mode removes the menu bar, disables tab 1 and the pair tree view, and shows
    // the title in the wizard panel's first component.
    SwingUtilities.invokeAndWait(() -> co.setWizardMode("Setup wizard"));
    assertTrue(frame.isWizardMode() && co.getTopFrame().isWizardMode());
    assertNull(frame.getJMenuBar());
    assertFalse(frame.getTabbedPanel().isEnabledAt(1));
    assertFalse(pairTree.getViewport().getView().isEnabled());
    assertEquals("Setup wizard", ((JLabel) wizard.getComponent(0)).getText());

    // The wizard panel's second component is a button. Clicking it leaves wizard mode, restores
    // the element's own menu and enables the pair tree again.
    SwingUtilities.invokeAndWait(((JButton) wizard.getComponent(1))::doClick);
    assertFalse(frame.isWizardMode() || co.getTopFrame().isWizardMode());
    assertSame(co.getMenu(), frame.getJMenuBar());
    assertTrue(pairTree.getViewport().getView().isEnabled());
  }

  @Test
  void theCOIsTheElementWhoseHSLSiteIsSTUC() throws Exception
  {
    VersionNetworkElement[] elements = connect(true);
    for (VersionNetworkElement ver : elements) {
      assertSame(elements[0], ver.getCOVersion());
      assertSame(elements[0].getAttached(), ver.getCO());
    }
    // Once neither HSL reports site STU-C, no element resolves to a CO. The change arrives later,
    // hence the wait.
    standIn.apply("CO1 HSL HSL-1:SITE=STU-R");
    standIn.apply("CO1 HSL HSL-2:SITE=STU-R");
    await(() -> elements[1].getCOVersion() == null);
  }

  @Test
  void peerStringsNameTheCO() throws Exception
  {
    VersionNetworkElement co = connect(false)[0];
    // With true, Local and Local only become CO whatever their case, so "local node to LOCAL ONLY"
    // gives "CO node to CO". The three texts below come back unchanged, and with false nothing is
    // replaced.
    assertEquals("CO Node 1", co.getPeerFixedString("Local Node 1", true));
    assertEquals("CO port", co.getPeerFixedString("Local only port", true));
    assertEquals("CO node to CO", co.getPeerFixedString("local node to LOCAL ONLY", true));
    for (String same : new String[] {"MetaLIGHT Node local node", "Peer", "HSL-1"}) {
      assertEquals(same, co.getPeerFixedString(same, true));
    }
    assertEquals("Local node", co.getPeerFixedString("Local node", false));
  }
}
