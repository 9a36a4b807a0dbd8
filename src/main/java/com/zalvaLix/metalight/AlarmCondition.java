package com.zalvaLix.metalight;

import com.actelis.commontoversion.IAlarmCondition;
import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Command;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandModifier;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.NotificationCode;
import java.util.ArrayList;
import java.util.List;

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

  /** The command that reads the alarms of the AID ("ALL" for every entity). */
  public static TL1Command retrieve(String aid)
  {
    return new MetaLightCommand(CommandVerb.RTRV, CommandModifier.ALM, aid).createTL1Command();
  }

  /** The alarms of the NE of the TID in the lines of a RTRV-ALM that are not cleared. */
  public static List active(String tid, CLine[] lines)
  {
    List active = new ArrayList();
    for (int i = 0; i < lines.length; i++) {
      AlarmCondition alarm = new AlarmCondition(tid, lines[i]);
      if (!alarm.isCleared()) {
        active.add(alarm);
      }
    }
    return active;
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
