// Stand-in for the common library's yes/no enumeration.
package com.actelis.mlenum;

public class BoolYN extends StringEnumeration
{
  public static final BoolYN YES = new BoolYN("Y");
  public static final BoolYN NO = new BoolYN("N");

  private BoolYN(String value)
  {
    super(value);
  }

  public static BoolYN valueOf(String value)
  {
    return (BoolYN) getByValue(value, BoolYN.class);
  }
}
