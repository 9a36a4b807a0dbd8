package com.zalvaLix.formatter.properties;

import com.zalvaLix.formatter.Property;

/**
 * Keywords of a database-change report: the command that changed the NE and the AIDs it touched.
 */
public class LogProperty extends Property
{
  public static final LogProperty DBCHG_COMMAND = new LogProperty("CMD");
  public static final LogProperty DBCHG_AIDS = new LogProperty("AIDS");

  private LogProperty(String keyword)
  {
    super(keyword, String.class);
  }
}
