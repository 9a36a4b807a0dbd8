/*
 * Keeps one DSx1 port's configuration as fields filled from its DSX1 line through the keyword
 * table. Helpers derived from those fields give the T1/E1 split, a readable timeslot list and
 * whether a loopback runs. isUsedInClock alone looks beyond the port: it asks the NE's CES clock
 * whether this AID is one of its timing references.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.IDSX1Port;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.DSX1LboLong;
import com.zalvaLix.mlenum.DSX1LineCode;
import com.zalvaLix.mlenum.DSX1LineMode;
import com.zalvaLix.mlenum.DSX1LoopbackType;
import com.zalvaLix.mlenum.DSX1TYPE;
import com.zalvaLix.mlenum.TimingReference;
import java.util.Map;

/**
 * A DSx1 port of a CES port (RTRV-DSX1, AID DSX1-ces-port): its state, framing (a T1 or E1
 * type), line code and mode, timeslots (a TL1 list such as "1&&24"), line build-out, echo canceller
 * and loopback.
 */
public class DSx1Port extends ConfigurableAgentEntity implements IDSX1Port
{
  /**
   * The long line build-out is an enumeration, while the short one is kept as raw text; ECID is
   * the only numeric keyword.
   */
  private static final Map properties = properties(DSx1Port.class, new Object[] {
      new Property("SST", String.class), "sst",
      new Property("MAINT", Boolean.class), "maintenance",
      new Property("FMT", DSX1TYPE.class), "fmt",
      new Property("LINECODE", DSX1LineCode.class), "lineCode",
      new Property("LINEMODE", DSX1LineMode.class), "lineMode",
      new Property("CHANNELS", String.class), "channels",
      new Property("LBOLONG", DSX1LboLong.class), "lboLong",
      new Property("LBOSHORT", String.class), "lboShort",
      new Property("ECID", Integer.class), "ecid",
      new Property("LPBK", DSX1LoopbackType.class), "loopbackType"});

  private String sst;
  private Boolean maintenance;
  private DSX1TYPE fmt;
  private DSX1LineCode lineCode;
  private DSX1LineMode lineMode;
  private String channels;
  private DSX1LboLong lboLong;
  private String lboShort;
  private Integer ecid;
  private DSX1LoopbackType loopbackType;

  public DSx1Port(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
    followChanges();
  }

  public Map getProperties()
  {
    return properties;
  }

  public String getSST()
  {
    return sst;
  }

  public Boolean getMaintenance()
  {
    return maintenance;
  }

  public DSX1TYPE getFMT()
  {
    return fmt;
  }

  public boolean isDSX1PortT1()
  {
    // A port whose format is unknown is neither T1 nor E1, so both this method and isDSX1PortE1
    // return false while fmt is null.
    return fmt != null && DSX1TYPE.isT1(fmt);
  }

  public boolean isDSX1PortE1()
  {
    // E1 is any known format that DSX1TYPE.isT1 rejects.
    return fmt != null && !DSX1TYPE.isT1(fmt);
  }

  public DSX1LineCode getLineCode()
  {
    return lineCode;
  }

  public DSX1LineMode getLineMode()
  {
    return lineMode;
  }

  public String getChannels()
  {
    return channels;
  }

  /** The timeslots for a reader: "1&&24" reads "1-24", "1&3&&5" reads "1, 3-5". */
  public String getChannelsAsString()
  {
    // The double ampersand must be replaced first: replacing the single one first would turn 1&&24
    // into "1, , 24".
    return (channels == null) ? null : channels.replace("&&", "-").replace("&", ", ");
  }

  public DSX1LboLong getLboLong()
  {
    return lboLong;
  }

  public Object getLboShort()
  {
    return lboShort;
  }

  public Integer getECID()
  {
    return ecid;
  }

  public DSX1LoopbackType getLoopbackType()
  {
    return loopbackType;
  }

  public boolean isLoopback()
  {
    // Null and NONE both mean that no loopback runs.
    return loopbackType != null && loopbackType != DSX1LoopbackType.NONE;
  }

  /** Whether the port is a source of the NE's CES clock. */
  public boolean isUsedInClock()
  {
    // The clock exists only on an NE that supports CES, so on other NEs this returns false.
    CesClock clock = getMetaLightNE().getCesClock();
    return clock != null && clock.getTimingReference(getAid()) != TimingReference.NONE;
  }
}
