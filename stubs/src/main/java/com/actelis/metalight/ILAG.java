// Stand-in for the common library's view of a link aggregation group.
package com.actelis.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;

public interface ILAG
{
  CAid getAid();

  StringEnumeration getMode();

  StringEnumeration getAutoMode();

  StringEnumeration getAutoMDI();

  boolean isEnabled();

  BoolYN getFlowControl();

  BoolYN getLLCF();

  String getLlcfTrigger();

  Object getBalance();

  String getIfalias();
}
