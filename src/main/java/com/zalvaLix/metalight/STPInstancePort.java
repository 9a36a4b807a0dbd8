/*
 * Holds one STPINSTPORT line: the configured priority and path cost, plus the actual port id,
 * state, role, path cost and designated root, bridge and port. STP makes one of these for each
 * line it reads, applies that line to it, and groups the ports into instances by the INST value.
 */
package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.STPPortState;
import java.util.Map;

/**
 * A port of a spanning tree instance (RTRV-STPINSTPORT, AID ETH-n or HSL-n, INST the instance):
 * its priority and path cost, and the actual port id, state, role and designated root, bridge
 * and port.
 */
public class STPInstancePort extends ConfigurableAgentEntity
{
  /**
   * STP reads INST from each line to pick the instance. It is not in the properties table below,
   * so no field here holds it.
   */
  static final Property INSTANCE = new Property("INST", Integer.class);
  /**
   * Each Property is followed by the name of the field it pairs with. Keywords starting with A
   * pair with the actual values, and the others with the configured ones.
   */
  private static final Map properties = properties(STPInstancePort.class, new Object[] {
      new Property("PRIO", Integer.class), "portPrio",
      new Property("PATHCOST", Integer.class), "portPathCost",
      new Property("APORTID", String.class), "actualPortId",
      new Property("ASTATE", STPPortState.class), "actualState",
      new Property("AROLE", String.class), "actualPortRole",
      new Property("ADROOT", String.class), "actualDesignatedRootId",
      new Property("APATHCOST", Integer.class), "actualPortPathCost",
      new Property("ADBRIDGE", String.class), "actualDesignatedBridgeId",
      new Property("ADPORT", String.class), "actualDesignatedPortId"});

  /**
   * portPrio and portPathCost hold the configured values, from PRIO and PATHCOST.
   */
  private Integer portPrio;
  private Integer portPathCost;
  /**
   * The actual values start here; none of them has a setter in this class.
   */
  private String actualPortId;
  private STPPortState actualState;
  private String actualPortRole;
  private String actualDesignatedRootId;
  /**
   * Comes from APATHCOST, not PATHCOST, so it can differ from portPathCost.
   */
  private Integer actualPortPathCost;
  private String actualDesignatedBridgeId;
  private String actualDesignatedPortId;

  public STPInstancePort(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "STPINSTPORT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getPortPrio()
  {
    return portPrio;
  }

  public Integer getPortPathCost()
  {
    return portPathCost;
  }

  public String getActualPortId()
  {
    return actualPortId;
  }

  public STPPortState getActualState()
  {
    return actualState;
  }

  public String getActualPortRole()
  {
    return actualPortRole;
  }

  public String getActualDesignatedRootId()
  {
    return actualDesignatedRootId;
  }

  public Integer getActualPortPathCost()
  {
    return actualPortPathCost;
  }

  public String getActualDesignatedBridgeId()
  {
    return actualDesignatedBridgeId;
  }

  public String getActualDesignatedPortId()
  {
    return actualDesignatedPortId;
  }
}
