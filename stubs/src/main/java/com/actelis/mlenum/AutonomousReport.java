// Stand-in for the common library's autonomous report names (the text after REPT).
package com.actelis.mlenum;

public class AutonomousReport extends StringEnumeration
{
  public static final AutonomousReport DBCHG = new AutonomousReport("DBCHG");
  public static final AutonomousReport ETH = new AutonomousReport("ETH");
  public static final AutonomousReport EVT_ETH = new AutonomousReport("EVT ETH");
  public static final AutonomousReport ALM = new AutonomousReport("ALM");

  private AutonomousReport(String value)
  {
    super(value);
  }

  public static AutonomousReport valueOf(String value)
  {
    return (AutonomousReport) getByValue(value, AutonomousReport.class);
  }
}
