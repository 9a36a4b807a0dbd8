// Stand-in for the common shell's links tree: a node per network element (its Link), labelled by
// the element; selecting a logged-in element shows its version panels, a double click on one that
// is not logged in connects it again.
package com.actelis.guipackage.linkstree;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.Link;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.TopFrame;
import com.actelis.utils.groupOperations.IMultiAction;
import com.actelis.utils.groupOperations.IMultiDialogModel;
import com.actelis.version.MLVersion;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class LinksTreePanel extends JPanel
{
  private final TopFrame frame;
  private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("Network elements");
  private final DefaultTreeModel model = new DefaultTreeModel(root);
  private final JTree tree = new JTree(model);

  public LinksTreePanel(TopFrame frame)
  {
    super(new BorderLayout());
    this.frame = frame;
    tree.setCellRenderer(new DefaultTreeCellRenderer()
    {
      public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean exp,
          boolean leaf, int row, boolean focus)
      {
        NetworkElement ne = getNetworkElement((DefaultMutableTreeNode) value);
        return super.getTreeCellRendererComponent(t, ne == null ? value : ne, sel, exp, leaf, row, focus);
      }
    });
    tree.addTreeSelectionListener(e -> {
      NetworkElement ne = getNetworkElement(getSelectedNode());
      if (ne != null && ne.getStatus() == NEConnectionStatus.LOGGED_IN
          && frame.getCurrentNetworkElement() != ne.getVerNetworkElement()) {
        frame.showVersionNetworkElement(ne.getVerNetworkElement());
      }
      else if (ne != null && ne.getParent() != null) {
        frame.showML40Cpe(ne.getVerNetworkElement());
      }
      if (ne != null && getSelectedElements().size() > 1) {
        // several logged-in elements selected: the element opens the logical tab for them
        ne.getVerNetworkElement().loadTabbedPanel(true);
      }
    });
    tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        NetworkElement ne = getNetworkElement(getSelectedNode());
        if (tree.isEnabled() && e.getClickCount() == 2 && ne != null && ne.getStatus() == NEConnectionStatus.DISCONNECTED) {
          ne.connect();
        }
      }

      public void mousePressed(MouseEvent e)
      {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (tree.isEnabled() && e.isPopupTrigger() && path != null) {
          tree.setSelectionPath(path);
          NetworkElement ne = getNetworkElement(getSelectedNode());
          if (ne != null && ne.getVerNetworkElement() != null) {
            popup(ne).show(tree, e.getX(), e.getY());
          }
        }
      }
    });
    add(new JScrollPane(tree), BorderLayout.CENTER);
  }

  /** The tree is locked with its panel. */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    tree.setEnabled(enabled);
  }

  /**
   * An element's menu: a new address (an IP address goes through the version's changeIP, a host
   * name through its changeURL), or its removal.
   */
  private JPopupMenu popup(NetworkElement ne)
  {
    IVersionNetworkElement ver = ne.getVerNetworkElement();
    JPopupMenu menu = new JPopupMenu();
    JMenuItem address = menu.add("Change address...");
    address.addActionListener(a -> {
      String newAddress = JOptionPane.showInputDialog(frame, "New address (host:port)", ne.getConnectionParameters().getIp_address());
      if (newAddress != null) {
        ne.getTL1Worker().addTask(() -> {
          if (newAddress.matches("[0-9.]+:[0-9]+")) {
            ver.changeIP(newAddress);
          }
          else {
            ver.changeURL(newAddress);
          }
        });
      }
    });
    menu.add("Remove").addActionListener(a -> {
      if (ver.getAttached() != null) {
        ver.removeNodeIfTcpConnection(true);
      }
      else {
        removeNodeByIP(ne.getKey());
      }
    });
    return menu;
  }

  /** The element of a node whose user object is a Link; null for the root. */
  public NetworkElement getNetworkElement(DefaultMutableTreeNode node)
  {
    return (node != null && node.getUserObject() instanceof Link)
        ? getNetworkElement((Link) node.getUserObject()) : null;
  }

  public NetworkElement getNetworkElement(Link link)
  {
    return NeMng.getInstance().getNe(link.getName());
  }

  private DefaultMutableTreeNode findNode(String ip)
  {
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 0; i < nodes.length; i++) {
      if (((Link) nodes[i].getUserObject()).getIP().equals(ip)) {
        return nodes[i];
      }
    }
    return null;
  }

  private NetworkElement findElementByAddress(String address)
  {
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 0; i < nodes.length; i++) {
      NetworkElement ne = getNetworkElement(nodes[i]);
      if (ne != null && ne.getConnectionParameters() != null
          && address.equals(ne.getConnectionParameters().getIp_address())) {
        return ne;
      }
    }
    return null;
  }

  private void select(DefaultMutableTreeNode node)
  {
    if (node != null) {
      tree.setSelectionPath(new TreePath(node.getPath()));
    }
  }

  public void addElementToTree(Link link)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(link);
    model.insertNodeInto(node, root, root.getChildCount());
    tree.expandPath(new TreePath(root.getPath()));
  }

  public void treeChanged(TreeChangeEvent event)
  {
    DefaultMutableTreeNode node = findNode(event.getNetworkElement().getKey());
    if (node != null) {
      model.nodeChanged(node);
    }
  }

  /** Relabels every element. */
  public void refreshLabels()
  {
    model.nodeChanged(root);
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 0; i < nodes.length; i++) {
      model.nodeChanged(nodes[i]);
    }
  }

  public DefaultMutableTreeNode getSelectedNode()
  {
    TreePath path = tree.getSelectionPath();
    return (path == null) ? root : (DefaultMutableTreeNode) path.getLastPathComponent();
  }

  public DefaultMutableTreeNode[] getAllElementsOnTree()
  {
    DefaultMutableTreeNode[] nodes = new DefaultMutableTreeNode[root.getChildCount()];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = (DefaultMutableTreeNode) root.getChildAt(i);
    }
    return nodes;
  }

  public int getCountNE()
  {
    return root.getChildCount();
  }

  /**
   * The node of a CO's second SDU: a later node with the address of an earlier one (a CO's
   * element adds its own parameters again for it); null when there is none.
   */
  public DefaultMutableTreeNode getSecondCO()
  {
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 1; i < nodes.length; i++) {
      for (int j = 0; j < i; j++) {
        if (address(nodes[i]).equals(address(nodes[j]))) {
          return nodes[i];
        }
      }
    }
    return null;
  }

  // The address of the node's element once it has one (a login from the dialog learns it late)
  private String address(DefaultMutableTreeNode node)
  {
    NetworkElement ne = getNetworkElement(node);
    return (ne == null || ne.getConnectionParameters() == null)
        ? ((Link) node.getUserObject()).getIP() : ne.getConnectionParameters().getIp_address();
  }

  /** Connects the element at the address, or a new one with the credentials of the element of the key. */
  public void connectToElementWithIP(String key, String ip)
  {
    NetworkElement ne = findElementByAddress(ip);
    if (ne != null) {
      ne.connect();
      return;
    }
    ConnectionParameters from = NeMng.getInstance().getNe(key).getConnectionParameters();
    NeMng.getInstance().connect(new ConnectionParameters(ip, from.getUser(), from.getPassword()), false);
  }

  public void changeIP(String oldIP, String newIP)
  {
    NetworkElement ne = findElementByAddress(oldIP);
    if (ne != null) {
      ne.getConnectionParameters().setIp_address(newIP);
      treeChanged(new TreeChangeEvent(TreeChangeEventType.SEVERITY_STATUS_CHANGED, ne));
    }
  }

  public void changeIP(String tid, String oldIP, String newIP)
  {
    changeIP(oldIP, newIP);
  }

  public void changeML40CpeIP(String tid, String oldIP, String newIP)
  {
    changeIP(oldIP, newIP);
  }

  public void changeURL(String oldURL, String newURL, String parentKey, String ip)
  {
    changeIP(oldURL, newURL);
  }

  public void setNewIpFromEmpty(String tid, String newIP)
  {
    changeIP("", newIP);
  }

  public void removeNodeByIP(String ip)
  {
    DefaultMutableTreeNode node = findNode(ip);
    if (node != null) {
      NetworkElement ne = NeMng.getInstance().getNe(ip);
      if (ne != null && ne.getVerNetworkElement() != null) {
        ne.getVerNetworkElement().nodeDisconnected();
      }
      model.removeNodeFromParent(node);
      NeMng.getInstance().remove(ip);
    }
  }

  public void removeNodeByIPAndPort(String ip, String port)
  {
    removeNodeByIP(ip + ":" + port);
  }

  public void removeNode3RdPartyByIP(String tid, String ip)
  {
    removeNodeByIP(ip);
  }

  public void removeNodeML40CpeByIP(String tid, String ip)
  {
    removeNodeByIP(ip);
  }

  public boolean isIPTryingToConnect(String ip)
  {
    NetworkElement ne = findElementByAddress(ip);
    return ne != null && ne.getStatus() == NEConnectionStatus.NETWORK_OK;
  }

  public boolean isIPLinkLoggedIn(String ip)
  {
    NetworkElement ne = findElementByAddress(ip);
    return ne != null && ne.getStatus() == NEConnectionStatus.LOGGED_IN;
  }

  /** Whether an element other than the source's has the address. */
  public boolean isIPAlreadyExists(String sourceIP, String ip)
  {
    NetworkElement ne = findElementByAddress(ip);
    return ne != null && !ne.getKey().equals(sourceIP);
  }

  /** The logged-in elements selected in the tree. */
  public List getSelectedElements()
  {
    List selected = new ArrayList();
    TreePath[] paths = tree.getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++) {
      NetworkElement ne = getNetworkElement((DefaultMutableTreeNode) paths[i].getLastPathComponent());
      if (ne != null && ne.getStatus() == NEConnectionStatus.LOGGED_IN) {
        selected.add(ne);
      }
    }
    return selected;
  }

  /** Runs the edit on every selected logged-in element; each failure is shown. */
  public void performEditAllSelected(IMultiDialogModel dialogModel)
  {
    for (Object o : getSelectedElements()) {
      NetworkElement ne = (NetworkElement) o;
      try {
        ne.getGroupVerNetworkElement().performEdit(ne.getVerNetworkElement().getAttached(), dialogModel);
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(frame, ne.getKey() + ": " + e.getMessage());
      }
    }
  }

  /** Runs the delete on every selected logged-in element; each failure is shown. */
  public void performDeleteAllSelected(IMultiDialogModel dialogModel)
  {
    for (Object o : getSelectedElements()) {
      NetworkElement ne = (NetworkElement) o;
      try {
        ne.getGroupVerNetworkElement().delete(ne.getVerNetworkElement().getAttached(), dialogModel);
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(frame, ne.getKey() + ": " + e.getMessage());
      }
    }
  }

  public boolean isSelectedNodesSameNEModel(IMultiDialogModel dialogModel)
  {
    String neModel = null;
    for (Object o : getSelectedElements()) {
      String m = ((NetworkElement) o).getNeModel();
      if (neModel != null && !neModel.equals(m)) {
        return false;
      }
      neModel = m;
    }
    return true;
  }

  public void performActionOnAllSelected(IMultiAction action)
  {
    for (Object o : getSelectedElements()) {
      NetworkElement ne = (NetworkElement) o;
      try {
        ne.getGroupVerNetworkElement().performAction(action);
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(frame, ne.getKey() + ": " + e.getMessage());
      }
    }
  }

  /** Selects the first element whose attached NE is its pair's CO. */
  public void sendMouseClickToCOElements()
  {
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 0; i < nodes.length; i++) {
      NetworkElement ne = getNetworkElement(nodes[i]);
      IVersionNetworkElement ver = (ne == null) ? null : ne.getVerNetworkElement();
      if (ver != null && ver.getAttached() != null && ver.getAttached() == ver.getCO()) {
        select(nodes[i]);
        return;
      }
    }
  }

  public void sendMouseClickToRoot()
  {
    select(root);
  }

  public void navigateToElementInTree(String key)
  {
    select(findNode(key));
  }

  /** The logged-in element whose NE runs the lowest software revision; null when none is logged in. */
  public IVersionNetworkElement getLowestIVersionNetworkElement()
  {
    IVersionNetworkElement lowest = null;
    DefaultMutableTreeNode[] nodes = getAllElementsOnTree();
    for (int i = 0; i < nodes.length; i++) {
      NetworkElement ne = getNetworkElement(nodes[i]);
      if (ne == null || ne.getStatus() != NEConnectionStatus.LOGGED_IN) {
        continue;
      }
      IVersionNetworkElement ver = ne.getVerNetworkElement();
      if (lowest == null || revision(ver).compareTo(revision(lowest)) < 0) {
        lowest = ver;
      }
    }
    return lowest;
  }

  private static String revision(IVersionNetworkElement ver)
  {
    MLVersion version = ver.getAttached().getMLVersion();
    return version.getRevision();
  }
}
