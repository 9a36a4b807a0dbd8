package com.zalvaLix.metalight;

import com.actelis.metalight.ISystemParams;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.DSX1TYPE;
import com.zalvaLix.mlenum.NodeConfig;
import java.util.Map;

/**
 * The NE's system parameters (RTRV-SYS): its name, model, software revision and hardware layout.
 */
public class SystemParams extends ConfigurableAgentEntity implements ISystemParams
{
  private static final Map properties = properties(SystemParams.class, new Object[] {
      new Property("NAME", String.class), "name",
      new Property("MODEL", String.class), "model",
      new Property("REV", String.class), "revision",
      new Property("GIGAETH", Integer.class), "firstGigaEth",
      new Property("SDU", Integer.class), "sduIndex",
      new Property("NODECFG", NodeConfig.class), "nodeConfig",
      new Property("DUALSDU", Boolean.class), "dualSDU",
      new Property("DSX1TYPE", DSX1TYPE.class), "dsx1Type",
      new Property("CESLOADB", Integer.class), "cesLoadByBytes",
      new Property("CESLOADF", Integer.class), "cesLoadByFrames",
      new Property("CESJBUF", Integer.class), "cesJBufSize"});

  private String name;
  private String model;
  private String revision;
  private Integer firstGigaEth;
  private Integer sduIndex;
  private NodeConfig nodeConfig;
  private Boolean dualSDU;
  private DSX1TYPE dsx1Type;
  private Integer cesLoadByBytes;
  private Integer cesLoadByFrames;
  private Integer cesJBufSize;

  public SystemParams(MetaLightNE ne)
  {
    super(ne);
  }

  protected String getModifier()
  {
    return "SYS";
  }

  public Map getProperties()
  {
    return properties;
  }

  public String getName()
  {
    return name;
  }

  public String getModel()
  {
    return model;
  }

  public String getRevision()
  {
    return revision;
  }

  /** The revision's first two numbers, e.g. 6.1 for "6.1.2". */
  public double getMajorVersion()
  {
    String[] parts = (revision + ".0").split("\\.");
    return Double.parseDouble(parts[0] + "." + parts[1]);
  }

  /** The revision's third number, 0 without one. */
  public int getMinorVersion()
  {
    String[] parts = revision.split("\\.");
    return (parts.length > 2) ? Integer.parseInt(parts[2]) : 0;
  }

  public int getFirstGigaEth()
  {
    return (firstGigaEth == null) ? 0 : firstGigaEth;
  }

  public NodeConfig getNodeConfig()
  {
    return nodeConfig;
  }

  /** Whether the NE has a second SDU. */
  public boolean isDualSDU()
  {
    return Boolean.TRUE.equals(dualSDU);
  }

  /** The type of the NE's DSx1 ports (T1 or E1, framed or not). */
  public DSX1TYPE getDsx1Type()
  {
    return dsx1Type;
  }

  /** The CES packet load in bytes; null where the NE sets it in frames. */
  public Integer getCesLoadByBytes()
  {
    return cesLoadByBytes;
  }

  public Integer getCesLoadByFrames()
  {
    return cesLoadByFrames;
  }

  /** The CES jitter buffer, in milliseconds. */
  public Integer getCesJBufSize()
  {
    return cesJBufSize;
  }

  public int getSDUIndex()
  {
    return (sduIndex == null) ? 1 : sduIndex;
  }
}
