package com.zalvaLix.metalight;

import com.actelis.metalight.IEVC;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * An Ethernet virtual connection of the NE (RTRV-EVC, AID EVC-n) and its EVC id.
 */
public class EVC extends AgentEntity implements IEVC
{
  private static final Map properties = properties(EVC.class, new Object[] {
      new Property("EVCID", String.class), "evcId"});

  private String evcId;

  public EVC(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public Map getProperties()
  {
    return properties;
  }

  public String getEvcId()
  {
    return evcId;
  }
}
