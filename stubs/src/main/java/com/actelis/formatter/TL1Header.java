// Stand-in for the common library's TL1 message header: the source identifier (the NE's TID).
package com.actelis.formatter;

public class TL1Header
{
  private final String sid;

  public TL1Header(String sid)
  {
    this.sid = sid;
  }

  public String getSID()
  {
    return sid;
  }
}
