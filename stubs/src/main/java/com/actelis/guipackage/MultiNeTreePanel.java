// Stand-in for the common shell's logical tab: the tree of the multi-NE connectivity views, the
// selected view beside it. On showing it hands the version part (loaded by name, as a host loads
// it) the logged-in elements selected in the links tree; on hiding, none.
package com.actelis.guipackage;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class MultiNeTreePanel extends JPanel
{
  /** The version part's entry for its logical views. */
  private static final String LOGICAL_RESOURCE = "com.zalvaLix.pcgui.model.config.LogicalResource";
  private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode("Logical")));
  private final JPanel content = new JPanel(new BorderLayout());

  public MultiNeTreePanel()
  {
    super(new BorderLayout());
    JScrollPane treePane = new JScrollPane(tree);
    treePane.setPreferredSize(new Dimension(170, 0));
    add(treePane, BorderLayout.WEST);
    add(content, BorderLayout.CENTER);
    addHierarchyListener(e -> {
      if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
        List selected = NeMng.getInstance().getTopFrame().getLinksTreePanel().getSelectedElements();
        IVersionNetworkElement[] elements = new IVersionNetworkElement[isShowing() ? selected.size() : 0];
        for (int i = 0; i < elements.length; i++) {
          elements[i] = ((NetworkElement) selected.get(i)).getVerNetworkElement();
        }
        try {
          Object resource = Class.forName(LOGICAL_RESOURCE).getMethod("getInstance").invoke(null);
          resource.getClass().getMethod("setSelectedNEs", IVersionNetworkElement[].class).invoke(resource, (Object) elements);
        }
        catch (ReflectiveOperationException ex) {
          throw new IllegalStateException("The version part's logical views cannot be loaded: " + ex, ex);
        }
      }
    });
  }

  public JTree getTree()
  {
    return tree;
  }

  /** Shows the component beside the tree (null: nothing). */
  public void setContent(Component component)
  {
    content.removeAll();
    if (component != null) {
      content.add(component, BorderLayout.CENTER);
    }
    content.revalidate();
    content.repaint();
  }
}
