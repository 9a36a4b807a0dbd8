package com.zalvaLix.pcgui;

/**
 * The version of this part: the newest NE TL1 version it knows.
 */
public class VersionSupport
{
  public static final double TL1_VERSION = 6.1;

  public static String getMetaASSISTVersion()
  {
    return String.valueOf(TL1_VERSION);
  }
}
