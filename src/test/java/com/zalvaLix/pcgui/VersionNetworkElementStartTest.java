package com.zalvaLix.pcgui;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.TopFrame;
import com.zalvaLix.metalight.COMetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.model.PairModel;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import javax.swing.SwingUtilities;
import nestandin.NeStandIn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The start as the common shell stand-in runs it (needs a display: run under xvfb-run). */
class VersionNetworkElementStartTest
{
  private NeStandIn standIn;

  @BeforeEach
  void start() throws Exception
  {
    standIn = new NeStandIn(Path.of("stubs/ne/pair.txt"), 0);
    standIn.start();
    if (NeMng.getInstance().getTopFrame() == null) {
      SwingUtilities.invokeAndWait(() -> NeMng.getInstance().setTopFrame(new TopFrame()));
    }
  }

  @AfterEach
  void stop()
  {
    standIn.close();
  }

  static void await(BooleanSupplier condition) throws InterruptedException
  {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean());
  }

  private NetworkElement connect(String password) throws Exception
  {
    NetworkElement[] ne = new NetworkElement[1];
    SwingUtilities.invokeAndWait(() -> ne[0] = NeMng.getInstance().connect(
        new ConnectionParameters("127.0.0.1:" + standIn.getPort(), "admin", password), true));
    return ne[0];
  }

  @Test
  void theElementLogsInAndShowsItsPair() throws Exception
  {
    NetworkElement ne = connect("admin1");
    IVersionNetworkElement ver = ne.getVerNetworkElement();
    assertTrue(ver instanceof VersionNetworkElement);
    await(() -> NeMng.getInstance().getTopFrame().getCurrentNetworkElement() == ver);
    assertSame(NEConnectionStatus.LOGGED_IN, ne.getStatus());
    MetaLightPair pair = ((PairModel) ((VersionNetworkElement) ver).getPairModel()).getPair();
    assertTrue(pair.getAttached() instanceof COMetaLightNE);
    assertEquals("RT1", pair.getPeer().getTID());
    assertEquals("CO1", ver.getTid());
    assertNotNull(((VersionNetworkElement) ver).getConfigScreenPanel());

    ver.disconnectConnectionManager();
    await(() -> ne.getStatus() == NEConnectionStatus.DISCONNECTED);
    assertNull(NeMng.getInstance().getTopFrame().getCurrentNetworkElement());
  }
}
