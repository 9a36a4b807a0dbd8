/*
 * A bandwidth profile whose four rates and burst sizes are filled from its RTRV line through the
 * property map below.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IBWProfile;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * A bandwidth profile of the NE (RTRV-BWPROFILE, AID BWPROFILE-n): committed and excess information
 * rates and burst sizes.
 */
public class BWProfile extends AgentEntity implements IBWProfile
{
  /**
   * Each Property is paired with the name of the field it sets; Property.valueOf gives null for
   * empty text.
   */
  private static final Map properties = properties(BWProfile.class, new Object[] {
      new Property("CIR", Integer.class), "cir",
      new Property("CBS", Integer.class), "cbs",
      new Property("EIR", Integer.class), "eir",
      new Property("EBS", Integer.class), "ebs"});

  private Integer cir;
  private Integer cbs;
  private Integer eir;
  private Integer ebs;

  public BWProfile(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public Map getProperties()
  {
    return properties;
  }

  /**
   * The int getters unbox, so they throw NullPointerException while the field is still null, for
   * example before any line is applied.
   */
  public int getCir()
  {
    return cir;
  }

  public int getCbs()
  {
    return cbs;
  }

  public int getEir()
  {
    return eir;
  }

  public int getEbs()
  {
    return ebs;
  }
}
