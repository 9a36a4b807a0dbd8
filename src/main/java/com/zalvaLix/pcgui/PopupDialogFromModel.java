package com.zalvaLix.pcgui;

/**
 * The alert a screen model pops up; none is popped up, so there is nothing to destroy.
 */
public class PopupDialogFromModel
{
  public static void destoryPopupAlert()
  {
  }
}
