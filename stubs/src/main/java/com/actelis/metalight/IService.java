// Stand-in for the common library's view of a MEF service.
package com.actelis.metalight;

import com.actelis.mlenum.BoolYN;

public interface IService
{
  IServiceStatistics getServiceStatistics();

  String getDescription();

  String getQueueRule();

  BoolYN getShaper();

  String[] getServiceConnection();

  String getBWProfileId();
}
