// Stand-in for the common library's AID prefixes, each with the AID type it belongs to.
package com.actelis.mlenum;

public class AIDPrefix extends StringEnumeration
{
  public static final AIDPrefix ETH = new AIDPrefix("ETH", AIDType.ETH);
  public static final AIDPrefix COLAN = new AIDPrefix("COLAN", AIDType.ETH);
  public static final AIDPrefix NONE = new AIDPrefix("NONE", AIDType.ETH);
  public static final AIDPrefix HSL = new AIDPrefix("HSL", AIDType.HSL);
  public static final AIDPrefix LAG = new AIDPrefix("LAG", AIDType.LAG);
  public static final AIDPrefix DSX1 = new AIDPrefix("DSX1", AIDType.DSX1);
  public static final AIDPrefix VLAN = new AIDPrefix("VLAN", AIDType.VLAN);
  public static final AIDPrefix EVC = new AIDPrefix("EVC", AIDType.EVC);
  public static final AIDPrefix SERVICE = new AIDPrefix("SERVICE", AIDType.SERVICE);
  public static final AIDPrefix BWPROFILE = new AIDPrefix("BWPROFILE", AIDType.BWPROFILE);
  public static final AIDPrefix PFU = new AIDPrefix("PFU", AIDType.EQPT);
  public static final AIDPrefix SFP = new AIDPrefix("SFP", AIDType.EQPT);
  public static final AIDPrefix SDU = new AIDPrefix("SDU", AIDType.EQPT);
  public static final AIDPrefix XR239 = new AIDPrefix("XR239", AIDType.SW);
  public static final AIDPrefix MAVPC = new AIDPrefix("MAVPC", AIDType.SW);
  public static final AIDPrefix MAVUX = new AIDPrefix("MAVUX", AIDType.SW);
  public static final AIDPrefix MLOLH = new AIDPrefix("MLOLH", AIDType.SW);

  private final AIDType type;

  private AIDPrefix(String value, AIDType type)
  {
    super(value);
    this.type = type;
  }

  public static AIDPrefix valueOf(String value)
  {
    return (AIDPrefix) getByValue(value, AIDPrefix.class);
  }

  public AIDType getAIDType()
  {
    return type;
  }
}
