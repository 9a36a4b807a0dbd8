package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;

/**
 * A high-speed link of the RT.
 */
public class RTHSL extends HSL
{
  public RTHSL(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }
}
