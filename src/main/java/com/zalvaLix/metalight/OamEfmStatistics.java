package com.zalvaLix.metalight;

import com.actelis.mlenum.CEthAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * OAM EFM counters of an Ethernet port (RTRV-OAMSTAT).
 */
public class OamEfmStatistics extends AgentEntity
{
  private static final Map properties = properties(OamEfmStatistics.class, new Object[] {
      new Property("TXOAMPDU", Integer.class), "txOamPdu",
      new Property("RXOAMPDU", Integer.class), "rxOamPdu"});

  private Integer txOamPdu;
  private Integer rxOamPdu;

  public OamEfmStatistics(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "OAMSTAT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getTxOamPdu()
  {
    return txOamPdu;
  }

  public Integer getRxOamPdu()
  {
    return rxOamPdu;
  }

  public void clearProperties()
  {
    applyLine(null);
  }
}
