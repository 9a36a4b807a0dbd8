package com.zalvaLix.metalight;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CommandVerb;

/**
 * Asks the NE for the neighbours that LLDP detected on its Ethernet ports (RTRV-LLDP).
 */
public class DetectedEthsList
{
  private final MetaLightNE ne;

  public DetectedEthsList(MetaLightNE ne)
  {
    this.ne = ne;
  }

  /** Rereads the neighbour of the port. */
  public void updateDetectedEthByPort(EthernetPort port)
  {
    ne.getInterface().executeCommand(new MetaLightCommand(CommandVerb.RTRV, "LLDP",
        port.getAid().toString()).createTL1Command());
  }
}
