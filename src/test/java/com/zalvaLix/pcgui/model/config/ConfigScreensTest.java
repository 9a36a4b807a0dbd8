package com.zalvaLix.pcgui.model.config;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.ConnectionStatusEvent;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.metalight.logic.SWStatus;
import com.zalvaLix.mlenum.CardType;
import com.zalvaLix.mlenum.NodeConfig;
import com.zalvaLix.mlenum.STPPortState;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.comp.EntityTableData;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import com.zalvaLix.StandInTest;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config screens as the pair tree builds them over the stand-in's CO1 and RT1. */
class ConfigScreensTest extends StandInTest
{
  private MetaLightPair pair;
  private PairTreeModel tree;
  private MetaLightNE co;
  private MetaLightNE rt;

  @BeforeEach
  void start() throws Exception
  {
    pair = login("");
    // The anonymous subclass points the model at the test's pair without any shell around it.
    tree = new PairModel(null)
    {
      public MetaLightPair getPair()
      {
        return pair;
      }
    }.getPairTreeModel();
    // The LOGGED_IN status is sent before any screen is requested, as a login would send it.
    tree.connectionStatusChanged(new ConnectionStatusEvent(this, NEConnectionStatus.NETWORK_OK, NEConnectionStatus.LOGGED_IN));
    co = pair.getCO();
    rt = pair.getPeer(co);
  }

  @AfterEach
  void stop()
  {
    pair.disconnect(true);
  }

  @Test
  void stpPortListScreenFollowsTheStandInsInput() throws Exception
  {
    STPPortListModel stp = (STPPortListModel) tree.getConfigScreenModel(co, STPPortListModel.class);
    EntityTableData data = stp.getTableData();
    // setColumns fixes which properties columns 0, 1 and 2 show, so getValueAt indexes follow this
    // array: AID, active state, edge port.
    data.setColumns(new String[] {STPPortListModel.AID_PROPERTY, STPPortListModel.ASTATE_PROPERTY,
        STPPortListModel.EDGEPORT_PROPERTY});
    assertEquals(4, data.getRowCount());
    assertEquals("ETH-2", data.getValueAt(1, 0).toString());
    assertSame(STPPortState.DISCARDING, data.getValueAt(1, 1));
    assertSame(BoolYN.YES, data.getValueAt(0, 2));
    // Adding an STP port for ETH-4 appends a fifth row, and a refresh afterwards keeps 5 rows
    // rather than adding it twice.
    standIn.apply("CO1 STPINSTPORT ETH-4:INST=0,ASTATE=BLOCKING");
    await(() -> data.getRowCount() == 5 && data.getValueAt(4, 1) == STPPortState.BLOCKING);
    stp.doRefreshFromNE();
    assertEquals(5, data.getRowCount());
  }

  @Test
  void stpTitleAndSpeedColumn() throws Exception
  {
    STPPortListModel stp = (STPPortListModel) tree.getConfigScreenModel(co, STPPortListModel.class);
    // The title argument names the protocol each NE runs: RSTP on the CO, STP on the RT.
    assertArrayEquals(new Object[] {"RSTP"}, stp.getTitleLabelArgs());
    STPPortListModel rtStp = (STPPortListModel) tree.getConfigScreenModel(rt, STPPortListModel.class);
    assertArrayEquals(new Object[] {"STP"}, rtStp.getTitleLabelArgs());
    EntityTableData data = stp.getTableData();
    data.setColumns(new String[] {STPPortListModel.SPEED_PROPERTY});
    // the RT's HSL-1 (an RTHSL) reads as the CO's does
    EntityTableData rtData = rtStp.getTableData();
    rtData.setColumns(new String[] {STPPortListModel.SPEED_PROPERTY});
    assertEquals("Up", rtData.getValueAt(2, 0));
    // ETH-1 to ETH-3, then HSL-1; AUTO shows the negotiated mode
    String[] speeds = {"Up 100 Mbps, Full-duplex", "Up 100 Mbps, Full-duplex", "Down", "Up"};
    for (int i = 0; i < speeds.length; i++) {
      assertEquals(speeds[i], data.getValueAt(i, 0));
    }
    // Expected outcomes: SST=SLAVE shows "Held by SDU-2", a mode change shows the new speed, a
    // disabled port shows "", and HSL down shows "Down".
    standIn.apply("CO1 ETH ETH-1:SST=SLAVE");
    standIn.apply("CO1 ETH ETH-2:MODE=10HALF");
    standIn.apply("CO1 ETH ETH-3:ENABLED=N");
    standIn.apply("CO1 HSL HSL-1:SST=DOWN");
    standIn.apply("RT1 HSL HSL-1:SST=DOWN");
    // Each CO row is awaited on its own so the checks do not depend on the order in which the
    // changes arrive.
    await(() -> "Down".equals(rtData.getValueAt(2, 0)));
    String[] after = {"Held by SDU-2", "Up 10 Mbps, Half-duplex", "", "Down"};
    for (int i = 0; i < after.length; i++) {
      // The lambda needs an effectively final copy of the loop index.
      int row = i;
      await(() -> after[row].equals(data.getValueAt(row, 0)));
    }
    // A disabled HSL shows an empty speed even though it is already down.
    standIn.apply("CO1 HSL HSL-1:ENABLED=N");
    await(() -> "".equals(data.getValueAt(3, 0)));
  }

  @Test
  void softwareReleaseScreenOfA6_1NE() throws Exception
  {
    SWReleaseMainModel main = (SWReleaseMainModel) tree.getConfigScreenModel(co, SWReleaseMainModel.class);
    // The RT has no main release screen, but it has the plain release screen.
    assertNull(tree.getConfigScreenModel(rt, SWReleaseMainModel.class));
    assertNotNull(tree.getConfigScreenModel(rt, SWReleaseModel.class));
    assertEquals("6.1.2", main.getRunningRelease());
    assertEquals("6.2.0", main.getPendingVersion());
    assertSame(SWStatus.COMPLETED, main.getStatusCopyRev());
    assertEquals("127.0.0.1", main.getSWSource());
    assertEquals("RT1", main.getPeerTID());
    assertTrue(main.isSupportedSDU3xx());
    assertSame(SWType.MAVPC, main.getMavType());
    // One copy can fail while the revision copy is completed; they are reported per type.
    assertSame(SWStatus.FAILED, main.getStatusCopySw(SWType.MLOLH));
    AtomicInteger changes = new AtomicInteger();
    // The refresh must fire at least one change event to the listener.
    main.addChangeListener(e -> changes.incrementAndGet());
    main.doRefreshFromNE();
    await(() -> changes.get() > 0);
  }

  @Test
  void mavOlhScreenDeletesAndFollowsACopy() throws Exception
  {
    SWReleaseMavModel mav = (SWReleaseMavModel) tree.getConfigScreenModel(co, SWReleaseMavModel.class);
    assertNull(tree.getConfigScreenModel(rt, SWReleaseMavModel.class));
    assertArrayEquals(new Object[] {NodeConfig.CO, "CO1"}, mav.getTitleLabelArgs());
    assertEquals("2.1", mav.getSwIssue(SWType.MAV));
    assertTrue(mav.isFailed(SWType.MLOLH) && mav.isMavSwAble());
    // Deleting the MLOLH release empties its issue and drops its model to null.
    mav.deleteSWRelease(SWType.MLOLH);
    assertEquals("", mav.getSwIssue(SWType.MLOLH));
    assertNull(mav.getModel(SWType.MLOLH));
    // A progress report for the MAVPC record shows under SWType.MAV at 50 percent.
    standIn.apply("CO1 SW MAVPC:STATUS=INPROGRESS,PCT=50");
    await(() -> mav.isInProgress(SWType.MAV) && mav.getPercentDone(SWType.MAV) == 50);
  }

  @Test
  void setupBackupScreenFollowsTheStandInsInput() throws Exception
  {
    SetupBackupModel setup = (SetupBackupModel) tree.getConfigScreenModel(co, SetupBackupModel.class);
    assertArrayEquals(new Object[] {NodeConfig.CO, "CO1"}, setup.getTitleLabelArgs());
    assertSame(CardType.MLU16, setup.getPendingMluType());
    assertTrue(setup.isCompleted() && setup.isPendingVersionExists());
    SetupBackupModel rtSetup = (SetupBackupModel) tree.getConfigScreenModel(rt, SetupBackupModel.class);
    // The RT's setup failure text comes through, and it has no pending version.
    assertEquals("File not found", rtSetup.getCurrentFailureDesc());
    assertFalse(rtSetup.isPendingVersionExists());
    standIn.apply("CO1 SETUP :STATUS=INPROGRESS,PCT=30");
    await(() -> setup.isInProgress() && "30".equals(setup.getCurrentProgress()));
    setup.doRefreshFromNE();
  }

  @Test
  void pendingVersionAndPartNumber() throws Exception
  {
    SWReleaseMainModel main = (SWReleaseMainModel) tree.getConfigScreenModel(co, SWReleaseMainModel.class);
    assertTrue(main.isPendingVersionExists());
    // Only "0.1" counts as a pending version; "0.0.0" and an empty PENDREL do not.
    String[] pending = {"0.0.0", "0.1", ""};
    for (int i = 0; i < pending.length; i++) {
      String rel = pending[i];
      standIn.apply("CO1 REV :PENDREL=" + rel);
      // A null pending version becomes "null" through String.valueOf, so the replace lets it equal
      // the empty case.
      await(() -> rel.equals(String.valueOf(main.getPendingVersion()).replace("null", "")));
      assertEquals(i == 1, main.isPendingVersionExists());
    }
    assertEquals("", main.getPartNumber());
    // The part number is what follows the release in REV, so "6.1.2-A03-1" gives "A03-1". The
    // explicit refresh makes the new value readable without await.
    standIn.apply("CO1 SYS :REV=6.1.2-A03-1");
    co.getSystemParams().refresh();
    assertEquals("A03-1", main.getPartNumber());
  }

  @Test
  void releaseModelsDispatchBySoftwareType() throws Exception
  {
    SWReleaseMavModel mav = (SWReleaseMavModel) tree.getConfigScreenModel(co, SWReleaseMavModel.class);
    // The MAV screen lists XR239 as model "OLH" with no issue, while the main screen holds its
    // issue 3.4 and knows nothing of MAV.
    assertEquals("", mav.getSwIssue(SWType.XR239));
    assertEquals("OLH", mav.getModel(SWType.XR239));
    assertNull(mav.getSwType(SWType.XR239));
    assertNull(mav.getSWCopyOperation(SWType.XR239));
    SWReleaseMainModel main = (SWReleaseMainModel) tree.getConfigScreenModel(co, SWReleaseMainModel.class);
    assertEquals("3.4", main.getSwIssue(SWType.XR239));
    assertEquals("", main.getSwIssue(SWType.MAV));
    assertNull(main.getModel(SWType.MAV));
    assertNull(main.getSWCopyOperation(SWType.XR239));
    // An NE without a repeater record (a release before repeater downloads)
    co.getInterface().executeCommand(new MetaLightCommand(CommandVerb.DLT, "SW", "XR239").createTL1Command());
    standIn.apply("CO1 SYS :REV=4.9.0");
    SWReleaseMainModel noRepeater = new SWReleaseMainModel(login("").getCO(), null);
    assertEquals("", noRepeater.getSwIssue(SWType.XR239));
    assertNull(noRepeater.getModel(SWType.XR239));
    // On this NE, XR239 shows an empty issue and a null model, while MAVUX still reports its
    // issue.
    assertEquals("2.0", noRepeater.getSwIssue(SWType.MAVUX));
  }
}
