package com.zalvaLix.metalight;

import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import java.util.Map;

/**
 * A CPE the NE detected at the end of one of its HSLs (RTRV-CPE, AID the HSL): an ML42 CPE or a
 * third party's, with its TID, IP address (which can be set), model, revision, state and the
 * NE's description of the link to it.
 */
public class DetectedCPE extends ConfigurableAgentEntity
{
  private static final Map properties = properties(DetectedCPE.class, new Object[] {
      new Property("TYPE", String.class), "type",
      new Property("TID", String.class), "tid",
      new Property("IPADDR", String.class), "ipAddress",
      new Property("MODEL", String.class), "model",
      new Property("REV", String.class), "revision",
      new Property("SST", String.class), "sst",
      new Property("DESC", String.class), "description"});

  private String type;
  private String tid;
  private String ipAddress;
  private String model;
  private String revision;
  private String sst;
  private String description;

  public DetectedCPE(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  protected String getModifier()
  {
    return "CPE";
  }

  public Map getProperties()
  {
    return properties;
  }

  public boolean isML42()
  {
    return "ML42".equals(type);
  }

  public String getTid()
  {
    return tid;
  }

  public String getIpAddress()
  {
    return ipAddress;
  }

  public void setIpAddress(String address)
  {
    addSetCall(getField("ipAddress"), address);
  }

  public String getModel()
  {
    return model;
  }

  public String getRevision()
  {
    return revision;
  }

  public String getSST()
  {
    return sst;
  }

  public String getDescription()
  {
    return description;
  }
}
