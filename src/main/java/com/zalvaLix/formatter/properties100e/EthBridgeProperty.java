package com.zalvaLix.formatter.properties100e;

import com.actelis.mlenum.VlanMode;
import com.zalvaLix.formatter.Property;

/**
 * Keywords of the Ethernet bridge (RTRV-BRIDGE: its VLAN mode, tag type and management VID outside
 * 802.1Q) and of a VLAN (RTRV-VLAN: its VID, its member ports and its untagged ports, as AID lists).
 */
public class EthBridgeProperty extends Property
{
  public static final EthBridgeProperty MODE = new EthBridgeProperty("MODE", VlanMode.class);
  public static final EthBridgeProperty TAGTYPE = new EthBridgeProperty("TAGTYPE", String.class);
  public static final EthBridgeProperty MGMTVID = new EthBridgeProperty("MGMTVID", Integer.class);
  public static final EthBridgeProperty VID = new EthBridgeProperty("VID", Integer.class);
  public static final EthBridgeProperty PORTS = new EthBridgeProperty("PORTS", String.class);
  public static final EthBridgeProperty UPORTS = new EthBridgeProperty("UPORTS", String.class);

  private EthBridgeProperty(String keyword, Class type)
  {
    super(keyword, type);
  }
}
