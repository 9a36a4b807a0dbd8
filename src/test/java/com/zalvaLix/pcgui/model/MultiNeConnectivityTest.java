package com.zalvaLix.pcgui.model;

import static com.zalvaLix.StandInTest.await;
import static com.zalvaLix.pcgui.model.MultiNeDSx1ConnectionTreeModel.*;
import static org.junit.jupiter.api.Assertions.*;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.IService;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.TopFrame;
import com.zalvaLix.metalight.logic.EthernetPortStatus;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.config.LogicalResource;
import java.nio.file.Path;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import nestandin.NeStandIn;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The logical tab over CO1 and RT1 logged in on the shell stand-in (needs a display: xvfb-run). */
class MultiNeConnectivityTest
{
  private static NeStandIn standIn;
  private static JTree tree;
  private static MultiNeConnectionTreeModel logical;
  private static MultiNeDSx1ConnectionTreeModel dsx1;

  /**
   * Lets tests pass AIDs as text such as "ETH-2" through the version part's Aid.valueOf.
   */
  private static CAid aid(String text)
  {
    return Aid.valueOf(text);
  }

  /**
   * getNe is checked for null first because the element is not registered until the shell has
   * taken the connection; CO1 is keyed by its address and the remote RT by its TID.
   */
  private static boolean loggedIn(String key)
  {
    return NeMng.getInstance().getNe(key) != null && NeMng.getInstance().getNe(key).getStatus() == NEConnectionStatus.LOGGED_IN;
  }

  @BeforeAll
  static void selectCoAndRtForTheLogicalTab() throws Exception
  {
    standIn = new NeStandIn(Path.of("stubs/ne/pair.txt"), 0);
    standIn.start();
    String address = "127.0.0.1:" + standIn.getPort();
    // Shell objects are built on the Swing event thread; a TopFrame is made only when none exists,
    // so a frame already set up in this JVM is reused.
    SwingUtilities.invokeAndWait(() -> {
      if (NeMng.getInstance().getTopFrame() == null) {
        NeMng.getInstance().setTopFrame(new TopFrame());
      }
      NeMng.getInstance().connect(new ConnectionParameters(address, "admin", "admin1"), true);
    });
    // connect returns before the login completes, so the test polls the element's status.
    await(() -> loggedIn(address));
    IVersionNetworkElement co = NeMng.getInstance().getNe(address).getVerNetworkElement();
    ((VersionNetworkElement) co).commonConnectToRemoteDevice("RT1", 1, "", "");
    await(() -> loggedIn("RT1"));
    tree = GlobalResources.getCommonMultiNeTreePanel().getTree();
    SwingUtilities.invokeAndWait(() -> {
      // Row 1 of the tree shows the logical view and row 2 the DSx1 view, as the first test's row
      // switches rely on.
      LogicalResource.getInstance().setSelectedNEs(new IVersionNetworkElement[] {co, NeMng.getInstance().getNe("RT1").getVerNetworkElement()});
      tree.setSelectionRow(1);
    });
    // The casts take the root's child 0 as the logical model and child 1 as the DSx1 model, so
    // they fail if that order changes.
    TreeNode root = (TreeNode) tree.getModel().getRoot();
    logical = (MultiNeConnectionTreeModel) root.getChildAt(0);
    dsx1 = (MultiNeDSx1ConnectionTreeModel) root.getChildAt(1);
  }

  @AfterAll
  static void stop()
  {
    standIn.close();
  }

  @Test
  void theLogicalModelReadsBothNesAndFollowsMefChangesOnlyWhileShowing() throws Exception
  {
    assertEquals("Logical connectivity", logical.toString());
    assertEquals(300, logical.getBridgeAgeingTime("CO1"));
    assertEquals(600, logical.getBridgeAgeingTime("RT1"));
    assertTrue(logical.isPortStacked("CO1", 100, aid("ETH-2")) && logical.isPortUnTagged("RT1", 100, aid("ETH-1")));
    assertFalse(logical.isReadOnly());
    assertNotNull(logical.getDialog("CO1", "SERVICE-1"));
    // A service dialog is given only for an NE that holds the service; RT1 has no SERVICE-1.
    assertNull(logical.getDialog("RT1", "SERVICE-1"));

    // The service object is taken once; later descriptions are read through the model for this
    // same object.
    IService voice = logical.getIMetaLightNe("CO1").getIMEFSet().getServiceSet().getService("SERVICE-1");
    SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(2));
    assertTrue(dsx1.isShowing() && !logical.isShowing());
    // While the DSx1 view shows, DESC=Fax is applied, and after half a second the description
    // still reads Voice, so a hidden logical view does not follow changes. Once row 1 is selected
    // again, a later change is picked up, including SHAPER=N as BoolYN.NO.
    standIn.apply("CO1 SERVICE SERVICE-1:DESC=Fax");
    Thread.sleep(500);
    assertEquals("Voice", logical.getServiceDescription("CO1", voice));
    SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(1));
    standIn.apply("CO1 SERVICE SERVICE-1:DESC=Voice and fax,SHAPER=N");
    await(() -> "Voice and fax".equals(logical.getServiceDescription("CO1", voice)));
    assertSame(BoolYN.NO, logical.getServiceShaper("CO1", voice));
  }

  @Test
  void thePortGettersDispatchOnThePrefix()
  {
    // Each getter chooses its port type from the AID's prefix (ETH, COLAN, HSL, LAG); an unknown
    // TID such as CO1B gives null.
    assertSame(EthernetPortStatus.DOWN, logical.getPortStatus("CO1", aid("ETH-3")));
    assertEquals("100FULL", logical.getPortAutoMode("CO1", aid("COLAN-1")).getValue());
    assertEquals("1000FULL", logical.getPortAutoMode("RT1", aid("HSL-1")).getValue());
    assertSame(EthernetPortStatus.UP, logical.getPortStatus("CO1", aid("LAG-1")));
    assertEquals("MAC", logical.getPortLAGBalance("CO1", aid("LAG-1")));
    assertNull(logical.getPortMode("CO1B", aid("ETH-1")));
    assertEquals("DOWN", dsx1.getPortSST("RT1", aid("DSX1-1-3")));
    // The DSx1 model has no status for a COLAN port, and only its DSX1 ports can report
    // maintenance.
    assertNull(dsx1.getPortStatus("CO1", aid("COLAN-1")));
    assertTrue(dsx1.isPortInMaintenance("CO1", aid("DSX1-1-3")));
    assertFalse(dsx1.isPortInMaintenance("CO1", aid("ETH-1")));
  }

  @Test
  void serviceRulesAreJoined()
  {
    IService[] services = logical.getIMetaLightNe("CO1").getIMEFSet().getServiceSet().getServices();
    // Rule names are joined with ", "; an unknown TID gives an empty string rather than null.
    assertEquals("RULE-1, RULE-2", logical.getServiceRulesAsString("CO1", services[0]));
    assertEquals("", logical.getServiceRulesAsString("CO1B", services[0]));
  }

  @Test
  void theCesLoadFallsBackToFrames()
  {
    assertEquals(192, logical.getCESSystemLoadSize("CO1"));
    assertEquals(8, logical.getCESSystemLoadSize("RT1"));
  }

  @Test
  void dsx1BandwidthAndClockRoles() throws Exception
  {
    // The bandwidth is in Mb/s and differs by NE: 1.544 on CO1's DSX1-1-1 and 2.048 on RT1's.
    assertEquals(1.544, dsx1.getBandwidth("CO1", aid("DSX1-1-1")));
    assertEquals(2.048, dsx1.getBandwidth("RT1", aid("DSX1-1-1")));
    // A non-DSX1 port has no clock role, except RT1's HSL-1, which is ACTIVE. On CO1, DSX1-1-1 is
    // ACTIVE and DSX1-1-2 STANDBY.
    assertEquals(CLK_ROLE_NONE, dsx1.getClockRole("CO1", aid("ETH-1")));
    assertEquals(CLK_ROLE_NONE, dsx1.getClockRole("CO1", aid("HSL-1")));
    assertEquals(CLK_ROLE_ACTIVE, dsx1.getClockRole("RT1", aid("HSL-1")));
    assertEquals(CLK_ROLE_ACTIVE, dsx1.getClockRole("CO1", aid("DSX1-1-1")));
    assertEquals(CLK_ROLE_STANDBY, dsx1.getClockRole("CO1", aid("DSX1-1-2")));
    assertEquals(CLK_ROLE_NONE, dsx1.getClockRole("CO1", aid("DSX1-1-3")));
    assertEquals(CLK_ROLE_NONE, dsx1.getClockRole("RT1", aid("DSX1-1-1")));

    // An empty PRISRC clears CO1's primary clock source, and DSX1-1-2 stays STANDBY afterwards.
    standIn.apply("CO1 CESCLK :PRISRC=");
    await(() -> dsx1.getCESClkPrimarySource("CO1") == null);
    assertEquals(CLK_ROLE_STANDBY, dsx1.getClockRole("CO1", aid("DSX1-1-2")));
    assertEquals(CLK_ROLE_NONE, dsx1.getClockRole("CO1", aid("DSX1-1-4")));
  }
}
