// Stand-in for the common shell's view of a version's network element.
package com.actelis.commontoversion;

import com.actelis.pcgui.ConnectionParameters;
import com.actelis.pcgui.IController;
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

  IController getIController();

  TL1NetworkInterface getTl1NetworkInterface();

  void setWizardModeEnabled(boolean enabled);

  /** Builds the version's panels and menu after the login. */
  void load();

  JPanel getPairTreePanel();

  JPanel getConfigScreenPanel();

  JPanel getAlarmsPanel();

  JPanel getStatusbar();

  JMenuBar getMenu();

  String getSeverity();
}
