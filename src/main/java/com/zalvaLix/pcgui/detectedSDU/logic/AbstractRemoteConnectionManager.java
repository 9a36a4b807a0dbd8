package com.zalvaLix.pcgui.detectedSDU.logic;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Command;
import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1ErrorException;
import com.actelis.tl1.TL1NEInterface;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.VLANType;
import com.zalvaLix.pcgui.detectedSDU.metalight.DetectedSDU;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends TL1 commands to the CO's second SDU, an NE of its own TID reached through the CO's
 * session, and hands the responses to the DetectedSDU. The static factories make the manager of
 * each job.
 */
public abstract class AbstractRemoteConnectionManager
{
  /** The TID of the NE on an SDU card, in the CO's line of the card. */
  private static final Property TID = new Property("TID", String.class);
  private static final Property VLAN_TYPE = new Property("TYPE", VLANType.class);

  protected final DetectedSDU detectedSDU;
  private final List commands = new ArrayList();

  protected AbstractRemoteConnectionManager(DetectedSDU detectedSDU)
  {
    this.detectedSDU = detectedSDU;
  }

  public static RemoteConnectionUpdateComm getRemoteConnectionUpdateComm(DetectedSDU sdu)
  {
    return new RemoteConnectionUpdateComm(sdu);
  }

  /** The comm settings, the version and the equipment: rtrvCommReceived's three slots. */
  public static AbstractRemoteConnectionManager getRemoteConnectionRtrvComm(DetectedSDU sdu)
  {
    AbstractRemoteConnectionManager manager = new AbstractRemoteConnectionManager(sdu)
    {
      protected void received(TL1Response[] responses)
      {
        detectedSDU.rtrvCommReceived(responses);
      }
    };
    manager.add(CommandVerb.RTRV, "COMM", "");
    manager.add(CommandVerb.RTRV, "SYS", "");
    manager.add(CommandVerb.RTRV, "EQPT", "ALL");
    return manager;
  }

  public static RemoteConnectionBridge getRemoteConnectionBridge(DetectedSDU sdu)
  {
    return new RemoteConnectionBridge(sdu);
  }

  public static RemoteConnectionVLAN getRemoteConnectionVLAN(DetectedSDU sdu)
  {
    return new RemoteConnectionVLAN(sdu);
  }

  /** The second SDU's equipment, for its PFUs. */
  public static AbstractRemoteConnectionManager getRemoteConnectionRtrvEqpt(DetectedSDU sdu)
  {
    AbstractRemoteConnectionManager manager = new AbstractRemoteConnectionManager(sdu)
    {
      protected void received(TL1Response[] responses)
      {
        detectedSDU.rtrvPFUReceived(responses);
      }
    };
    manager.add(CommandVerb.RTRV, "EQPT", "ALL");
    return manager;
  }

  /** One PFU of the second SDU: perfromCommandsWithAid tells whether the SDU has it. */
  public static AbstractRemoteConnectionManager getRemoteConnectionRtrvPFU(DetectedSDU sdu, CAid aid)
  {
    AbstractRemoteConnectionManager manager = new AbstractRemoteConnectionManager(sdu)
    {
      protected void received(TL1Response[] responses)
      {
        detectedSDU.rtrvPFUAidReceived(responses);
      }
    };
    manager.add(CommandVerb.RTRV, "EQPT", aid.toString());
    return manager;
  }

  /** Hands the responses, in command order, to the DetectedSDU; null after a TL1 error. */
  protected abstract void received(TL1Response[] responses);

  /** Sends the commands and hands on their responses; a TL1 error marks the retrieval as failed. */
  public void perfromCommands()
  {
    received(retrieve());
  }

  /** Sends the commands; true when the first response holds a line (the AID asked for exists). */
  public boolean perfromCommandsWithAid()
  {
    return detectedSDU.rtrvPFUAidReceived(retrieve());
  }

  private TL1Response[] retrieve()
  {
    try {
      return send();
    }
    catch (TL1ErrorException e) {
      detectedSDU.errorRetrive(e);
      return null;
    }
  }

  protected MetaLightCommand add(CommandVerb verb, String modifier, String aid)
  {
    MetaLightCommand command = new MetaLightCommand(verb, modifier, aid);
    commands.add(command);
    return command;
  }

  /** Sends the queued commands to the second SDU and empties the queue; a DENY throws. */
  protected TL1Response[] send()
  {
    TL1NEInterface sdu = getSDUInterface();
    TL1Response[] responses = new TL1Response[commands.size()];
    try {
      for (int i = 0; i < responses.length; i++) {
        TL1Command command = ((MetaLightCommand) commands.get(i)).createTL1Command();
        responses[i] = sdu.executeCommand(command);
      }
    }
    finally {
      commands.clear();
    }
    return responses;
  }

  /**
   * The second SDU's interface on the CO's session: the TID the session learned from the SDU's
   * last comm response, else the one the CO gives in its line of the SDU card.
   */
  private TL1NEInterface getSDUInterface()
  {
    TL1NEInterface co = detectedSDU.getMetaLightNE().getInterface();
    TL1CommunicationInterface session = co.getTL1CommunicationInterface();
    String tid = session.getTIDDualSDU();
    if (tid == null || tid.length() == 0) {
      CLine[] lines = co.executeCommand(new MetaLightCommand(CommandVerb.RTRV, "EQPT",
          detectedSDU.getSDUAid().toString()).createTL1Command()).getLines();
      tid = (lines.length == 0) ? null : (String) lines[0].getPropertyValue(TID);
    }
    return new TL1NEInterface(session, (tid == null) ? "" : tid);
  }

  /** The AID of the second SDU's management VLAN (its VLAN of type MGMT); null when it has none. */
  protected String getMgmtVLANAid()
  {
    CLine[] lines = getSDUInterface().executeCommand(
        new MetaLightCommand(CommandVerb.RTRV, "VLAN", "ALL").createTL1Command()).getLines();
    for (int i = 0; i < lines.length; i++) {
      if (lines[i].getPropertyValue(VLAN_TYPE) == VLANType.MGMT) {
        return lines[i].getPropertyValue(Property.ENTITY).toString();
      }
    }
    return null;
  }
}
