// Stand-in for the common library's view of an NE's Ethernet bridge.
package com.actelis.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.mlenum.VlanMode;

public interface IBridge
{
  void refresh();

  Integer getAgeingTime();

  VlanMode getVlanMode();

  BoolYN getFrwdLearning();

  StringEnumeration getFlexSchedule();

  StringEnumeration getSchedule();
}
