package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * What an NE is in its pair: the CO or the RT.
 */
public class NodeConfig extends StringEnumeration
{
  public static final NodeConfig CO = new NodeConfig("CO");
  public static final NodeConfig RT = new NodeConfig("RT");

  private NodeConfig(String value)
  {
    super(value);
  }

  public static NodeConfig valueOf(String value)
  {
    return (NodeConfig) getByValue(value, NodeConfig.class);
  }
}
