package com.zalvaLix.pcgui.model.config;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.MultiNeTreePanel;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.MultiNeConnectionTreeModel;
import com.zalvaLix.pcgui.model.MultiNeDSx1ConnectionTreeModel;
import com.zalvaLix.pcgui.view.ConfigView;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The logical tab's resource: the TIDs of the two NEs selected in the common shell's links tree
 * (the keys the connectivity models read by), and those models in the shell's logical tree with
 * the view of the selected one beside it.
 */
public class LogicalResource
{
  private static final LogicalResource instance = new LogicalResource();
  private String selectedNE1TID;
  private String selectedNE2TID;
  private MultiNeConnectionTreeModel logical;
  private MultiNeDSx1ConnectionTreeModel dsx1;
  private ConfigView view;
  private boolean listening;

  public static LogicalResource getInstance()
  {
    return instance;
  }

  public String getSelectedNE1TID()
  {
    return selectedNE1TID;
  }

  public String getSelectedNE2TID()
  {
    return selectedNE2TID;
  }

  public boolean isKeyExist(String tid)
  {
    return tid != null && (tid.equals(selectedNE1TID) || tid.equals(selectedNE2TID));
  }

  /**
   * Called by the shell when its logical tab shows (the elements selected in its links tree; the
   * first two count) and when it hides (none): the models are made anew over the first element.
   */
  public void setSelectedNEs(IVersionNetworkElement[] nes)
  {
    MultiNeTreePanel shell = GlobalResources.getCommonMultiNeTreePanel();
    JTree tree = shell.getTree();
    if (!listening) {
      listening = true;
      tree.addTreeSelectionListener(e -> show(tree.getLastSelectedPathComponent()));
    }
    show(null);
    if (logical != null) {
      logical.destroy();
      dsx1.destroy();
      logical = null;
    }
    selectedNE1TID = nes.length > 0 ? nes[0].getTid() : null;
    selectedNE2TID = nes.length > 1 ? nes[1].getTid() : null;
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
    root.removeAllChildren();
    if (nes.length > 0) {
      logical = new MultiNeConnectionTreeModel(nes[0], nes[0].getMetaLightNE());
      dsx1 = new MultiNeDSx1ConnectionTreeModel(nes[0], nes[0].getMetaLightNE());
      root.add(logical);
      root.add(dsx1);
    }
    ((DefaultTreeModel) tree.getModel()).reload();
  }

  private void show(Object node)
  {
    if (view != null) {
      view.getModel().setShowing(false);
      view.destroy();
      view = null;
    }
    if (node instanceof ConfigScreenModel) {
      ConfigScreenModel model = (ConfigScreenModel) node;
      view = model.getViewType().createView(model);
      model.setShowing(true);
      view.refreshFromModel();
    }
    GlobalResources.getCommonMultiNeTreePanel().setContent(view);
  }
}
