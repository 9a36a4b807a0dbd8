package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;

/**
 * A system data unit card (AID SDU-n); active while it is in service (SST ACT).
 */
public class SDU extends Card
{
  public SDU(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public boolean isActive()
  {
    return "ACT".equals(getSST());
  }
}
