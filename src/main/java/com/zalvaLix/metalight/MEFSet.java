/*
 * Caches the NE's EVCs, services and bandwidth profiles in three maps keyed by AID text. refresh
 * rebuilds each map from a retrieve of all lines, but only for the kinds the NE supports. The
 * constructor registers the set with the NE's autonomous dispatcher and with the MEF multi-agent,
 * and destroy removes it from both. A set left registered would go on being refreshed and fed
 * messages.
 */
package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.IBWProfile;
import com.actelis.metalight.IBWProfileSet;
import com.actelis.metalight.IEVC;
import com.actelis.metalight.IEVCSet;
import com.actelis.metalight.IMEFSet;
import com.actelis.metalight.IService;
import com.actelis.metalight.IServiceSet;
import com.actelis.mlenum.CAid;
import com.actelis.tl1.AutonomousClient;
import com.actelis.version.SupportItem;
import com.zalvaLix.formatter.Property;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The NE's MEF services: its EVCs (RTRV-EVC), services (RTRV-SERVICE) and bandwidth profiles
 * (RTRV-BWPROFILE), each kind read where the NE supports it and kept by AID text. A database change
 * of any of them is passed to the MEF multi-agent, which refreshes the sets of every NE together.
 */
public class MEFSet implements IMEFSet, IEVCSet, IServiceSet, IBWProfileSet, AutonomousClient
{
  private final MetaLightNE ne;
  private Map evcs = new LinkedHashMap();
  private Map services = new LinkedHashMap();
  private Map bwProfiles = new LinkedHashMap();

  public MEFSet(MetaLightNE ne)
  {
    this.ne = ne;
    ne.getInterface().getAutonomousDispatcher().addClient(this);
    MEFMultiAgent.getInstance().addMEFSet(this);
  }

  public MetaLightNE getMetaLightNE()
  {
    return ne;
  }

  public void refresh()
  {
    // Services and bandwidth profiles both depend on SERVICE support; a kind that is not supported
    // keeps its previous map, which starts empty.
    if (ne.isSupported(SupportItem.EVC)) {
      evcs = read("EVC", evcs);
    }
    if (ne.isSupported(SupportItem.SERVICE)) {
      services = read("SERVICE", services);
      bwProfiles = read("BWPROFILE", bwProfiles);
    }
  }

  // The entities of the modifier's lines; one already known keeps its object, so it stays equal.
  private Map read(String modifier, Map known)
  {
    // A fresh map replaces the old one, so an entity that is gone from the NE drops out, and the
    // order follows the NE's lines.
    Map read = new LinkedHashMap();
    CLine[] lines = ne.retrieveAll(modifier);
    for (int i = 0; i < lines.length; i++) {
      CAid aid = (CAid) lines[i].getPropertyValue(Property.ENTITY);
      AgentEntity entity = (AgentEntity) known.get(aid.toString());
      if (entity == null) {
        // Any modifier other than EVC and SERVICE builds a BWProfile.
        entity = modifier.equals("EVC") ? new EVC(aid, ne)
            : modifier.equals("SERVICE") ? (AgentEntity) new Service(aid, ne) : new BWProfile(aid, ne);
      }
      entity.applyLine(lines[i]);
      read.put(aid.toString(), entity);
    }
    return read;
  }

  public IServiceSet getServiceSet()
  {
    return this;
  }

  public IEVCSet getEVCSet()
  {
    return this;
  }

  public IBWProfileSet getBWProfileSet()
  {
    return this;
  }

  public IEVC getEVC(CAid evcAid)
  {
    // String.valueOf lets a null AID through as an ordinary lookup instead of throwing.
    return (IEVC) evcs.get(String.valueOf(evcAid));
  }

  public IEVC[] getEVCs()
  {
    return (IEVC[]) evcs.values().toArray(new IEVC[0]);
  }

  public IService getService(String serviceId)
  {
    return (IService) services.get(serviceId);
  }

  public IService[] getServices()
  {
    return (IService[]) services.values().toArray(new IService[0]);
  }

  public IBWProfile getBWProfile(String bwProfileId)
  {
    return (IBWProfile) bwProfiles.get(bwProfileId);
  }

  public boolean accept(TL1Autonomous message)
  {
    // A null AID accepts the change whatever entity it names.
    return ne.isDbChange(message, "EVC", null) || ne.isDbChange(message, "SERVICE", null)
        || ne.isDbChange(message, "BWPROFILE", null);
  }

  public void notifyNewAutonomous(TL1Autonomous message)
  {
    MEFMultiAgent.getInstance().mefChanged();
  }

  public void destroy()
  {
    ne.getInterface().getAutonomousDispatcher().deleteClient(this);
    MEFMultiAgent.getInstance().removeMEFSet(this);
  }
}
