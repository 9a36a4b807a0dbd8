package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.IHSL;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.Site;
import java.util.Map;

/**
 * A high-speed link of an NE (RTRV-HSL): its site, the TID of the NE at its other end and its
 * state; it rereads itself on its DBCHG.
 */
public abstract class HSL extends AlarmedAgentEntity implements IHSL
{
  private static final Map properties = properties(HSL.class, new Object[] {
      new Property("SITE", Site.class), "site",
      new Property("PEERTID", String.class), "peerTid",
      new Property("SST", String.class), "sst",
      new Property("PEERHSL", Aid.class), "peerHsl",
      new Property("BWAVAIL", Double.class), "bwAvailable"});

  private Site site;
  private String peerTid;
  private String sst;
  private CAid peerHsl;
  private Double bwAvailable;

  protected HSL(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
    followChanges();
  }

  public Map getProperties()
  {
    return properties;
  }

  public Site getSite()
  {
    return site;
  }

  /** The TID of the NE at the other end; null when unknown. */
  public String getPeerTid()
  {
    return (peerTid == null || peerTid.isEmpty()) ? null : peerTid;
  }

  public String getSST()
  {
    return sst;
  }

  public boolean isUp()
  {
    return "UP".equals(sst);
  }

  /** Whether the line is active (its state is UP). */
  public boolean isActive()
  {
    return isUp();
  }

  /** The key of the NE at the other end (its TID), as the connectivity views name it. */
  public Object getCpeKey()
  {
    return getPeerTid();
  }

  /** The HSL at the other end. */
  public CAid getPeerHslAsAid()
  {
    return peerHsl;
  }

  /** The bandwidth the link carries now, in Mbit/s. */
  public Object getBWAvailable()
  {
    return bwAvailable;
  }

  public boolean isCo()
  {
    return this instanceof COHSL;
  }

  /** Whether the CES clock source is this HSL (the multi-link pair it bonds). */
  public boolean isCesCLKMLPAssignd(CAid source)
  {
    return getAid().equals(source);
  }

  public boolean accept(TL1Autonomous message)
  {
    return getMetaLightNE().isDbChange(message, "HSL", getAid().toString());
  }

  public void notifyNewAutonomous(TL1Autonomous message)
  {
    refresh(false);
  }

  /** The NE's Ethernet-port view of this HSL takes the line first, so this HSL's listeners see both. */
  public void applyLine(CLine line)
  {
    EthernetPort port = (EthernetPort) getMetaLightNE().getIHSLPort(getAid());
    if (port != null) {
      port.applyLine(line);
    }
    super.applyLine(line);
  }

}
