package com.zalvaLix.metalight;

import com.actelis.mlenum.CEthAid;

/**
 * OAM EFM counters of an Ethernet port (RTRV-OAMSTAT).
 */
public class OamEfmStatistics extends AgentEntity
{
  public OamEfmStatistics(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "OAMSTAT";
  }

  public void clearProperties()
  {
    applyLine(null);
  }
}
