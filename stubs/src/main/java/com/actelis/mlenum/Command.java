// Stand-in for the common library's whole-command names.
package com.actelis.mlenum;

public class Command extends StringEnumeration
{
  public static final Command SET_SID = new Command("SET-SID");

  private Command(String value)
  {
    super(value);
  }
}
