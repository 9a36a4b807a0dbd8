// Stand-in for the common library's bridge VLAN modes: 802.1Q (VLAN aware) or 802.1D (transparent).
package com.actelis.mlenum;

public class VlanMode extends StringEnumeration
{
  public static final VlanMode DOT1Q = new VlanMode("DOT1Q");
  public static final VlanMode DOT1D = new VlanMode("DOT1D");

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
