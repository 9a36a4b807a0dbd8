// Stand-in for the common library's listener of an NE connection's status.
package com.actelis.tl1;

import java.util.EventListener;

public interface ConnectionStatusListener extends EventListener
{
  void connectionStatusChanged(ConnectionStatusEvent event);
}
