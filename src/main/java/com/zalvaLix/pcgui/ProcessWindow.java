package com.zalvaLix.pcgui;

/**
 * The window of a running process; none is shown, so reset has nothing to close.
 */
public class ProcessWindow
{
  public static void reset()
  {
  }
}
