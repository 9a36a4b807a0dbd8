// Stand-in for the common shell's view of a version's network element.
package com.actelis.commontoversion;

import com.actelis.mlenum.StringEnumeration;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.IController;
import com.actelis.pcgui.IWizardPanel;
import com.actelis.pcgui.model.IPairModel;
import com.actelis.tl1.TL1NetworkInterface;
import com.actelis.utils.groupOperations.IMetaLightNE;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public interface IVersionNetworkElement
{
  String getKey();

  String getTid();

  String getTitle();

  int getRemoteAccessPeerIndex();

  boolean isRemoteAccess();

  void connectAndLogin(ConnectionParameters cp);

  void disconnectConnectionManager();

  void commonConnectToRemoteDevice(String tid, int sduIndex, boolean sdu, String tl1Ver);

  IMetaLightNE getCO();

  IMetaLightNE getAttached();

  IMetaLightNE getMetaLightNE();

  String getDescriptionStringEnumartion(StringEnumeration stringEnum);

  String getDescriptionStringEnumartion(Object stringEnum);

  IController getIController();

  TL1NetworkInterface getTl1NetworkInterface();

  void setWizardModeEnabled(boolean enabled);

  /** Builds the version's panels and menu after the login. */
  void load();

  /** Enables the shell's logical tab (or disables it) unless it shows. */
  void loadTabbedPanel(boolean toLoad);

  JPanel getPairTreePanel();

  JPanel getConfigScreenPanel();

  JPanel getAlarmsPanel();

  JPanel getStatusbar();

  JMenuBar getMenu();

  String getSeverity();

  /** After showing the element: its menu enables what the state allows. */
  void checkMenusValidity();

  /** Back from the logical tab to the physical one. */
  void navigateBackFromLogicalTree();

  void clearSelectionLogicalTree();

  void changeIP(String address);

  void changeURL(String url);

  /** Disconnects a TCP session, then (remove) has the node removed from the links tree. */
  void removeNodeIfTcpConnection(boolean remove);

  /** The element's node left the links tree: it releases everything. */
  void nodeDisconnected();

  IWizardPanel getWizardPanel();

  void setWizardMode(String wizardName);

  /** The element of a detected ML40 CPE: its panel, built on showing and dropped after. */
  JPanel loadML40Cpe();

  void unloadML40Cpe();

  /** An element under this one (a detected CPE's) changed its status. */
  void childStatusChanged();

  // What the CO's detected second SDU asks of its element and of the shell's links tree.
  IPairModel getPairModel();

  ConnectionParameters getCommonConnectionParameters();

  void commonAddDualSDUToTree(ConnectionParameters cp);

  boolean commonIsIPLoggedIn(String ip);

  boolean commonIsIPTryingToConnect(String ip);

  void commonRemoveNodeByIP(String ip);
}
