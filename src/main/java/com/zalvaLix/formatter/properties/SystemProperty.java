/*
 * Fixed set of keywords for the NE's communication and version lines, each with the type
 * Property.valueOf parses its text into. The constructor is private, so these constants are the
 * only instances.
 */
package com.zalvaLix.formatter.properties;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CraftRate;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.ModemRoleType;

/**
 * Keywords of an NE's communication settings (RTRV-COMM, ED-COMM) and of its version (RTRV-SYS).
 */
public class SystemProperty extends Property
{
  /**
   * String-typed keywords keep their text unchanged, so an empty value stays empty text rather
   * than becoming null.
   */
  public static final SystemProperty IPADDR = new SystemProperty("IPADDR", String.class);
  public static final SystemProperty GATEWAYADDR = new SystemProperty("GATEWAYADDR", String.class);
  public static final SystemProperty SUBNETMASK = new SystemProperty("SUBNETMASK", String.class);
  /**
   * BoolYN is not Boolean, so MODEM and CRAFT are parsed through BoolYN's static valueOf by
   * reflection, not through the Y/N branch.
   */
  public static final SystemProperty MODEM = new SystemProperty("MODEM", BoolYN.class);
  public static final SystemProperty CRAFTRATE = new SystemProperty("CRAFTRATE", CraftRate.class);
  public static final SystemProperty CRAFT = new SystemProperty("CRAFT", BoolYN.class);
  public static final SystemProperty MODEMROLE = new SystemProperty("MODEMROLE", ModemRoleType.class);
  public static final SystemProperty CRAFT2RATE = new SystemProperty("CRAFT2RATE", CraftRate.class);
  public static final SystemProperty REV = new SystemProperty("REV", String.class);
  public static final SystemProperty MODEL = new SystemProperty("MODEL", String.class);

  private SystemProperty(String keyword, Class type)
  {
    super(keyword, type);
  }
}
