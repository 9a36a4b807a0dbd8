// Stand-in for the common library's holder of an alarm list.
package com.actelis.metalight;

import com.actelis.commontoversion.IAlarmCondition;
import com.actelis.metalight.event.AlarmListListener;

public interface AlarmsContainer
{
  int getAlarmsCount();

  IAlarmCondition getAlarmConditionAt(int index);

  void addAlarmListListener(AlarmListListener l);

  void removeAlarmListListener(AlarmListListener l);
}
