// Stand-in for the common library's interface to one NE (one TID) over a TL1 session; an RT or a
// second SDU shares its CO's session.
package com.actelis.tl1;

import com.actelis.formatter.TL1Command;
import com.actelis.formatter.TL1Response;

public class TL1NEInterface
{
  private final TL1CommunicationInterface communication;
  private final String tid;

  public TL1NEInterface(TL1CommunicationInterface communication, String tid)
  {
    this.communication = communication;
    this.tid = tid;
  }

  public String getTID()
  {
    return tid;
  }

  public TL1Response executeCommand(TL1Command command)
  {
    return executeCommand(command, TL1CommunicationInterface.DEFAULT_TIMEOUT);
  }

  public TL1Response executeCommand(TL1Command command, int timeout)
  {
    return communication.execute(tid, command, timeout);
  }

  public AutonomousDispatcher getAutonomousDispatcher()
  {
    return communication.getAutonomousDispatcher();
  }

  public TL1CommunicationInterface getTL1CommunicationInterface()
  {
    return communication;
  }

  public TL1NetworkInterface getTL1NetworkInterface()
  {
    return communication.getTL1NetworkInterface();
  }
}
