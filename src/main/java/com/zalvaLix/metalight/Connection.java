package com.zalvaLix.metalight;

import com.actelis.mlenum.CEthAid;

/**
 * The connection of a CO's Ethernet port (RTRV-CONN): enabled or not.
 */
public class Connection extends ConfigurableAgentEntity
{
  public Connection(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "CONN";
  }
}
