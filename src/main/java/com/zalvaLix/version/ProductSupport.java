package com.zalvaLix.version;

import com.actelis.mlenum.NEModel;
import com.actelis.version.IProductSupport;
import com.actelis.version.SupportItem;
import com.zalvaLix.mlenum.Feature;

/**
 * What an NE supports, by its model and software version: each item is supported from a major
 * version on, on every model or on the models named.
 */
public class ProductSupport implements IProductSupport
{
  private static final Object[][] SUPPORT = {
    {SupportItem.FORMATER_PROPERTY_50, 1.0, "ML50 ML640 ML658"},
    {SupportItem.FORMATER_PROPERTY_100, 1.0, "ML640 ML658"},
    {SupportItem.FORMATER_PROPERTY_3000, 1.0, "ML3000"},
    {SupportItem.L2PRIO, 5.0, null},
    {SupportItem.FLOW_CONTROL_OFF, 5.0, null},
    {SupportItem.OAM_EFM_ETH_PORT, 6.0, null},
    {SupportItem.OAM_EFM_PARAMETERS, 6.1, null},
    {SupportItem.LLDP, 6.1, null},
    {SupportItem.CES, 5.0, "ML640 ML658"},
    {SupportItem.SERVICE, 5.0, "ML640 ML658"},
    {SupportItem.RULE, 5.0, "ML640 ML658"},
    {SupportItem.SCHEDULE_IN_BRIDGE, 5.0, null},
    {SupportItem.PORT_MIRROR_SINGLE_2_SINGLE, 5.0, null},
    {SupportItem.LAG_ETH_PORTS, 6.0, null},
    {SupportItem.EVC, 6.0, "ML640 ML658"},
    {SupportItem.SHAPING, 6.0, "ML640 ML658"},
    {SupportItem.RULE_EXTENDED, 6.1, "ML640 ML658"},
    {SupportItem.MEF_SCHEDULE_IN_BRIDGE, 6.1, "ML640 ML658"},
    {SupportItem.PORT_MIRROR_SINGLE_2_MULTI, 6.1, null},
    {SupportItem.BW_SERV_MONITOR, 6.1, "ML640 ML658"},
    {SupportItem.FAST_REMOTE_ACCESS, 6.0, null},
    {SupportItem.CPE_3RD_PARTY, 6.1, "ML658"},
    {SupportItem.REPEATERS_SW_DOWNLOAD, 5.0, null},
    {SupportItem.MAV_SW_DOWNLOAD, 6.0, null},
    {Feature.MAVSWABLE, 6.1, "ML658"},
  };

  private final NEModel model;
  private final double majorVersion;
  private final int minorVersion;
  private final String sduType;

  public ProductSupport(NEModel model, double majorVersion, int minorVersion, String chassis, String sduType)
  {
    this.model = model;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.sduType = sduType;
  }

  public boolean isSupported(SupportItem item)
  {
    return supports(item);
  }

  public boolean isFeatureSupported(Feature feature)
  {
    return supports(feature);
  }

  /** An SDU of the 300 series: its card type is SDU3xx. */
  public boolean isSDU3xx()
  {
    return sduType != null && sduType.startsWith("SDU3");
  }

  private boolean supports(Object item)
  {
    for (int i = 0; i < SUPPORT.length; i++) {
      if (SUPPORT[i][0] == item) {
        return majorVersion >= (Double) SUPPORT[i][1]
            && (SUPPORT[i][2] == null || (" " + SUPPORT[i][2] + " ").contains(" " + model + " "));
      }
    }
    return false;
  }

  /** The third number of the software revision, e.g. "2" for 6.1.2. */
  public String getMinorVersion()
  {
    return String.valueOf(minorVersion);
  }

  public boolean isTl1VerSupport_6_1andUp()
  {
    return majorVersion >= 6.1;
  }

  /** A second SDU is carried by the ML658 from 6.0 on. */
  public boolean isSupportedDualSDU()
  {
    return model == NEModel.ML658 && majorVersion >= 6.0;
  }

  public NEModel getModel()
  {
    return model;
  }

  public boolean isModel640()
  {
    return model == NEModel.ML640;
  }

  /** An ML658 without a 300-series SDU works as an ML640. */
  public boolean isModel658SameAs640()
  {
    return model == NEModel.ML658 && !isSDU3xx();
  }
}
