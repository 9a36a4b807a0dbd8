// Stand-in for the common shell's connection manager of an element: it logs the element in again,
// at a new address or after its user ended the session.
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

  /**
   * The version reports that its user ended the session (after changing an expired password): once
   * the session's end has been handled on the Swing thread, the element logs in again, asking for
   * the password.
   */
  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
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
