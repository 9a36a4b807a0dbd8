package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;

/**
 * A small form-factor pluggable module of an SDU's gigabit port (RTRV-EQPT, AID SFP-sdu-n).
 */
public class SFP extends AgentEntity
{
  public SFP(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "EQPT";
  }
}
