// Stand-in for the common library's autonomous TL1 message: "A  ATAG REPT REPORT" and its lines.
package com.actelis.formatter;

import com.actelis.mlenum.AutonomousReport;

public class TL1Autonomous extends TL1Message
{
  public TL1Autonomous(String text)
  {
    super(text);
  }

  public String getSid()
  {
    return getHeader().getSID();
  }

  /** The report named after REPT, e.g. DBCHG or EVT ETH. */
  public AutonomousReport getReport()
  {
    return AutonomousReport.valueOf(String.join(" ", java.util.Arrays.copyOfRange(words, 3, words.length)));
  }

  /** The first line of the report. */
  public CLine getLine()
  {
    return getLines().length > 0 ? getLines()[0] : new CLine("");
  }
}
