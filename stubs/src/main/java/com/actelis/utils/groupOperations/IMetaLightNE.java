// Stand-in for the common library's view of one NE of a version.
package com.actelis.utils.groupOperations;

import com.actelis.metalight.IBWStat;
import com.actelis.metalight.IBridge;
import com.actelis.metalight.ICesClock;
import com.actelis.metalight.IDSX1Port;
import com.actelis.metalight.IEthernetPort;
import com.actelis.metalight.ILAG;
import com.actelis.metalight.IMEFSet;
import com.actelis.metalight.IVLANSet;
import com.actelis.mlenum.AIDType;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.NEModel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.metalight.ICopyRevProgress;
import com.actelis.metalight.IDetectedCPEsList;
import com.actelis.metalight.IDetectedSDU;
import com.actelis.metalight.IHSL;
import com.actelis.metalight.IMetaLightPair;
import com.actelis.metalight.ISTP;
import com.actelis.metalight.ISession;
import com.actelis.metalight.ISystemParams;
import com.actelis.tl1.TL1NEInterface;
import com.actelis.upgrade.interfaces.IUpgradeAgent;
import com.actelis.version.IProductSupport;
import com.actelis.version.MLVersion;
import com.actelis.version.SupportItem;

public interface IMetaLightNE
{
  String getTID();

  boolean isSupported(SupportItem item);

  NEModel getModel();

  Object getEntity(CAid aid);

  int getEthPortCount();

  void refreshAlarmedEntity(AIDType type);

  String getTl1Ver();

  IEthernetPort getIEthernetPort(int index);

  IEthernetPort getIEthernetPort(CAid aid);

  IEthernetPort getIHSLPort(int index);

  IEthernetPort getIHSLPort(CAid aid);

  void clearEthernetStatistics();

  StringEnumeration getEthernetPortStatus(CAid aid, IMetaLightNE ne);

  StringEnumeration getLAGStatus(CAid aid, IMetaLightNE ne);

  Boolean isPortInMaintenace(CAid aid, IMetaLightNE ne);

  StringEnumeration getEthernetPortMirrorStatus(CAid aid, IMetaLightNE ne);

  String getEthPriorityLogic(IEthernetPort port, boolean l2Prio);

  StringEnumeration getHslOperationalStatus(String sst);

  StringEnumeration getDSX1PortStatus(String sst);

  boolean isDSX1CLKState(String sst);

  boolean isDSX1PortLineModeLong(CAid aid, IMetaLightNE ne);

  IBridge getIBridge();

  IVLANSet getIVLANSet();

  ILAG getILAG(int index);

  IMEFSet getIMEFSet();

  IBWStat getIBWStat();

  ICesClock getICesClock();

  int getCESPortCount();

  int getDSx1PortCount();

  IDSX1Port getIDSx1Port(int cesPort, int dsx1Port);

  TL1NEInterface getInterface();

  IMetaLightPair getPair();

  boolean isConnected();

  MLVersion getMLVersion();

  IProductSupport getIProductSupport();

  ICopyRevProgress getICopyRevProgress();

  ISTP getISTP();

  ISystemParams getISystemParams();

  ISession getISession();

  int getFirstIndexOfHSL();

  int getHSLCount();

  IHSL getIHSL(int index);

  int getSDUIndex();

  IDetectedCPEsList getIDetectedCPEsList();

  IDetectedSDU getIDetectedSDU();

  IUpgradeAgent getUpgradeAgent();
}
