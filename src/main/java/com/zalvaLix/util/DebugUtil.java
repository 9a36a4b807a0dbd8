package com.zalvaLix.util;

/**
 * Debug output, printed when the setting debug is true (-Ddebug=true).
 */
public class DebugUtil
{
  private static final boolean DEBUG = Boolean.getBoolean("debug");

  public static void println(String text)
  {
    if (DEBUG) {
      System.err.println(text);
    }
  }

  /** A failure's trace, printed when debugging or when its level is 1 (an error). */
  public static void printStackTrace(Throwable e, int level)
  {
    if (DEBUG || level <= 1) {
      e.printStackTrace();
    }
  }
}
