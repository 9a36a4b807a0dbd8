// Stand-in for the common shell's logical tab: the tree of the multi-NE connectivity views.
package com.actelis.guipackage;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class MultiNeTreePanel extends JPanel
{
  private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode("Logical")));

  public MultiNeTreePanel()
  {
    super(new BorderLayout());
    add(new JScrollPane(tree), BorderLayout.CENTER);
  }

  public JTree getTree()
  {
    return tree;
  }
}
