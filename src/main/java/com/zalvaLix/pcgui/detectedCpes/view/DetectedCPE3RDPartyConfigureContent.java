/*
 * Shows the detected CPEs in a read-only table whose columns come from KEYS, and sets an IP
 * address on the selected row. The ml42 flag, fixed at construction, picks the list getCPEs
 * returns and whether an address change is also passed to the links tree. fill rereads the list
 * and rebuilds every row, both at construction and after each set, so cpes and the table rows stay
 * index-aligned. values is shared with the ML42 view, which lays out the same keys as labels.
 */
package com.zalvaLix.pcgui.detectedCpes.view;

import com.zalvaLix.metalight.DetectedCPE;
import com.zalvaLix.metalight.DetectedCPEsList;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The third-party CPEs the element's NE detected; the IP address given is set on the selected one.
 */
public class DetectedCPE3RDPartyConfigureContent extends JPanel
{
  /**
   * Resource keys of the column headers, in the order values fills a row; the table's width and
   * the ML42 view both depend on this length and order.
   */
  static final String[] KEYS = {"DetectedCPE.HSL", "DetectedCPE.TID", "DetectedCPE.IpAddress", "DetectedCPE.Model",
      "DetectedCPE.Revision", "DetectedCPE.State", "DetectedCPE.Link"};
  private final VersionNetworkElement networkElement;
  private final boolean ml42;
  private final DefaultTableModel table = new DefaultTableModel(0, KEYS.length);
  private final JTable rows = new JTable(table);
  private final JTextField ipAddress = new JTextField(15);
  private DetectedCPE[] cpes;

  public DetectedCPE3RDPartyConfigureContent(VersionNetworkElement networkElement)
  {
    this(networkElement, false);
  }

  protected DetectedCPE3RDPartyConfigureContent(VersionNetworkElement networkElement, boolean ml42)
  {
    super(new BorderLayout());
    this.networkElement = networkElement;
    this.ml42 = ml42;
    Object[] columns = new Object[KEYS.length];
    for (int i = 0; i < columns.length; i++) {
      columns[i] = GlobalResources.getLocalString(KEYS[i]);
    }
    table.setColumnIdentifiers(columns);
    // With no default editor for Object cells, editing a cell has no editor, so the table can't be
    // edited in place.
    rows.setDefaultEditor(Object.class, null);
    rows.setPreferredScrollableViewportSize(new Dimension(760, 120));
    JButton set = new JButton(GlobalResources.getLocalString("DetectedCPE.SetIpAddress"));
    set.addActionListener(e -> setIpAddress());
    JPanel edit = new JPanel(new FlowLayout(FlowLayout.LEFT));
    edit.add(new JLabel(GlobalResources.getLocalString("DetectedCPE.IpAddress")));
    edit.add(ipAddress);
    edit.add(set);
    add(new JScrollPane(rows), BorderLayout.CENTER);
    add(edit, BorderLayout.SOUTH);
    fill();
  }

  private void fill()
  {
    cpes = ((DetectedCPEsList) networkElement.getAttached().getIDetectedCPEsList()).getCPEs(ml42);
    // Clearing the rows first makes a reread replace the table instead of appending to it.
    table.setRowCount(0);
    for (int i = 0; i < cpes.length; i++) {
      table.addRow(values(cpes[i], networkElement));
    }
  }

  /** ED of the selected CPE's address; an ML42 CPE's element in the links tree follows it. */
  private void setIpAddress()
  {
    int row = rows.getSelectedRow();
    // With no selection the row is -1 and nothing happens. The view row is used directly as an
    // index into cpes, which matches because fill adds rows in list order and no sorter is set.
    if (row >= 0) {
      // The old address is read before the change because the links-tree update needs both the old
      // and the new one.
      String old = cpes[row].getIpAddress();
      // The field text is trimmed, so surrounding spaces never reach the CPE.
      cpes[row].setIpAddress(ipAddress.getText().trim());
      cpes[row].updateAgent();
      if (ml42) {
        networkElement.commonChangeML40CpeIP(cpes[row].getTid(), old, cpes[row].getIpAddress());
      }
      // Rereading after the update makes the table show the list's current values, including the
      // new address.
      fill();
    }
  }

  /** The CPE's values under KEYS; the link is named as the element (with a top frame) shows peers. */
  static Object[] values(DetectedCPE cpe, VersionNetworkElement element)
  {
    return new Object[] {cpe.getAid(), cpe.getTid(), cpe.getIpAddress(), cpe.getModel(), cpe.getRevision(),
        cpe.getSST(), element.getPeerFixedString(cpe.getDescription(), true)};
  }
}
