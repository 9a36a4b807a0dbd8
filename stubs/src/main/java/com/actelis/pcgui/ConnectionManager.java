// Stand-in for the common shell's connection manager of an element: it records the element's
// connection status and reconnects it at a new address.
package com.actelis.pcgui;

import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.util.IPAddress;

public class ConnectionManager implements ConnectionStatusListener
{
  private final NetworkElement ne;

  public ConnectionManager(NetworkElement ne)
  {
    this.ne = ne;
  }

  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
    ne.setNEConnectionStatusCommon(event.getNewStatus());
  }

  /** Connects and logs in again at the address ("host:port"). */
  public void changeIP(IPAddress address)
  {
    ne.getConnectionParameters().setIp_address(address.toString());
    ne.connect();
  }

  public void changeURL(String url)
  {
    changeIP(new IPAddress(url));
  }
}
