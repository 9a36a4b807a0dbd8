package com.zalvaLix.metalight;

import com.actelis.metalight.IEthernetStatistics;
import com.actelis.mlenum.CAid;

/**
 * A high-speed link of the CO.
 */
public class COHSL extends HSL
{
  public COHSL(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  /** The counters of the HSL's Ethernet side. */
  public IEthernetStatistics getEthernetStatistics()
  {
    return getMetaLightNE().getIHSLPort(getAid()).getEthernetStatistics();
  }
}
