/*
 * Checks that an NE opened through the inherited login exposes its connectivity entities through
 * getters on the attached MetaLightNE: bridge and VLAN set, EVCs, LAG, service and bandwidth
 * profile, statistics, DSx1 ports and CES clock, and HSL ports. The CO carries all of these, while
 * the RT lacks the CO-only parts. Both NE objects are destroyed at the end.
 */
package com.zalvaLix.metalight;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.metalight.IEthernetPort;
import com.actelis.metalight.IService;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.VlanMode;
import com.zalvaLix.StandInTest;
import com.zalvaLix.metalight.logic.PortMirrorStatus;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.TimingReference;
import org.junit.jupiter.api.Test;

class ConnectivityEntitiesTest extends StandInTest
{
  /**
   * Turns text into a CAid through Aid.valueOf, so the lookups below can use the NE's own names.
   */
  private static CAid aid(String text)
  {
    return Aid.valueOf(text);
  }

  @Test
  void loadedNesHoldTheirConnectivityEntities() throws Exception
  {
    MetaLightNE co = login("CO1").getAttached();
    assertSame(VlanMode.DOT1Q, co.getBridge().getVlanMode());
    assertEquals("8100", co.getBridge().getTagType());
    assertEquals(1, co.getVLANSet().getMGMTVLAN().getVID());
    VLAN vlan = co.getVLANSet().getVLAN(100);
    // VLAN 100 holds ETH-1 untagged, ETH-2 stacked and HSL-1 tagged, and each query answers only
    // for its own kind. So ETH-1 does not count as tagged, and ETH-3 is not a member at all.
    assertTrue(vlan.isUntagged(aid("ETH-1")) && vlan.isStacked(aid("ETH-2")) && vlan.isTagged(aid("HSL-1")));
    assertFalse(vlan.isTagged(aid("ETH-1")) || vlan.isContainsPort(aid("ETH-3")));
    assertEquals("EVC-CUST-A", co.getIMEFSet().getEVCSet().getEVC(vlan.getEvcAid()).getEvcId());
    // getVLANContainsPort finds a VLAN by one of its member ports; LAG-1 sits in VID 200.
    assertEquals(200, co.getIVLANSet().getVLANContainsPort(aid("LAG-1")).getVID());

    IEthernetPort lag = (IEthernetPort) co.getEntity(aid("LAG-1"));
    assertEquals("HIGH", co.getEthPriorityLogic(lag, true));
    assertEquals("L2", co.getEthPriorityLogic(co.getIEthernetPort(1), true));
    assertSame(PortMirrorStatus.DESTINATION, co.getEthernetPortMirrorStatus(aid("ETH-4"), co));

    IService voice = co.getIMEFSet().getServiceSet().getService("SERVICE-1");
    assertEquals(2000, co.getIMEFSet().getBWProfileSet().getBWProfile(voice.getBWProfileId()).getCir());
    voice.getServiceStatistics().initStatistics();
    assertEquals(0L, ((BWStatisticServ) voice.getServiceStatistics()).getGreen());
    assertEquals(1, co.getIBWStat().getCurrNumberOfServMonitorsInSystem());
    co.clearEthernetStatistics();

    // A single check on both counts: their product is 4.
    assertEquals(4, co.getCESPortCount() * co.getDSx1PortCount());
    DSx1Port clockPort = (DSx1Port) co.getIDSx1Port(1, 1);
    assertTrue(clockPort.isUsedInClock());
    assertTrue(co.isDSX1PortLineModeLong(clockPort.getAid(), co));
    // Channel lists print with runs collapsed, so channels 1, 3, 4 and 5 read "1, 3-5".
    assertEquals("1, 3-5", co.getIDSx1Port(1, 3).getChannelsAsString());
    assertSame(TimingReference.SECONDARY, co.getICesClock().getTimingReference(aid("DSX1-1-2")));
    assertEquals(3600L, co.getICesClock().getTime());
    assertEquals("hsl-2", co.getIHSLPort(2).getIfalias());
    assertEquals("RT1", co.getIHSL(1).getCpeKey());

    MetaLightNE rt = login("RT1").getAttached();
    // The RT has no LAG 1, no bandwidth statistics and an empty EVC set.
    assertNull(rt.getILAG(1));
    assertNull(rt.getIBWStat());
    assertEquals(0, rt.getIMEFSet().getEVCSet().getEVCs().length);
    co.destroy();
    rt.destroy();
  }
}
