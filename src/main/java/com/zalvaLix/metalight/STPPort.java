/*
 * Holds the spanning tree values of one bridge port, from a single STPPORT line. STP keeps these
 * in a map keyed by AID. The configured edge port and link type sit beside the actual ones.
 */
package com.zalvaLix.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * The spanning tree values of a bridge port, whatever the instance (RTRV-STPPORT, AID ETH-n or
 * HSL-n): configured and actual edge port and link type.
 */
public class STPPort extends ConfigurableAgentEntity
{
  /**
   * Each Property is followed by the name of the field it pairs with; STPENABLED is paired with
   * stpEnabled here.
   */
  private static final Map properties = properties(STPPort.class, new Object[] {
      new Property("STPENABLED", BoolYN.class), "stpEnabled",
      new Property("EDGE", BoolYN.class), "edgePort",
      new Property("LINKTYPE", String.class), "linkType",
      new Property("AEDGE", BoolYN.class), "actualEdgePort",
      new Property("ALINKTYPE", String.class), "actualLinkType"});

  private BoolYN stpEnabled;
  private BoolYN edgePort;
  private String linkType;
  private BoolYN actualEdgePort;
  private String actualLinkType;

  public STPPort(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "STPPORT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public BoolYN getStpEnabled()
  {
    return stpEnabled;
  }

  public BoolYN getEdgePort()
  {
    return edgePort;
  }

  /**
   * Returns the configured link type from LINKTYPE; the actual one comes from getActualLinkType.
   */
  public String getlinkType()
  {
    return linkType;
  }

  /**
   * AEDGE holds the actual edge state, which may differ from the configured EDGE that getEdgePort
   * returns.
   */
  public BoolYN getActualEdgePort()
  {
    return actualEdgePort;
  }

  public String getActualLinkType()
  {
    return actualLinkType;
  }
}
