/*
 * Groups the ports of one spanning tree instance by AID, in the order STP adds them. A second port
 * with the same AID replaces the first and keeps its place. getPortActualState returns null for an
 * AID that is not in this instance. getSTPInstancePortsMap returns the live map.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.ISTPInstance;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A spanning tree instance: its ports by AID.
 */
public class STPInstance implements ISTPInstance
{
  private final Map ports = new LinkedHashMap();

  void addPort(STPInstancePort port)
  {
    ports.put(port.getAid(), port);
  }

  public STPInstancePort[] getSTPInstancePorts()
  {
    return (STPInstancePort[]) ports.values().toArray(new STPInstancePort[0]);
  }

  public Map getSTPInstancePortsMap()
  {
    return ports;
  }

  public StringEnumeration getPortActualState(CAid aid)
  {
    STPInstancePort port = (STPInstancePort) ports.get(aid);
    return (port == null) ? null : port.getActualState();
  }
}
