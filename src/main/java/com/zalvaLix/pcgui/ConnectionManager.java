package com.zalvaLix.pcgui;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.IConnectionManager;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.tl1.TL1CommunicationInterface;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The connection of a version element: it follows the status of the element's TL1 session and
 * hands each change, on the Swing thread, to its listeners and then to the common element. While
 * logged in, the session ends when the user does nothing for the NE session's time-out, and the
 * event timer runs the periodic refresh.
 */
public class ConnectionManager implements IConnectionManager, ConnectionStatusListener
{
  /** The period of the periodic refresh, in milliseconds. */
  private static final int REFRESH_PERIOD = 30000;

  private final VersionNetworkElement networkElement;
  private final List listeners = new CopyOnWriteArrayList();
  private final EventTimer eventTimer = new EventTimer();
  private final Timer timeOuter;
  private TL1CommunicationInterface communication;

  /** Runs the TL1 worker's refresh periodically. */
  public class EventTimer
  {
    private final Timer periodicRefresh = new Timer(REFRESH_PERIOD, e -> networkElement.getTL1Worker().refresh());

    public void startPeriodicRefreshTimer()
    {
      periodicRefresh.start();
    }

    public void stopPeriodicRefreshTimer()
    {
      periodicRefresh.stop();
    }
  }

  public ConnectionManager(VersionNetworkElement networkElement)
  {
    this.networkElement = networkElement;
    timeOuter = new Timer(0, e -> networkElement.getTL1Worker().addTask(this::disconnect));
    timeOuter.setRepeats(false);
  }

  /** Follows the session from now on. */
  public void setCommunication(TL1CommunicationInterface newCommunication)
  {
    if (communication != null) {
      communication.removeConnectionStatusListener(this);
    }
    communication = newCommunication;
    communication.addConnectionStatusListener(this);
  }

  public void addConnectionStatusListener(ConnectionStatusListener l)
  {
    listeners.add(l);
  }

  public void removeConnectionStatusListener(ConnectionStatusListener l)
  {
    listeners.remove(l);
  }

  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
    SwingUtilities.invokeLater(() -> relay(event));
  }

  private void relay(ConnectionStatusEvent event)
  {
    for (Object l : listeners) {
      ((ConnectionStatusListener) l).connectionStatusChanged(event);
    }
    if (event.getNewStatus() == NEConnectionStatus.LOGGED_IN && networkElement.getTimeOutMillis() > 0) {
      timeOuter.setInitialDelay(networkElement.getTimeOutMillis());
      timeOuter.restart();
    }
    else if (event.getNewStatus() != NEConnectionStatus.LOGGED_IN) {
      timeOuter.stop();
      eventTimer.stopPeriodicRefreshTimer();
    }
    if (networkElement.getCommmonNetworkElement() != null) {
      networkElement.setNEConnectionStatusCommon(event.getNewStatus());
    }
  }

  public EventTimer getEventTimer()
  {
    return eventTimer;
  }

  /** Starts the session's time-out again (the user did something). */
  public void resetTimeOuter()
  {
    if (timeOuter.isRunning()) {
      timeOuter.restart();
    }
  }

  /** Logs out and closes the session; a remote element leaves its proxy's session as it is. */
  public void disconnect()
  {
    networkElement.getPairModel().disconnect(true);
    if (networkElement.isRemoteAccess()) {
      communication.removeConnectionStatusListener(this);
      connectionStatusChanged(new ConnectionStatusEvent(communication, NEConnectionStatus.LOGGED_IN,
          NEConnectionStatus.DISCONNECTED));
    }
  }

  public void destroy()
  {
    timeOuter.stop();
    eventTimer.stopPeriodicRefreshTimer();
    if (communication != null) {
      communication.removeConnectionStatusListener(this);
    }
    listeners.clear();
  }
}
