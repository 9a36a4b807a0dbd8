/*
 * Shows the running wizard's name, with a Finish button that asks the element passed at
 * construction to leave wizard mode. setWizard changes only the displayed name.
 */
package com.zalvaLix.pcgui.wizard;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.pcgui.IWizardPanel;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of the running wizard: its name, and Finish, which leaves wizard mode.
 */
public class WizardPanel extends JPanel implements IWizardPanel
{
  private final JLabel name = new JLabel();

  public WizardPanel(VersionNetworkElement networkElement)
  {
    super(new BorderLayout());
    JButton finish = new JButton(GlobalResources.getLocalString("WizardPanel.Finish"));
    // Finish always acts on the constructor's element, whichever element is later given to
    // setWizard.
    finish.addActionListener(e -> networkElement.exitWizardMode());
    add(name, BorderLayout.CENTER);
    add(finish, BorderLayout.EAST);
  }

  public void setWizard(String wizardName, IVersionNetworkElement element)
  {
    // Only the name changes; the panel keeps its Finish target.
    name.setText(wizardName);
  }
}
