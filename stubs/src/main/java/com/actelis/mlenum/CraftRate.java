// Stand-in for the common library's craft port baud rates.
package com.actelis.mlenum;

public class CraftRate extends StringEnumeration
{
  public static final CraftRate R9600 = new CraftRate("9600");
  public static final CraftRate R19200 = new CraftRate("19200");
  public static final CraftRate R38400 = new CraftRate("38400");
  public static final CraftRate R57600 = new CraftRate("57600");
  public static final CraftRate R115200 = new CraftRate("115200");

  private CraftRate(String value)
  {
    super(value);
  }

  public static CraftRate valueOf(String value)
  {
    return (CraftRate) getByValue(value, CraftRate.class);
  }
}
