// Stand-in for the common library's bridge VLAN modes: 802.1Q (VLAN aware).
package com.actelis.mlenum;

public class VlanMode extends StringEnumeration
{
  public static final VlanMode DOT1Q = new VlanMode("DOT1Q");

  private VlanMode(String value)
  {
    super(value);
  }

  public static VlanMode valueOf(String value)
  {
    return (VlanMode) getByValue(value, VlanMode.class);
  }

  /** The value as TL1 writes it. */
  public String getTl1value()
  {
    return getValue();
  }
}
