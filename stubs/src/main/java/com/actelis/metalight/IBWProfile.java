// Stand-in for the common library's view of a bandwidth profile (committed and excess rates and bursts).
package com.actelis.metalight;

public interface IBWProfile
{
  int getCir();

  int getCbs();

  int getEbs();

  int getEir();
}
