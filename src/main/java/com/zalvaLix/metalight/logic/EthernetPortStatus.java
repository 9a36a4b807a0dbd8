package com.zalvaLix.metalight.logic;

import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.StringEnumeration;
import com.zalvaLix.metalight.EthernetPort;
import com.zalvaLix.metalight.MetaLightNE;

/**
 * The status of an Ethernet port, from its state: UP when it is enabled and its SST is UP, SLAVE
 * when the second SDU holds it (SST SLAVE), else DOWN.
 */
public class EthernetPortStatus extends StringEnumeration
{
  public static final EthernetPortStatus UP = new EthernetPortStatus("UP");
  public static final EthernetPortStatus DOWN = new EthernetPortStatus("DOWN");
  public static final EthernetPortStatus SLAVE = new EthernetPortStatus("SLAVE");

  private EthernetPortStatus(String value)
  {
    super(value);
  }

  /** The status of the NE's port of the AID; null when the NE has no such port. */
  public static EthernetPortStatus getEthernetPortStatus(CEthAid aid, MetaLightNE ne)
  {
    EthernetPort port = ne.getEthernetPort(aid);
    if (port == null) {
      return null;
    }
    String sst = port.isDisabled() ? null : port.getSST();
    return UP.toString().equals(sst) ? UP : SLAVE.toString().equals(sst) ? SLAVE : DOWN;
  }
}
