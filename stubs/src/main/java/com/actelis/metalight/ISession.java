// Stand-in for the common library's view of the NE user session of a login.
package com.actelis.metalight;

import com.actelis.mlenum.UserPrivilege;

public interface ISession
{
  String getUID();

  UserPrivilege getPrivilege();

  int getTimeOutMinutes();
}
