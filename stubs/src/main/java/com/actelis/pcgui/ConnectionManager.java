// Stand-in for the common shell's connection manager of an element: it records the element's
// connection status and reconnects it at a new address.
package com.actelis.pcgui;

import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.util.IPAddress;
import javax.swing.SwingUtilities;

public class ConnectionManager implements ConnectionStatusListener
{
  private final NetworkElement ne;

  public ConnectionManager(NetworkElement ne)
  {
    this.ne = ne;
  }

  /** A disconnect the version reports for its user (who changed an expired password): the login asks again. */
  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
    ne.setNEConnectionStatusCommon(event.getNewStatus());
    ConnectionParameters cp = ne.getConnectionParameters();
    ne.setConnectionParameters(new ConnectionParameters(cp.getIp_address(), cp.getUser(), null));
    SwingUtilities.invokeLater(ne::connect);
  }

  /**
   * Connects and logs in again at the address ("host:port"), on the Swing thread after the end of
   * the old session has been handled there (which drops the worker's queued tasks).
   */
  public void changeIP(IPAddress address)
  {
    ne.getConnectionParameters().setIp_address(address.toString());
    SwingUtilities.invokeLater(ne::connect);
  }

  /** The version keeps its session on a new URL: it is ended here first. */
  public void changeURL(String url)
  {
    ne.getVerNetworkElement().disconnectConnectionManager();
    changeIP(new IPAddress(url));
  }
}
