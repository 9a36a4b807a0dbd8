/*
 * Holds one VLAN's VID, name, type, EVC and three port range texts, and answers membership
 * questions by parsing those texts with Aid.aidRangeToArray on each call. A port counts as tagged
 * only when it is a member and is in neither the untagged nor the stacked range.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IVLAN;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties100e.EthBridgeProperty;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.VLANType;
import java.util.Arrays;
import java.util.Map;

/**
 * A VLAN of the NE's bridge (RTRV-VLAN, AID VLAN-n): its member ports, of which some are untagged
 * and some stacked (the others are tagged), and the EVC it carries.
 */
public class VLAN extends AgentEntity implements IVLAN
{
  private static final Map properties = properties(VLAN.class, new Object[] {
      EthBridgeProperty.VID, "vid",
      new Property("NAME", String.class), "name",
      new Property("TYPE", VLANType.class), "type",
      EthBridgeProperty.PORTS, "ports",
      EthBridgeProperty.UPORTS, "uports",
      new Property("SPORTS", String.class), "sports",
      new Property("EVC", Aid.class), "evcAid"});

  private Integer vid;
  private String name;
  private VLANType type;
  private String ports;
  private String uports;
  private String sports;
  private CAid evcAid;

  public VLAN(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getVID()
  {
    return vid;
  }

  public String getName()
  {
    return name;
  }

  public VLANType getType()
  {
    return type;
  }

  public CAid getEvcAid()
  {
    return evcAid;
  }

  /**
   * The range is parsed afresh on each call, and a null PORTS value gives an empty array. For
   * example, "ETH-1&&-3" gives ETH-1, ETH-2 and ETH-3.
   */
  public CAid[] getPorts()
  {
    return aids(ports);
  }

  public boolean isContainsPort(CAid aid)
  {
    return Arrays.asList(getPorts()).contains(aid);
  }

  public boolean isUntagged(CAid aid)
  {
    return Arrays.asList(aids(uports)).contains(aid);
  }

  public boolean isStacked(CAid aid)
  {
    return Arrays.asList(aids(sports)).contains(aid);
  }

  /** A member port that is neither untagged nor stacked. */
  public boolean isTagged(CAid aid)
  {
    return isContainsPort(aid) && !isUntagged(aid) && !isStacked(aid);
  }

  /**
   * Maps a missing range to an empty array, because aidRangeToArray returns null for null and
   * Arrays.asList of a null array throws.
   */
  private static CAid[] aids(String range)
  {
    return (range == null) ? new CAid[0] : Aid.aidRangeToArray(range);
  }
}
