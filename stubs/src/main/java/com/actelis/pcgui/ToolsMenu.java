// Stand-in for the common shell's Tools menu: the group operations on the elements selected in the
// links tree (through the shown element) and a wizard on the shown element.
package com.actelis.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.utils.groupOperations.GroupException;
import com.actelis.utils.groupOperations.IGroupVersionNetworkElement;
import java.util.function.Consumer;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class ToolsMenu extends JMenu
{
  private final TopFrame frame;

  private interface GroupCall
  {
    void run() throws GroupException;
  }

  public ToolsMenu(TopFrame frame)
  {
    super("Tools");
    this.frame = frame;
    add("Set the system name of the selected NEs...", ver -> {
      GroupOperation edit = ask("System name");
      IGroupVersionNetworkElement group = (IGroupVersionNetworkElement) ver;
      if (edit != null && (group.isSelectedNodesSameNEModel(edit) || JOptionPane.showConfirmDialog(frame,
          "The selected NEs differ in model. Edit them all?", "Group edit", JOptionPane.YES_NO_OPTION)
          == JOptionPane.YES_OPTION)) {
        group.editAllSelected(edit);
      }
    });
    add("Delete a user on the selected NEs...", ver -> {
      GroupOperation delete = ask("User");
      if (delete != null) {
        frame.getLinksTreePanel().performDeleteAllSelected(delete);
      }
    });
    add("Clear the Ethernet counters of the selected NEs",
        ver -> ((IGroupVersionNetworkElement) ver).actionOnAllSelected(new GroupOperation(null)));
    add("Set the system name of this NE...", ver -> {
      GroupOperation edit = ask("System name");
      if (edit != null) {
        run(ver, () -> ((IGroupVersionNetworkElement) ver).performEdit(edit));
      }
    });
    add("Set the system name of this NE's CO...", ver -> {
      GroupOperation edit = ask("System name");
      if (edit != null) {
        run(ver, () -> ((IGroupVersionNetworkElement) ver).performEditIMetalight(ver.getCO(), edit));
      }
    });
    addSeparator();
    add("Setup wizard", ver -> ver.setWizardMode("Setup wizard"));
  }

  /** An item acting on the shown element, when there is one. */
  private void add(String text, Consumer<IVersionNetworkElement> action)
  {
    JMenuItem item = new JMenuItem(text);
    item.addActionListener(e -> {
      if (frame.getCurrentNetworkElement() != null) {
        action.accept(frame.getCurrentNetworkElement());
      }
    });
    add(item);
  }

  private GroupOperation ask(String what)
  {
    String value = JOptionPane.showInputDialog(frame, what);
    return (value == null) ? null : new GroupOperation(value);
  }

  /** Runs the group call; a failure is shown. */
  private void run(IVersionNetworkElement ver, GroupCall call)
  {
    try {
      call.run();
    }
    catch (GroupException e) {
      JOptionPane.showMessageDialog(frame, ver.getKey() + ": " + e.getMessage());
    }
  }
}
