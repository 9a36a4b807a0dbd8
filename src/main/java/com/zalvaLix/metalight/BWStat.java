/*
 * The NE-wide BWSTAT record, read with no AID, giving the number of service monitors now running.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IBWStat;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * The NE's bandwidth statistics record (RTRV-BWSTAT): how many service monitors run now.
 */
public class BWStat extends AgentEntity implements IBWStat
{
  private static final Map properties = properties(BWStat.class, new Object[] {
      new Property("MONITORS", Integer.class), "monitors"});

  private Integer monitors;

  public BWStat(MetaLightNE ne)
  {
    super(ne);
  }

  /**
   * This override is needed because the entity has no AID, and the inherited getModifier would
   * dereference the null aid.
   */
  protected String getModifier()
  {
    return "BWSTAT";
  }

  public Map getProperties()
  {
    return properties;
  }

  /**
   * A missing MONITORS value reads as 0.
   */
  public int getCurrNumberOfServMonitorsInSystem()
  {
    return (monitors == null) ? 0 : monitors;
  }
}
