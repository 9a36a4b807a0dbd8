/*
 * The NE's CES clock record, read by RTRV-CESCLK with no AID and kept current. The constructor
 * subscribes it to the NE's autonomous messages, and each database change on CESCLK triggers a
 * fresh RTRV through the inherited accept and notifyNewAutonomous. Getters return the last parsed
 * values, and getTimingReference and getReferenceType compare an AID with the two sources.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.ICesClock;
import com.actelis.mlenum.CAid;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.TimingReference;
import java.util.Date;
import java.util.Map;

/**
 * The NE's CES clock (RTRV-CESCLK): its primary and secondary sources (a DSx1 port or an HSL) and
 * their type, which one is selected, their state, the lock and the recovery parameters, and the
 * last switch between sources.
 */
public class CesClock extends AgentEntity implements ICesClock
{
  /**
   * PRIOK, SECOK and LOCK are Boolean: Y gives true, any other non-empty text gives false, and
   * empty text gives null. SWDATE is parsed as yy-MM-dd, and TIME is parsed through Long.valueOf
   * by reflection.
   */
  private static final Map properties = properties(CesClock.class, new Object[] {
      new Property("PRISRC", Aid.class), "primarySource",
      new Property("SECSRC", Aid.class), "secondarySource",
      new Property("PRITYPE", String.class), "primaryType",
      new Property("SECTYPE", String.class), "secondaryType",
      new Property("QUALITY", String.class), "clkSrcQuality",
      new Property("SELECTED", String.class), "selected",
      new Property("PRIOK", Boolean.class), "primaryOK",
      new Property("SECOK", Boolean.class), "secondaryOK",
      new Property("LOCK", Boolean.class), "clkLock",
      new Property("ACQFRQ", Integer.class), "acqfrq",
      new Property("APSTHFRQJUMP", Integer.class), "apsthfrqJump",
      new Property("APSTHFRQOFFSET", Integer.class), "apsthfrqoFFSet",
      new Property("SWREASON", String.class), "swReason",
      new Property("STATUS", String.class), "status",
      new Property("SWDATE", Date.class), "switchDate",
      new Property("TIME", Long.class), "time"});

  private CAid primarySource;
  private CAid secondarySource;
  private String primaryType;
  private String secondaryType;
  private String clkSrcQuality;
  private String selected;
  private Boolean primaryOK;
  private Boolean secondaryOK;
  private Boolean clkLock;
  private Integer acqfrq;
  private Integer apsthfrqJump;
  private Integer apsthfrqoFFSet;
  private String swReason;
  private String status;
  private Date switchDate;
  private Long time;

  public CesClock(MetaLightNE ne)
  {
    super(ne);
    // From here on, each accepted CESCLK database change calls refresh; destroy is what removes
    // this registration.
    followChanges();
  }

  /**
   * This override is needed because the clock has no AID: the inherited getModifier would
   * dereference the null aid, and accept needs this modifier too.
   */
  protected String getModifier()
  {
    return "CESCLK";
  }

  public Map getProperties()
  {
    return properties;
  }

  public CAid getPrimarySource()
  {
    return primarySource;
  }

  public CAid getSecondarySource()
  {
    return secondarySource;
  }

  /** PRIMARY or SECONDARY for the clock's sources, NONE for any other AID or none. */
  public TimingReference getTimingReference(CAid aid)
  {
    // The primary source is checked first, so an AID equal to both sources gives PRIMARY. With no
    // line applied, both sources are null, equals fails and the result is NONE. For example, an
    // aid equal only to secondarySource gives SECONDARY.
    return (aid == null) ? TimingReference.NONE : aid.equals(primarySource) ? TimingReference.PRIMARY
        : aid.equals(secondarySource) ? TimingReference.SECONDARY : TimingReference.NONE;
  }

  /** The type of the source of the AID; null for an AID that is no source. */
  public Object getReferenceType(CAid aid)
  {
    TimingReference reference = getTimingReference(aid);
    // Follows getTimingReference: PRIMARY gives primaryType, SECONDARY gives secondaryType, and
    // NONE gives null.
    return (reference == TimingReference.PRIMARY) ? primaryType
        : (reference == TimingReference.SECONDARY) ? secondaryType : null;
  }

  public Object getClkSrcQuality()
  {
    return clkSrcQuality;
  }

  public Object getSelected()
  {
    return selected;
  }

  public Boolean getPrimaryOK()
  {
    return primaryOK;
  }

  public Boolean getSecondaryOK()
  {
    return secondaryOK;
  }

  public Boolean getClkLock()
  {
    return clkLock;
  }

  public Integer getAcqfrq()
  {
    return acqfrq;
  }

  public Integer getApsthfrqJump()
  {
    return apsthfrqJump;
  }

  public Integer getApsthfrqoFFSet()
  {
    return apsthfrqoFFSet;
  }

  public Object getSWReason()
  {
    return swReason;
  }

  public Object getStatus()
  {
    return status;
  }

  public Date getSwitchDate()
  {
    return switchDate;
  }

  public Long getTime()
  {
    return time;
  }
}
