/*
 * Represents one Ethernet port of a network element, mapping agent report properties onto its
 * private fields by reflection and sending changes back through the base entity's transaction
 * calls. The static tables bind formatter properties to field names, and getProperties picks one
 * table by the element's product support. Two autonomous-message clients are registered at
 * construction. The inner one applies ETH reports and refreshes alarms on EVT_ETH. The port itself
 * accepts matching DBCHG messages and refreshes in full. destroy must be called to unregister both
 * clients. OAM EFM state and statistics are held in companion objects and refreshed or updated
 * through this port.
 */
package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.IEthernetPort;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.AutonomousReport;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandModifier;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.tl1.AutonomousClient;
import com.actelis.version.SupportItem;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties.LogProperty;
import com.zalvaLix.formatter.properties100e.EthPortProperty;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.EthInLimitType;
import com.zalvaLix.mlenum.EthLearningType;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.EthPriority;
import com.zalvaLix.mlenum.MDIType;
import com.zalvaLix.mlenum.ModeFlt;
import com.zalvaLix.mlenum.QoSType;
import com.zalvaLix.mlenum.SchedulerType;
import com.zalvaLix.util.InternalSoftwareException;
import com.zalvaLix.version.ProductSupport;

import java.lang.reflect.AccessibleObject;
import java.util.HashMap;
import java.util.Map;

public class EthernetPort
    extends AlarmedAgentEntity
    implements
      IEthernetPort,
      AutonomousClient
{
  /**
   * Value used for the llcf_trigger field and by getLlcftrigger when no trigger is set.
   */
  static final String EMPTY = "";
  /**
   * Property-to-field tables, filled once in the static block. The report table holds only the
   * auto-negotiated values and status string that ETH autonomous reports carry. The other two hold
   * the full field sets for the two formatter generations.
   */
  private static final Map properties50 = new HashMap();
  private static final Map properties3000 = new HashMap();
  private static final Map rept_prop = new HashMap();

  // Binds a formatter property to the named field of this class, made accessible for reflection
  private static void associateProperty(Map map, Property prop, String fieldName)
      throws
        NoSuchFieldException
  {
    // getDeclaredField throws NoSuchFieldException when no field has this exact name, so renaming
    // a field without updating its table entry fails class loading.
    AccessibleObject ao = EthernetPort.class.getDeclaredField(
        fieldName);
    // Needed because every bound field is private, and applying values by reflection would
    // otherwise be refused.
    ao.setAccessible(true);
    map.put(prop, ao);
  }

  static {
    try {
      associateProperty(rept_prop, EthPortProperty.REPT_AMODE, "auto_mode");
      associateProperty(rept_prop, EthPortProperty.REPT_SST, "sst_str");
      associateProperty(rept_prop, EthPortProperty.REPT_AMDI, "auto_mdi");
      associateProperty(rept_prop,
                        EthPortProperty.REPT_AFLOWCTRL,
                        "auto_flow_control");
      associateProperty(properties50, EthPortProperty.MODE, "mode");
      associateProperty(properties50, EthPortProperty.AMODE, "auto_mode");
      associateProperty(properties50, EthPortProperty.FLOWCTRL,
                        "flow_control");
      associateProperty(properties50, EthPortProperty.AFLOWCTRL,
                        "auto_flow_control");
      associateProperty(properties50, EthPortProperty.MDI, "mdi");
      associateProperty(properties50, EthPortProperty.AMDI, "auto_mdi");
      associateProperty(properties50, EthPortProperty.PRIORITY, "priority");
      associateProperty(properties50, EthPortProperty.QOS, "qos");
      associateProperty(properties50, EthPortProperty.SST, "sst_str");
      associateProperty(properties50, EthPortProperty.MAC, "mac");
      associateProperty(properties50, EthPortProperty.OUTLMTSIZE, "outLimitSize");
      associateProperty(properties50, EthPortProperty.INLMTSIZE, "inLimitSize");
      associateProperty(properties50, EthPortProperty.INLMTTYPE, "inLimitType");
      associateProperty(properties50, EthPortProperty.LOWBWTH, "lowBwSize");
      associateProperty(properties50, EthPortProperty.GPI, "gpi");
      associateProperty(properties50, EthPortProperty.LLCF, "llcf");
      associateProperty(properties50, EthPortProperty.LAG, "lag");
      associateProperty(properties50, EthPortProperty.LLCFTRIGGER, "llcf_trigger");
      associateProperty(properties50, EthPortProperty.LEARNING, "learning");
      associateProperty(properties50, EthPortProperty.MACLEARN, "learn");
      associateProperty(properties50, EthPortProperty.IFALIAS, "ifalias");
      associateProperty(properties50, EthPortProperty.PROTECTEDPORTS,
                        "protectedPorts");

      // Unlike the first table, this one adds schedule, red and modeFlt, and omits lowBwSize,
      // llcf, learning, learn and protectedPorts.
      associateProperty(properties3000, EthPortProperty.MODE, "mode");
      associateProperty(properties3000, EthPortProperty.AMODE, "auto_mode");
      associateProperty(properties3000, EthPortProperty.FLOWCTRL,
                        "flow_control");
      associateProperty(properties3000, EthPortProperty.AFLOWCTRL,
                        "auto_flow_control");
      associateProperty(properties3000, EthPortProperty.MDI, "mdi");
      associateProperty(properties3000, EthPortProperty.AMDI, "auto_mdi");
      associateProperty(properties3000, EthPortProperty.PRIORITY, "priority");
      associateProperty(properties3000, EthPortProperty.SCHEDULE, "schedule");
      associateProperty(properties3000, EthPortProperty.QOS, "qos");
      associateProperty(properties3000, EthPortProperty.SST, "sst_str");
      associateProperty(properties3000, EthPortProperty.MAC, "mac");
      associateProperty(properties3000, EthPortProperty.OUTLMTSIZE,
                        "outLimitSize");
      associateProperty(properties3000, EthPortProperty.INLMTSIZE, "inLimitSize");
      associateProperty(properties3000, EthPortProperty.INLMTTYPE, "inLimitType");
      associateProperty(properties3000, EthPortProperty.GPI, "gpi");
      associateProperty(properties3000, EthPortProperty.LAG, "lag");
      associateProperty(properties3000, EthPortProperty.RED, "red");
      associateProperty(properties3000, EthPortProperty.LLCFTRIGGER,
                        "llcf_trigger");
      associateProperty(properties3000, EthPortProperty.IFALIAS, "ifalias");
      associateProperty(properties3000, EthPortProperty.MODEFLT, "modeFlt");

    }
    catch (NoSuchFieldException exc) {
      // A missing field is turned into an unchecked exception, so the class cannot load with a
      // broken table.
      throw new InternalSoftwareException("One of the EthernetPort fields not found");
    }
  }

  public EthernetPort(int idx, MetaLightNE ne)
  {
    // Builds the AID from the numeric index; for example idx 3 gives CEthAid.Eth(3).
    this(CEthAid.Eth(idx), ne);
  }

  public EthernetPort(CEthAid aid, MetaLightNE ne)
  {
    super(aid, ne);
    setTcpTimeout(new int[] {
                  45000});

    // Companion objects share this port's AID and element. Statistics is created before the
    // clients are registered; the OAM objects are created after.
    statistics = new EthernetStatistics(aid, ne);
    getMetaLightNE().getInterface().getAutonomousDispatcher().addClient(
        client = new AutonomousClient() {
          public boolean accept(TL1Autonomous msg)
          {
            // Accepts every message; the filtering is done in notifyNewAutonomous below.
            return true;
          }

          public void notifyNewAutonomous(TL1Autonomous msg)
          {
            // Ignores messages from other elements, matched by comparing the message SID with this
            // element's TID.
            if (!msg.getSid().equals(getMetaLightNE().getTID()))
              return;
            if (msg.getReport() == AutonomousReport.ETH) {
              CAid aid = (CAid) msg.getLine().getEthPropertyValue(Property.ENTITY);
              // Compares the AIDs by reference, so a report is applied only when it names this
              // same AID instance.
              if (getAid() != aid)
                return;
              // Only the fields in rept_prop are written here. The result of applyValues becomes
              // the changed flag that manageEvents then acts on.
              entityChanged = msg.getLine().applyValues(EthernetPort.this, rept_prop);
              manageEvents();
            }
            else if (msg.getReport() == AutonomousReport.EVT_ETH) {
              CAid aid = (CAid) msg.getLine().getEthPropertyValue(Property.ENTITY);
              if (getAid() != aid)
                return;
              // An event report for this port triggers only an alarm refresh, not a property
              // refresh.
              refreshAlarms();
            }
          }
        });
    // The port itself is a second client, handling DBCHG messages through accept and
    // notifyNewAutonomous.
    getMetaLightNE().getInterface().getAutonomousDispatcher().addClient(this);
    oamEfm = new OamEfm(aid, ne);
    oamEfmStatistics = new OamEfmStatistics(aid, ne);
  }

  public OamEfm getOamEfm()
  {
    return oamEfm;
  }

  public OamEfmStatistics getOamEfmStatistics()
  {
    return oamEfmStatistics;
  }

  public EthernetStatistics getEthernetStatistics()
  {
    return statistics;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////////
  ////////////  generate values changes
  /////////////////////////////////////////////////////////////////////////////////////////////////////////
  public void setMode(StringEnumeration mode)
  {
    // The setters do not assign the field directly; each passes the named field and the new value
    // to addSetCall. Each name string must match a declared field, as getField looks it up by
    // name.
    addSetCall(getField("mode"), mode);
  }

  public void setPriority(StringEnumeration priority)
  {
    addSetCall(getField("priority"), priority);
  }

  public void setMDI(StringEnumeration mdi)
  {
    addSetCall(getField("mdi"), mdi);
  }

  public void setLearning(BoolYN learn)
  {
    addSetCall(getField("learn"), learn);
  }

  public void setGpi(BoolYN gpi)
  {
    addSetCall(getField("gpi"), gpi);
  }

  public void setFlowControl(BoolYN flow)
  {
    addSetCall(getField("flow_control"), flow);
  }

  public void setLLCF(BoolYN llcf)
  {
    addSetCall(getField("llcf"), llcf);
  }

  public void setSchedule(StringEnumeration schedule)
  {
    addSetCall(getField("schedule"), schedule);

  }

  public void setQos(StringEnumeration qos)
  {
    addSetCall(getField("qos"), qos);
  }

  public void setOutLimitSize(Integer outLimitSize)
  {
    addSetCall(getField("outLimitSize"), outLimitSize);
  }

  public void setLowBwSize(Integer lowBwSize)
  {
    addSetCall(getField("lowBwSize"), lowBwSize);
  }

  public void setInLimitSize(Integer inLimitSize)
  {
    addSetCall(getField("inLimitSize"), inLimitSize);
  }

  public void setInLimitType(StringEnumeration inLimitType)
  {
    addSetCall(getField("inLimitType"), inLimitType);

  }

  public void setLAG(LAG lag)
  {
    addSetCall(getField("lag"), lag);

  }

  public void setRandomEarlyDrop(BoolYN red)
  {
    addSetCall(getField("red"), red);

  }

  public void setLlcfTrigger(String trigger)
  {
    addSetCall(getField("llcf_trigger"), trigger);

  }

  public void setEthLearning(StringEnumeration learning)
  {
    addSetCall(getField("learning"), learning);

  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////////
  //////////// get property values
  //////////////////////////////////////////////////////////////////////////////////////////////////////////
  public CEthAid getLAG()
  {
    return lag;
  }

  public CEthAid getDefaultLAG()
  {
    // With no LAG configured, the default is the NONE AID.
    return CEthAid.NONE();
  }

  private CEthAid lag;

  public EthMode getMode()
  {
    return mode;
  }

  public EthMode getDefaultMode()
  {
    return EthMode.AUTO;
  }

  /**
   * Auto-negotiated values come only from agent reports, through rept_prop and the
   * AMODE/AMDI/AFLOWCTRL properties, and have no setters.
   */
  public EthMode getAutoMode()
  {
    return auto_mode;
  }

  private EthMode mode;
  private EthMode auto_mode;

  public MDIType getMDI()
  {
    return mdi;
  }

  public MDIType getDefaultMDI()
  {
    // The COLAN port defaults to MDIX; every other port defaults to MDI.
    return (getAid() == CEthAid.COLAN()) ? MDIType.MDIX : MDIType.MDI;
  }

  public MDIType getAutoMDI()
  {
    return auto_mdi;
  }

  private MDIType mdi;
  private MDIType auto_mdi;

  public EthPriority getPriority()
  {
    return priority;
  }

  public Integer getOutLimitSize()
  {
    return outLimitSize;
  }

  public Integer getLowBwSize()
  {
    return lowBwSize;
  }

  public Integer getInLimitSize()
  {
    return inLimitSize;
  }

  public EthInLimitType getInLimitType()
  {
    return inLimitType;
  }

  public StringEnumeration getDefaultPriority()
  {
    // Checked in order: the COLAN port defaults to HIGHEST. Otherwise an element supporting L2PRIO
    // defaults to QoSType.L2, which is why the return type is the shared StringEnumeration. Any
    // other element defaults to OFF.
    if (getAid() == CEthAid.COLAN())
      return EthPriority.HIGHEST;
    if (getMetaLightNE().getProductSupport().isSupported(
        SupportItem.L2PRIO)) {
      return QoSType.L2;
    }
    else {
      return EthPriority.OFF;
    }
  }

  private EthPriority priority;
  private BoolYN flow_control;
  private BoolYN llcf;
  private BoolYN auto_flow_control;
  private String sst_str;
  private BoolYN learn;
  private SchedulerType schedule;
  private QoSType qos;
  private String mac;
  private Integer outLimitSize;
  private Integer inLimitSize;
  private EthInLimitType inLimitType;
  private Integer lowBwSize;
  private BoolYN gpi;

  public BoolYN getFlowControl()
  {
    return flow_control;
  }

  public BoolYN getLLCF()
  {
    return llcf;
  }

  public BoolYN getDefaultFlowControl()
  {
    // Elements that support FLOW_CONTROL_OFF default to flow control off; the rest default to on.
    if (getMetaLightNE().getProductSupport().isSupported(
        SupportItem.FLOW_CONTROL_OFF)) {
      return BoolYN.NO;
    }
    else {
      return BoolYN.YES;
    }
  }

  public BoolYN getDefaultLLCF()
  {
    return BoolYN.NO;
  }

  public BoolYN getAutoFlowControl()
  {
    return auto_flow_control;
  }

  public BoolYN getLearning()
  {
    return learn;
  }

  public BoolYN getGpi()
  {
    return gpi;
  }

  public BoolYN getDeafultLearning()
  {
    return BoolYN.YES;
  }

  public SchedulerType getSchedule()
  {
    return schedule;
  }

  public QoSType getQos()
  {
    return qos;
  }

  public SchedulerType getDeafultSchedule()
  {
    return SchedulerType.WFQ;
  }

  public QoSType getDeafultQos()
  {
    return QoSType.L2;
  }

  public String getSST()
  {
    return sst_str;
  }

  public String getMac()
  {
    return mac;
  }

  public BoolYN getRandomEarlyDrop()
  {
    return red;
  }

  private OamEfm oamEfm;
  private OamEfmStatistics oamEfmStatistics;
  private AutonomousClient client;
  private EthernetStatistics statistics;
  private BoolYN red;

  private String llcf_trigger = EMPTY;
  private EthLearningType learning;
  private String ifalias;
  private ModeFlt modeFlt;
  private BoolYN protectedPorts;

  public String getIfalias()
  {
    return ifalias;
  }

  public void setIfalias(String ifalias)
  {
    addSetCall(getField("ifalias"), ifalias);
  }

  public ModeFlt getModeFlt()
  {
    return modeFlt;
  }

  public BoolYN getDefaultRed()
  {
    return BoolYN.NO;
  }

  public String getLlcftrigger()
  {
    // Maps a null trigger to the empty string, so callers never get null.
    return (llcf_trigger == null) ? EthernetPort.EMPTY : llcf_trigger;
  }

  public EthLearningType getEthLearning()
  {
    // A port that has never reported a learning type reads as AUTO, the same as its default.
    return  (learning == null) ? EthLearningType.AUTO: learning;
  }

  public EthLearningType getDefaultEthLearning()
  {
    return EthLearningType.AUTO;
  }

  public Map getProperties()
  {
    Map retValue = null;
    ProductSupport productSupport = getMetaLightNE().getProductSupport();
    // FORMATER_PROPERTY_50 is checked first, so an element supporting both uses properties50. An
    // element supporting neither gets null.
    if (productSupport.isSupported(SupportItem.FORMATER_PROPERTY_50)) {
      retValue = properties50;
    }
    else if (productSupport.isSupported(SupportItem.FORMATER_PROPERTY_3000)) {
      retValue = properties3000;
    }
    return retValue;
  }

  public void destroy()
  {
    // Each link of the chain is checked so that destroy can run after the element or its interface
    // is gone. Both clients are removed so the dispatcher stops calling into this port.
    if ( (getMetaLightNE() != null) &&
        (getMetaLightNE().getInterface() != null) &&
        (getMetaLightNE().getInterface().getAutonomousDispatcher() != null)) {
      getMetaLightNE().getInterface().getAutonomousDispatcher().deleteClient(
          client);
      getMetaLightNE().getInterface().getAutonomousDispatcher().deleteClient(
          this);
    }
    super.destroy();
  }

  public void init()
  {
    MetaLightCommand cmd = new MetaLightCommand(CommandVerb.INIT, getAid());
    // Sends a bare INIT command for this port's AID straight to the interface, outside any
    // transaction.
    getMetaLightNE().getInterface().executeCommand(cmd.createTL1Command());
  }

  public Class getSSTClass()
  {
    return String.class;
  }

  protected void doUpdateAgent()
  {
    if (getAid().getPrefix().equals(AIDPrefix.ETH)) {
      // A null transaction value means the enabled field is not being changed, so only an explicit
      // false counts as disabling the port.
      Boolean enable_obj = (Boolean) getTransactionFieldValue(enabledField);
      boolean delete = ( (enable_obj != null) && !enable_obj);
      // On a COMetaLightNE, the connection for this port is disabled and pushed to the agent
      // before the port's own change is sent by super.doUpdateAgent.
      if (delete &&
          (getMetaLightNE() instanceof COMetaLightNE) &&
          ( (COMetaLightNE) getMetaLightNE()).getConnection( (CEthAid) getAid()).
          isEnabled()) {
        ( (COMetaLightNE) getMetaLightNE()).getConnection( (CEthAid) getAid()).
            setEnabled(false);
        ( (COMetaLightNE) getMetaLightNE()).getConnection( (CEthAid) getAid()).
            updateAgent();
      }
    }
    super.doUpdateAgent();
  }

  public boolean needSFP()
  {
    // Only the two ETH ports at the element's first gigabit index and the one after it need an
    // SFP. For example, with getFirstGigaEth 5, ports 5 and 6 return true.
    if (getAid().getPrefix().equals(AIDPrefix.ETH) &&
        ( (getAid().getIndexes()[0] == getMetaLightNE().getFirstGigaEth()) ||
         (getAid().getIndexes()[0] == getMetaLightNE().getFirstGigaEth() + 1))) {
      return true;
    }
    else {
      return false;
    }
  }

  public SFP getSFP()
  {
    if (needSFP()) {
      // The SFP index is the port index minus the element's SFP offset. For example, port 6 with
      // offset 5 looks up SFP 1 on the element's SDU index.
      return getMetaLightNE().getSFP(getMetaLightNE().getSDUIndex(),
                                     getAid().getIndexes()[0] -
                                     getMetaLightNE().getFirstSfpOffset());
    }
    else {
      return null;
    }
  }

  public BoolYN getOamEfmEnabled()
  {
    return getOamEfm().getEnabled();
  }

  private void refreshOam()
  {
    // Skipped on elements without OAM_EFM_ETH_PORT support. When it runs, the port is marked
    // changed so manageEvents reports the refreshed OAM state.
    if (getMetaLightNE().getProductSupport().isSupported(
        SupportItem.OAM_EFM_ETH_PORT)) {
      refreshOamEfm();
      entityChanged = true;
      manageEvents();
    }
  }

  public void refresh(boolean refreshAlarms)
  {
    super.refresh(refreshAlarms);
    // OAM state is refreshed after the base refresh, so it follows the port's own properties.
    refreshOam();
  }

  public void setOamEfmEnabled(BoolYN oamEfmEnabled)
  {
    getOamEfm().setEnabled(oamEfmEnabled);
  }

  public void updateOamEfm()
  {
    entityChanged = true;
    // Marks the port changed before the OAM object sends its update.
    getOamEfm().updateAgent();
  }

  public void notifyNewAutonomous(TL1Autonomous message)
  {
    entityChanged = true;
    // A matching DBCHG triggers a full property refresh but skips alarms.
    refresh(false);
  }

  public boolean accept(TL1Autonomous message)
  {
    if (message.getSid().equals(getMetaLightNE().getTID())) {
      if (message.getReport().equals(AutonomousReport.DBCHG)) {
        String range = (String) message.getLine().getPropertyValue(LogProperty.
            DBCHG_AIDS);
        // Upper-cased so the modifier search below matches any case in the reported command.
        String cmd = ( (String) message.getLine().getPropertyValue(LogProperty.
            DBCHG_COMMAND)).toUpperCase();
        CAid[] aids = null;
        // For ETH or OAM commands the range is expanded with the extra true flag. Other commands
        // are expanded only when a range is present, and their AIDs can never match below, since a
        // match also needs the ETH or OAM modifier.
        if ( (cmd.indexOf("-" + CommandModifier.ETH) >= 0) ||
            (cmd.indexOf("-" + CommandModifier.OAM) >= 0)) {
          aids = Aid.
              aidRangeToArray(range, true);
        }
        else {
          if (range != null) {
            aids = Aid.
                aidRangeToArray(range);
          }
        }
        if (aids == null) {
          return false;
        }
        // Only ETH or OAM database changes that name this port are of interest
        for (int i = 0; i < aids.length; i++) {
          CAid aid = aids[i];
          // A match needs equal AIDs, a non-empty range, and an ETH or OAM modifier in the
          // command.
          if (getAid().equals(aid) && (range.length() > 0) &&
              ( (cmd.indexOf("-" + CommandModifier.OAM) >= 0) ||
               (cmd.indexOf("-" + CommandModifier.ETH) >= 0)) ) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public void performOamEfmLoopback()
  {
    getOamEfm().performOamEfmLoopback();
  }

  public void refreshOamEfm()
  {
    getOamEfm().refresh();
  }

  public void refreshOamEfmStatistics()
  {
    getOamEfmStatistics().refresh();
  }

  public void applyPropertiesForOamEfm(CLine lineOamEfm, CLine lineOamEfmStats)
  {
    // A null line means no data was returned, so the companion's properties are cleared rather
    // than left stale; the OAM state and the statistics are handled separately.
    if (lineOamEfm == null) {
      getOamEfm().clearProperties();
    }
    else {
      lineOamEfm.applyProperties(getOamEfm(), getOamEfm().getProperties());
    }
    if (lineOamEfmStats == null) {
      getOamEfmStatistics().clearProperties();
    }
    else {
      lineOamEfmStats.applyProperties(getOamEfmStatistics(),
                                      getOamEfmStatistics().getProperties());
    }
  }

  public void manageEvents()
  {
    // With LLDP support, ETH and COLAN ports update the element's detected-Ethernet list before
    // the base event handling runs.
    if (getMetaLightNE().getProductSupport().isSupported(SupportItem.LLDP) &&
        (getAid().getPrefix().equals(AIDPrefix.ETH) ||
         getAid().getPrefix().equals(AIDPrefix.COLAN))) {
      getMetaLightNE().getDetectedEthsList().updateDetectedEthByPort(this);
    }
    super.manageEvents();
  }

  public BoolYN getProtectedPorts()
  {
    // Reads as NO until the agent reports a value.
    if (protectedPorts == null)
      return BoolYN.NO;
    return protectedPorts;
  }

  public void setProtectedPorts(BoolYN protectedPorts)
  {
    addSetCall(getField("protectedPorts"), protectedPorts);
  }

  public Integer getL2InOutInst()
  {
    return null;
  }

  public void setL2InOutInst(Integer l2InOutInst)
  {
  }

  public BoolYN getAllowssmout() {
	  return null;
  }

  public Object getAssmqlin() {
	  return null;
  }

  public StringEnumeration getSsmql() {
	  return null;
  }

  public BoolYN getSynceincap() {
	  return null;
  }

  public BoolYN getSynceoutcap() {
	  return null;
  }

public void rlsLBRLBK() {
}

public void operateLBRLPBK() {
}

}
