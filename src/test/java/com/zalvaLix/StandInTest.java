package com.zalvaLix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.TopFrame;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1TCPInterface;
import com.zalvaLix.metalight.MetaLightPair;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import javax.swing.SwingUtilities;
import nestandin.NeStandIn;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Tests against the NE stand-in, started on a free port for each test. */
public abstract class StandInTest
{
  protected NeStandIn standIn;

  @BeforeEach
  void startStandIn() throws Exception
  {
    standIn = new NeStandIn(Path.of("stubs/ne/pair.txt"), 0);
    standIn.start();
  }

  @AfterEach
  void stopStandIn()
  {
    standIn.close();
  }

  public static void await(BooleanSupplier condition) throws InterruptedException
  {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** A pair logged in to the NE of the TID ("" for the NE at the address) on its own session. */
  protected MetaLightPair login(String tid) throws Exception
  {
    TL1CommunicationInterface comm = new TL1CommunicationInterface(new TL1TCPInterface("127.0.0.1", standIn.getPort()));
    comm.connect();
    MetaLightPair pair = new MetaLightPair(comm, null);
    pair.login(tid, "admin", "admin1");
    return pair;
  }

  /** The shell stand-in's element of the stand-in's address, connecting as the user (needs a display). */
  protected NetworkElement connect(String user, String password) throws Exception
  {
    NetworkElement[] ne = new NetworkElement[1];
    SwingUtilities.invokeAndWait(() -> {
      if (NeMng.getInstance().getTopFrame() == null) {
        NeMng.getInstance().setTopFrame(new TopFrame());
      }
      ne[0] = NeMng.getInstance().connect(
          new ConnectionParameters("127.0.0.1:" + standIn.getPort(), user, password), true);
    });
    return ne[0];
  }
}
