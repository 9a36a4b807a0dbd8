// Stand-in for the common library's TL1 session over one transport: numbers each command with a
// CTAG, waits for its response, dispatches autonomous messages, and reports the connection's
// status and its bytes in and out.
package com.actelis.tl1;

import com.actelis.formatter.TL1Autonomous;
import com.actelis.formatter.TL1Command;
import com.actelis.formatter.TL1Message;
import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.utils.tl1.TL1ActivityListener;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TL1CommunicationInterface
{
  public static final int DEFAULT_TIMEOUT = 30000;

  private final TL1NetworkInterface network;
  private final AutonomousDispatcher dispatcher = new AutonomousDispatcher();
  /** Autonomous messages are dispatched off the reading thread, so their clients may send commands. */
  private final ExecutorService dispatching = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "TL1 autonomous");
    t.setDaemon(true);
    return t;
  });
  private final Map pending = new ConcurrentHashMap();
  private final CopyOnWriteArrayList statusListeners = new CopyOnWriteArrayList();
  private final CopyOnWriteArrayList activityListeners = new CopyOnWriteArrayList();
  private NEConnectionStatus status = NEConnectionStatus.DISCONNECTED;
  private int ctag;
  /** The TID of the CO's second SDU, reached through this session; empty while unknown. */
  private String tidDualSDU = "";

  public TL1CommunicationInterface(TL1NetworkInterface network)
  {
    this.network = network;
    network.setReceiver(text -> received((String) text), () -> setStatus(NEConnectionStatus.DISCONNECTED));
  }

  public void connect() throws IOException
  {
    network.connect();
    setStatus(NEConnectionStatus.NETWORK_OK);
  }

  public TL1NetworkInterface getTL1NetworkInterface()
  {
    return network;
  }

  public AutonomousDispatcher getAutonomousDispatcher()
  {
    return dispatcher;
  }

  public String getTIDDualSDU()
  {
    return tidDualSDU;
  }

  public void setTIDDualSDU(String tid)
  {
    tidDualSDU = tid;
  }

  /** Sends the command to the NE of the TID and waits for its response; a DENY throws. */
  public TL1Response execute(String tid, TL1Command command, int timeout)
  {
    CompletableFuture answer = new CompletableFuture();
    String tag;
    synchronized (this) {
      tag = String.valueOf(++ctag);
    }
    pending.put(tag, answer);
    try {
      String text = command.format(tid, Integer.parseInt(tag));
      network.write(text);
      fireActivity(false, text.length());
      TL1Response response = (TL1Response) answer.get(timeout, TimeUnit.MILLISECONDS);
      if (!response.isCompleted()) {
        throw new TL1ErrorException(response);
      }
      return response;
    }
    catch (IOException | InterruptedException | java.util.concurrent.ExecutionException
        | java.util.concurrent.TimeoutException e) {
      throw new TL1ErrorException(new TL1Response("\r\n   " + tid + "\r\nM  " + tag
          + " DENY\r\n   SROF\r\n   /* " + command.getCode() + ": no answer (" + e + ") */\r\n;"));
    }
    finally {
      pending.remove(tag);
    }
  }

  private void received(String text)
  {
    fireActivity(true, text.length());
    TL1Message message = TL1Message.parse(text);
    if (message instanceof TL1Autonomous) {
      dispatching.execute(() -> dispatcher.dispatch((TL1Autonomous) message));
    }
    else {
      CompletableFuture answer = (CompletableFuture) pending.get(((TL1Response) message).getCtag());
      if (answer != null) {
        answer.complete(message);
      }
    }
  }

  public NEConnectionStatus getStatus()
  {
    return status;
  }

  public void setStatus(NEConnectionStatus newStatus)
  {
    NEConnectionStatus oldStatus = status;
    status = newStatus;
    if (oldStatus != newStatus) {
      ConnectionStatusEvent event = new ConnectionStatusEvent(this, oldStatus, newStatus);
      for (Object l : statusListeners) {
        ((ConnectionStatusListener) l).connectionStatusChanged(event);
      }
    }
  }

  public void close()
  {
    network.close();
    setStatus(NEConnectionStatus.DISCONNECTED);
  }

  public void addConnectionStatusListener(ConnectionStatusListener l)
  {
    statusListeners.addIfAbsent(l);
  }

  public void removeConnectionStatusListener(ConnectionStatusListener l)
  {
    statusListeners.remove(l);
  }

  public void addTL1ActivityListener(TL1ActivityListener l)
  {
    activityListeners.addIfAbsent(l);
  }

  public void removeTL1ActivityListener(TL1ActivityListener l)
  {
    activityListeners.remove(l);
  }

  private void fireActivity(boolean incoming, int bytes)
  {
    for (Object o : activityListeners) {
      TL1ActivityListener l = (TL1ActivityListener) o;
      if (incoming) {
        l.incomingTL1Activity(bytes);
      }
      else {
        l.outgoingTL1Activity(bytes);
      }
    }
  }
}
