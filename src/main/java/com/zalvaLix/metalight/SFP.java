package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * A small form-factor pluggable module of an SDU's gigabit port (RTRV-EQPT, AID SFP-sdu-n).
 */
public class SFP extends AgentEntity
{
  private static final Map properties = properties(SFP.class, new Object[] {
      new Property("CTYPE", String.class), "type",
      new Property("VENDOR", String.class), "vendor"});

  private String type;
  private String vendor;

  public SFP(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "EQPT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public String getType()
  {
    return type;
  }

  public String getVendor()
  {
    return vendor;
  }
}
