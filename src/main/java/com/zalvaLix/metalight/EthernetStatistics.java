/*
 * Keyed by an Ethernet AID under the ETHSTAT modifier; MetaLightNE.clearEthernetStatistics zeroes
 * these counters with INIT-ETHSTAT.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IEthernetStatistics;
import com.actelis.mlenum.CEthAid;

/**
 * Frame counters of an Ethernet port (RTRV-ETHSTAT).
 */
public class EthernetStatistics extends AgentEntity implements IEthernetStatistics
{
  public EthernetStatistics(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "ETHSTAT";
  }
}
