// Stand-in for the common library's received TL1 message: header and quoted lines, parsed from
// "\r\n\n   SID DATE TIME\r\nM  CTAG COMPLD\r\n   \"...\"\r\n;" and its autonomous form.
package com.actelis.formatter;

import java.util.ArrayList;
import java.util.List;

public abstract class TL1Message
{
  private final TL1Header header;
  private final CLine[] lines;
  /** The second header line's words, e.g. "M", "12", "COMPLD" or "A", "7", "REPT", "EVT", "ETH". */
  protected final String[] words;
  /** The unquoted lines after the second header line. */
  protected final List plain = new ArrayList();

  protected TL1Message(String text)
  {
    String[] rows = text.trim().split("\r?\n");
    if (rows.length < 2) {
      throw new TL1ParseException("Invalid TL1 message: " + text);
    }
    header = new TL1Header(rows[0].trim().split("\\s+")[0]);
    words = rows[1].trim().split("\\s+");
    List quoted = new ArrayList();
    for (int i = 2; i < rows.length; i++) {
      String row = rows[i].trim();
      if (row.startsWith("\"") && row.endsWith("\"") && row.length() > 1) {
        quoted.add(new CLine(row.substring(1, row.length() - 1)));
      }
      else if (row.length() > 0 && !row.equals(";")) {
        plain.add(row);
      }
    }
    lines = (CLine[]) quoted.toArray(new CLine[0]);
  }

  /** Parses a whole message: an autonomous one ("A ...") or a response ("M ..."). */
  public static TL1Message parse(String text)
  {
    String[] rows = text.trim().split("\r?\n");
    if (rows.length > 1 && rows[1].trim().startsWith("A")) {
      return new TL1Autonomous(text);
    }
    return new TL1Response(text);
  }

  public TL1Header getHeader()
  {
    return header;
  }

  public CLine[] getLines()
  {
    return lines;
  }
}
