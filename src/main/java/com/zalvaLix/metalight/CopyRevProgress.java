/*
 * Holds the single software revision record an NE has. It is built without an AID and filled from
 * the REV line through the keyword table below. Each field starts null and each getter returns it
 * as it stands, so callers must allow for null before a line has been applied.
 */
package com.zalvaLix.metalight;

import com.actelis.metalight.ICopyRevProgress;
import com.actelis.util.IPAddress;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.CopyRevOperation;
import com.zalvaLix.mlenum.ProgStatus;
import java.util.Date;
import java.util.Map;

/**
 * The NE's software revision record (RTRV-REV): the running and pending releases, and the last
 * copy of a release (operation, source host, progress, status, load fault). CPY-REV moves it.
 */
public class CopyRevProgress extends AgentEntity implements ICopyRevProgress
{
  /**
   * The array alternates a keyword's Property with the name of the field it goes with; RUNDATE and
   * LASTCPY are read as dates and PCT as a whole number.
   */
  private static final Map properties = properties(CopyRevProgress.class, new Object[] {
      new Property("RUNREL", String.class), "runningRelease",
      new Property("RUNDATE", Date.class), "runningDate",
      new Property("PENDREL", String.class), "pendingRelease",
      new Property("OPER", CopyRevOperation.class), "copyOperation",
      new Property("SRCHOST", IPAddress.class), "srcHost",
      new Property("PCT", Integer.class), "percentDone",
      new Property("STATUS", ProgStatus.class), "status",
      new Property("LOADFLT", String.class), "laodflt",
      new Property("LASTCPY", Date.class), "lastCopyDate"});

  private String runningRelease;
  private Date runningDate;
  private String pendingRelease;
  private CopyRevOperation copyOperation;
  private IPAddress srcHost;
  private Integer percentDone;
  private ProgStatus status;
  private String laodflt;
  private Date lastCopyDate;

  /**
   * Takes only the NE because the record has no AID; MetaLightNE creates one per load and
   * refreshes it straight away.
   */
  public CopyRevProgress(MetaLightNE ne)
  {
    super(ne);
    followChanges();
  }

  /**
   * REV is the modifier that names this record in its TL1 commands.
   */
  protected String getModifier()
  {
    return "REV";
  }

  public Map getProperties()
  {
    return properties;
  }

  public String getRunningRelease()
  {
    return runningRelease;
  }

  public Date getRunningDate()
  {
    return runningDate;
  }

  public String getPendingRelease()
  {
    return pendingRelease;
  }

  public CopyRevOperation getCopyOperation()
  {
    return copyOperation;
  }

  public IPAddress getSrcHost()
  {
    return srcHost;
  }

  public Integer percentDone()
  {
    return percentDone;
  }

  public ProgStatus getStatus()
  {
    return status;
  }

  public String getLaodflt()
  {
    return laodflt;
  }

  public Date getLastCopyDate()
  {
    return lastCopyDate;
  }


}
