/*
 * Tests the management VLAN port lists and SFP rules of a DetectedSDU built without an NE, feeding
 * VLAN responses straight into rtrvVLANReceived. Ports are kept as &-joined strings: getPorts
 * holds all members and getUports the untagged ones.
 */
package com.zalvaLix.pcgui.detectedSDU.metalight;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.zalvaLix.metalight.SDU;
import com.zalvaLix.mlenum.Aid;
import org.junit.jupiter.api.Test;

/** The second SDU's rules that need no NE: management VLAN ports and SFPs. */
class DetectedSDURulesTest
{
  /**
   * No NE is given, so only parsing and list logic run. JUnit creates a fresh instance for each
   * test, so the lists never carry over between tests.
   */
  private final DetectedSDU sdu = new DetectedSDU(null, new SDU(Aid.valueOf("SDU-2"), null));

  private static CEthAid eth(int n)
  {
    return CEthAid.Eth(n);
  }

  private void mgmtVLAN(String ports, String uports)
  {
    // Wraps the two lists in a completed response for VLAN-1 with VID 1, as a retrieval would
    // deliver it.
    sdu.rtrvVLANReceived(new TL1Response[] {new TL1Response("\r\n\n   CO1B 26-01-15 10:00:00\r\nM  1 COMPLD\r\n   \"VLAN-1:VID=1,PORTS="
        + ports + ",UPORTS=" + uports + "\"\r\n;")});
  }

  @Test
  void taggingAPortDropsItFromTheUntaggedInReverseOrder()
  {
    mgmtVLAN("ETH-1&ETH-2&ETH-3", "ETH-1&ETH-2&ETH-3");
    // Tagging ETH-2 keeps it in the ports and removes it from the untagged list. Each rewrite of
    // that list reverses what remains: ETH-3&ETH-1 here, then ETH-1&ETH-3 after ETH-4 is tagged.
    // getTaggedPorts has one slot per member, null where the port is untagged.
    sdu.setTaggPortToMgmtVLAN(eth(2));
    assertEquals("ETH-1&ETH-2&ETH-3", sdu.getPorts());
    assertEquals("ETH-3&ETH-1", sdu.getUports());
    assertArrayEquals(new CAid[] {null, eth(2), null}, sdu.getTaggedPorts());
    assertTrue(sdu.isTagged(eth(2)));

    sdu.setTaggPortToMgmtVLAN(eth(4));
    assertEquals("ETH-1&ETH-2&ETH-3&ETH-4", sdu.getPorts());
    assertEquals("ETH-1&ETH-3", sdu.getUports());
  }

  @Test
  void untaggingAPortAddsItToBothLists()
  {
    mgmtVLAN("ETH-1", "ETH-1");
    // Untagging appends the port to both lists, and ETH-1, already present, is not added a second
    // time.
    sdu.setUnTaggPortToMgmtVLAN(eth(5));
    sdu.setUnTaggPortToMgmtVLAN(eth(1));
    assertEquals("ETH-1&ETH-5", sdu.getPorts());
    assertEquals("ETH-1&ETH-5", sdu.getUports());
    assertTrue(sdu.isUntagged(eth(5)));
  }

  @Test
  void emptyListsStartWithThePort()
  {
    assertArrayEquals(new CAid[0], sdu.getAllPorts());
    // With no VLAN read, both lists start empty, and the first port becomes the whole list with no
    // leading &.
    sdu.setTaggPortToMgmtVLAN(eth(3));
    assertEquals("ETH-3", sdu.getPorts());
    assertEquals("", sdu.getUports());
    sdu.setUnTaggPortToMgmtVLAN(eth(4));
    assertEquals("ETH-4", sdu.getUports());
    assertEquals("ETH-3&ETH-4", sdu.getPorts());
  }

  @Test
  void onlyTheFirstDoubleAmpersandIsCollapsed()
  {
    // getAllPorts reads && as a plain separator, giving ETH-1, ETH-3 and ETH-5 rather than a
    // range. getPorts collapses only the first && of the stored text.
    mgmtVLAN("ETH-1&&ETH-3&&ETH-5", "ETH-2&&ETH-4");
    assertArrayEquals(new CAid[] {eth(1), eth(3), eth(5)}, sdu.getAllPorts());
    assertEquals("ETH-1&ETH-3&&ETH-5", sdu.getPorts());
    assertArrayEquals(new CAid[] {eth(2), eth(4)}, sdu.getUntaggedPorts());
    assertEquals("ETH-2&ETH-4", sdu.getUports());
  }

  @Test
  void eth5And6UseSFPs()
  {
    // Of these ports, only ETH-5 and ETH-6 need an SFP; they map to SFP-2-1 and SFP-2-2.
    assertTrue(sdu.needSFP(eth(5)));
    assertTrue(sdu.needSFP(eth(6)));
    assertFalse(sdu.needSFP(eth(1)));
    assertFalse(sdu.needSFP(CEthAid.COLAN()));
    assertSame(Aid.valueOf("SFP-2-1"), sdu.convertEthToSFP(eth(5)));
    assertSame(Aid.valueOf("SFP-2-2"), sdu.convertEthToSFP(eth(6)));
    assertSame(Aid.valueOf("SFP-2-2"), sdu.convertEthToSFP(eth(1)));
  }
}
