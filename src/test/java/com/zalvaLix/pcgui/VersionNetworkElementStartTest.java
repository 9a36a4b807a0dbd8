/*
 * Checks the start of a session. connect gives a VersionNetworkElement that logs in, becomes the
 * frame's current element and holds a pair made of the CO NE and its RT peer. Disconnecting the
 * connection manager then disconnects the element and clears the current element.
 */
package com.zalvaLix.pcgui;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.zalvaLix.metalight.COMetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.StandInTest;
import org.junit.jupiter.api.Test;

/** The start as the common shell stand-in runs it (needs a display: run under xvfb-run). */
class VersionNetworkElementStartTest extends StandInTest
{
  @Test
  void theElementLogsInAndShowsItsPair() throws Exception
  {
    NetworkElement ne = connect("admin", "admin1");
    IVersionNetworkElement ver = ne.getVerNetworkElement();
    assertTrue(ver instanceof VersionNetworkElement);
    // The element becomes current only after connect returns, so the test waits for it.
    await(() -> NeMng.getInstance().getTopFrame().getCurrentNetworkElement() == ver);
    assertSame(NEConnectionStatus.LOGGED_IN, ne.getStatus());
    MetaLightPair pair = ((PairModel) ((VersionNetworkElement) ver).getPairModel()).getPair();
    assertTrue(pair.getAttached() instanceof COMetaLightNE);
    assertEquals("RT1", pair.getPeer().getTID());
    assertEquals("CO1", ver.getTid());
    assertNotNull(((VersionNetworkElement) ver).getConfigScreenPanel());

    // The disconnect completes later. By the time the status reads DISCONNECTED, the frame has no
    // current element.
    ver.disconnectConnectionManager();
    await(() -> ne.getStatus() == NEConnectionStatus.DISCONNECTED);
    assertNull(NeMng.getInstance().getTopFrame().getCurrentNetworkElement());
  }
}
