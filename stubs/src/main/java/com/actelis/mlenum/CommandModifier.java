// Stand-in for the common library's TL1 command modifiers.
package com.actelis.mlenum;

public class CommandModifier extends StringEnumeration
{
  public static final CommandModifier ETH = new CommandModifier("ETH");
  public static final CommandModifier OAM = new CommandModifier("OAM");
  public static final CommandModifier USER = new CommandModifier("USER");
  public static final CommandModifier ALM = new CommandModifier("ALM");

  private CommandModifier(String value)
  {
    super(value);
  }
}
