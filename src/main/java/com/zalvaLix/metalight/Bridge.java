/*
 * The NE's single bridge record, read by RTRV-BRIDGE with an empty AID and exposed through
 * getters. Its property map mixes shared EthBridgeProperty constants with local Property objects,
 * and the mirror destinations are kept as raw text and expanded to AIDs only when asked for.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IBridge;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.VlanMode;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties100e.EthBridgeProperty;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.SchedulerType;
import java.util.Map;

/**
 * The NE's Ethernet bridge (RTRV-BRIDGE): MAC ageing and learning, VLAN mode and tag type, the
 * management VID outside 802.1Q, the schedules, and the port mirror (a port and its destinations).
 */
public class Bridge extends AgentEntity implements IBridge
{
  /**
   * MODE and TAGTYPE reuse the EthBridgeProperty instances; the others are created here, so they
   * are separate keys from any constant with the same keyword.
   */
  private static final Map properties = properties(Bridge.class, new Object[] {
      new Property("AGEING", Integer.class), "ageingTime",
      EthBridgeProperty.MODE, "vlanMode",
      new Property("FRWDLEARN", BoolYN.class), "frwdLearning",
      new Property("SCHEDULE", SchedulerType.class), "schedule",
      new Property("FLEXSCHEDULE", SchedulerType.class), "flexSchedule",
      EthBridgeProperty.TAGTYPE, "tagType",
      new Property("MGMTVID", Integer.class), "mgmtVid",
      new Property("MIRRSRC", Aid.class), "mirrorSource",
      new Property("MIRRDEST", String.class), "mirrorDestinations"});

  private Integer ageingTime;
  private VlanMode vlanMode;
  private BoolYN frwdLearning;
  private SchedulerType schedule;
  private SchedulerType flexSchedule;
  private String tagType;
  private Integer mgmtVid;
  private CAid mirrorSource;
  /**
   * Raw MIRRDEST text: Property.valueOf returns String values unchanged, even when empty.
   */
  private String mirrorDestinations;

  public Bridge(MetaLightNE ne)
  {
    super(ne);
  }

  /**
   * This override is needed because the bridge has no AID, and the inherited modifier would
   * dereference a null aid; commands go out with an empty AID.
   */
  protected String getModifier()
  {
    return "BRIDGE";
  }

  public Map getProperties()
  {
    return properties;
  }

  public Integer getAgeingTime()
  {
    return ageingTime;
  }

  public VlanMode getVlanMode()
  {
    return vlanMode;
  }

  public BoolYN getFrwdLearning()
  {
    return frwdLearning;
  }

  public SchedulerType getSchedule()
  {
    return schedule;
  }

  public SchedulerType getFlexSchedule()
  {
    return flexSchedule;
  }

  public String getTagType()
  {
    return tagType;
  }

  public Integer getMgmtVid()
  {
    return mgmtVid;
  }

  public CAid getMirrorSource()
  {
    return mirrorSource;
  }

  /** The ports the mirror port is copied to (none without a mirror). */
  public CAid[] getMirrorDestinations()
  {
    // Each call expands the text again with Aid.aidRangeToArray, and returns an empty array while
    // no line has set it.
    return (mirrorDestinations == null) ? new CAid[0] : Aid.aidRangeToArray(mirrorDestinations);
  }
}
