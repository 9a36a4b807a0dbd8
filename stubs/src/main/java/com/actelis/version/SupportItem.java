// Stand-in for the common library's names of the features a product may support.
package com.actelis.version;

import com.actelis.mlenum.StringEnumeration;

public class SupportItem extends StringEnumeration
{
  public static final SupportItem BW_SERV_MONITOR = new SupportItem("BW_SERV_MONITOR");
  public static final SupportItem CES = new SupportItem("CES");
  public static final SupportItem CPE_3RD_PARTY = new SupportItem("CPE_3RD_PARTY");
  public static final SupportItem EVC = new SupportItem("EVC");
  public static final SupportItem FAST_REMOTE_ACCESS = new SupportItem("FAST_REMOTE_ACCESS");
  public static final SupportItem FLOW_CONTROL_OFF = new SupportItem("FLOW_CONTROL_OFF");
  public static final SupportItem FORMATER_PROPERTY_50 = new SupportItem("FORMATER_PROPERTY_50");
  public static final SupportItem FORMATER_PROPERTY_100 = new SupportItem("FORMATER_PROPERTY_100");
  public static final SupportItem FORMATER_PROPERTY_3000 = new SupportItem("FORMATER_PROPERTY_3000");
  public static final SupportItem L2PRIO = new SupportItem("L2PRIO");
  public static final SupportItem LAG_ETH_PORTS = new SupportItem("LAG_ETH_PORTS");
  public static final SupportItem LLDP = new SupportItem("LLDP");
  public static final SupportItem MAV_SW_DOWNLOAD = new SupportItem("MAV_SW_DOWNLOAD");
  public static final SupportItem MEF_SCHEDULE_IN_BRIDGE = new SupportItem("MEF_SCHEDULE_IN_BRIDGE");
  public static final SupportItem OAM_EFM_ETH_PORT = new SupportItem("OAM_EFM_ETH_PORT");
  public static final SupportItem OAM_EFM_PARAMETERS = new SupportItem("OAM_EFM_PARAMETERS");
  public static final SupportItem PORT_MIRROR_SINGLE_2_MULTI = new SupportItem("PORT_MIRROR_SINGLE_2_MULTI");
  public static final SupportItem PORT_MIRROR_SINGLE_2_SINGLE = new SupportItem("PORT_MIRROR_SINGLE_2_SINGLE");
  public static final SupportItem REPEATERS_SW_DOWNLOAD = new SupportItem("REPEATERS_SW_DOWNLOAD");
  public static final SupportItem RULE = new SupportItem("RULE");
  public static final SupportItem RULE_EXTENDED = new SupportItem("RULE_EXTENDED");
  public static final SupportItem SCHEDULE_IN_BRIDGE = new SupportItem("SCHEDULE_IN_BRIDGE");
  public static final SupportItem SERVICE = new SupportItem("SERVICE");
  public static final SupportItem SHAPING = new SupportItem("SHAPING");
  public static final SupportItem SSH = new SupportItem("SSH");

  private SupportItem(String value)
  {
    super(value);
  }
}
