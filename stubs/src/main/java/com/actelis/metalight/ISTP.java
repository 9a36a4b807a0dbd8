// Stand-in for the common library's view of an NE's spanning tree.
package com.actelis.metalight;

import com.actelis.mlenum.StringEnumeration;

public interface ISTP
{
  boolean isEnabled();

  StringEnumeration getStpPortStateAlwaysFRWD();

  ISTPInstance[] getISTPInstances();
}
