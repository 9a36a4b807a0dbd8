package com.zalvaLix.metalight.logic;

import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;
import com.zalvaLix.metalight.Bridge;
import com.zalvaLix.metalight.MetaLightNE;
import java.util.Arrays;

/**
 * The port mirror role of a port, from the NE's bridge: SOURCE for the mirrored port, DESTINATION
 * for a port it is copied to, else NONE.
 */
public class PortMirrorStatus extends StringEnumeration
{
  public static final PortMirrorStatus SOURCE = new PortMirrorStatus("SOURCE");
  public static final PortMirrorStatus DESTINATION = new PortMirrorStatus("DESTINATION");
  public static final PortMirrorStatus NONE = new PortMirrorStatus("NONE");

  private PortMirrorStatus(String value)
  {
    super(value);
  }

  public static PortMirrorStatus getPortMirrorStatus(CAid aid, MetaLightNE ne)
  {
    Bridge bridge = ne.getBridge();
    return aid.equals(bridge.getMirrorSource()) ? SOURCE
        : Arrays.asList(bridge.getMirrorDestinations()).contains(aid) ? DESTINATION : NONE;
  }
}
