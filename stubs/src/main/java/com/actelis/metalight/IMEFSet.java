// Stand-in for the common library's view of an NE's MEF services: EVCs, services and BW profiles.
package com.actelis.metalight;

public interface IMEFSet
{
  IServiceSet getServiceSet();

  IEVCSet getEVCSet();

  IBWProfileSet getBWProfileSet();
}
