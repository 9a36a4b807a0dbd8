package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;

/**
 * A configurable entity with alarms: refreshing its alarms tells its listeners.
 */
public abstract class AlarmedAgentEntity extends ConfigurableAgentEntity
{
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
    entityChanged = true;
    manageEvents();
  }
}
