// Stand-in for the common library's view of one alarm condition of an NE.
package com.actelis.commontoversion;

import com.actelis.mlenum.CAid;

public interface IAlarmCondition
{
  CAid getAid();
}
