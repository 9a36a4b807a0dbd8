package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.metalight.IBWStat;
import com.actelis.metalight.IBridge;
import com.actelis.metalight.ICesClock;
import com.actelis.metalight.IDSX1Port;
import com.actelis.metalight.IEthernetPort;
import com.actelis.metalight.ILAG;
import com.actelis.metalight.IMEFSet;
import com.actelis.metalight.IVLANSet;
import com.actelis.metalight.ICopyRevProgress;
import com.actelis.metalight.ISTP;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.AIDType;
import com.actelis.mlenum.AutonomousReport;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.NEModel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.metalight.IDetectedCPEsList;
import com.actelis.metalight.IDetectedSDU;
import com.actelis.metalight.ISession;
import com.actelis.metalight.ISystemParams;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.TL1NEInterface;
import com.actelis.upgrade.interfaces.IUpgradeAgent;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.version.IProductSupport;
import com.actelis.version.MLVersion;
import com.actelis.version.SupportItem;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties.LogProperty;
import com.zalvaLix.metalight.logic.EthernetPortStatus;
import com.zalvaLix.metalight.logic.PortMirrorStatus;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.DSX1LineMode;
import com.zalvaLix.mlenum.QoSType;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.detectedSDU.metalight.DetectedSDU;
import com.zalvaLix.version.ProductSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One NE of a pair, reached through its TL1 interface: its system parameters, product support
 * and the entities it manages, read when it is loaded.
 */
public class MetaLightNE implements IMetaLightNE, IUpgradeAgent
{
  private final MetaLightPair pair;
  private final TL1NEInterface tl1;
  private final SystemParams systemParams = new SystemParams(this);
  private final Communication communication = new Communication(this);
  private final DetectedEthsList detectedEthsList = new DetectedEthsList(this);
  private final Map entities = new LinkedHashMap();
  private final List ethernetPorts = new ArrayList();
  private final List hsls = new ArrayList();
  /** The CPEs the NE detected on its links; null until it is loaded. */
  protected IDetectedCPEsList detectedCPEsList;
  /** The second SDU of a dual-SDU NE, reached through this NE; null without one. */
  private DetectedSDU detectedSDU;
  private ProductSupport productSupport;
  private final Bridge bridge = new Bridge(this);
  private final VLANSet vlanSet = new VLANSet(this);
  private MEFSet mefSet;
  private BWStat bwStat;
  private CesClock cesClock;
  private int cesPortCount;
  private int dsx1PortCount;
  private final Map hslPorts = new HashMap();
  private STP stp;
  private CopyRevProgress copyRevProgress;
  private SetupBackup setupBackup;
  private final Map copySWProgress = new HashMap();

  public MetaLightNE(MetaLightPair pair, TL1NEInterface tl1)
  {
    this.pair = pair;
    this.tl1 = tl1;
  }

  /** Reads the system parameters, then creates the entities from the NE's lines. */
  public void load()
  {
    systemParams.followChanges();
    systemParams.refresh();
    communication.refresh();
    CLine[] lines = retrieveAll("EQPT");
    for (int i = 0; i < lines.length; i++) {
      CAid aid = (CAid) lines[i].getPropertyValue(Property.ENTITY);
      if (aid.getPrefix().equals(AIDPrefix.SFP)) {
        SFP sfp = new SFP(aid, this);
        sfp.applyLine(lines[i]);
        entities.put(aid, sfp);
      }
      else {
        Card card = aid.getPrefix().equals(AIDPrefix.SDU) ? new SDU(aid, this) : new Card(aid, this);
        card.applyLine(lines[i]);
        entities.put(aid, card);
      }
    }
    // The product support knows the SDU's card type once the cards are read.
    SDU sdu = getSDU(getSDUIndex());
    productSupport = new ProductSupport(NEModel.valueOf(systemParams.getModel()), systemParams.getMajorVersion(),
        systemParams.getMinorVersion(), null, (sdu == null) ? null : String.valueOf(sdu.getCardType()));
    lines = retrieveAll("ETH");
    for (int i = 0; i < lines.length; i++) {
      EthernetPort port = new EthernetPort((CEthAid) lines[i].getPropertyValue(Property.ENTITY), this);
      port.applyLine(lines[i]);
      ethernetPorts.add(port);
      entities.put(port.getAid(), port);
    }
    // The ports' OAM EFM, where supported (the logical tab shows it)
    lines = isSupported(SupportItem.OAM_EFM_ETH_PORT) ? retrieveAll("OAM") : new CLine[0];
    for (int i = 0; i < lines.length; i++) {
      getEthernetPort((CEthAid) lines[i].getPropertyValue(Property.ENTITY)).getOamEfm().applyLine(lines[i]);
    }
    loadConnectivity();
    lines = retrieveAll("HSL");
    for (int i = 0; i < lines.length; i++) {
      HSL hsl = createHSL((CAid) lines[i].getPropertyValue(Property.ENTITY));
      // the connectivity views see an HSL as an Ethernet port, which takes the HSL's own lines
      hslPorts.put(hsl.getAid(), new EthernetPort((CEthAid) hsl.getAid(), this));
      hsl.applyLine(lines[i]);
      hsls.add(hsl);
      entities.put(hsl.getAid(), hsl);
    }
    stp = new STP(this);
    stp.refresh();
    copyRevProgress = new CopyRevProgress(this);
    copyRevProgress.refresh();
    lines = retrieveAll("SW");
    for (int i = 0; i < lines.length; i++) {
      CopySWProgress copy = new CopySWProgress((CAid) lines[i].getPropertyValue(Property.ENTITY), this);
      copy.applyLine(lines[i]);
      copy.refreshAval();
      copySWProgress.put(copy.getSwType(), copy);
    }
    setupBackup = new SetupBackup(this);
    setupBackup.refresh();
    detectedCPEsList = new DetectedCPEsList(this);
    detectedCPEsList.refresh();
    // The other SDU card, when active, is a second SDU: once the program runs (the pair has its
    // element) the attached NE's, loaded first, is read through it and shown in the links tree.
    SDU other = getSDU(getSDUIndex() == 1 ? 2 : 1);
    if (other != null && other.isActive()) {
      detectedSDU = new DetectedSDU(this, other);
      if (pair.getNetworkElement() != null && pair.getAttached() == null) {
        detectedSDU.refreshComm();
        detectedSDU.refresh();
        if (GlobalResources.getCommonLinksTreePanel().getSecondCO() == null) {
          detectedSDU.addSDUToLinksTree();
        }
      }
    }
  }

  /**
   * Reads what the connectivity views show: the LAGs, the CES clock and the DSx1 ports where the
   * NE supports them, the bridge and its VLANs, the MEF services and the BW statistics record.
   */
  private void loadConnectivity()
  {
    CLine[] lines = isSupported(SupportItem.LAG_ETH_PORTS) ? retrieveAll("LAG") : new CLine[0];
    for (int i = 0; i < lines.length; i++) {
      LAG lag = new LAG((CEthAid) lines[i].getPropertyValue(Property.ENTITY), this);
      lag.applyLine(lines[i]);
      entities.put(lag.getAid(), lag);
    }
    if (isSupported(SupportItem.CES)) {
      cesClock = new CesClock(this);
      cesClock.refresh();
      lines = retrieveAll("DSX1");
      for (int i = 0; i < lines.length; i++) {
        DSx1Port port = new DSx1Port((CAid) lines[i].getPropertyValue(Property.ENTITY), this);
        port.applyLine(lines[i]);
        entities.put(port.getAid(), port);
        cesPortCount = Math.max(cesPortCount, port.getAid().getIndexes()[0]);
        dsx1PortCount = Math.max(dsx1PortCount, port.getAid().getIndexes()[1]);
      }
    }
    bridge.refresh();
    vlanSet.refresh();
    mefSet = new MEFSet(this);
    mefSet.refresh();
    if (isSupported(SupportItem.BW_SERV_MONITOR)) {
      bwStat = new BWStat(this);
      bwStat.refresh();
    }
  }

  /** Every line of the modifier's entities (RTRV-modifier:TID:ALL). */
  protected CLine[] retrieveAll(String modifier)
  {
    return tl1.executeCommand(new MetaLightCommand(CommandVerb.RTRV, modifier, "ALL").createTL1Command()).getLines();
  }

  public MetaLightPair getPair()
  {
    return pair;
  }

  public TL1NEInterface getInterface()
  {
    return tl1;
  }

  public String getTID()
  {
    return tl1.getTID();
  }

  public SystemParams getSystemParams()
  {
    return systemParams;
  }

  public Communication getCommunication()
  {
    return communication;
  }

  /** The NE's HSL of the AID: an RT's. */
  protected HSL createHSL(CAid aid)
  {
    return new RTHSL(aid, this);
  }

  /** HSLs are numbered from 1. */
  public int getFirstIndexOfHSL()
  {
    return 1;
  }

  public int getHSLCount()
  {
    return hsls.size();
  }

  public HSL getHSL(int index)
  {
    return (HSL) hsls.get(index - getFirstIndexOfHSL());
  }

  public HSL getIHSL(int index)
  {
    return getHSL(index);
  }

  /** The TID of the NE at the other end of the first HSL; null without one. */
  public String getPeerTID()
  {
    return hsls.isEmpty() ? null : getHSL(getFirstIndexOfHSL()).getPeerTid();
  }

  public NEConnectionStatus getConnectionStatus()
  {
    return tl1.getTL1CommunicationInterface().getStatus();
  }

  public boolean isConnected()
  {
    return getConnectionStatus() == NEConnectionStatus.LOGGED_IN;
  }

  public ISystemParams getISystemParams()
  {
    return systemParams;
  }

  /** The session of the pair's login. */
  public ISession getISession()
  {
    return pair.getSession();
  }

  public IDetectedCPEsList getIDetectedCPEsList()
  {
    return detectedCPEsList;
  }

  /** The NE is what its software upgrade works on. */
  public IUpgradeAgent getUpgradeAgent()
  {
    return this;
  }

  public MLVersion getMLVersion()
  {
    return new MLVersion(systemParams.getModel(), systemParams.getRevision());
  }

  public ProductSupport getProductSupport()
  {
    return productSupport;
  }

  public IProductSupport getIProductSupport()
  {
    return productSupport;
  }

  public boolean isSupported(SupportItem item)
  {
    return productSupport.isSupported(item);
  }

  public Object getEntity(CAid aid)
  {
    return entities.get(aid);
  }

  public int getEthPortCount()
  {
    return ethernetPorts.size();
  }

  public EthernetPort getEthernetPort(int index)
  {
    return (EthernetPort) ethernetPorts.get(index);
  }

  public EthernetPort getEthernetPort(CEthAid aid)
  {
    return (EthernetPort) entities.get(aid);
  }

  public int getFirstGigaEth()
  {
    return systemParams.getFirstGigaEth();
  }

  /** The first gigabit port takes SFP 1: the SFP of port n is n less this offset. */
  public int getFirstSfpOffset()
  {
    return getFirstGigaEth() - 1;
  }

  public int getSDUIndex()
  {
    return systemParams.getSDUIndex();
  }

  public SFP getSFP(int sduIndex, int sfpIndex)
  {
    return (SFP) entities.get(CAid.valueOf(CAid.class.getPackage(), "SFP-" + sduIndex + "-" + sfpIndex));
  }

  public DetectedEthsList getDetectedEthsList()
  {
    return detectedEthsList;
  }

  public STP getSTP()
  {
    return stp;
  }

  public ISTP getISTP()
  {
    return stp;
  }

  public CopyRevProgress getCopyRevProgress()
  {
    return copyRevProgress;
  }

  public ICopyRevProgress getICopyRevProgress()
  {
    return copyRevProgress;
  }

  /** The copy record of the software type; null when the NE has none. */
  private CopySWProgress getCopySWProgress(SWType type)
  {
    return (CopySWProgress) copySWProgress.get(type);
  }

  public CopySWProgress getCopySWProgressRep()
  {
    return getCopySWProgress(SWType.XR239);
  }

  public CopySWProgress getCopySWProgressMavPc()
  {
    return getCopySWProgress(SWType.MAVPC);
  }

  public CopySWProgress getCopySWProgressMavUnix()
  {
    return getCopySWProgress(SWType.MAVUX);
  }

  public CopySWProgress getCopySWProgressMLOLH()
  {
    return getCopySWProgress(SWType.MLOLH);
  }

  /** The MAV records, PC and Unix (null where the NE has none). */
  public CopySWProgress[] getCopySWProgressMavBoth()
  {
    return new CopySWProgress[] {getCopySWProgressMavPc(), getCopySWProgressMavUnix()};
  }

  /** The MAV record a MAV copy works on: the first of both. */
  public CopySWProgress getCopySWProgressMav()
  {
    return getCopySWProgressMavBoth()[0];
  }

  public SetupBackup getSetupBackup()
  {
    return setupBackup;
  }

  /** SDU slots are numbered from 1. */
  public int getFirstIndexOfSDU()
  {
    return 1;
  }

  public SDU getSDU(int index)
  {
    return (SDU) entities.get(Aid.valueOf("SDU-" + index));
  }

  /** Rereads the alarms of the NE's alarmed entities of the AID type. */
  public void refreshAlarmedEntity(AIDType type)
  {
    for (Object entity : entities.values().toArray()) {
      if (entity instanceof AlarmedAgentEntity && ((AlarmedAgentEntity) entity).getAid().getAIDType() == type) {
        ((AlarmedAgentEntity) entity).refreshAlarms();
      }
    }
  }

  /** Whether the message is this NE's DBCHG by a command on the modifier naming the AID (any AID when null). */
  public boolean isDbChange(TL1Autonomous message, String modifier, String aid)
  {
    if (message.getReport() != AutonomousReport.DBCHG || !message.getSid().equals(getTID())) {
      return false;
    }
    String command = (String) message.getLine().getPropertyValue(LogProperty.DBCHG_COMMAND);
    String aids = (String) message.getLine().getPropertyValue(LogProperty.DBCHG_AIDS);
    return command != null && command.toUpperCase().endsWith("-" + modifier)
        && (aid == null || aids != null && Arrays.asList(aids.toUpperCase().split("&")).contains(aid));
  }

  public NEModel getModel()
  {
    return productSupport.getModel();
  }

  /** The NE's TL1 version: its software revision. */
  public String getTl1Ver()
  {
    return systemParams.getRevision();
  }

  /** The port of the index, from 1 to getEthPortCount(). */
  public IEthernetPort getIEthernetPort(int index)
  {
    return getEthernetPort(index - 1);
  }

  public IEthernetPort getIEthernetPort(CAid aid)
  {
    Object entity = getEntity(aid);
    return (entity instanceof IEthernetPort) ? (IEthernetPort) entity : null;
  }

  /** Clears the counters of every Ethernet port (INIT-ETHSTAT of all of them). */
  public void clearEthernetStatistics()
  {
    StringBuilder aids = new StringBuilder();
    for (int i = 0; i < ethernetPorts.size(); i++) {
      aids.append(i == 0 ? "" : "&").append(getEthernetPort(i).getAid());
    }
    tl1.executeCommand(new MetaLightCommand(CommandVerb.INIT, "ETHSTAT", aids.toString()).createTL1Command());
  }

  public StringEnumeration getEthernetPortStatus(CAid aid, IMetaLightNE ne)
  {
    return EthernetPortStatus.getEthernetPortStatus((CEthAid) aid, (MetaLightNE) ne);
  }

  /** A LAG's status is that of the Ethernet port it is. */
  public StringEnumeration getLAGStatus(CAid aid, IMetaLightNE ne)
  {
    return EthernetPortStatus.getEthernetPortStatus((CEthAid) aid, (MetaLightNE) ne);
  }

  /** A port is in maintenance while its OAM EFM loopback runs. */
  public Boolean isPortInMaintenace(CAid aid, IMetaLightNE ne)
  {
    return Boolean.valueOf(BoolYN.YES.equals(((MetaLightNE) ne).getEthernetPort((CEthAid) aid).getOamEfm().getLoopbackStatus()));
  }

  public StringEnumeration getEthernetPortMirrorStatus(CAid aid, IMetaLightNE ne)
  {
    return PortMirrorStatus.getPortMirrorStatus(aid, (MetaLightNE) ne);
  }

  /**
   * The priority a port's traffic gets: with L2 priority support its QoS marking (L2 or L3) unless
   * the QoS follows the port, else the port's own priority.
   */
  public String getEthPriorityLogic(IEthernetPort port, boolean l2Prio)
  {
    EthernetPort eth = (EthernetPort) port;
    StringEnumeration priority = (l2Prio && !QoSType.PORT.equals(eth.getQos())) ? eth.getQos() : eth.getPriority();
    return (priority == null) ? null : priority.toString();
  }

  /** The status of an HSL or a DSx1 port by its SST, a list joined by '&' whose first state is UP or DOWN. */
  public StringEnumeration getHslOperationalStatus(String sst)
  {
    return (sst == null) ? null : sst.split("&")[0].equals("UP") ? EthernetPortStatus.UP : EthernetPortStatus.DOWN;
  }

  public StringEnumeration getDSX1PortStatus(String sst)
  {
    return getHslOperationalStatus(sst);
  }

  /** Whether a DSx1 port's SST holds CLK: the CES clock runs from the port now. */
  public boolean isDSX1CLKState(String sst)
  {
    return sst != null && Arrays.asList(sst.split("&")).contains("CLK");
  }

  public boolean isDSX1PortLineModeLong(CAid aid, IMetaLightNE ne)
  {
    return ((DSx1Port) ((MetaLightNE) ne).getEntity(aid)).getLineMode() == DSX1LineMode.LONG;
  }

  public Bridge getBridge()
  {
    return bridge;
  }

  public IBridge getIBridge()
  {
    return bridge;
  }

  public VLANSet getVLANSet()
  {
    return vlanSet;
  }

  public IVLANSet getIVLANSet()
  {
    return vlanSet;
  }

  /** The HSL of the index seen as an Ethernet port. */
  public IEthernetPort getIHSLPort(int index)
  {
    return getIHSLPort(Aid.valueOf("HSL-" + index));
  }

  public IEthernetPort getIHSLPort(CAid aid)
  {
    return (IEthernetPort) hslPorts.get(aid);
  }

  public ILAG getILAG(int index)
  {
    return (ILAG) entities.get(Aid.valueOf("LAG-" + index));
  }

  public IMEFSet getIMEFSet()
  {
    return mefSet;
  }

  public IBWStat getIBWStat()
  {
    return bwStat;
  }

  public CesClock getCesClock()
  {
    return cesClock;
  }

  public ICesClock getICesClock()
  {
    return cesClock;
  }

  public int getCESPortCount()
  {
    return cesPortCount;
  }

  public int getDSx1PortCount()
  {
    return dsx1PortCount;
  }

  public IDSX1Port getIDSx1Port(int cesPort, int dsx1Port)
  {
    return (IDSX1Port) entities.get(Aid.valueOf("DSX1-" + cesPort + "-" + dsx1Port));
  }

  public DetectedSDU getDetectedSDU()
  {
    return detectedSDU;
  }

  public IDetectedSDU getIDetectedSDU()
  {
    return detectedSDU;
  }

  /** Rereads this NE's card of the second SDU once the SDU itself was read. */
  public void updateDetectedSDUParameters()
  {
    getSDU(detectedSDU.getSDUIndex()).refresh(false);
  }

  public void destroy()
  {
    if (detectedSDU != null) {
      detectedSDU.destroy();
    }
    if (mefSet != null) {
      mefSet.destroy();
    }
    systemParams.destroy();
    for (Object entity : entities.values()) {
      ((AgentEntity) entity).destroy();
    }
    for (Object port : hslPorts.values()) {
      ((AgentEntity) port).destroy();
    }
    if (stp != null) {
      stp.destroy();
      copyRevProgress.destroy();
      setupBackup.destroy();
      for (Object copy : copySWProgress.values()) {
        ((CopySWProgress) copy).destroy();
      }
    }
  }

  public String toString()
  {
    return getTID();
  }
}
