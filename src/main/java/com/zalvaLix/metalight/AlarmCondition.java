package com.zalvaLix.metalight;

import com.actelis.commontoversion.IAlarmCondition;
import com.actelis.formatter.CLine;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.NotificationCode;

/**
 * One alarm of an NE, from a line of RTRV-ALM or of an ALM report.
 */
public class AlarmCondition implements IAlarmCondition
{
  private static final Property NTFCNCDE = new Property("NTFCNCDE", NotificationCode.class);
  private static final Property CONDTYPE = new Property("CONDTYPE", String.class);
  private static final Property DESC = new Property("DESC", String.class);

  private final String tid;
  private final CAid aid;
  private final NotificationCode code;
  private final String conditionType;
  private final String description;

  public AlarmCondition(String tid, CLine line)
  {
    this.tid = tid;
    aid = (CAid) line.getPropertyValue(Property.ENTITY);
    code = (NotificationCode) line.getPropertyValue(NTFCNCDE);
    conditionType = (String) line.getPropertyValue(CONDTYPE);
    description = (String) line.getPropertyValue(DESC);
  }

  public String getTid()
  {
    return tid;
  }

  public CAid getAid()
  {
    return aid;
  }

  public NotificationCode getNotificationCode()
  {
    return code;
  }

  public String getConditionType()
  {
    return conditionType;
  }

  public String getDescription()
  {
    return description;
  }

  /** A cleared condition is no longer an alarm. */
  public boolean isCleared()
  {
    return code == null || code.equals(NotificationCode.CL);
  }
}
