package com.zalvaLix.pcgui.wizard;

/**
 * Whether a wizard is selecting elements: while it is, each element's load builds a new frame.
 */
public class WizardManager
{
  private static final WizardManager instance = new WizardManager();

  private boolean wizardSelectionMode;

  public static WizardManager getInstance()
  {
    return instance;
  }

  public boolean getWizardSelectionMode()
  {
    return wizardSelectionMode;
  }

  public void setWizardSelectionMode(boolean mode)
  {
    wizardSelectionMode = mode;
  }
}
