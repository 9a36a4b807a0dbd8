// Stand-in for the common library's TL1 command verbs.
package com.actelis.mlenum;

public class CommandVerb extends StringEnumeration
{
  public static final CommandVerb ACT = new CommandVerb("ACT");
  public static final CommandVerb CANC = new CommandVerb("CANC");
  public static final CommandVerb RTRV = new CommandVerb("RTRV");
  public static final CommandVerb ED = new CommandVerb("ED");
  public static final CommandVerb ENT = new CommandVerb("ENT");
  public static final CommandVerb DLT = new CommandVerb("DLT");
  public static final CommandVerb INIT = new CommandVerb("INIT");
  public static final CommandVerb OPR = new CommandVerb("OPR");

  private CommandVerb(String value)
  {
    super(value);
  }
}
