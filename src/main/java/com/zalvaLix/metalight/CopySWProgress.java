package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.CopyRevOperation;
import com.zalvaLix.mlenum.ProgStatus;
import com.zalvaLix.mlenum.SWType;
import java.util.Date;
import java.util.Map;

/**
 * The copy record of one kind of software the NE keeps for its repeaters, MAV or OLH (RTRV-SW,
 * AID the software type, e.g. MAVPC): the last copy's operation, progress and status. The
 * software available in the NE (RTRV-SWAVAL: its type, issue, model and description) is read by
 * refreshAval and removed by deleteSW. CPY-SW moves the copy.
 */
public class CopySWProgress extends AgentEntity
{
  private static final String AVAL = "SWAVAL";
  private static final Map properties = properties(CopySWProgress.class, new Object[] {
      new Property("OPER", CopyRevOperation.class), "copyOperation",
      new Property("PCT", Integer.class), "percentDone",
      new Property("STATUS", ProgStatus.class), "status",
      new Property("LASTCPY", Date.class), "lastCopyDate"});
  private static final Map avalProperties = properties(CopySWProgress.class, new Object[] {
      new Property("SWTYPE", SWType.class), "swTypeAval",
      new Property("ISSUE", String.class), "swIssue",
      new Property("MODEL", String.class), "model",
      new Property("DN", String.class), "dnField"});

  private CopyRevOperation copyOperation;
  private Integer percentDone;
  private ProgStatus status;
  private Date lastCopyDate;
  private SWType swTypeAval;
  private String swIssue;
  private String model;
  private String dnField;

  public CopySWProgress(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
    followChanges();
  }

  public Map getProperties()
  {
    return properties;
  }

  public void refreshAval()
  {
    CLine[] lines = execute(new MetaLightCommand(CommandVerb.RTRV, AVAL, getAid().toString()).createTL1Command()).getLines();
    (lines.length > 0 ? lines[0] : new CLine("")).applyProperties(this, avalProperties);
    entityChanged = true;
    manageEvents();
  }

  /** Deletes the software of this type from the NE. */
  public void deleteSW()
  {
    execute(new MetaLightCommand(CommandVerb.DLT, AVAL, getAid().toString()).createTL1Command());
  }

  public SWType getSwType()
  {
    return SWType.valueOf(getAid().toString());
  }

  public CopyRevOperation getCopyOperation()
  {
    return copyOperation;
  }

  public Integer percentDone()
  {
    return percentDone;
  }

  public ProgStatus getStatus()
  {
    return status;
  }

  public boolean isInProgress()
  {
    return status == ProgStatus.INPROGRESS;
  }

  public boolean isFailed()
  {
    return status == ProgStatus.FAILED;
  }

  public boolean isCompleted()
  {
    return status == ProgStatus.COMPLETED;
  }

  public Date getLastCopyDate()
  {
    return lastCopyDate;
  }

  public SWType getSwTypeAval()
  {
    return swTypeAval;
  }

  public String getSwIssue()
  {
    return swIssue;
  }

  public String getModel()
  {
    return model;
  }

  public String getDnField()
  {
    return dnField;
  }

  public boolean accept(TL1Autonomous message)
  {
    return ne.isDbChange(message, getModifier(), getAid().toString())
        || ne.isDbChange(message, AVAL, getAid().toString());
  }

  public void notifyNewAutonomous(TL1Autonomous message)
  {
    refresh();
    refreshAval();
  }

}
