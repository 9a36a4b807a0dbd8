// Stand-in for the common library's view of a MEF service's statistics.
package com.actelis.metalight;

public interface IServiceStatistics
{
  void initStatistics();
}
