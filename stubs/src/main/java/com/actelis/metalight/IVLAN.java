// Stand-in for the common library's view of a VLAN and its member ports.
package com.actelis.metalight;

import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;

public interface IVLAN
{
  String getName();

  StringEnumeration getType();

  CAid[] getPorts();

  boolean isContainsPort(CAid aid);

  boolean isTagged(CAid aid);

  boolean isUntagged(CAid aid);

  boolean isStacked(CAid aid);

  Integer getVID();

  CAid getEvcAid();
}
