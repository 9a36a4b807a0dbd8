package com.zalvaLix.metalight;

import com.actelis.metalight.IEthernetStatistics;
import com.actelis.mlenum.CEthAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * Frame counters of an Ethernet port (RTRV-ETHSTAT).
 */
public class EthernetStatistics extends AgentEntity implements IEthernetStatistics
{
  private static final Map properties = properties(EthernetStatistics.class, new Object[] {
      new Property("RXFRAMES", Integer.class), "rxFrames",
      new Property("TXFRAMES", Integer.class), "txFrames",
      new Property("ERRFRAMES", Integer.class), "errFrames"});

  private Integer rxFrames;
  private Integer txFrames;
  private Integer errFrames;

  public EthernetStatistics(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "ETHSTAT";
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getRxFrames()
  {
    return rxFrames;
  }

  public Integer getTxFrames()
  {
    return txFrames;
  }

  public Integer getErrFrames()
  {
    return errFrames;
  }
}
