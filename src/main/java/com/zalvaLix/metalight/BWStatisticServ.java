package com.zalvaLix.metalight;

import com.actelis.metalight.IBWStatisticsServ;
import com.actelis.metalight.IServiceStatistics;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.Aid;
import java.util.Map;

/**
 * The bandwidth statistics of a MEF service (RTRV-SRVSTAT, AID of the service): its current rate
 * and its frames by colour (green within the CIR, yellow within the EIR, red dropped).
 */
public class BWStatisticServ extends AgentEntity implements IBWStatisticsServ, IServiceStatistics
{
  private static final Map properties = properties(BWStatisticServ.class, new Object[] {
      new Property("RATE", Integer.class), "rate",
      new Property("GREEN", Long.class), "green",
      new Property("YELLOW", Long.class), "yellow",
      new Property("RED", Long.class), "red"});

  private Integer rate;
  private Long green;
  private Long yellow;
  private Long red;

  public BWStatisticServ(String serviceId, MetaLightNE ne)
  {
    super(Aid.valueOf(serviceId), ne);
  }

  protected String getModifier()
  {
    return "SRVSTAT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getRate()
  {
    return rate;
  }

  public Long getGreen()
  {
    return green;
  }

  public Long getYellow()
  {
    return yellow;
  }

  public Long getRed()
  {
    return red;
  }

  /** Clears the service's counters on the NE (INIT-SRVSTAT), then reads them again. */
  public void initStatistics()
  {
    execute(command(CommandVerb.INIT).createTL1Command());
    refresh();
  }
}
