package com.zalvaLix.metalight;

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
}
