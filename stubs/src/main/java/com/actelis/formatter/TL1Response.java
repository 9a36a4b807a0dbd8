// Stand-in for the common library's TL1 response: COMPLD with its lines, or DENY with an error
// code and description.
package com.actelis.formatter;

import com.actelis.mlenum.ErrorCode;

public class TL1Response extends TL1Message
{
  public TL1Response(String text)
  {
    super(text);
  }

  public String getCtag()
  {
    return words[1];
  }

  public boolean isCompleted()
  {
    return words.length > 2 && words[2].equals("COMPLD");
  }

  public String getErrorCodeText()
  {
    return plain.isEmpty() ? "" : (String) plain.get(0);
  }

  public ErrorCode getErrorCode()
  {
    return ErrorCode.valueOf(getErrorCodeText());
  }

  public String getErrorDescription()
  {
    return (plain.size() < 2) ? getErrorCodeText()
        : ((String) plain.get(1)).replace("/*", "").replace("*/", "").trim();
  }
}
