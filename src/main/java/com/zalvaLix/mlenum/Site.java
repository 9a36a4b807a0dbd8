package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * The side of a high-speed link: the CO's end (STU-C) or the RT's (STU-R).
 */
public class Site extends StringEnumeration
{
  public static final Site STU_C = new Site("STU-C");
  public static final Site STU_R = new Site("STU-R");

  private Site(String value)
  {
    super(value);
  }

  public static Site valueOf(String value)
  {
    return (Site) getByValue(value, Site.class);
  }
}
