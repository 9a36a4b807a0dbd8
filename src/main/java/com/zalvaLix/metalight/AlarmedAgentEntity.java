package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;
import com.actelis.pcgui.AgentEntityStatus;
import com.zalvaLix.mlenum.NotificationCode;

/**
 * A configurable entity with alarms: RTRV-ALM of its AID gives its alarm conditions, and the
 * most severe of them its status.
 */
public abstract class AlarmedAgentEntity extends ConfigurableAgentEntity
{
  private AlarmCondition[] alarms = new AlarmCondition[0];

  protected AlarmedAgentEntity(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public void refresh()
  {
    refresh(true);
  }

  public void refresh(boolean refreshAlarms)
  {
    super.refresh();
    if (refreshAlarms) {
      refreshAlarms();
    }
  }

  public void refreshAlarms()
  {
    alarms = (AlarmCondition[]) AlarmCondition.active(getMetaLightNE().getTID(),
        execute(AlarmCondition.retrieve(getAid().toString())).getLines()).toArray(new AlarmCondition[0]);
    entityChanged = true;
    manageEvents();
  }

  public AlarmCondition[] getAlarms()
  {
    return alarms;
  }

  /** The status of the most severe alarm; NonAlarmed without one. */
  public AgentEntityStatus getStatus()
  {
    NotificationCode worst = NotificationCode.NA;
    for (int i = 0; i < alarms.length; i++) {
      if (alarms[i].getNotificationCode().compareTo(worst) > 0) {
        worst = alarms[i].getNotificationCode();
      }
    }
    return worst.equals(NotificationCode.CR) ? AgentEntityStatus.Critical
        : worst.equals(NotificationCode.MG) ? AgentEntityStatus.Major
        : worst.equals(NotificationCode.MN) ? AgentEntityStatus.Minor : AgentEntityStatus.NonAlarmed;
  }
}
