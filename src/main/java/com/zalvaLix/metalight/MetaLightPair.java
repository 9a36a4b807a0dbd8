package com.zalvaLix.metalight;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.formatter.TL1Response;
import com.actelis.metalight.AlarmsContainer;
import com.actelis.metalight.IMetaLightPair;
import com.actelis.metalight.event.AlarmListEvent;
import com.actelis.metalight.event.AlarmListListener;
import com.actelis.mlenum.AutonomousReport;
import com.actelis.mlenum.CommandModifier;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.AutonomousClient;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1ErrorException;
import com.actelis.tl1.TL1NEInterface;
import com.actelis.tl1.TL1TCPInterface;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.pcgui.VersionSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The NE the user logged in to (the attached one) and its peer across the HSLs, over one TL1
 * session, with the pair's alarm list (RTRV-ALM of both NEs, kept by their ALM reports).
 */
public class MetaLightPair implements IMetaLightPair, AlarmsContainer, AutonomousClient
{
  private static final Property NODECFG = new Property("NODECFG", String.class);

  private final TL1CommunicationInterface communication;
  private final IVersionNetworkElement networkElement;
  private TL1NEInterface tl1NEInterface;
  private MetaLightNE attached;
  private MetaLightNE peer;
  private Session session;
  private final List alarms = new CopyOnWriteArrayList();
  private final List alarmListeners = new CopyOnWriteArrayList();

  public MetaLightPair(TL1CommunicationInterface communication, IVersionNetworkElement networkElement)
  {
    this.communication = communication;
    this.networkElement = networkElement;
  }

  /**
   * ACT-USER on the NE of the TID (an empty TID is the NE at the address; its answer names it),
   * then loads it and its peer (the NE at the other end of its HSLs), each a CO or an RT by its
   * node configuration, and their alarms. A refused login throws TL1ErrorException.
   */
  public void login(String tid, String uid, String password)
  {
    TL1Response answer = new TL1NEInterface(communication, tid).executeCommand(new MetaLightCommand(CommandVerb.ACT,
        CommandModifier.USER, uid).setPositional(password).createTL1Command());
    tl1NEInterface = new TL1NEInterface(communication, answer.getHeader().getSID());
    session = new Session(answer.getLines()[0]);
    attached = load(tl1NEInterface);
    if (attached.getPeerTID() != null) {
      peer = load(new TL1NEInterface(communication, attached.getPeerTID()));
    }
    communication.getAutonomousDispatcher().addClient(this);
    refreshAlarms();
    communication.setStatus(NEConnectionStatus.LOGGED_IN);
  }

  private MetaLightNE load(TL1NEInterface tl1)
  {
    String nodeConfig = (String) tl1.executeCommand(new MetaLightCommand(CommandVerb.RTRV, "SYS", "")
        .createTL1Command()).getLines()[0].getPropertyValue(NODECFG);
    MetaLightNE ne = "CO".equals(nodeConfig) ? new COMetaLightNE(this, tl1) : new MetaLightNE(this, tl1);
    ne.load();
    return ne;
  }

  public TL1CommunicationInterface getCommunication()
  {
    return communication;
  }

  public TL1NEInterface getTL1NEInterface()
  {
    return tl1NEInterface;
  }

  public MetaLightNE getAttached()
  {
    return attached;
  }

  public MetaLightNE getPeer()
  {
    return peer;
  }

  /** The other NE of the pair; null when the pair has none. */
  public MetaLightNE getPeer(IMetaLightNE ne)
  {
    return (ne == attached) ? peer : attached;
  }

  public NEConnectionStatus getPeerStatus(IMetaLightNE ne)
  {
    MetaLightNE other = getPeer(ne);
    return (other == null) ? NEConnectionStatus.DISCONNECTED : other.getConnectionStatus();
  }

  /** The CO of the pair; null when neither NE is one. */
  public MetaLightNE getCO()
  {
    return (attached instanceof COMetaLightNE) ? attached : (peer instanceof COMetaLightNE) ? peer : null;
  }

  public IVersionNetworkElement getNetworkElement()
  {
    return networkElement;
  }

  public Session getSession()
  {
    return session;
  }

  public NEConnectionStatus getAttachedStatus()
  {
    return communication.getStatus();
  }

  public boolean isNeUserExpired()
  {
    return session != null && session.isExpired();
  }

  public boolean isTCPConnection()
  {
    return communication.getTL1NetworkInterface() instanceof TL1TCPInterface;
  }

  /** No serial transport is offered here: every session runs over TCP. */
  public boolean isSerialConnection()
  {
    return false;
  }

  /** The attached NE runs a TL1 version newer than this part knows. */
  public boolean isTl1VerMismatch()
  {
    return attached != null && attached.getSystemParams().getMajorVersion() > VersionSupport.TL1_VERSION;
  }

  /** Logs out (CANC-USER) when asked and logged in, then closes the session. */
  public void disconnect(boolean logout)
  {
    if (logout && !isRemote() && communication.getStatus() == NEConnectionStatus.LOGGED_IN) {
      try {
        tl1NEInterface.executeCommand(new MetaLightCommand(CommandVerb.CANC, CommandModifier.USER,
            session.getUID()).createTL1Command());
      }
      catch (TL1ErrorException e) {
        // the NE is gone: closing is all that is left
      }
    }
    closeConnection();
  }

  public void closeConnection()
  {
    communication.getAutonomousDispatcher().deleteClient(this);
    if (!isRemote()) {
      communication.close();
    }
    if (attached != null) {
      attached.destroy();
    }
    if (peer != null) {
      peer.destroy();
    }
  }

  /** A remote element's pair runs over its proxy's session, which stays open and logged in. */
  private boolean isRemote()
  {
    return networkElement != null && networkElement.isRemoteAccess();
  }

  /** Rereads the active alarms of both NEs. */
  public void refreshAlarms()
  {
    List read = new ArrayList();
    MetaLightNE[] nes = {attached, peer};
    for (int n = 0; n < nes.length; n++) {
      if (nes[n] != null) {
        read.addAll(AlarmCondition.active(nes[n].getTID(),
            nes[n].getInterface().executeCommand(AlarmCondition.retrieve("ALL")).getLines()));
      }
    }
    alarms.clear();
    alarms.addAll(read);
    fireAlarmListChanged();
  }

  public boolean accept(TL1Autonomous message)
  {
    return message.getReport() == AutonomousReport.ALM
        && (isTid(attached, message.getSid()) || isTid(peer, message.getSid()));
  }

  private static boolean isTid(MetaLightNE ne, String tid)
  {
    return ne != null && ne.getTID().equals(tid);
  }

  /** An alarm report replaces the alarm of its NE, AID and condition; a cleared one removes it. */
  public void notifyNewAutonomous(TL1Autonomous message)
  {
    CLine[] lines = message.getLines();
    for (int i = 0; i < lines.length; i++) {
      AlarmCondition reported = new AlarmCondition(message.getSid(), lines[i]);
      for (Object o : alarms) {
        AlarmCondition alarm = (AlarmCondition) o;
        if (alarm.getTid().equals(reported.getTid()) && alarm.getAid() == reported.getAid()
            && String.valueOf(alarm.getConditionType()).equals(String.valueOf(reported.getConditionType()))) {
          alarms.remove(alarm);
        }
      }
      if (!reported.isCleared()) {
        alarms.add(reported);
      }
    }
    fireAlarmListChanged();
  }

  public int getAlarmsCount()
  {
    return alarms.size();
  }

  public AlarmCondition getAlarmConditionAt(int index)
  {
    return (AlarmCondition) alarms.get(index);
  }

  public void addAlarmListListener(AlarmListListener l)
  {
    alarmListeners.add(l);
  }

  public void removeAlarmListListener(AlarmListListener l)
  {
    alarmListeners.remove(l);
  }

  private void fireAlarmListChanged()
  {
    AlarmListEvent event = new AlarmListEvent(this);
    for (Object l : alarmListeners) {
      ((AlarmListListener) l).alarmListChanged(event);
    }
  }
}
