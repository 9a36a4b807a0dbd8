package com.zalvaLix.util;

/**
 * A fault of the program itself, such as a missing field or enumeration.
 */
public class InternalSoftwareException extends RuntimeException
{
  public InternalSoftwareException(String message)
  {
    super(message);
  }
}
