package com.zalvaLix.pcgui;

import com.actelis.mlenum.CAid;
import com.actelis.pcgui.IWizardPanel;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.PairModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import com.zalvaLix.pcgui.wizard.WizardPanel;
import java.awt.FlowLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * The version's parts of an element, which the common frame shows: the pair tree, the config
 * screen panel, the alarm panel, the status bar, the wizard panel and the menu. The frame itself
 * is the parent of the element's dialogs and is never shown.
 */
public class TopFrame extends JFrame
{
  private final VersionNetworkElement networkElement;
  private TopFrameMenu menu;
  private PairTreePanel treePanel;
  private ConfigScreenPanel configScreenPanel;
  private AlarmStatusPanel alarmStatusPanel;
  private JPanel statusBar;
  private WizardPanel wizardPanel;
  private boolean wizardMode;

  public TopFrame(VersionNetworkElement networkElement)
  {
    this.networkElement = networkElement;
  }

  /** Builds the parts over the element's pair model and shows the pair tree's root screen. */
  public void init()
  {
    destroyParts();
    PairModel pairModel = (PairModel) networkElement.getPairModel();
    menu = new TopFrameMenu(networkElement, GlobalResources.getComTopFrame());
    configScreenPanel = new ConfigScreenPanel(networkElement);
    treePanel = new PairTreePanel(this, pairModel.getPairTreeModel(), networkElement);
    alarmStatusPanel = new AlarmStatusPanel(networkElement, pairModel.getAlarmStatusModel());
    wizardPanel = new WizardPanel(networkElement);
    statusBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
    statusBar.add(new JLabel(GlobalResources.getLocalString("StatusBar.Login") + " "
        + networkElement.getAttached().getISession().getUID() + " ("
        + networkElement.getAttached().getISession().getPrivilege() + ")  |  "
        + networkElement.getTid() + " " + networkElement.getCommonConnectionParameters().getIp_address() + "  |  "
        + networkElement.getAttached().getMLVersion()));
    menu.checkAvailability();
    treePanel.expandAll();
    if (pairModel.getPairTreeModel().getRoot() instanceof ConfigScreenModel) {
      navigate((ConfigScreenModel) pairModel.getPairTreeModel().getRoot(), false);
    }
  }

  public TopFrameMenu getMenu()
  {
    return menu;
  }

  public JMenuBar getJMenuBar()
  {
    return menu;
  }

  public ConfigScreenPanel getConfigScreenPanel()
  {
    return configScreenPanel;
  }

  public PairTreePanel getTreePanel()
  {
    return treePanel;
  }

  public JPanel getAlarmStatusPanel()
  {
    return alarmStatusPanel;
  }

  public JPanel getStatusBar()
  {
    return statusBar;
  }

  public IWizardPanel getWizardPanel()
  {
    return wizardPanel;
  }

  public Controller getController()
  {
    return (Controller) networkElement.getIController();
  }

  public boolean isWizardMode()
  {
    return wizardMode;
  }

  public void setWizardModeEnabled(boolean enabled)
  {
    wizardMode = enabled;
    menu.checkAvailability();
  }

  public String getConfigPanelTitle()
  {
    return configScreenPanel.getTitle();
  }

  public void navigate(ConfigScreenModel model, boolean physicalPane)
  {
    navigate(model, physicalPane, false);
  }

  /** Selects the screen; none (e.g. a screen the peer lacks) leaves the selection as it is. */
  public void navigate(ConfigScreenModel model, boolean physicalPane, boolean closeOtherBranches)
  {
    if (model == null) {
      return;
    }
    if (physicalPane) {
      GlobalResources.getComTopFrame().selectPhysicalTab();
    }
    treePanel.navigate(model, closeOtherBranches);
  }

  /** Goes to the screen that shows the alarmed entity, when there is one. */
  public void navigateAlarm(CAid aid)
  {
    navigate(((PairTreeModel) networkElement.getPairModel().getPairTreeModel()).getConfigScreenModel(aid), true);
  }

  private void destroyParts()
  {
    if (treePanel != null) {
      configScreenPanel.destroy();
      alarmStatusPanel.destroy();
    }
  }

  public void destroy()
  {
    destroyParts();
    dispose();
  }
}
