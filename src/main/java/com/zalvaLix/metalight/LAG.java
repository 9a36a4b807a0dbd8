package com.zalvaLix.metalight;

import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.ILAG;
import com.actelis.mlenum.CEthAid;
import com.zalvaLix.formatter.Property;
import java.util.HashMap;
import java.util.Map;

/**
 * A link aggregation group of Ethernet ports (RTRV-LAG, AID LAG-n): an Ethernet port of its own,
 * whose line holds a port's keywords and how traffic is balanced over its member ports; it
 * rereads itself on its DBCHG.
 */
public class LAG extends EthernetPort implements ILAG
{
  private static final Map properties = properties(LAG.class, new Object[] {
      new Property("BALANCE", String.class), "balance"});

  private String balance;

  public LAG(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  public Map getProperties()
  {
    Map map = new HashMap(super.getProperties());
    map.putAll(properties);
    return map;
  }

  public Object getBalance()
  {
    return balance;
  }

  public String getLlcfTrigger()
  {
    return getLlcftrigger();
  }

  public boolean accept(TL1Autonomous message)
  {
    return getMetaLightNE().isDbChange(message, "LAG", getAid().toString());
  }
}
