// Stand-in for the common library's TL1 command, written for an NE as
// "CODE:TID:AID:CTAG::POSITIONAL:KEY=VALUE,...;".
package com.actelis.formatter;

import java.util.Iterator;
import java.util.Map;

public class TL1Command
{
  private final String code;
  private final String aid;
  private final String positional;
  private final Map parameters;

  public TL1Command(String code, String aid, String positional, Map parameters)
  {
    this.code = code;
    this.aid = aid;
    this.positional = positional;
    this.parameters = parameters;
  }

  public String getCode()
  {
    return code;
  }

  public String format(String tid, int ctag)
  {
    StringBuilder text = new StringBuilder(code).append(':').append(tid).append(':')
        .append(aid).append(':').append(ctag);
    if (positional.length() > 0 || !parameters.isEmpty()) {
      text.append("::").append(positional);
    }
    if (!parameters.isEmpty()) {
      text.append(':');
      for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry) it.next();
        text.append(entry.getKey()).append('=').append(entry.getValue()).append(it.hasNext() ? "," : "");
      }
    }
    return text.append(';').toString();
  }
}
