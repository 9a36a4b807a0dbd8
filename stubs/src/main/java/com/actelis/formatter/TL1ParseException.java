// Stand-in for the common library's TL1 parse error (unchecked).
package com.actelis.formatter;

public class TL1ParseException extends RuntimeException
{
  public TL1ParseException(String message)
  {
    super(message);
  }
}
