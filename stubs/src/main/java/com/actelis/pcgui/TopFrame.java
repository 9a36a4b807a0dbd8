// Stand-in for the common shell's main frame: the links tree on the left and a tabbed pane (tab 0
// "physical": the current version element's panels; tab 1 "logical": the multi-NE views), the
// TL1 activity of the current element at the bottom.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.MultiNeTreePanel;
import com.actelis.guipackage.linkstree.LinksTreePanel;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class TopFrame extends JFrame
{
  private final LinksTreePanel linksTreePanel = new LinksTreePanel(this);
  private final JTabbedPane tabbedPane = new JTabbedPane();
  private final JPanel physicalPanel = new JPanel(new BorderLayout());
  private final MultiNeTreePanel multiNeTreePanel = new MultiNeTreePanel();
  private final JLabel activity = new JLabel(" ");
  private final Controller controller = new Controller();
  private final TopFrameMenu menu = new TopFrameMenu(this);
  private IVersionNetworkElement currentNetworkElement;
  private boolean wizardMode;
  private Component wizardPanel;
  /** The element whose detected ML40 CPE panel is shown; null when none is. */
  private IVersionNetworkElement ml40Cpe;

  public TopFrame()
  {
    super("Craft");
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    tabbedPane.addTab("physical", physicalPanel);
    tabbedPane.addTab("logical", multiNeTreePanel);
    tabbedPane.setEnabledAt(1, false);
    // Back on the physical tab from the logical one, the shown element leaves its logical tree
    tabbedPane.addChangeListener(e -> {
      if (tabbedPane.getSelectedIndex() == 0 && currentNetworkElement != null) {
        currentNetworkElement.clearSelectionLogicalTree();
        currentNetworkElement.navigateBackFromLogicalTree();
      }
    });
    linksTreePanel.setPreferredSize(new Dimension(230, 600));
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, linksTreePanel, tabbedPane);
    getContentPane().add(split, BorderLayout.CENTER);
    getContentPane().add(activity, BorderLayout.SOUTH);
    setJMenuBar(menu);
    setSize(1200, 800);
  }

  public LinksTreePanel getLinksTreePanel()
  {
    return linksTreePanel;
  }

  public MultiNeTreePanel getMultiNeTreePanel()
  {
    return multiNeTreePanel;
  }

  public Controller getController()
  {
    return controller;
  }

  public JTabbedPane getTabbedPanel()
  {
    return tabbedPane;
  }

  public void setTabEnabled(int index, boolean enabled)
  {
    tabbedPane.setEnabledAt(index, enabled);
  }

  public void selectPhysicalTab()
  {
    tabbedPane.setSelectedIndex(0);
  }

  public IVersionNetworkElement getCurrentNetworkElement()
  {
    return currentNetworkElement;
  }

  /** Shows the element's panels in tab 0 and its menu on the frame. */
  public void showVersionNetworkElement(IVersionNetworkElement ver)
  {
    dropML40Cpe();
    currentNetworkElement = ver;
    physicalPanel.removeAll();
    JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, ver.getConfigScreenPanel(), ver.getAlarmsPanel());
    right.setResizeWeight(0.7);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ver.getPairTreePanel(), right);
    split.setDividerLocation(200);
    physicalPanel.add(split, BorderLayout.CENTER);
    physicalPanel.add(ver.getStatusbar(), BorderLayout.SOUTH);
    setJMenuBar(ver.getMenu());
    setTitle("Craft " + ver.getTitle());
    ver.checkMenusValidity();
    selectPhysicalTab();
    linksTreePanel.navigateToElementInTree(ver.getKey());
    getRootPane().revalidate();
    getRootPane().repaint();
  }

  /** Drops the current element's panels and menu. */
  public void destroyVersionNetworkElement()
  {
    dropML40Cpe();
    currentNetworkElement = null;
    setTitle("Craft");
    physicalPanel.removeAll();
    physicalPanel.revalidate();
    physicalPanel.repaint();
    setJMenuBar(menu);
    menu.checkAvailability();
    getRootPane().revalidate();
    getRootPane().repaint();
  }

  /** Shows the panel of a detected ML40 CPE's element in tab 0. */
  public void showML40Cpe(IVersionNetworkElement ver)
  {
    destroyVersionNetworkElement();
    ml40Cpe = ver;
    physicalPanel.add(ver.loadML40Cpe(), BorderLayout.NORTH);
    physicalPanel.revalidate();
    selectPhysicalTab();
  }

  private void dropML40Cpe()
  {
    if (ml40Cpe != null) {
      ml40Cpe.unloadML40Cpe();
      ml40Cpe = null;
    }
  }

  /** The version element of the first element of the links tree; null when it has none. */
  public IVersionNetworkElement getFirstElementNetworkVersion()
  {
    NetworkElement[] nes = NeMng.getInstance().getNes();
    return (nes.length == 0) ? null : nes[0].getVerNetworkElement();
  }

  public void refresh()
  {
    SwingUtilities.invokeLater(linksTreePanel::refreshLabels);
  }

  public boolean isWizardMode()
  {
    return wizardMode;
  }

  /**
   * In wizard mode the links tree is locked, every element is told and the shown element's wizard
   * panel is on top of tab 0.
   */
  public void setWizardMode(boolean wizard)
  {
    wizardMode = wizard;
    linksTreePanel.setEnabled(!wizard);
    NetworkElement[] nes = NeMng.getInstance().getNes();
    for (int i = 0; i < nes.length; i++) {
      if (nes[i].getVerNetworkElement() != null) {
        nes[i].getVerNetworkElement().setWizardModeEnabled(wizard);
      }
    }
    if (wizardPanel != null) {
      physicalPanel.remove(wizardPanel);
    }
    wizardPanel = (wizard && currentNetworkElement != null) ? (Component) currentNetworkElement.getWizardPanel() : null;
    if (wizardPanel != null) {
      physicalPanel.add(wizardPanel, BorderLayout.NORTH);
    }
    if (!wizard) {
      tabbedPane.setEnabledAt(1, getFirstElementNetworkVersion() != null);
    }
    physicalPanel.revalidate();
    menu.checkAvailability();
  }

  /** A menu bar set (a version's, or none in wizard mode) shows at once. */
  public void setJMenuBar(JMenuBar bar)
  {
    super.setJMenuBar(bar);
    getRootPane().revalidate();
    getRootPane().repaint();
  }

  /** In modal mode the links tree is locked. */
  public void setModalMode(boolean modal)
  {
    linksTreePanel.setEnabled(!modal);
  }

  /** Shows the current element's TL1 bytes in and out. */
  public void activityChanged(NetworkElement ne)
  {
    if (currentNetworkElement != null && ne.getVerNetworkElement() == currentNetworkElement) {
      SwingUtilities.invokeLater(() -> activity.setText("TL1 " + ne.getKey() + ": in " + ne.getBytesIn()
          + " bytes, out " + ne.getBytesOut() + " bytes"));
    }
  }
}
