/*
 * Holds the bridge's STP type and two collections built from bulk reads: instances, grouped by
 * INST number from the STPINSTPORT lines, and stpPorts, keyed by AID from the STPPORT lines.
 * refresh rereads the entity itself and then both collections, and only the last step notifies, so
 * listeners get one event for the whole reread. accept takes DBCHG reports for STP, STPPORT or
 * STPINSTPORT, and the constructor calls followChanges.
 */
package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.ISTP;
import com.actelis.metalight.ISTPInstance;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.STPPortState;
import com.zalvaLix.mlenum.STPTypes;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The bridge's spanning tree (RTRV-STP: its type and whether it is enabled), the ports of each
 * instance (RTRV-STPINSTPORT) and each port's STP values (RTRV-STPPORT). A DBCHG of any of them
 * rereads it all.
 */
public class STP extends ConfigurableAgentEntity implements ISTP
{
  private static final Map properties = properties(STP.class, new Object[] {
      new Property("TYPE", STPTypes.class), "stpType"});

  private STPTypes stpType;
  /**
   * Starts as an empty array, so getSTPInstances returns an empty array rather than null before
   * the first read.
   */
  private STPInstance[] instances = new STPInstance[0];
  /**
   * Replaced as a whole on each reread, so getSTPPort returns null for an AID missing from the
   * last STPPORT read.
   */
  private Map stpPorts = new HashMap();

  public STP(MetaLightNE ne)
  {
    super(ne);
    followChanges();
  }

  protected String getModifier()
  {
    return "STP";
  }

  public Map getProperties()
  {
    return properties;
  }

  public STPTypes getStpType()
  {
    return stpType;
  }

  /** The state of a port that STP does not block. */
  public StringEnumeration getStpPortStateAlwaysFRWD()
  {
    return STPPortState.FORWARDING;
  }

  public STPInstance[] getSTPInstances()
  {
    return instances;
  }

  public ISTPInstance[] getISTPInstances()
  {
    return instances;
  }

  public STPPort getSTPPort(CAid aid)
  {
    return (STPPort) stpPorts.get(aid);
  }

  public void refresh()
  {
    super.refresh();
    // Passes false so that no event fires yet; refreshStpPort below passes true, and because both
    // steps set entityChanged, that one manageEvents covers the whole reread.
    refreshStpInstancesPorts(false);
    refreshStpPort(true);
  }

  /** Rereads the ports of every instance, in the order of the instances' numbers. */
  public void refreshStpInstancesPorts(boolean notify)
  {
    CLine[] lines = ne.retrieveAll("STPINSTPORT");
    // A TreeMap keyed by the INST number keeps instances in number order: lines with INST 2, 0, 2
    // give two instances, 0 then 2, and the second holds both INST-2 ports.
    Map byNumber = new TreeMap();
    for (int i = 0; i < lines.length; i++) {
      Integer number = (Integer) lines[i].getPropertyValue(STPInstancePort.INSTANCE);
      STPInstance instance = (STPInstance) byNumber.get(number);
      if (instance == null) {
        byNumber.put(number, instance = new STPInstance());
      }
      // A new port object is made for each line, with its AID taken from the line's ENTITY value.
      STPInstancePort port = new STPInstancePort((CAid) lines[i].getPropertyValue(Property.ENTITY), ne);
      port.applyLine(lines[i]);
      instance.addPort(port);
    }
    // values() of the TreeMap are in key order, so the array follows the instance numbers.
    instances = (STPInstance[]) byNumber.values().toArray(new STPInstance[0]);
    changed(notify);
  }

  public void refreshStpPort(boolean notify)
  {
    CLine[] lines = ne.retrieveAll("STPPORT");
    Map ports = new HashMap();
    for (int i = 0; i < lines.length; i++) {
      STPPort port = new STPPort((CAid) lines[i].getPropertyValue(Property.ENTITY), ne);
      port.applyLine(lines[i]);
      ports.put(port.getAid(), port);
    }
    // The new map replaces the old one in a single assignment.
    stpPorts = ports;
    changed(notify);
  }

  private void changed(boolean notify)
  {
    entityChanged = true;
    if (notify) {
      manageEvents();
    }
  }

  public boolean accept(TL1Autonomous message)
  {
    return ne.isDbChange(message, "STP", null) || ne.isDbChange(message, "STPPORT", null)
        || ne.isDbChange(message, "STPINSTPORT", null);
  }
}
