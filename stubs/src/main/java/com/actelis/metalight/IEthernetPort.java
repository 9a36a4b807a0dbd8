// Stand-in for the common library's view of an Ethernet port.
package com.actelis.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;

public interface IEthernetPort extends IAgentEntity
{
  boolean isEnabled();

  String getSST();

  StringEnumeration getMode();

  StringEnumeration getAutoMode();

  StringEnumeration getMDI();

  StringEnumeration getAutoMDI();

  BoolYN getFlowControl();

  CAid getLAG();

  BoolYN getLLCF();

  String getLlcftrigger();

  IEthernetStatistics getEthernetStatistics();

  IOamEfm getOamEfm();

  BoolYN getOamEfmEnabled();

  BoolYN getLearning();

  StringEnumeration getEthLearning();

  Integer getInLimitSize();

  Object getInLimitType();

  Integer getOutLimitSize();

  BoolYN getRandomEarlyDrop();

  String getIfalias();
}
