// Stand-in for the common shell's view of a version's wizard panel.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;

public interface IWizardPanel
{
  void setWizard(String wizardName, IVersionNetworkElement element);
}
