package com.zalvaLix.metalight;

import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * The NE's system parameters (RTRV-SYS): its name, model, software revision and hardware layout.
 */
public class SystemParams extends ConfigurableAgentEntity
{
  private static final Map properties = properties(SystemParams.class, new Object[] {
      new Property("NAME", String.class), "name",
      new Property("MODEL", String.class), "model",
      new Property("REV", String.class), "revision",
      new Property("GIGAETH", Integer.class), "firstGigaEth",
      new Property("SDU", Integer.class), "sduIndex"});

  private String name;
  private String model;
  private String revision;
  private Integer firstGigaEth;
  private Integer sduIndex;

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

  public int getSDUIndex()
  {
    return (sduIndex == null) ? 1 : sduIndex;
  }
}
