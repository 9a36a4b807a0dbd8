// Stand-in for the common library's view of an NE's Ethernet virtual connections.
package com.actelis.metalight;

import com.actelis.mlenum.CAid;

public interface IEVCSet
{
  IEVC getEVC(CAid evcAid);

  IEVC[] getEVCs();
}
