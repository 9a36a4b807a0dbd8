/*
 * Checks DetectedSDU as a logged-in CO reads it. At login it holds the SDU's comm, product
 * support, SFP, Ethernet, bridge, management VLAN and PFU values. Edits are sent with
 * updateRemote. An SDU without an IP opens as an element of its own. The tests also show how
 * rtrvPFUReceived and rtrvCommReceived treat partial, empty and null responses. Each test logs in
 * anew in login and disconnects in stop, so every test gets its own session.
 */
package com.zalvaLix.pcgui.detectedSDU.metalight;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CraftRate;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.mlenum.VlanMode;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.version.IProductSupport;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.MDIType;
import com.zalvaLix.mlenum.ModemRoleType;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.StandInTest;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The CO's second SDU, read and set through the CO's session (needs a display: run under xvfb-run). */
class DetectedSDUTest extends StandInTest
{
  private NetworkElement element;
  private DetectedSDU sdu;

  @BeforeEach
  void login() throws Exception
  {
    element = connect("admin", "admin1");
    // The pair, and through it the NE's DetectedSDU, is reached only after the session reports
    // LOGGED_IN.
    await(() -> element.getStatus() == NEConnectionStatus.LOGGED_IN);
    MetaLightNE co = ((PairModel) ((VersionNetworkElement) element.getVerNetworkElement()).getPairModel()).getPair().getAttached();
    sdu = co.getDetectedSDU();
  }

  @AfterEach
  void stop()
  {
    element.getVerNetworkElement().disconnectConnectionManager();
  }

  private static CEthAid eth(int n)
  {
    return CEthAid.Eth(n);
  }

  private static TL1Response response(String sid, String... lines)
  {
    // Builds a completed TL1 response from the given source id, with one quoted line per entry,
    // then the closing semicolon. The tests hand it straight to the rtrv*Received methods.
    StringBuilder text = new StringBuilder("\r\n\n   " + sid + " 26-01-15 10:00:00\r\nM  1 COMPLD");
    for (String line : lines) {
      text.append("\r\n   \"").append(line).append('"');
    }
    return new TL1Response(text.append("\r\n;").toString());
  }

  @Test
  void theSecondSDUIsReadAtLoginThenUpdated()
  {
    // All of these were read during login, before the test body runs.
    assertTrue(sdu.isSDULogInActive());
    assertEquals("CO1B", sdu.getDetectedSDUTid());
    assertEquals("192.0.2.12", sdu.getDetectedSDUIdentifier());
    assertEquals("255.255.255.0", sdu.getDetectedSDUSubnetMask());
    assertSame(ModemRoleType.ANSWER, sdu.getDetectedSDUModemRole());
    assertSame(CraftRate.R19200, sdu.getDetectedSDUCraft2Rate());
    assertTrue(sdu.getIProductSupport().isSupported(SupportItem.LLDP));
    assertTrue(sdu.isSFPEnable(eth(5)));
    assertFalse(sdu.isSFPEnable(eth(6)));
    assertSame(VlanMode.DOT1Q, sdu.getDetectedSDUBridgeMode());
    assertEquals("8100", sdu.getDetectedSDUTagType());
    assertEquals(Arrays.asList(eth(1), eth(2), eth(5)), sdu.getDetectedSDUEthPorts());
    assertEquals(1, sdu.getDetectedSDUManagementVlan());
    // The management VLAN holds ETH-1 and ETH-5, with only ETH-1 untagged.
    assertEquals("ETH-1&ETH-5", sdu.getPorts());
    assertEquals("ETH-1", sdu.getUports());
    assertTrue(sdu.isPFUInDetectedSDU(Aid.valueOf("PFU-1")));
    assertFalse(sdu.isPFUInDetectedSDU(Aid.valueOf("PFU-2")));
    assertFalse(sdu.rtrvPFU(Aid.valueOf("PFU-2")));

    // ETH-6 is new on the SDU and needs its SFP; it joins the management VLAN tagged.
    sdu.setDetectedSDUIp("192.0.2.13");
    sdu.setDetectedSDUGateway("192.0.2.254");
    sdu.setDetectedSDUEthToSet(eth(6));
    sdu.setETHMode(EthMode.FULL_1000);
    sdu.setETHMDI(MDIType.MDIX);
    sdu.setTaggPortToMgmtVLAN(eth(6));
    sdu.setDetectedSDUTagType("88A8");
    // One updateRemote follows all the setters above, and the getters after it read back the new
    // addresses, the tag type and the state of ETH-6.
    sdu.updateRemote();

    assertEquals("192.0.2.13", sdu.getDetectedSDUIp());
    assertEquals("192.0.2.254", sdu.getDetectedSDUGateway());
    assertTrue(sdu.isEthEnableOnSDU(eth(6)));
    assertTrue(sdu.isSFPEnable(eth(6)));
    assertEquals("88A8", sdu.getDetectedSDUTagType());
    assertEquals("ETH-1&ETH-5&ETH-6", sdu.getPorts());
    assertTrue(sdu.isTagged(eth(6)));
  }

  @Test
  void withoutAnIpTheSDUOpensAsItsOwnElement() throws Exception
  {
    // With the SDU's IP cleared and refreshed, connectRemotly opens SDU-2 as an element of its
    // own. That element is registered in NeMng under SDU-2, and its key equals
    // GlobalResources.getCOSDU2key().
    standIn.apply("CO1B COMM :IPADDR=");
    sdu.refresh();
    assertTrue(sdu.connectRemotly());
    await(() -> NeMng.getInstance().getNe("SDU-2").getStatus() == NEConnectionStatus.LOGGED_IN);
    VersionNetworkElement sduElement = (VersionNetworkElement) NeMng.getInstance().getNe("SDU-2").getVerNetworkElement();
    assertEquals("CO1B", ((PairModel) sduElement.getPairModel()).getPair().getAttached().getTID());
    assertEquals(sduElement.getKey(), GlobalResources.getCOSDU2key());
    // stop disconnects only the CO's element, so this extra one is closed here.
    sduElement.disconnectConnectionManager();
  }

  @Test
  void previousAidIsTheNameBelowTheFirstGapOfThePfuKeys()
  {
    // The SDU holds PFU-2 only (PFU-3 is not a card of the CO, so it is left out).
    sdu.rtrvPFUReceived(new TL1Response[] {response("CO1B", "SDU-2:CTYPE=SDU300", "PFU-2:CTYPE=PFUDC", "PFU-3:CTYPE=PFUDC")});
    assertEquals(1, sdu.getPFUCards().size());
    // isPFUSynchInDetectedSDU(3) is still true, although the PFU-3 card was left out.
    assertTrue(sdu.isPFUSynchInDetectedSDU(3));
    assertEquals("PFU-1", sdu.getPreviousAid(Aid.valueOf("PFU-4")));
    assertEquals("PFU-0", sdu.getPreviousAid(Aid.valueOf("PFU-2")));
    assertNull(sdu.getPreviousAid(Aid.valueOf("PFU-0")));
  }

  @Test
  void commSlotsThatAreMissingClearTheirValues()
  {
    IProductSupport support = sdu.getIProductSupport();
    // Three slots: comm values, a missing second slot, and an equipment list. Afterwards the
    // subnet mask, set at login, reads null, and the equipment list alone decides SFP presence:
    // SFP-2-2 makes ETH-6 the only port with one.
    sdu.rtrvCommReceived(new TL1Response[] {response("CO1B", ":IPADDR=192.0.2.20,GATEWAYADDR=192.0.2.2"),
        null, response("CO1B", "SDU-2:CTYPE=SDU300", "SFP-2-2:CTYPE=SFP1000SX")});
    assertEquals("192.0.2.20", sdu.getDetectedSDUIp());
    assertEquals("192.0.2.2", sdu.getDetectedSDUGateway());
    assertNull(sdu.getDetectedSDUSubnetMask());
    assertTrue(sdu.isSFPEnable(eth(6)));
    assertFalse(sdu.isSFPEnable(eth(5)));
    // Without a version the product support is not built again.
    assertSame(support, sdu.getIProductSupport());

    // No slot at all clears the comm values but keeps the address and the login.
    sdu.rtrvCommReceived(new TL1Response[0]);
    assertNull(sdu.getDetectedSDUGateway());
    assertEquals("192.0.2.20", sdu.getDetectedSDUIp());
    assertTrue(sdu.isSDULogInActive());

    // No responses at all (a failed retrieval) leaves the login as it was.
    sdu.setSDULogInActive(false);
    sdu.rtrvCommReceived(null);
    assertFalse(sdu.isSDULogInActive());
    assertNull(sdu.getDetectedSDUModem());
  }
}
