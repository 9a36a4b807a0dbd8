package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;

/**
 * A link aggregation group of Ethernet ports (RTRV-LAG).
 */
public class LAG extends ConfigurableAgentEntity
{
  public LAG(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }
}
