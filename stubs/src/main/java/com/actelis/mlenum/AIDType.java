// Stand-in for the common library's AID types (the entity kind an AID names).
package com.actelis.mlenum;

public class AIDType extends StringEnumeration
{
  public static final AIDType ETH = new AIDType("ETH");
  public static final AIDType HSL = new AIDType("HSL");
  public static final AIDType LAG = new AIDType("LAG");
  public static final AIDType EQPT = new AIDType("EQPT");
  public static final AIDType DSX1 = new AIDType("DSX1");
  public static final AIDType SW = new AIDType("SW");
  public static final AIDType VLAN = new AIDType("VLAN");
  public static final AIDType EVC = new AIDType("EVC");
  public static final AIDType SERVICE = new AIDType("SERVICE");
  public static final AIDType BWPROFILE = new AIDType("BWPROFILE");

  private AIDType(String value)
  {
    super(value);
  }
}
