package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.metalight.IVLAN;
import com.actelis.metalight.IVLANSet;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.VLANType;

/**
 * The VLANs of the NE's bridge, read again on each refresh (RTRV-VLAN:TID:ALL).
 */
public class VLANSet implements IVLANSet
{
  private final MetaLightNE ne;
  private VLAN[] vlans = new VLAN[0];

  public VLANSet(MetaLightNE ne)
  {
    this.ne = ne;
  }

  public void refresh()
  {
    CLine[] lines = ne.retrieveAll("VLAN");
    VLAN[] read = new VLAN[lines.length];
    for (int i = 0; i < lines.length; i++) {
      read[i] = new VLAN((CAid) lines[i].getPropertyValue(Property.ENTITY), ne);
      read[i].applyLine(lines[i]);
    }
    vlans = read;
  }

  public IVLAN[] getVLANs()
  {
    return vlans;
  }

  /** The VLAN of the VID; null when the NE has none. */
  public VLAN getVLAN(Integer vid)
  {
    for (int i = 0; i < vlans.length; i++) {
      if (vlans[i].getVID().equals(vid)) {
        return vlans[i];
      }
    }
    return null;
  }

  /** The first VLAN the port is a member of; null when none. */
  public VLAN getVLANContainsPort(CAid aid)
  {
    for (int i = 0; i < vlans.length; i++) {
      if (vlans[i].isContainsPort(aid)) {
        return vlans[i];
      }
    }
    return null;
  }

  /** The management VLAN; null when the NE has none. */
  public VLAN getMGMTVLAN()
  {
    for (int i = 0; i < vlans.length; i++) {
      if (vlans[i].getType() == VLANType.MGMT) {
        return vlans[i];
      }
    }
    return null;
  }
}
