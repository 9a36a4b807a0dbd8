package com.zalvaLix.metalight;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1TCPInterface;
import com.zalvaLix.metalight.logic.EthernetPortStatus;
import com.zalvaLix.metalight.logic.SWStatus;
import com.zalvaLix.mlenum.CardType;
import com.zalvaLix.mlenum.STPPortState;
import com.zalvaLix.mlenum.STPTypes;
import java.nio.file.Path;
import nestandin.NeStandIn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigEntitiesTest
{
  private NeStandIn standIn;

  @BeforeEach
  void start() throws Exception
  {
    standIn = new NeStandIn(Path.of("stubs/ne/pair.txt"), 0);
    standIn.start();
  }

  @AfterEach
  void stop()
  {
    standIn.close();
  }

  private MetaLightNE login(String tid) throws Exception
  {
    TL1CommunicationInterface comm = new TL1CommunicationInterface(new TL1TCPInterface("127.0.0.1", standIn.getPort()));
    comm.connect();
    MetaLightPair pair = new MetaLightPair(comm, null);
    pair.login(tid, "admin", "admin1");
    return pair.getAttached();
  }

  @Test
  void loadedNEHoldsTheStandInsRecordsAndDeleteAndCopyReachIt() throws Exception
  {
    MetaLightNE co = login("CO1");
    STP stp = co.getSTP();
    assertSame(STPTypes.RSTP, stp.getStpType());
    assertEquals(4, stp.getSTPInstances()[0].getSTPInstancePorts().length);
    assertSame(STPPortState.DISCARDING, co.getISTP().getISTPInstances()[0].getPortActualState(CEthAid.Eth(2)));
    assertSame(BoolYN.YES, stp.getSTPPort(CEthAid.Eth(1)).getEdgePort());
    assertEquals("6.2.0", co.getCopyRevProgress().getPendingRelease());
    assertSame(SWStatus.COMPLETED, SWStatus.getSWStatus(co.getCopyRevProgress()));
    assertEquals("2.1", co.getCopySWProgressMav().getSwIssue());
    assertTrue(co.getSDU(2).isActive());
    assertTrue(co.getIProductSupport().isSDU3xx());
    assertSame(CardType.MLU16, co.getSetupBackup().getPendingMluType());
    assertTrue(co.getSetupBackup().isCompleted() && co.getSetupBackup().isPendingExists());
    MetaLightNE rt = login("RT1");
    assertSame(STPTypes.STP, rt.getSTP().getStpType());
    assertFalse(rt.getSDU(2).isActive());
    assertNull(rt.getCopySWProgressMLOLH());
    assertEquals("File not found", rt.getSetupBackup().getFailureDesc());
    assertFalse(rt.getSetupBackup().isPendingExists());

    CopySWProgress olh = co.getCopySWProgressMLOLH();
    olh.deleteSW();
    olh.refreshAval();
    assertNull(olh.getSwIssue());
    CopySWProgress pc = co.getCopySWProgressMavPc();
    co.getInterface().executeCommand(new MetaLightCommand(CommandVerb.CPY, "SW", "MAVPC").createTL1Command());
    EthernetPortTest.await(() -> pc.isInProgress() && pc.percentDone() == 50);
  }

  @Test
  void portStatusFollowsItsStateAndTheSecondSDU() throws Exception
  {
    MetaLightNE co = login("CO1");
    assertSame(EthernetPortStatus.UP, EthernetPortStatus.getEthernetPortStatus(CEthAid.Eth(1), co));
    assertSame(EthernetPortStatus.DOWN, EthernetPortStatus.getEthernetPortStatus(CEthAid.Eth(3), co));
    standIn.apply("CO1 ETH ETH-4:SST=SLAVE");
    EthernetPortTest.await(() -> EthernetPortStatus.getEthernetPortStatus(CEthAid.Eth(4), co) == EthernetPortStatus.SLAVE);
    co.getEthernetPort(CEthAid.Eth(1)).setEnabled(false);
    co.getEthernetPort(CEthAid.Eth(1)).updateAgent();
    assertSame(EthernetPortStatus.DOWN, EthernetPortStatus.getEthernetPortStatus(CEthAid.Eth(1), co));
  }
}
