package com.zalvaLix.version;

import com.actelis.mlenum.NEModel;
import com.actelis.version.IProductSupport;
import com.actelis.version.SupportItem;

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
  };

  private final NEModel model;
  private final double majorVersion;
  private final int minorVersion;
  private final String chassis;
  private final String sduType;

  public ProductSupport(NEModel model, double majorVersion, int minorVersion, String chassis, String sduType)
  {
    this.model = model;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.chassis = chassis;
    this.sduType = sduType;
  }

  public boolean isSupported(SupportItem item)
  {
    for (int i = 0; i < SUPPORT.length; i++) {
      if (SUPPORT[i][0] == item) {
        return majorVersion >= (Double) SUPPORT[i][1]
            && (SUPPORT[i][2] == null || (" " + SUPPORT[i][2] + " ").contains(" " + model + " "));
      }
    }
    return false;
  }

  public NEModel getModel()
  {
    return model;
  }
}
