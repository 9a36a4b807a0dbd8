/*
 * Wraps a JTree over the pair tree model in a scroll pane. A selection listener hands a selected
 * ConfigScreenModel to the frame's config screen panel, and every mouse click is also reported to
 * the network element. navigate sets the selection and relies on that listener to show the screen.
 */
package com.zalvaLix.pcgui;

import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.PairTreeModel;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * The pair tree: selecting a config screen shows it in the config screen panel.
 */
public class PairTreePanel extends JPanel
{
  private final TopFrame frame;
  private final JTree tree;

  public PairTreePanel(TopFrame frame, PairTreeModel model, VersionNetworkElement networkElement)
  {
    super(new BorderLayout());
    this.frame = frame;
    tree = new JTree(model);
    // Fires on each selection change, including the one navigate makes, so user and programmatic
    // selections show the screen the same way.
    tree.addTreeSelectionListener(e -> showSelected());
    tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        networkElement.mouseClicked();
      }
    });
    add(new JScrollPane(tree), BorderLayout.CENTER);
  }

  private void showSelected()
  {
    TreePath path = tree.getSelectionPath();
    // A cleared selection (null path) or a node that isn't a screen leaves the shown screen as it
    // is.
    if (path != null && path.getLastPathComponent() instanceof ConfigScreenModel) {
      frame.getConfigScreenPanel().showModel((ConfigScreenModel) path.getLastPathComponent());
    }
  }

  /** Selects the screen (which shows it), closing the other branches when asked. */
  public void navigate(ConfigScreenModel model, boolean closeOtherBranches)
  {
    if (closeOtherBranches) {
      // Goes from the last row up so collapsing a row doesn't shift the rows still to visit; row
      // 0, the root, stays expanded.
      for (int row = tree.getRowCount() - 1; row > 0; row--) {
        tree.collapseRow(row);
      }
    }
    TreePath path = new TreePath(model.getPath());
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }

  public void setSensitive(boolean sensitive)
  {
    tree.setEnabled(sensitive);
  }

  /** Back on the physical tab, the selected screen is shown again. */
  public void navigateBackFromLogicalTree()
  {
    GlobalResources.getComTopFrame().selectPhysicalTab();
    // Switching tabs doesn't change the tree selection, so the listener won't fire and the screen
    // is shown directly.
    showSelected();
  }

  public void expandAll()
  {
    // getRowCount grows as rows expand, so children revealed by each expansion are reached later
    // in the same loop and the whole tree opens.
    for (int row = 0; row < tree.getRowCount(); row++) {
      tree.expandRow(row);
    }
  }
}
