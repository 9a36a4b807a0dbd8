// Stand-in for the common library's listener of an alarm list's changes.
package com.actelis.metalight.event;

import java.util.EventListener;

public interface AlarmListListener extends EventListener
{
  void alarmListChanged(AlarmListEvent event);
}
