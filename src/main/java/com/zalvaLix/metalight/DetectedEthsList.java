package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The neighbours that LLDP detected on the NE's Ethernet ports (RTRV-LLDP), by port.
 */
public class DetectedEthsList
{
  private final MetaLightNE ne;
  private final Map neighbours = new ConcurrentHashMap();

  public DetectedEthsList(MetaLightNE ne)
  {
    this.ne = ne;
  }

  /** Rereads the neighbour of the port; a port with none is removed from the list. */
  public void updateDetectedEthByPort(EthernetPort port)
  {
    CLine[] lines = ne.getInterface().executeCommand(new MetaLightCommand(CommandVerb.RTRV, "LLDP",
        port.getAid().toString()).createTL1Command()).getLines();
    if (lines.length > 0) {
      neighbours.put(port.getAid(), lines[0]);
    }
    else {
      neighbours.remove(port.getAid());
    }
  }

  /** The neighbour's line, "PORT:SYSNAME=...,PORTID=...", or null. */
  public CLine getDetectedEth(CAid port)
  {
    return (CLine) neighbours.get(port);
  }
}
