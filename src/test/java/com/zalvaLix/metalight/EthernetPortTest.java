/*
 * Exercises EthernetPort on a logged-in CO. It reads a port, edits it through updateAgent, and
 * checks that it follows changes made by a second session or through standIn. It also covers the
 * OAM EFM loopback, the enable state the port shares with its connection, and what destroy stops.
 * Further tests check which autonomous DBCHG reports accept takes for a port, the defaults that
 * depend on the NE's model and on COLAN, and which ports carry an SFP.
 */
package com.zalvaLix.metalight;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.formatter.TL1Autonomous;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CEthAid;
import com.zalvaLix.StandInTest;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.EthPriority;
import com.zalvaLix.mlenum.MDIType;
import com.zalvaLix.mlenum.QoSType;
import org.junit.jupiter.api.Test;

class EthernetPortTest extends StandInTest
{
  /**
   * Builds an autonomous DBCHG report from a target id, a command and an AIDS list. A null aids
   * leaves the AIDS field out, so accept sees a change that names no port.
   */
  private static TL1Autonomous dbchg(String tid, String cmd, String aids)
  {
    return new TL1Autonomous("\r\n\n   " + tid + " 26-12-16 10:00:00\r\nA  1 REPT DBCHG\r\n   \"DBCHG:CMD=" + cmd
        + (aids == null ? "" : ",AIDS=" + aids) + "\"\r\n;");
  }

  @Test
  void portIsReadEditedAndFollowsTheNE() throws Exception
  {
    COMetaLightNE co = (COMetaLightNE) login("CO1").getAttached();
    EthernetPort port = co.getEthernetPort(CEthAid.Eth(1));
    assertSame(EthMode.AUTO, port.getMode());
    assertSame(EthMode.FULL_100, port.getAutoMode());
    assertSame(BoolYN.YES, port.getLearning());

    port.setMode(EthMode.FULL_100);
    port.setFlowControl(BoolYN.YES);
    port.setIfalias("uplink");
    // The edits are sent with updateAgent, and the asserts after it read the edited values back
    // from the same port object.
    port.updateAgent();
    assertSame(EthMode.FULL_100, port.getMode());
    assertSame(BoolYN.YES, port.getFlowControl());
    assertEquals("uplink", port.getIfalias());

    // A second login gives its own port object for ETH-1. Its edit reaches the first port only
    // later, so the test waits instead of asserting at once.
    EthernetPort sameOnOtherSession = login("CO1").getAttached().getEthernetPort(CEthAid.Eth(1));
    sameOnOtherSession.setMode(EthMode.HALF_10);
    sameOnOtherSession.updateAgent();
    await(() -> port.getMode() == EthMode.HALF_10);
    // A change applied through standIn reaches the port the same delayed way, updating both AMODE
    // and SST.
    standIn.apply("CO1 ETH ETH-1:AMODE=10FULL,SST=DOWN");
    await(() -> port.getAutoMode() == EthMode.FULL_10 && "DOWN".equals(port.getSST()));

    port.init();
    port.refresh();
    assertSame(BoolYN.NO, port.getOamEfmEnabled());
    port.performOamEfmLoopback();
    assertSame(BoolYN.YES, port.getOamEfm().getLoopbackStatus());

    assertTrue(co.getConnection(CEthAid.Eth(2)).isEnabled());
    EthernetPort port2 = co.getEthernetPort(CEthAid.Eth(2));
    // Disabling ETH-2 on the port also shows on the NE's connection for the same AID.
    port2.setEnabled(false);
    port2.updateAgent();
    assertFalse(port2.isEnabled());
    assertFalse(co.getConnection(CEthAid.Eth(2)).isEnabled());

    // After destroy the port no longer follows the NE: the local AUTO edit stays although the NE
    // reports 10HALF. The fixed sleep gives a late update time to arrive if one were still
    // delivered.
    port.destroy();
    port.setMode(EthMode.AUTO);
    port.updateAgent();
    standIn.apply("CO1 ETH ETH-1:MODE=10HALF");
    Thread.sleep(300);
    assertSame(EthMode.AUTO, port.getMode());
  }

  @Test
  void acceptTakesOnlyEthAndOamChangesOfThisPort() throws Exception
  {
    EthernetPort port = login("CO1").getAttached().getEthernetPort(CEthAid.Eth(3));
    // A report is taken when it names this port singly, in an & list, or inside an && range;
    // ETH-1&&-4 covers ports 1 to 4. The lowercase loopback command is taken as well.
    assertTrue(port.accept(dbchg("CO1", "ED-ETH", "ETH-3")));
    assertTrue(port.accept(dbchg("CO1", "opr-lpbk-oam", "ETH-1&ETH-3")));
    assertTrue(port.accept(dbchg("CO1", "ED-ETH", "ETH-1&&-4")));
    // Rejected reports: a range from 4 to 6 that misses ETH-3, a report without AIDS, another TID,
    // an HSL command and a system command.
    assertFalse(port.accept(dbchg("CO1", "ED-ETH", "ETH-4&&-6")));
    assertFalse(port.accept(dbchg("CO1", "ED-ETH", null)));
    assertFalse(port.accept(dbchg("RT1", "ED-ETH", "ETH-3")));
    assertFalse(port.accept(dbchg("CO1", "ED-HSL", "ETH-3")));
    assertFalse(port.accept(dbchg("CO1", "ED-SYS", null)));
  }

  @Test
  void defaultsFollowProductSupportAndColan() throws Exception
  {
    MetaLightNE co = login("CO1").getAttached();
    EthernetPort port = co.getEthernetPort(CEthAid.Eth(1));
    EthernetPort colan = co.getEthernetPort(CEthAid.COLAN());
    // A current CO port defaults to L2 priority, MDI and no flow control, and COLAN to HIGHEST and
    // MDIX.
    assertSame(QoSType.L2, port.getDefaultPriority());
    assertSame(EthPriority.HIGHEST, colan.getDefaultPriority());
    assertSame(MDIType.MDI, port.getDefaultMDI());
    assertSame(MDIType.MDIX, colan.getDefaultMDI());
    assertSame(BoolYN.NO, port.getDefaultFlowControl());
    assertTrue(port.getProperties().containsKey(com.zalvaLix.formatter.properties100e.EthPortProperty.LOWBWTH));

    // Changing the RT's reported model and revision gives it the older defaults: priority OFF,
    // flow control on and a MODEFLT property.
    standIn.apply("RT1 SYS :MODEL=ML3000,REV=4.0");
    EthernetPort old = login("RT1").getAttached().getEthernetPort(CEthAid.Eth(1));
    assertSame(EthPriority.OFF, old.getDefaultPriority());
    assertSame(BoolYN.YES, old.getDefaultFlowControl());
    assertTrue(old.getProperties().containsKey(com.zalvaLix.formatter.properties100e.EthPortProperty.MODEFLT));
  }

  @Test
  void onlyTheFirstTwoGigabitPortsHaveAnSfp() throws Exception
  {
    MetaLightNE co = login("CO1").getAttached();
    // Only ETH-5 needs an SFP, and it maps to SFP-1-1. ETH-4 and COLAN need none, so getSFP
    // returns null for ETH-4.
    assertFalse(co.getEthernetPort(CEthAid.Eth(4)).needSFP());
    assertEquals("SFP-1-1", co.getEthernetPort(CEthAid.Eth(5)).getSFP().getAid().toString());
    assertFalse(co.getEthernetPort(CEthAid.COLAN()).needSFP());
    assertNull(co.getEthernetPort(CEthAid.Eth(4)).getSFP());
  }
}
