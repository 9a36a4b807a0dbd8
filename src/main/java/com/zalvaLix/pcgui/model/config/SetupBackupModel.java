/*
 * Exposes a network element's setup-copy (backup) record to a configuration screen, passing each
 * getter straight through to that record. The constructor registers this model as an agent-change
 * listener on the record, on the NE's system parameters, and on the NE's HSL and SDU records.
 * destroy walks the same index ranges with null checks to unregister, and the two loops must stay
 * in step with the constructor's. The getters fall into three groups: operation progress, the
 * running stored setup, and the pending stored setup.
 */
package com.zalvaLix.pcgui.model.config;

import com.actelis.mlenum.AIDType;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CraftRate;
import com.actelis.mlenum.VlanMode;
import com.actelis.pcgui.AgentEntityStatus;
import com.actelis.util.IPAddress;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.SetupBackup;
import com.zalvaLix.mlenum.CalibLevel;
import com.zalvaLix.mlenum.CardType;
import com.zalvaLix.mlenum.NodeConfig;
import com.zalvaLix.mlenum.ProgStatus;
import com.zalvaLix.mlenum.SetupCopyOperation;
import com.zalvaLix.mlenum.Site;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

import java.util.Date;

/**
 * Class encapsulating SetupCopy record from NE.
 */
public class SetupBackupModel extends ConfigScreenModel {
	/**
	 * Record all getters delegate to; it is set once in the constructor and also supplies the NE
	 * passed to the superclass.
	 */
	private SetupBackup setupBackup;
	
	/**
	 *  Stores the given setup backup record and adds itself as a listener for it,
	 *  for the system params and for the HSL and SDU records of its network element.<br>
	 * @param newSetupBackup setup backup record of the network element
	 * @param newNetworkElement this is a per-NE element
	 */
	public SetupBackupModel(SetupBackup newSetupBackup, VersionNetworkElement newNetworkElement) {
		// The NE comes from the backup record itself rather than from a separate argument.
		super(ConfigViewTypeSpecifier.SETUPBACKUP, newSetupBackup.getMetaLightNE(), newNetworkElement);
		
		setupBackup = newSetupBackup;
		setupBackup.addAgentChangeListener(this);
		((MetaLightNE)metaLightNE).getSystemParams().addAgentChangeListener(this);
		// The upper bound is inclusive: with a first index of 1 and an HSL count of 4, records 1
		// to 4 are registered.
		for (int i = ((MetaLightNE)metaLightNE).getFirstIndexOfHSL(); i <= ((MetaLightNE)metaLightNE).getHSLCount(); i++) {
			((MetaLightNE)metaLightNE).getHSL(i).addAgentChangeListener(this);
		}
		// The SDU range ends at a fixed 2 inclusive; with a first index of 1 that registers SDU 1
		// and SDU 2.
		for (int i = ((MetaLightNE)metaLightNE).getFirstIndexOfSDU(); i <= 2; i++) {
			((MetaLightNE)metaLightNE).getSDU(i).addAgentChangeListener(this);
		}
		treeLabelFormat = MessageFormatResources.SetupBackupModel;	
	}
	
	/**
	 * Removes itself as a listener from all records for which it set the listener
	 */
	@Override
	public void destroy() {
		if (setupBackup != null)
			setupBackup.removeAgentChangeListener(this);
		if (metaLightNE != null) {
			if (((MetaLightNE)metaLightNE).getSystemParams() != null) {
				((MetaLightNE)metaLightNE).getSystemParams().removeAgentChangeListener(this);
			}
			// The bounds match the constructor's loop, so each HSL registered there is visited
			// here; null records are skipped.
			for (int i = ((MetaLightNE)metaLightNE).getFirstIndexOfHSL(); i <= ((MetaLightNE)metaLightNE).getHSLCount(); i++) {
				if (((MetaLightNE)metaLightNE).getHSL(i) != null) {
					((MetaLightNE)metaLightNE).getHSL(i).removeAgentChangeListener(this);
				}

			}
			// Same fixed upper bound of 2 as in the constructor, so removal mirrors registration.
			for (int i = ((MetaLightNE)metaLightNE).getFirstIndexOfSDU(); i <= 2; i++) {
				if ((metaLightNE != null) && (((MetaLightNE)metaLightNE).getSDU(i) != null)) {
					((MetaLightNE)metaLightNE).getSDU(i).removeAgentChangeListener(this);
				}
			}
		}
		super.destroy();
	}
	
	/**
	 * Refreshes the setup backup record and the alarmed equipment entities from the NE<br>
	 * Does not have to refresh the data into the View (the agentChange listener does that)
	 */
	@Override
	public void doRefreshFromNE() {
		setupBackup.refresh();
		((MetaLightNE)metaLightNE).refreshAlarmedEntity(AIDType.EQPT);
	}

	/**
	 * Always sets the self status to 'Unchanging'
	 */
	@Override
	protected void recalculateSelfStatus() {
		setSelfStatus(AgentEntityStatus.Unchanging);
	}
	
	/**
	 * Lighter than doRefreshFromNE: only the backup record is re-read, with no alarm refresh.
	 */
	public void doRefreshProgress() {
		setupBackup.refresh();
	}
	
	public boolean isInProgress() {
		return setupBackup.isInProgress();
	}
	
	public boolean isFailed() {
		return setupBackup.isFailed();
	}
	
	public boolean isCompleted() {
		return setupBackup.isCompleted();
	}
	
	public SetupCopyOperation getCurrentOperation() {
		return setupBackup.getOperation();
	}
	
	public IPAddress getHostIpAddr() {
		return setupBackup.getHostIpAddr();
	}
	
	public String getCurrentFileName() {
		return setupBackup.getFileName();
	}
	
	public String getCurrentProgress() {
		return setupBackup.getProgress();
	}
	
	public Date getLastCopyDate () {
		return setupBackup.getLastCopyDate();
	}
	
	public ProgStatus getCurrentStatus() {
		return setupBackup.getStatus();
	}
	
	public String getCurrentFailureDesc() {
		return setupBackup.getFailureDesc();
	}
	
	/**
	 * Running getters describe the stored setup currently in effect; check isRunningVersionExists
	 * before relying on them.
	 */
	public String getRunningTid () {
		return setupBackup.getRunningTid();
	}
	
	public NodeConfig getRunningNodeConfig () {
		return setupBackup.getRunningNodeConfig();
	}
	
	public IPAddress getRunningIpAddr () {
		return setupBackup.getRunningIpAddr();
	}
	
	public BoolYN getRunningCraft () {
		return setupBackup.getRunningCraft();
	}
	
	public CraftRate getRunningCraftRate () {
		return setupBackup.getRunningCraftRate();
	}
	
	public BoolYN getRunningCtcMode () {
		return setupBackup.getRunningCtcMode();
	}
	
	public CalibLevel getRunningHslMode () {
		return setupBackup.getRunningHslMode();
	}
	
	public VlanMode getRunningVlanMode () {
		return setupBackup.getRunningVlanMode();
	}
	
	public CardType getRunningSduType () {
		return setupBackup.getRunningSduType();
	}
	
	public CardType getRunningMluType () {
		return setupBackup.getRunningMluType();
	}
	
	public CardType getRunningChsType () {
		return setupBackup.getRunningChsType();
	}

	public String getRunningSwVer () {
		return setupBackup.getRunningSwVer();
	}
	
	public BoolYN getRunningPreset () {
		return setupBackup.getRunningPreset();
	}
	
	public Site getRunningSite () {
		return setupBackup.getRunningSite();
	}

	public Date getRunningLastCopyDate () {
		return setupBackup.getRunningLastCopyDate();
	}
	
	/**
	 * Pending getters mirror the running ones for the stored setup awaiting use;
	 * isPendingVersionExists tells whether one exists.
	 */
	public String getPendingTid () {
		return setupBackup.getPendingTid();
	}
	
	public NodeConfig getPendingNodeConfig () {
		return setupBackup.getPendingNodeConfig();
	}
	
	public IPAddress getPendingIpAddr () {
		return setupBackup.getPendingIpAddr();
	}
	
	public BoolYN getPendingCraft () {
		return setupBackup.getPendingCraft();
	}
	
	public CraftRate getPendingCraftRate () {
		return setupBackup.getPendingCraftRate();
	}
	
	public BoolYN getPendingCtcMode () {
		return setupBackup.getPendingCtcMode();
	}
	
	public CalibLevel getPendingHslMode () {
		return setupBackup.getPendingHslMode();
	}
	
	public VlanMode getPendingVlanMode () {
		return setupBackup.getPendingVlanMode();
	}
	
	public CardType getPendingSduType () {
		return setupBackup.getPendingSduType();
	}
	
	public CardType getPendingMluType () {
		return setupBackup.getPendingMluType();
	}
	
	public CardType getPendingChsType () {
		return setupBackup.getPendingChsType();
	}
	
	public Date getPendingLastCopyDate () {
		return setupBackup.getPendingLastCopyDate();
	}
	
	public boolean isRunningVersionExists () {
		return setupBackup.isRunningExists();
	}
	
	public boolean isPendingVersionExists () {
		return setupBackup.isPendingExists();
	}
	
	public String getPendingSwVer () {
		return setupBackup.getPendingSwVer();
	}
	
	public BoolYN getPendingPreset () {
		return setupBackup.getPendingPreset();
	}
	
	public Site getPendingSite () {
		return setupBackup.getPendingSite();
	}	
	
	@Override
	public Object[] getTitleLabelArgs () {
		// The array order, node configuration first and TID second, is the argument order the
		// title format receives.
		return new Object[] { ((MetaLightNE)metaLightNE).getSystemParams().getNodeConfig(), ((MetaLightNE)metaLightNE).getTID()};
	}
}
