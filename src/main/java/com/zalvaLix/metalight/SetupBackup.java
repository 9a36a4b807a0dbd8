/*
 * Holds the NE's setup backup record as one copy status plus two parallel sets of setup values,
 * running and pending, each paired with a keyword prefixed RUN or PEND. The property table is
 * built once, at class load, by expanding SETUP_VALUES into those keyword pairs after the copy's
 * own keywords, and is then handed to the inherited properties helper. The status checks compare
 * the copy status with ProgStatus constants. A running or pending setup counts as present only
 * when its TID field is non-null.
 */
package com.zalvaLix.metalight;

import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CraftRate;
import com.actelis.mlenum.VlanMode;
import com.actelis.util.IPAddress;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.CalibLevel;
import com.zalvaLix.mlenum.CardType;
import com.zalvaLix.mlenum.NodeConfig;
import com.zalvaLix.mlenum.ProgStatus;
import com.zalvaLix.mlenum.SetupCopyOperation;
import com.zalvaLix.mlenum.Site;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The NE's setup backup record (RTRV-SETUP): the last setup copy (operation, host, file,
 * progress, status, failure) and the values of the running and the pending setup. CPY-SETUP
 * moves the copy.
 */
public class SetupBackup extends AgentEntity
{
  // A value of both setups: its keyword after RUN or PEND, its type, its field after running or pending
  private static final Object[] SETUP_VALUES = {
      "TID", String.class, "Tid",
      "NODECFG", NodeConfig.class, "NodeConfig",
      "IPADDR", IPAddress.class, "IpAddr",
      "CRAFT", BoolYN.class, "Craft",
      "CRAFTRATE", CraftRate.class, "CraftRate",
      "CTCMODE", BoolYN.class, "CtcMode",
      "PRESET", BoolYN.class, "Preset",
      "HSLMODE", CalibLevel.class, "HslMode",
      "VLANMODE", VlanMode.class, "VlanMode",
      "SDUTYPE", CardType.class, "SduType",
      "MLUTYPE", CardType.class, "MluType",
      "CHSTYPE", CardType.class, "ChsType",
      "SWVER", String.class, "SwVer",
      "SITE", Site.class, "Site",
      "LASTCPY", Date.class, "LastCopyDate"};
  /**
   * This must stay below SETUP_VALUES. Static fields initialise in textual order and
   * propertiesAndFields reads SETUP_VALUES, so moving this line up would hand it a null array and
   * fail class loading with a NullPointerException.
   */
  private static final Map properties = properties(SetupBackup.class, propertiesAndFields());

  /**
   * Each field's name appears as a string paired with its Property in propertiesAndFields, either
   * written out or built from SETUP_VALUES, so renaming a field means changing that string too.
   */
  private SetupCopyOperation operation;
  private IPAddress hostIpAddr;
  private String fileName;
  private String progress;
  private ProgStatus status;
  private String failureDesc;
  /**
   * Paired with LASTCPY. The running and pending setups carry their own dates under RUNLASTCPY and
   * PENDLASTCPY.
   */
  private Date lastCopyDate;
  /**
   * Each running value pairs a RUN keyword with a field named running plus the suffix from
   * SETUP_VALUES, e.g. RUNTID with runningTid.
   */
  private String runningTid;
  private NodeConfig runningNodeConfig;
  private IPAddress runningIpAddr;
  private BoolYN runningCraft;
  private CraftRate runningCraftRate;
  private BoolYN runningCtcMode;
  private BoolYN runningPreset;
  private CalibLevel runningHslMode;
  private VlanMode runningVlanMode;
  private CardType runningSduType;
  private CardType runningMluType;
  private CardType runningChsType;
  private String runningSwVer;
  private Site runningSite;
  private Date runningLastCopyDate;
  /**
   * The pending values mirror the running ones with PEND keywords, e.g. PENDNODECFG with
   * pendingNodeConfig.
   */
  private String pendingTid;
  private NodeConfig pendingNodeConfig;
  private IPAddress pendingIpAddr;
  private BoolYN pendingCraft;
  private CraftRate pendingCraftRate;
  private BoolYN pendingCtcMode;
  private BoolYN pendingPreset;
  private CalibLevel pendingHslMode;
  private VlanMode pendingVlanMode;
  private CardType pendingSduType;
  private CardType pendingMluType;
  private CardType pendingChsType;
  private String pendingSwVer;
  private Site pendingSite;
  private Date pendingLastCopyDate;

  public SetupBackup(MetaLightNE ne)
  {
    super(ne);
    followChanges();
  }

  /**
   * Builds the flat array of alternating Property and field name: seven pairs for the copy itself,
   * then two pairs per SETUP_VALUES triple, so 7 + 2 × 15 = 37 pairs in all.
   */
  private static Object[] propertiesAndFields()
  {
    // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size, and
    // the addAll calls below would throw UnsupportedOperationException on it.
    List list = new ArrayList(Arrays.asList(new Object[] {
        new Property("OPER", SetupCopyOperation.class), "operation",
        new Property("HOSTIP", IPAddress.class), "hostIpAddr",
        new Property("FILE", String.class), "fileName",
        new Property("PCT", String.class), "progress",
        new Property("STATUS", ProgStatus.class), "status",
        new Property("FAILDESC", String.class), "failureDesc",
        new Property("LASTCPY", Date.class), "lastCopyDate"}));
    // Steps three entries at a time, so SETUP_VALUES must hold whole triples, or the loop indexes
    // past its end. For "TID", String.class, "Tid" it adds RUNTID with runningTid and PENDTID with
    // pendingTid.
    for (int i = 0; i < SETUP_VALUES.length; i += 3) {
      list.addAll(Arrays.asList(new Object[] {
          new Property("RUN" + SETUP_VALUES[i], (Class) SETUP_VALUES[i + 1]), "running" + SETUP_VALUES[i + 2],
          new Property("PEND" + SETUP_VALUES[i], (Class) SETUP_VALUES[i + 1]), "pending" + SETUP_VALUES[i + 2]}));
    }
    // Keeps the alternating Property, field name order in which the entries were added.
    return list.toArray();
  }

  protected String getModifier()
  {
    return "SETUP";
  }

  public Map getProperties()
  {
    return properties;
  }

  /**
   * The three status checks exclude each other, and all three are false when status is IDLE or
   * null.
   */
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

  /** A setup exists when the record names its TID. */
  public boolean isRunningExists()
  {
    return runningTid != null;
  }

  /**
   * This is independent of the running setup: either may exist without the other.
   */
  public boolean isPendingExists()
  {
    return pendingTid != null;
  }

  public SetupCopyOperation getOperation()
  {
    return operation;
  }

  public IPAddress getHostIpAddr()
  {
    return hostIpAddr;
  }

  public String getFileName()
  {
    return fileName;
  }

  /**
   * The PCT value is kept as text, not parsed into a number.
   */
  public String getProgress()
  {
    return progress;
  }

  public ProgStatus getStatus()
  {
    return status;
  }

  public String getFailureDesc()
  {
    return failureDesc;
  }

  public Date getLastCopyDate()
  {
    return lastCopyDate;
  }

  public String getRunningTid()
  {
    return runningTid;
  }

  public NodeConfig getRunningNodeConfig()
  {
    return runningNodeConfig;
  }

  public IPAddress getRunningIpAddr()
  {
    return runningIpAddr;
  }

  public BoolYN getRunningCraft()
  {
    return runningCraft;
  }

  public CraftRate getRunningCraftRate()
  {
    return runningCraftRate;
  }

  public BoolYN getRunningCtcMode()
  {
    return runningCtcMode;
  }

  public BoolYN getRunningPreset()
  {
    return runningPreset;
  }

  public CalibLevel getRunningHslMode()
  {
    return runningHslMode;
  }

  public VlanMode getRunningVlanMode()
  {
    return runningVlanMode;
  }

  public CardType getRunningSduType()
  {
    return runningSduType;
  }

  public CardType getRunningMluType()
  {
    return runningMluType;
  }

  public CardType getRunningChsType()
  {
    return runningChsType;
  }

  public String getRunningSwVer()
  {
    return runningSwVer;
  }

  public Site getRunningSite()
  {
    return runningSite;
  }

  public Date getRunningLastCopyDate()
  {
    return runningLastCopyDate;
  }

  public String getPendingTid()
  {
    return pendingTid;
  }

  public NodeConfig getPendingNodeConfig()
  {
    return pendingNodeConfig;
  }

  public IPAddress getPendingIpAddr()
  {
    return pendingIpAddr;
  }

  public BoolYN getPendingCraft()
  {
    return pendingCraft;
  }

  public CraftRate getPendingCraftRate()
  {
    return pendingCraftRate;
  }

  public BoolYN getPendingCtcMode()
  {
    return pendingCtcMode;
  }

  public BoolYN getPendingPreset()
  {
    return pendingPreset;
  }

  public CalibLevel getPendingHslMode()
  {
    return pendingHslMode;
  }

  public VlanMode getPendingVlanMode()
  {
    return pendingVlanMode;
  }

  public CardType getPendingSduType()
  {
    return pendingSduType;
  }

  public CardType getPendingMluType()
  {
    return pendingMluType;
  }

  public CardType getPendingChsType()
  {
    return pendingChsType;
  }

  public String getPendingSwVer()
  {
    return pendingSwVer;
  }

  public Site getPendingSite()
  {
    return pendingSite;
  }

  public Date getPendingLastCopyDate()
  {
    return pendingLastCopyDate;
  }


}
