/*
 * Holds the state of the SDU card reached through a MetaLight NE, filled by remote TL1 retrievals
 * and sent back to the card by remote updates. refresh and its narrower variants get command
 * managers from AbstractRemoteConnectionManager and run them. The rtrv...Received methods parse
 * TL1 response lines into the fields, then notify listeners and the owning NE. updateRemote sends
 * the edited values in a fixed order and then refreshes. Management ports are kept as
 * '&'-separated aid strings in ports and uports; the port getters split these strings and the port
 * setters extend them. In the links tree the SDU is keyed by its IP, or by "SDU-" plus its index
 * when the IP is empty or the link is serial.
 */
package com.zalvaLix.pcgui.detectedSDU.metalight;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.formatter.CLine;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.formatter.TL1ParseException;
import com.actelis.formatter.TL1Response;
import com.actelis.guipackage.Link;
import com.actelis.metalight.IDetectedSDU;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.AutonomousReport;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.Command;
import com.actelis.mlenum.CraftRate;
import com.actelis.mlenum.ErrorCode;
import com.actelis.mlenum.NEModel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.mlenum.VlanMode;
import com.actelis.pcgui.ConnectionParameters;
import com.actelis.tl1.AutonomousClient;
import com.actelis.tl1.TL1ErrorException;
import com.actelis.util.GWAddress;
import com.actelis.util.IPAddress;
import com.actelis.util.MLVersionUtil;
import com.actelis.util.Tokenizer;
import com.actelis.version.IProductSupport;
import com.actelis.version.MLVersion;
import com.actelis.version.SupportItem;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties.EquipmentProperty;
import com.zalvaLix.formatter.properties.LogProperty;
import com.zalvaLix.formatter.properties.SystemProperty;
import com.zalvaLix.formatter.properties100e.EthBridgeProperty;
import com.zalvaLix.formatter.properties100e.EthPortProperty;
import com.zalvaLix.metalight.AgentEntity;
import com.zalvaLix.metalight.Card;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.SDU;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.CardType;
import com.zalvaLix.mlenum.EQPTAid;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.MDIType;
import com.zalvaLix.mlenum.ModemRoleType;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.MessageDialog;
import com.zalvaLix.pcgui.detectedSDU.logic.AbstractRemoteConnectionManager;
import com.zalvaLix.pcgui.detectedSDU.logic.RemoteConnectionBridge;
import com.zalvaLix.pcgui.detectedSDU.logic.RemoteConnectionUpdateComm;
import com.zalvaLix.pcgui.detectedSDU.logic.RemoteConnectionVLAN;
import com.zalvaLix.util.DebugUtil;
import com.zalvaLix.version.ProductSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Manager class for login SDU parameters which are very similar to those of the
 * CO but not identical
 * 
 * 
 */
public class DetectedSDU extends AgentEntity implements IDetectedSDU, Comparable, AutonomousClient {

	/**
	 * The sdu is the SDU (Auxiliary CO) card which is managed by the detecteSDU.
	 */
	private final transient SDU sdu;

	/** true if Login to detectedSDU succeeded.. */
	private transient boolean isLoginActive = false;

	/**
	 * Taken from the SID in the comm response header and passed to the TL1 interface as the
	 * dual-SDU TID.
	 */
	private transient String detectedSDUTid;

	private String detectedSDUIp;

	private transient String detectedSDUGateway;

	private transient String detectedSDUSubnetMask;

	private transient Integer detectedSDUManagementVlan;

	private transient VlanMode detectedSDUBridgeMode;

	private transient StringEnumeration detectedSDUSoftwareStatus;

	/**
	 * Tagged management VLAN ports as '&'-separated aid strings, set from the VLAN response or by
	 * the port setters; a stray "&&" is collapsed by the port getters.
	 */
	private transient String ports;

	/**
	 * Untagged management VLAN ports, in the same format as ports.
	 */
	private transient String uports;

	/**
	 * Set true by any retrieval that returns data and false by errorRetrive; read through
	 * isRetrieveSuccess.
	 */
	private transient boolean retrieveSuccess;

	/**
	 * Previous IP, used to find and remove the tree node keyed by it when the IP changes.
	 */
	private transient String oldIPAddress;

	/**
	 * Raised by setDetectedSDUBridgeMode on a real change and cleared only by updateReceived.
	 */
	private transient boolean bridgeModeChanged;

	private transient boolean detectedSDUShouldBeTagged;

	private transient NEModel detectedSDUCardModel;

	private transient String detectedSDUTagType;

	/**
	 * First index of the SDU card aid, fixed in the constructor; used in names such as "SDU-1" and
	 * in SFP aids.
	 */
	private transient int sduIndex;

	private transient Integer detectedSDUManagementVlanForSet;

	/**
	 * Ethernet ports listed in the second bridge response; null when that response has no lines.
	 */
	private transient ArrayList<CEthAid> detectedSDUEthAid;

	/**
	 * SFP aids found among the equipment lines of the card-type response; rebuilt by
	 * retrieveCType.
	 */
	private transient ArrayList<CAid> detectedSDUSFPAid = new ArrayList<CAid>();

	private transient CardType detectedSduType;

	private transient String detectedSDUVersion;

	private transient String detectedSDUModel;

	private transient MLVersion detectedSDUMlVer;

	private transient IProductSupport detectedSDUIProductSupport;

	private transient CEthAid detectedSDUEthForSet;

	private transient EthMode detectedSDUEthMode;

	private transient MDIType detectedSDUEthMDIType;

	private BoolYN detectedSDUModem;

	private CraftRate detectedSDUCraftRate;

	private BoolYN detectedSDUCraft;

	private ModemRoleType detectedSDUModemRole;

	private CraftRate detectedSDUCraft2Rate;

        private ConnectionParameters connectionParameters;
        
	/**
	 * PFU aids keyed by their first index; a synchronized map that each PFU retrieval rebuilds and
	 * destroy sets to null.
	 */
	Map<Integer, CAid> pfuOfSDU = Collections.synchronizedMap(new HashMap<Integer, CAid>());

	public DetectedSDU(MetaLightNE newMetaLightNE, SDU newSDU) {
		super(newMetaLightNE);
		sdu = newSDU;
		retrieveSuccess = false;
		bridgeModeChanged = false;
		// Requires the SDU aid to have at least one index.
		sduIndex = sdu.getAid().getIndexes()[0];
	}

	public int getSDUIndex() {
		return sduIndex;
	}

	@Override
	public void notifyNewAutonomous(TL1Autonomous tl1Autonomous) {
	}

	@Override
	public boolean accept(TL1Autonomous tl1Autonomous) {
		// Accepts only database-change reports whose logged command matches Command.SET_SID,
		// compared ignoring case.
		if (tl1Autonomous.getReport() == AutonomousReport.DBCHG)
		{
			if (tl1Autonomous.getLine().getPropertyValue(LogProperty.DBCHG_COMMAND).toString().equalsIgnoreCase(
					Command.SET_SID.toString()))
				return true;
		}
		return false;
	}
	
	public String getDetectedNeType(){
		return this.ne.getModel().toString();		
	}

	public void addSDUToLinksTree()
	{
             // Registers the SDU in the links tree using the NE's common connection parameters;
             // the name and IP are written back unchanged.
             ConnectionParameters connectionParameters = this.getNetworkElement().getCommonConnectionParameters();
	    connectionParameters.setIp_address(connectionParameters.getIp_address());
            connectionParameters.setName(connectionParameters.getName());
        this.getNetworkElement().commonAddDualSDUToTree(connectionParameters);
	}
	
	public boolean canBeConfigured()
	{
		boolean retCanBeConfigured = true;
		if(getDetectedSDUIp()==null||getDetectedSDUIp().equals(""))
				retCanBeConfigured= false;
		
		return retCanBeConfigured;
	}
    
    public boolean isSDULogInActive() {
		return isLoginActive;
	}

	@Override
	public void setSDULogInActive(boolean active) {
		isLoginActive = active;
	}
    
	public boolean isIPLoggedIn() {
		if (getNetworkElement() != null) {
			// The login is looked up under "SDU-" plus the index when there is no usable IP or the
			// pair is serial, and otherwise under the IP; with no network element the result is
			// false.
			if (isIpEmpty() || getMetaLightNE().getPair().isSerialConnection())
				return getNetworkElement().commonIsIPLoggedIn("SDU-" + sduIndex);
			else
				return getNetworkElement().commonIsIPLoggedIn(getDetectedSDUIp());
		}
		return false;
	}
	
	public boolean isIPTryingToConnect() {
		if (getNetworkElement() != null) {
			// Uses the same key choice as isIPLoggedIn.
			if (isIpEmpty() || getMetaLightNE().getPair().isSerialConnection())
				return getNetworkElement().commonIsIPTryingToConnect("SDU-" + sduIndex);
			return getNetworkElement().commonIsIPTryingToConnect(getDetectedSDUIp());
		}
		return false;
	}

    @Override
    public int getDetectedSDUIndex() {
        return sduIndex;
    }

    @Override
    public String getDetectedSDUName() {
        return "SDU-" + sduIndex;
    }
	/**
	 * @return the detectedSDUTid
	 */
	public String getDetectedSDUTid() {
		return detectedSDUTid;
	}

	/**
	 * @return the detectedSDUIp
	 */
	@Override
	public String getDetectedSDUIp() {
		return detectedSDUIp;
	}

	/**
	 * @param newIPAddress
	 *            the ip to set
	 */
	public void setDetectedSDUIp(String newIPAddress) {

		// The new value is compared with the old IP, not the current one. With old A and current
		// A, setting B gives old A and current B. Setting C next gives old B and current C.
		// Setting A right after B is ignored, because A equals the old IP.
		if (!oldIPAddress.equals(newIPAddress)) {
			oldIPAddress = getDetectedSDUIp();
			detectedSDUIp = newIPAddress;
		}
	}

	/**
	 * @return the oldIpAddress
	 */
	public String getDetectedSDUOldIP() {
		return oldIPAddress;
	}

	/**
	 * @return the detectedSDUGateway
	 */
	public String getDetectedSDUGateway() {
		return detectedSDUGateway;
	}

	public void setDetectedSDUGateway(String newGW){
		detectedSDUGateway = newGW;
	}
	public void setDetectedSDUSubnetMask(String newMask){
		detectedSDUSubnetMask = newMask; 
	}
	/**
	 * @return the detectedSDUSubnetMask
	 */
	public String getDetectedSDUSubnetMask() {
		return detectedSDUSubnetMask;
	}

	/**
	 * Sets both the management VLAN and the management VLAN to set.
	 */
	public void setDetectedSDUManagementVlan(Integer newMgmtVlanId) {
		detectedSDUManagementVlan = newMgmtVlanId;
		detectedSDUManagementVlanForSet = newMgmtVlanId;
	}
	/**
	 * @return the detectedSDUManagementVlanForSet
	 */
	public Integer getDetectedSDUManagementVlanForSet() {
		return detectedSDUManagementVlanForSet;
	}
	
	/**
	 * @return the detectedSDUManagementVlan
	 */
	public Integer getDetectedSDUManagementVlan() {
		return detectedSDUManagementVlan;
	}

	/**
	 * @return the detectedSDUBridgeMode
	 */
	public VlanMode getDetectedSDUBridgeMode() {
		return detectedSDUBridgeMode;
	}
	
	/**
	 * Sets the bridge mode and marks it as changed if it differs from the
	 * current one.
	 * 
	 * @param newBridgeMode
	 */
	public void setDetectedSDUBridgeMode(VlanMode newBridgeMode) {
		if (!detectedSDUBridgeMode.equals(newBridgeMode)) {
			detectedSDUBridgeMode = newBridgeMode;
			bridgeModeChanged = true;
		}
	}


	/**
	 * @param shouldBeTagged the detectedSDUShouldBeTagged to set
	 */
	public void setDetectedSDUShouldBeTagged(boolean shouldBeTagged) {
		detectedSDUShouldBeTagged = shouldBeTagged;
	}

	/**
	 * @return the detectedSDUShouldBeTagged
	 */
	public boolean getDetectedSDUShouldBeTagged() {
		return detectedSDUShouldBeTagged;
	}

	/**
	 * @return the detectedSDUTagType
	 */
	public String getDetectedSDUTagType() {
		return detectedSDUTagType;
	}

	public void setDetectedSDUTagType(String newDetectedSDUTagType){
		detectedSDUTagType=newDetectedSDUTagType;
	}
	
	public CEthAid getDetectedSDUEthToSet()
	{
		return detectedSDUEthForSet;
	}

	public void setDetectedSDUEthToSet(CEthAid eth)
	{
		detectedSDUEthForSet = eth;
	}
	public EthMode getDetectedSDUEthModeToSet()
	{
		return detectedSDUEthMode;
	}
	
	public void setETHMode(EthMode mode)
	{
		detectedSDUEthMode = mode;
	}
	public MDIType getDetectedSDUEthMDITypeToSet()
	{
		return detectedSDUEthMDIType;
	}
	
	public void setETHMDI(MDIType mdi)
	{
		detectedSDUEthMDIType = mdi;
	}
	
	/**
	 * Adds the port to ports unless its name already occurs there, then removes it from uports, so
	 * the port ends up tagged only. For example, ports "ETH-1", uports "ETH-1&ETH-2" and aid ETH-2
	 * give ports "ETH-1&ETH-2" and uports "ETH-1".
	 */
	public void setTaggPortToMgmtVLAN(CEthAid aid)
	{
		// The empty check goes through getAllPorts, which also collapses any "&&" in ports before
		// the append.
		if (getAllPorts().length==0)
			ports= aid+"";					
		else if (ports.indexOf(aid.toString())==-1)
			ports+="&"+aid;
		CAid[] untaggedPorts = getUntaggedPorts();
		if (untaggedPorts != null)
		{
			// Matching untagged entries are nulled in place. The loop below rebuilds uports from
			// the rest, walking backwards, so the order is reversed. For example,
			// "ETH-1&ETH-2&ETH-3" without ETH-2 becomes "ETH-3&ETH-1".
			for(int i=untaggedPorts.length-1;i>=0;i--)
			{
				if(untaggedPorts[i].equals(aid))
					untaggedPorts[i] = null;
			}
		}
		StringBuffer buff = new StringBuffer();
		
		if (untaggedPorts != null)
			for(int i=untaggedPorts.length-1;i>=0;i--)
			{
				if (untaggedPorts[i] !=null)
					buff.append(untaggedPorts[i]+"&");
			}
		// Strips the trailing '&' left by the loop; when no untagged ports remain, uports becomes
		// empty.
		if (buff.toString().length()>0)
			uports = buff.toString().substring(0,buff.toString().length()-1);
		else
			uports = buff.toString();
	}
	
	
	/**
	 * Adds the port to both uports and ports, each only when its name is not already a substring
	 * there. For example, empty uports and ports "ETH-1" with ETH-2 give uports "ETH-2" and ports
	 * "ETH-1&ETH-2".
	 */
	public void setUnTaggPortToMgmtVLAN(CEthAid aid)
	{
		if (getUntaggedPorts().length==0)
			uports= aid+"";					
		else if (uports.indexOf(aid.toString())==-1)
			uports+="&"+aid;
		if (getAllPorts().length==0)
			ports= aid+"";					
		else if (ports.indexOf(aid.toString())==-1)
			ports+="&"+aid;		
	}
	
	/**
	 * @return the detectedSDUEthAid
	 */
	public ArrayList<CEthAid> getDetectedSDUEthPorts() {
		return detectedSDUEthAid;
	}
	
	public boolean isEthEnableOnSDU(CEthAid ethAid)
	{
		// Linear search; a null list means no Ethernet port was reported, so the result is false.
		for (int i = 0; detectedSDUEthAid != null && i < detectedSDUEthAid.size(); i++) {
			if (detectedSDUEthAid != null
				&& detectedSDUEthAid.size() > 0
				&& detectedSDUEthAid.get(i) != null
				&& detectedSDUEthAid.get(i).equals(ethAid))
			return true;
		}
		return false;
	}
	
	public boolean isSFPEnable(CEthAid ethAid){
		// True only when the SFP that matches the port was listed in the last card-type retrieval.
		CAid aid = convertEthToSFP(ethAid);
		if(detectedSDUSFPAid.contains(aid))
			return true;
		return false;
	}

	public CAid convertEthToSFP(CEthAid ethAid) {
		// ETH-5 maps to SFP 1 of this SDU, and every other port, ETH-6 included, maps to SFP 2.
		if (ethAid.toString().equals("ETH-5"))
			return EQPTAid.SFP(sduIndex,1);
		else
			return EQPTAid.SFP(sduIndex,2);
	}	
	
	/**
	 * @return the detectedSDUSoftwareStatus
	 */
	public StringEnumeration getDetectedSDUSoftwareStatus() {
		return detectedSDUSoftwareStatus;
	}

	public NEModel getDetectedSDUCardModel() {
		return detectedSDUCardModel;
	}

	public Integer getRemoteSDUID() {
		// Index 1 yields 2 and any other index yields 1.
		if (sduIndex == 1) {
			return 2;
		} else {
			return 1;
		}
	}

	public String getPorts() {
		return ports;
	}

	public String getUports() {
		return uports;
	}
	
	public CAid getSDUAid() {
		return sdu.getAid();
	}

	/**
	 * @return the detected sdu Modem property.
	 */
	@Override
	public BoolYN getDetectedSDUModem() {
		return detectedSDUModem;
	}

	/**
	 * @return the detected sdu CraftRate property.
	 */
	public CraftRate getDetectedSDUCraftRate() {
		return detectedSDUCraftRate;
	}

	/**
	 * @return the detected sdu Craft property.
	 */
	public BoolYN getDetectedSDUCraft() {
		return detectedSDUCraft;
	}

	/**
	 * @return the detectedSDUModemRole
	 */
	@Override
	public ModemRoleType getDetectedSDUModemRole() {
		return detectedSDUModemRole;
	}

	/**
	 * @return the detected sdu Craft2Rate property.
	 */
	public CraftRate getDetectedSDUCraft2Rate() {
		return detectedSDUCraft2Rate;
	}

	/**
	 * @return the detectedSDUIProductSupport
	 */
	public IProductSupport getIProductSupport() {
		return detectedSDUIProductSupport;
	}

	public String getCoTagType() {
		return getMetaLightNE().getBridge().getTagType();
	}

	public VlanMode getCoBridgeMode() {
		return getMetaLightNE().getBridge().getVlanMode();
	}

	public GWAddress getCoGateway() {
		return getMetaLightNE().getCommunication().getGatewayAddr();
	}

	public IPAddress getCoSubnetMask() {
		return getMetaLightNE().getCommunication().getSubnetMask();
	}

	public Integer getCoVlanMgmtId() {
		// In DOT1Q mode the VID comes from the NE's management VLAN; in every other mode it comes
		// from the bridge's management VID.
		if (getCoBridgeMode().equals(VlanMode.DOT1Q)) {
			return getMetaLightNE().getVLANSet().getMGMTVLAN().getVID();
		} else {
			return getMetaLightNE().getBridge().getMgmtVid();
		}
	}

	public boolean getCoHslIsTagged() {
		// DOT1Q mode always reports untagged; in other modes the link counts as tagged when the
		// management VID is non-zero.
		if (getCoBridgeMode().equals(VlanMode.DOT1Q)) {
			return false;
		} else {
			return getCoVlanMgmtId() != 0;
		}
	}

	public boolean isSDUActive() {
		return sdu.isActive();
	}

	public boolean isBridgeModeChanged() {
		return bridgeModeChanged;
	}

	/**
	 * Refreshes the NE's data.
	 */
	@Override
	public void refresh() {
		// Does nothing until a login has succeeded.
		if(!this.isLoginActive)
			return;

		AbstractRemoteConnectionManager rtrv = AbstractRemoteConnectionManager.getRemoteConnectionRtrvComm(this);
		rtrv.perfromCommands();

		
		// The bridge retrieval must run before the VLAN check, because it sets
		// detectedSDUBridgeMode, which decides whether VLAN data is read.
		RemoteConnectionBridge remoteBridge = AbstractRemoteConnectionManager.getRemoteConnectionBridge(this);
		remoteBridge.perfromCommands();

		// Modes are compared by their TL1 values; a null mode skips the VLAN retrieval.
		if (this.detectedSDUBridgeMode != null && this.detectedSDUBridgeMode.getTl1value().equals(VlanMode.DOT1Q.getTl1value())) {
			RemoteConnectionVLAN remoteVLAN = AbstractRemoteConnectionManager.getRemoteConnectionVLAN(this);
			remoteVLAN.perfromCommands();

		}
		AbstractRemoteConnectionManager rtrvPfu = AbstractRemoteConnectionManager.getRemoteConnectionRtrvEqpt(this);
		rtrvPfu.perfromCommands();

		// Listeners and the NE are notified only after all retrievals have updated the fields.
		super.entityChanged = true;
		super.manageEvents();
		getMetaLightNE().updateDetectedSDUParameters();
	}

	
	/**
	 * Refreshes the NE's Comm data.
	 */
	public void refreshComm() {
		

		// Unlike refresh, this makes no login check and retrieves only comm data.
		AbstractRemoteConnectionManager rtrv = AbstractRemoteConnectionManager.getRemoteConnectionRtrvComm(this);
		rtrv.perfromCommands();
		
		super.entityChanged = true;
		super.manageEvents();
		getMetaLightNE().updateDetectedSDUParameters();
		
	}

	/**
	 * Refreshes the NE's PFU data.
	 */
	public void refreshPfu() {
		

		// Only the equipment retrieval runs, and unlike refreshComm the NE is not asked to update
		// its SDU parameters.
		AbstractRemoteConnectionManager rtrvPfu = AbstractRemoteConnectionManager.getRemoteConnectionRtrvEqpt(this);
		rtrvPfu.perfromCommands();
		
		
		super.entityChanged = true;
		super.manageEvents();
		
	}

	
	/**
	 * Retrieves the PFU with the given aid from the SDU.
	 */
	public boolean rtrvPFU(CAid aid) {		
		// The result comes from perfromCommandsWithAid; rtrvPFUAidReceived returns true when the
		// response has lines.
		AbstractRemoteConnectionManager rtrvPfu = AbstractRemoteConnectionManager.getRemoteConnectionRtrvPFU(this, aid);
		return rtrvPfu.perfromCommandsWithAid();
		
	}

	/**
	 * Response 0 carries the comm settings, response 1 the version and model, and response 2 the
	 * card type and equipment; a missing or null entry clears the matching fields. A null array
	 * resets everything through setDefaultValues and leaves the login flag as it was. Any non-null
	 * array, even an empty one, marks the login active.
	 */
	public void rtrvCommReceived(TL1Response[] tl1Responses) {
		if (tl1Responses != null) {
			if (tl1Responses.length>0){
				this.retrieveSuccess = true;
				this.setValuesFromCommResponse(tl1Responses[0]);
			}
			else{
				this.detectedSDUGateway = null;
				this.detectedSDUSubnetMask = null;
				this.detectedSDUModem = null;
				this.detectedSDUCraftRate = null;
				this.detectedSDUCraft = null;
				this.detectedSDUModemRole = null;
				this.detectedSDUCraft2Rate = null;
			}
			
			if (tl1Responses.length>1){
				if(tl1Responses[1]!=null)
				{
					this.retrieveSuccess = true;
					retrieveVersion (tl1Responses[1]);
					}
				else{
					this.detectedSDUVersion = null;
					this.detectedSDUVersion =null;
					this.detectedSDUModel = null;
					this.detectedSDUMlVer = null ;
					}
			}
			else{
				this.detectedSDUVersion = null;
				this.detectedSDUVersion =null;
				this.detectedSDUModel = null;
				this.detectedSDUMlVer = null ;
				}
			
			if (tl1Responses.length>2){
				if(tl1Responses[2]!=null)
				{
					this.retrieveSuccess = true;
					retrieveCType(tl1Responses[2]);	
				}
			else
			{
				this.detectedSduType = null;
			}
			}
			else{
				this.detectedSduType = null;
			}
			
			// Product support depends on the ML version that retrieveVersion sets, so this call
			// must come after it.
			this.createProductSupport();
			this.setSDULogInActive(true);
		} else {
			setDefaultValues();
		}
		
		super.entityChanged = true;
		super.manageEvents();
		

		this.getMetaLightNE().updateDetectedSDUParameters();
		
		// Becomes true only when a second CO node exists and its network element has no version
		// element.
		boolean secondSDUNotConnected=false;
		if (GlobalResources.getCommonLinksTreePanel().getSecondCO()!=null)
		{
			DefaultMutableTreeNode secondNode = GlobalResources.getCommonLinksTreePanel().getSecondCO();
			Link link = (Link)secondNode.getUserObject();
			if (GlobalResources.getCommonLinksTreePanel().getNetworkElement(link).getVerNetworkElement()==null)
				secondSDUNotConnected=true;
		}
		// Over a serial connection, a lone NE in the tree or an unconnected second CO triggers
		// connectRemotly, which still checks for FAST_REMOTE_ACCESS.
		if(ne.getPair().getNetworkElement().getCommonConnectionParameters().isSerial() && (GlobalResources.getCommonLinksTreePanel().getCountNE()==1|| secondSDUNotConnected)){
			connectRemotly();			
		}
	}
	

	/**
	 * Clears the comm, version and card-type fields but keeps IP, TID, bridge, VLAN and PFU data,
	 * then notifies listeners.
	 */
	public void setDefaultValues()
	{
		this.detectedSduType = null;
		this.detectedSDUGateway = null;
		this.detectedSDUSubnetMask = null;
		this.detectedSDUModem = null;
		this.detectedSDUCraftRate = null;
		this.detectedSDUCraft = null;
		this.detectedSDUModemRole = null;
		this.detectedSDUCraft2Rate = null;
		this.detectedSDUVersion = null;
		this.detectedSDUVersion =null;
		this.detectedSDUModel = null;
		this.detectedSDUMlVer = null ;
		super.entityChanged = true;
		super.manageEvents();
	}
	
	public void rtrvVLANReceived(TL1Response[] tl1Responses) {
		// Only the first response is read; a null or empty array leaves the VLAN fields as they
		// were.
		if (tl1Responses != null && tl1Responses.length > 0) {
			this.retrieveSuccess = true;
			
			this.setValuesFromVLANResponse(tl1Responses[0]);
		}
	}

	public void rtrvBridgeReceived(TL1Response[] tl1Responses) {
		if (tl1Responses != null) {
			// Response 0 carries the bridge settings and response 1 the Ethernet ports; each is
			// applied only when present.
			if (tl1Responses.length > 0) {
				this.retrieveSuccess = true;
			
				this.setValuesFromBridgeResponse(tl1Responses[0]);
			}
			if (tl1Responses.length > 1) {
				this.retrieveSuccess = true;
			
				this.setValuesFromEthResponse(tl1Responses[1]);
			}
		}
	}

	public void rtrvPFUReceived(TL1Response[] tl1Responses) {
		if (tl1Responses != null && tl1Responses.length > 0) {
			this.retrieveSuccess = true;
			
			this.setValuesFromPfuResponse(tl1Responses[0]);
		}
	}
	/**
	 * True only when the first response of the single-PFU query has at least one line.
	 */
	public boolean rtrvPFUAidReceived(TL1Response[] tl1Responses) {
		if (tl1Responses != null && tl1Responses.length > 0) {
			return tl1Responses[0].getLines().length>0;
		}
		return false;
	}

	private void setValuesFromCommResponse(TL1Response tl1Response) {

		CLine[] respLines = tl1Response.getLines();
		// The dual-SDU TID is cleared first, so a response without lines leaves it empty while the
		// IP and TID fields keep their earlier values.
		getMetaLightNE().getInterface().getTL1CommunicationInterface().setTIDDualSDU("");
		if (respLines != null && respLines.length >= 1) {
			// The IP is written directly, bypassing setDetectedSDUIp and its old-IP logic.
			detectedSDUIp = (String) (respLines[0].getPropertyValue(SystemProperty.IPADDR));
			detectedSDUTid = tl1Response.getHeader().getSID();
			getMetaLightNE().getInterface().getTL1CommunicationInterface().setTIDDualSDU(detectedSDUTid);
			if (oldIPAddress != null && !oldIPAddress.equals(this.getDetectedSDUIp())) {
				try {
					if (!oldIPAddress.equals("0.0.0.0") ||
							this.getMetaLightNE().getPair().isSerialConnection()) {
						if (isIpEmpty())
							getNetworkElement().commonRemoveNodeByIP(this.getDetectedSDUOldIdentifier());
						else
							getNetworkElement().commonRemoveNodeByIP(this.getDetectedSDUOldIdentifier());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					DebugUtil.println("DetectedSDU - CAUGHT EXCPETION in setCommValuesFromResponse !!!! " + ex);
				}
			}
			// Recorded after the removal so that the next change is compared against this IP.
			oldIPAddress = this.getDetectedSDUIp();

			// A parse error keeps the fields already read and leaves the rest at their old values.
			try {
				detectedSDUGateway = (String) (respLines[0].getPropertyValue(SystemProperty.GATEWAYADDR));
				detectedSDUSubnetMask = (String) (respLines[0].getPropertyValue(SystemProperty.SUBNETMASK));
				detectedSDUModem = (BoolYN) respLines[0].getPropertyValue(SystemProperty.MODEM);
				detectedSDUCraftRate = (CraftRate) respLines[0].getPropertyValue(SystemProperty.CRAFTRATE);
				detectedSDUCraft = (BoolYN) respLines[0].getPropertyValue(SystemProperty.CRAFT);
				detectedSDUModemRole = (ModemRoleType) respLines[0].getPropertyValue(SystemProperty.MODEMROLE);
				detectedSDUCraft2Rate = (CraftRate) respLines[0].getPropertyValue(SystemProperty.CRAFT2RATE);

			} catch (TL1ParseException tl1ParseException) {
				DebugUtil.printStackTrace(tl1ParseException, 2);
			}

			
		} else {
			detectedSDUGateway = null;
			detectedSDUSubnetMask = null;
			detectedSDUModem = null;
			detectedSDUCraftRate = null;
			detectedSDUCraft = null;
			detectedSDUModemRole = null;
			detectedSDUCraft2Rate = null;			
		}
	}

	private void retrieveCType(TL1Response tl1Response) {
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {
			// The card type comes from the first line; every line is then scanned for SFP
			// entities.
			detectedSduType = (CardType) (respLines[0].getPropertyValue(EquipmentProperty.CTYPE));
			detectedSDUSFPAid.clear();
			for(int i=0; i<respLines.length; i++)
			{
				// Each line must carry an EQPT entity for this cast to succeed.
				EQPTAid eqptAid = (EQPTAid)(respLines[i].getPropertyValue(EquipmentProperty.ENTITY));
				if (eqptAid.getPrefix().equals(AIDPrefix.SFP))
					detectedSDUSFPAid.add(eqptAid);
			}
		} else {
			detectedSduType = null;
		}

	}

	private void retrieveVersion(TL1Response tl1Response) {
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {
			detectedSDUVersion = (String) (respLines[0].getPropertyValue(SystemProperty.REV));
			// Keeps the first four characters of REV, so "123456" becomes "1234"; REV must have at
			// least four characters or substring throws.
			detectedSDUVersion = detectedSDUVersion.substring(0, 4);
			detectedSDUModel = respLines[0].getPropertyValue(SystemProperty.MODEL).toString();
			try {
				// On failure there is no ML version, and createProductSupport makes none.
				detectedSDUMlVer = MLVersionUtil.getMLVersion(detectedSDUModel, detectedSDUVersion);
			} catch (Exception ex) {
				detectedSDUMlVer = null;
				ex.printStackTrace();
			}
		} else {
			detectedSDUVersion = null;
			detectedSDUVersion = null;
			this.detectedSDUModel = null;
			this.detectedSDUMlVer = null;
		}

	}

	private void setValuesFromBridgeResponse(TL1Response tl1Response) {
	
		 
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {

			try {
				// A parse error after MODE leaves the tag type at its old value.
				detectedSDUBridgeMode = (VlanMode) respLines[0].getPropertyValue(EthBridgeProperty.MODE);
				detectedSDUTagType = (String) respLines[0].getPropertyValue(EthBridgeProperty.TAGTYPE);

			} catch (TL1ParseException tl1ParseException) {
				DebugUtil.printStackTrace(tl1ParseException, 2);
			}
		} else {
			detectedSDUBridgeMode = null;
			detectedSDUTagType = null;
		}
	}

	private void setValuesFromEthResponse(TL1Response tl1Response) {
	
		 
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {

			// A new list is built for each response; lines whose aid is not a CEthAid are skipped.
			detectedSDUEthAid = new ArrayList<CEthAid>();
			Object obj;
			for (int i = 0; i < respLines.length; i++) {
				obj = respLines[i].getPropertyValue(EthPortProperty.Aid);
				if (obj instanceof CEthAid)
					detectedSDUEthAid.add((CEthAid) obj);
			}
		} else {
			detectedSDUEthAid = null;
		}
	}

	private void setValuesFromVLANResponse(TL1Response tl1Response) {
		 
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {

			try {
				// ports and uports are replaced wholesale, which discards any local edits made by
				// the port setters.
				detectedSDUManagementVlan = (Integer) respLines[0].getPropertyValue(EthBridgeProperty.VID);
				ports = (String) respLines[0].getPropertyValue(EthBridgeProperty.PORTS);
				uports = (String) respLines[0].getPropertyValue(EthBridgeProperty.UPORTS);
				
			} catch (TL1ParseException tl1ParseException) {
				DebugUtil.printStackTrace(tl1ParseException, 2);
			}
		} else {
			detectedSDUManagementVlan = null;
			ports = null;
			uports = null;
		}
	}

	private void setValuesFromPfuResponse(TL1Response tl1Response) {
  
		 
		CLine[] respLines = tl1Response.getLines();
		if (respLines != null && respLines.length >= 1) {
			// The map is rebuilt from scratch. Lines are read last to first, so when two aids
			// share a first index, the one on the earlier line wins.
			pfuOfSDU.clear();
			CLine line;
			CAid aid;
			Card card;
			for (int i = respLines.length; i-- > 0;) {
				line = respLines[i];
				aid = (CAid) line.getPropertyValue(Property.ENTITY);
				if (aid == null)
					continue;
				card = (Card) getMetaLightNE().getEntity(aid);
				// Only aids that the NE knows as cards with the PFU prefix are kept.
				if ((card != null) && card.getAid().getPrefix().equals(AIDPrefix.PFU))
					if (line != null)
						pfuOfSDU.put(new Integer(aid.getIndexes()[0]), aid);
			}
		} else {
			pfuOfSDU.clear();
		}
	}
	
	/**
	 * Returns the live synchronized map, not a copy; it is null after destroy.
	 */
	public Map<Integer, CAid> getPFUCards(){
	 return pfuOfSDU;
	}
	
	/**
	 * Returns one slot per token in ports, and slots for ports that are also in uports stay null.
	 * For example, ports "ETH-1&ETH-2" with uports "ETH-2" give [ETH-1, null].
	 */
	public CAid[] getTaggedPorts(){
		
		if (ports!=null &&ports.length()>0)
		{
			// Only the first "&&" is collapsed, and the field itself is rewritten. For example,
			// "ETH-1&&ETH-2" becomes "ETH-1&" + "ETH-2" = "ETH-1&ETH-2".
			int x = ports.indexOf("&&");
			if (x!=-1)
			{
				ports = ports.substring(0, x+1) + ports.substring(x+2);
			}
			Tokenizer t=new Tokenizer(ports,"&");
			CEthAid[] aids = new CEthAid[t.countTokens()];
			CEthAid tempAid = null;
			for (int i=t.countTokens();i-->0;)
			{
				tempAid =  (CEthAid) CEthAid.valueOf(Aid.class.getPackage(), t.getTokenAt(i));
				if (!isUntagged(tempAid))
					aids[i] = tempAid;
			}

			return aids;
		}
		return new CAid[0];
	}
	
	/**
	 * Splits ports into aids in token order, collapsing the first "&&" in the field as
	 * getTaggedPorts does; a null or empty string gives an empty array.
	 */
	public CAid[] getAllPorts(){
		if (ports!=null &&ports.length()>0)
		{
			int x = ports.indexOf("&&");
			if (x!=-1)
			{
				ports = ports.substring(0, x+1) + ports.substring(x+2);
			}
			Tokenizer t=new Tokenizer(ports,"&");
			CAid[] aids = new CAid[t.countTokens()];
			for (int i=t.countTokens();i-->0;)
			{
				aids[i] = CAid.valueOf(Aid.class.getPackage(), t.getTokenAt(i));
			}

			return aids;
		}
		return new CAid[0];
	}

	/**
	 * Parses uports the same way getAllPorts parses ports.
	 */
	public CAid[] getUntaggedPorts(){
		if (uports!=null &&uports.length()>0)
		{
			int x = uports.indexOf("&&");
			if (x!=-1)
			{
				uports = uports.substring(0, x+1) + uports.substring(x+2);
			}
			Tokenizer t=new Tokenizer(uports,"&");
			CAid[] aids = new CAid[t.countTokens()];
			for (int i=t.countTokens();i-->0;)
			{
				aids[i] = CAid.valueOf(Aid.class.getPackage(), t.getTokenAt(i));
			}

			return aids;
		}
		return new CAid[0];
	}
	
	
	
	/**
	 * Names are compared as strings ignoring case, so any CAid with the same text matches.
	 */
	public boolean isUntagged(CAid port){
		CAid[] aids = getUntaggedPorts();
		if (aids!=null &&aids.length>0){		
			for (int i=aids.length;i-->0;)
				if (aids[i]!=null&&aids[i].toString().equalsIgnoreCase(port.toString()))
					return true;
		}
		return false;
	}
	
	/**
	 * Any port not listed in uports counts as tagged, even one that is missing from ports.
	 */
	public boolean isTagged(CAid port){
		if (isUntagged(port))
			return false;
		return true;		
	}

	/**
	 * Runs only when an ML version was parsed; otherwise any earlier product support object is
	 * kept.
	 */
	private void createProductSupport() {
		if (detectedSDUMlVer != null) {
			detectedSDUIProductSupport = new ProductSupport(this.getModel(detectedSDUMlVer),
					this.getMajorVersion(detectedSDUMlVer), 0, null, null);
		}
		
		
	}
	
	public boolean isPFUInDetectedSDU(CAid aid){
		return (getPFUCards().containsValue(aid))?true:false;		
	}
	public boolean isPFUSynchInDetectedSDU(int index){
		// The key looked up is the index minus one, so index 3 checks key 2.
		return (getPFUCards().containsKey(new Integer(index-1)))?true:false;		
	}
	/**
	 * Walks down from the aid's index minus one and names the first position whose key one lower
	 * is absent. For example, with aid index 5 and keys {3}: i=4 checks key 3, which is present;
	 * i=3 checks key 2, which is absent, giving "PFU-2". A first index of 0 gives null.
	 */
	public String getPreviousAid(CAid aid){
		int count = aid.getIndexes()[0];
		for(int i=count-1;i>=0;i--)
			if (!isPFUSynchInDetectedSDU(i))
				return "PFU-" + (i-1);
		return null;
	}
	
	public void updateReceived() {
		// Clears the flag that setDetectedSDUBridgeMode raises.
		this.bridgeModeChanged = false;
	}

	public boolean connectRemotly() {
		// Connects only when the NE supports fast remote access and the SDU has no usable IP or
		// the pair is serial; returns whether a connection was requested.
		if (this.getMetaLightNE().isSupported(SupportItem.FAST_REMOTE_ACCESS)) {
			if (this.isIpEmpty() ||
					this.getMetaLightNE().getPair().isSerialConnection()) {
				this.getNetworkElement().commonConnectToRemoteDevice(this.sdu.getAid().toString(), this.sduIndex, false, "");
				return true;
			}
		}
		return false;
	}

	@Override
	public int compareTo(Object object) {
		// A null argument sorts before any SDU; otherwise the order follows the SDU card aid.
		if (object == null) {
			return 1;
		}
		if (!(object instanceof DetectedSDU)) {
			throw new ClassCastException();
		}
		DetectedSDU otherDetected = (DetectedSDU) object;

		return this.getSDUAid().compareTo(otherDetected.getSDUAid());
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (!(object instanceof DetectedSDU)) {
			return false;
		}

		DetectedSDU otherDetected = (DetectedSDU) object;

		// Equality is identity, so two managers for the same SDU are not equal; hashCode uses the
		// aid type, which identical objects share.
		return (this == otherDetected);

	}

	@Override
	public int hashCode() {
		return 37 * this.getSDUAid().getAIDType().hashCode();

	}

	boolean isRetrieveSuccess() {
		return retrieveSuccess;
	}

	public void errorRetrive(TL1ErrorException tl1ErrorException) {
		ErrorCode errorCode = tl1ErrorException.getTL1Error().getErrorCode();
		if (errorCode.equals(ErrorCode.SNVS)) {
		}
		this.retrieveSuccess = false;
	}

	public boolean isIpEmpty() {
		if(getDetectedSDUIp()==null)
			return true;
		return (getDetectedSDUIp().equals("0.0.0.0") || getDetectedSDUIp().equals(""));
	}

	private boolean isOldIpEmpty() {
		if(getDetectedSDUOldIP()==null)
			return true;
		// Unlike isIpEmpty, an empty string does not count as empty here.
		return (getDetectedSDUOldIP().equals("0.0.0.0"));
	}

	@Override
	public String getDetectedSDUIdentifier() {
		// The tree key is "SDU-" plus the index when there is no usable IP, for example "SDU-2",
		// and the IP itself otherwise.
		if (isIpEmpty())
			return "SDU-" + String.valueOf(sduIndex);
		else
			return getDetectedSDUIp();
	}

	@Override
	public String toString() {
		return getDetectedSDUIdentifier();
	}

	public String getSDUIndexString() {
		return "SDU-" + String.valueOf(getSDUIndex());
	}

	public String getDetectedSDUOldIdentifier() {
		if (isOldIpEmpty())
			return "SDU-" + String.valueOf(sduIndex);
		else
			return getDetectedSDUOldIP();
	}

	
	
	public void updateRemote() {
		try {
			// Comm values are always sent; the port, bridge and VLAN steps follow only while
			// logged in.
			RemoteConnectionUpdateComm updateComm = AbstractRemoteConnectionManager.getRemoteConnectionUpdateComm(this);

			updateComm.setCommValuesToSend();
			updateComm.perfromCommands();
			if (this.isSDULogInActive()) {
				if (this.getDetectedSDUEthToSet()!=null)
				{
					// ETH-5 and ETH-6 need their SFP enabled first, and this step runs only when
					// the last card-type retrieval did not list that SFP. A failure shows an error
					// dialog, and the Ethernet step still runs.
					if (needSFP(this.getDetectedSDUEthToSet()) && !isSFPEnable(this.getDetectedSDUEthToSet()))
					{
						try {
							updateComm.setSFPValuesToSend();
							updateComm.perfromCommands();
						} catch (Exception ex) {
							ex.printStackTrace();
							DebugUtil.println("Port SFPconfiguration worng");
							MessageDialog.showErrorDialog(GlobalResources.getLocalString("DetectedSDU.ErrorMsg.PortConfigIncorrect"));
						}
					}
					try {
						// The flag tells the update whether the port was already reported on the
						// SDU.
						updateComm.setEthValuesToSend(this.isEthEnableOnSDU(this.getDetectedSDUEthToSet()));
						updateComm.perfromCommands();
					} catch (Exception ex) {
						ex.printStackTrace();
						DebugUtil.println("Port configuration worng");
						MessageDialog.showErrorDialog(GlobalResources.getLocalString("DetectedSDU.ErrorMsg.PortConfigIncorrect"));
					}
					// A failure here is only logged.
					try {
						updateComm.setEthPortResume();
						updateComm.perfromCommands();
					} catch (Exception ex) {
							DebugUtil.println("Port was not removed");
					}
				}
				// The bridge step has no inner catch, so a TL1ErrorException from it or from the
				// comm step ends the update before refresh.
				updateComm.setBridgeValuesToSend();
				updateComm.perfromCommands();
				try {
					updateComm.setMgmtVlanValuesToSend();
					updateComm.perfromCommands();
				} catch (Exception ex) {
					ex.printStackTrace();
				}	
				// Re-reads everything so that the fields match what the SDU now holds.
				refresh();
			}
		} catch (TL1ErrorException tl1ErrorException) {
			tl1ErrorException.printStackTrace();
			// PLNA or SROF errors mark the login inactive; other error codes leave it unchanged.
			if (tl1ErrorException.getTL1Error().getErrorCode().equals(ErrorCode.PLNA)
					|| tl1ErrorException.getTL1Error().getErrorCode().equals(ErrorCode.SROF)) {
				this.setSDULogInActive(false);
			}
		}
	}
	
	/**
	 * The model is the text of the ML version string before its last hyphen, so "A-B-7.1" gives
	 * "A-B", which must name an NEModel constant.
	 */
	private NEModel getModel(MLVersion mlVer){
		String modelAndMajorBuild =mlVer.toString();
		int modelLoc = modelAndMajorBuild.lastIndexOf("-");
		return NEModel.valueOf(modelAndMajorBuild.substring(0,modelLoc)); 
		
	}
	
	/**
	 * The version is the text after the last hyphen parsed as a double, so "A-B-7.1" gives 7.1.
	 */
	private double getMajorVersion(MLVersion mlVer){
		
		String modelAndMajorBuild =mlVer.toString();
		int majorLoc = modelAndMajorBuild.lastIndexOf("-");
		
		return Double.valueOf(modelAndMajorBuild.substring(majorLoc+1,modelAndMajorBuild.length())).doubleValue();
	}
	

	
	public boolean needSFP(CEthAid ethAid) {
		// Only ETH-5 and ETH-6 need an SFP.
		if (ethAid.getPrefix().equals(AIDPrefix.ETH) && (ethAid.equals(CEthAid.Eth(5)) || ethAid.equals(CEthAid.Eth(6))))
			return true;
		return false;
	}

	@Override
	public void destroy() {
		// After this, getPFUCards returns null.
		if(pfuOfSDU!=null){
			this.pfuOfSDU.clear();
			this.pfuOfSDU=null;		
		}

		// Every tree element whose detected SDU has the same index, on any NE, is marked logged
		// out.
		IVersionNetworkElement[] verElements = GlobalResources.getAllElementsOnTree();
		if (verElements != null) {
			for (int i = 0; i < verElements.length; i++) {
				if (verElements[i] != null && verElements[i].getPairModel() != null &&
						verElements[i].getPairModel().getPair() != null &&
						verElements[i].getMetaLightNE() != null &&
						verElements[i].getMetaLightNE().getIDetectedSDU()!=null &&
						verElements[i].getMetaLightNE().getIDetectedSDU().getDetectedSDUIndex()==this.getSDUIndex()) {
					verElements[i].getMetaLightNE().getIDetectedSDU().setSDULogInActive(false);
				}
			}
		}
	
	}

    @Override
    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    /**
     * @param cp the connectionParameters to set
     */
    public void setConnectionParameters(ConnectionParameters cp) {
        connectionParameters = cp;
    }
}
