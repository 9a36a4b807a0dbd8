package com.zalvaLix.metalight;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CommandModifier;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.TL1CommunicationInterface;
import com.actelis.tl1.TL1NEInterface;
import com.zalvaLix.formatter.Property;

/**
 * The NE the user logged in to (the attached one) and its peer across the HSLs, over one TL1
 * session.
 */
public class MetaLightPair
{
  private static final Property NODECFG = new Property("NODECFG", String.class);

  private final TL1CommunicationInterface communication;
  private final IVersionNetworkElement networkElement;
  private TL1NEInterface tl1NEInterface;
  private MetaLightNE attached;

  public MetaLightPair(TL1CommunicationInterface communication, IVersionNetworkElement networkElement)
  {
    this.communication = communication;
    this.networkElement = networkElement;
  }

  /** ACT-USER on the NE of the TID, then loads it: a CO or an RT by its node configuration. */
  public void login(String tid, String uid, String password)
  {
    tl1NEInterface = new TL1NEInterface(communication, tid);
    tl1NEInterface.executeCommand(new MetaLightCommand(CommandVerb.ACT, CommandModifier.USER, uid)
        .setPositional(password).createTL1Command());
    String nodeConfig = (String) tl1NEInterface.executeCommand(new MetaLightCommand(CommandVerb.RTRV, "SYS", "")
        .createTL1Command()).getLines()[0].getPropertyValue(NODECFG);
    attached = "CO".equals(nodeConfig) ? new COMetaLightNE(this, tl1NEInterface) : new MetaLightNE(this, tl1NEInterface);
    attached.load();
    communication.setStatus(NEConnectionStatus.LOGGED_IN);
  }

  public TL1NEInterface getTL1NEInterface()
  {
    return tl1NEInterface;
  }

  public MetaLightNE getAttached()
  {
    return attached;
  }

  public IVersionNetworkElement getNetworkElement()
  {
    return networkElement;
  }
}
