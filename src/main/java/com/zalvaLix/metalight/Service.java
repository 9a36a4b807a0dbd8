package com.zalvaLix.metalight;

import com.actelis.metalight.IService;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * A MEF service of the NE (RTRV-SERVICE, AID SERVICE-n): its description, queue rule, shaper, the
 * rules that connect traffic to it (a list joined by '&'), its bandwidth profile and statistics.
 */
public class Service extends AgentEntity implements IService
{
  private static final Map properties = properties(Service.class, new Object[] {
      new Property("DESC", String.class), "description",
      new Property("QUEUE", String.class), "queueRule",
      new Property("SHAPER", BoolYN.class), "shaper",
      new Property("RULES", String.class), "rules",
      new Property("BWPROFILE", String.class), "bwProfileId"});

  private final BWStatisticServ statistics;
  private String description;
  private String queueRule;
  private BoolYN shaper;
  private String rules;
  private String bwProfileId;

  public Service(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
    statistics = new BWStatisticServ(aid.toString(), ne);
  }

  public Map getProperties()
  {
    return properties;
  }

  public BWStatisticServ getServiceStatistics()
  {
    return statistics;
  }

  public String getDescription()
  {
    return description;
  }

  public String getQueueRule()
  {
    return queueRule;
  }

  public BoolYN getShaper()
  {
    return shaper;
  }

  public String[] getServiceConnection()
  {
    return (rules == null) ? null : rules.split("&");
  }

  public String getBWProfileId()
  {
    return bwProfileId;
  }
}
