// Stand-in for the common library's view of an NE's MEF services.
package com.actelis.metalight;

public interface IServiceSet
{
  IService getService(String serviceId);

  IService[] getServices();
}
