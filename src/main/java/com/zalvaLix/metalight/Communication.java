/*
 * The NE's subnet mask and default gateway, read by RTRV-COMM with no AID.
 */
package com.zalvaLix.metalight;

import com.actelis.util.GWAddress;
import com.actelis.util.IPAddress;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * The NE's communication settings (RTRV-COMM): its subnet mask and default gateway.
 */
public class Communication extends AgentEntity
{
  /**
   * Local Property objects typed IPAddress and GWAddress, parsed through their static valueOf,
   * unlike the String-typed SUBNETMASK and GATEWAYADDR of SystemProperty.
   */
  private static final Map properties = properties(Communication.class, new Object[] {
      new Property("SUBNETMASK", IPAddress.class), "subnetMask",
      new Property("GATEWAYADDR", GWAddress.class), "gatewayAddr"});

  private IPAddress subnetMask;
  private GWAddress gatewayAddr;

  public Communication(MetaLightNE ne)
  {
    super(ne);
  }

  /**
   * This override is needed because there is no AID for the inherited modifier to use.
   */
  protected String getModifier()
  {
    return "COMM";
  }

  public Map getProperties()
  {
    return properties;
  }

  public IPAddress getSubnetMask()
  {
    return subnetMask;
  }

  public GWAddress getGatewayAddr()
  {
    return gatewayAddr;
  }
}
