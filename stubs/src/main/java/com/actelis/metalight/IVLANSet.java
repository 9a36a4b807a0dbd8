// Stand-in for the common library's view of an NE's VLANs.
package com.actelis.metalight;

import com.actelis.mlenum.CAid;

public interface IVLANSet
{
  void refresh();

  IVLAN getVLAN(Integer vid);

  IVLAN getVLANContainsPort(CAid aid);

  IVLAN[] getVLANs();
}
