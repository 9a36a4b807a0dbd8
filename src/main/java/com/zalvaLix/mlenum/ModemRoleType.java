package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Role of an SDU's craft modem: it answers calls.
 */
public class ModemRoleType extends StringEnumeration
{
  public static final ModemRoleType ANSWER = new ModemRoleType("ANSWER");

  private ModemRoleType(String value)
  {
    super(value);
  }

  public static ModemRoleType valueOf(String value)
  {
    return (ModemRoleType) getByValue(value, ModemRoleType.class);
  }
}
