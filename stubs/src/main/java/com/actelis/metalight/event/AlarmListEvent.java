// Stand-in for the common library's change of an alarm list (the source is its holder).
package com.actelis.metalight.event;

import java.util.EventObject;

public class AlarmListEvent extends EventObject
{
  public AlarmListEvent(Object source)
  {
    super(source);
  }
}
