// Stand-in for the common library's view of one spanning tree instance.
package com.actelis.metalight;

import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;
import java.util.Map;

public interface ISTPInstance
{
  Map getSTPInstancePortsMap();

  StringEnumeration getPortActualState(CAid aid);
}
