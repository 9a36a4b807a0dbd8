// Stand-in for the common library's change of an NE connection's status.
package com.actelis.tl1;

import com.actelis.mlenum.NEConnectionStatus;
import java.util.EventObject;

public class ConnectionStatusEvent extends EventObject
{
  private final NEConnectionStatus oldStatus;
  private final NEConnectionStatus newStatus;

  public ConnectionStatusEvent(Object source, NEConnectionStatus oldStatus, NEConnectionStatus newStatus)
  {
    super(source);
    this.oldStatus = oldStatus;
    this.newStatus = newStatus;
  }

  public NEConnectionStatus getOldStatus()
  {
    return oldStatus;
  }

  public NEConnectionStatus getNewStatus()
  {
    return newStatus;
  }
}
