// Stand-in for the common library's TL1 error codes.
package com.actelis.mlenum;

public class ErrorCode extends StringEnumeration
{
  public static final ErrorCode PICC = new ErrorCode("PICC");
  public static final ErrorCode PLNA = new ErrorCode("PLNA");
  public static final ErrorCode SNVS = new ErrorCode("SNVS");
  public static final ErrorCode SROF = new ErrorCode("SROF");

  private ErrorCode(String value)
  {
    super(value);
  }

  public static ErrorCode valueOf(String value)
  {
    return (ErrorCode) getByValue(value, ErrorCode.class);
  }
}
