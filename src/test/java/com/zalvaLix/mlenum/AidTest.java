/*
 * Checks Aid parsing. aidRangeToArray expands & lists and && ranges into typed CAid objects, skips
 * words that are not AIDs, and can keep only Ethernet ports. valueOf returns the one shared
 * instance for a name written in any case.
 */
package com.zalvaLix.mlenum;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class AidTest
{
  private static String texts(CAid[] aids)
  {
    return Arrays.toString(aids);
  }

  @Test
  void rangesListsAndSingleAids()
  {
    // The end of a range may be given as a suffix only: ETH-1&&-4 yields ETH-1 through ETH-4, and
    // SFP-1-1&&-2 varies the last number.
    assertEquals("[ETH-1, ETH-2, ETH-3, ETH-4]", texts(Aid.aidRangeToArray("ETH-1&&-4")));
    assertEquals("[ETH-2, ETH-3, COLAN-1]", texts(Aid.aidRangeToArray("ETH-2&&ETH-3&COLAN-1")));
    assertEquals("[SFP-1-1, SFP-1-2]", texts(Aid.aidRangeToArray("SFP-1-1&&-2")));
    assertSame(CEthAid.Eth(2), Aid.aidRangeToArray("eth-2")[0]);
    assertNull(Aid.aidRangeToArray(null, true));
    assertEquals(0, Aid.aidRangeToArray("").length);
  }

  @Test
  void wordsThatAreNoAidsAreLeftOutAndEthernetOnlyKeepsPorts()
  {
    // olduser and ETH-x are dropped. ETH-1&&-z keeps only its valid start.
    assertEquals("[ETH-1, HSL-2]", texts(Aid.aidRangeToArray("ETH-1&olduser&HSL-2&ETH-x")));
    assertEquals("[ETH-1, COLAN-1]", texts(Aid.aidRangeToArray("ETH-1&HSL-2&COLAN-1", true)));
    assertEquals("[ETH-1]", texts(Aid.aidRangeToArray("ETH-1&&-z")));
  }

  @Test
  void aidsAreCanonicalAndTyped()
  {
    assertSame(Aid.valueOf("ETH-4"), CEthAid.Eth(4));
    assertTrue(Aid.valueOf("SFP-2-1") instanceof EQPTAid);
    assertSame(EQPTAid.SFP(2, 1), Aid.valueOf("sfp-2-1"));
    // The aid's equals accepts the matching String as well.
    assertEquals(Aid.valueOf("HSL-1"), "HSL-1");
    // Order is numeric: ETH-2 sorts before ETH-10, although as plain text it would sort after it.
    assertTrue(Aid.valueOf("ETH-2").compareTo(Aid.valueOf("ETH-10")) < 0);
  }
}
