package com.zalvaLix.pcgui.model.dialog;

import com.actelis.metalight.IBWStatisticsServ;
import com.zalvaLix.metalight.BWStatisticServ;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.model.MultiNeConnectionTreeModel;

/**
 * The service monitor's model: the bandwidth statistics of a MEF service, and how many monitors
 * its NE runs of the most the logical screen it was opened from allows.
 */
public class BWServMonitorDialogModel
{
  private MultiNeConnectionTreeModel screen;
  private BWStatisticServ service;

  public void initFromModel(ConfigScreenModel model)
  {
    screen = (MultiNeConnectionTreeModel) model;
  }

  public void setService(IBWStatisticsServ service)
  {
    this.service = (BWStatisticServ) service;
  }

  public BWStatisticServ getService()
  {
    return service;
  }

  public String getMonitors()
  {
    return screen.getCurrNumberOfMonitorsInSystem(service.getMetaLightNE().getTID()) + " / "
        + screen.getMaxNumberOfServMonitors();
  }
}
