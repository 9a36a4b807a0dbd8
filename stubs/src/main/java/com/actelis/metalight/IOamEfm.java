// Stand-in for the common library's view of a port's OAM EFM settings.
package com.actelis.metalight;

import com.actelis.mlenum.StringEnumeration;

public interface IOamEfm
{
  StringEnumeration getLoopbackStatus();

  StringEnumeration getEfmMode();

  Integer getTimeOut();
}
