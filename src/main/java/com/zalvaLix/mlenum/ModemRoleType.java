package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Role of an SDU's craft modem: it answers calls or it originates them.
 */
public class ModemRoleType extends StringEnumeration
{
  public static final ModemRoleType ANSWER = new ModemRoleType("ANSWER");
  public static final ModemRoleType ORIGINATE = new ModemRoleType("ORIGINATE");

  private ModemRoleType(String value)
  {
    super(value);
  }

  public static ModemRoleType valueOf(String value)
  {
    return (ModemRoleType) getByValue(value, ModemRoleType.class);
  }
}
