// Stand-in for the common library's view of an NE's bandwidth statistics record.
package com.actelis.metalight;

public interface IBWStat
{
  int getCurrNumberOfServMonitorsInSystem();
}
