/*
 * Exposes a network element's software-copy progress records for the MAV and ML OLH software to a
 * configuration screen, picking the record to read by the SWType argument each accessor takes. The
 * constructor takes the records from the NE and registers this model as an agent-change listener
 * on them, and destroy removes those registrations, so the two bracket the model's life. Most
 * accessors send MAV requests to the first entry of the MAV pair and send everything else, or only
 * MLOLH, to the ML OLH record. Peer queries go through the NE's pair object to find the partner
 * element and its connection state.
 */
package com.zalvaLix.pcgui.model.config;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.AgentEntityStatus;
import com.zalvaLix.metalight.CopySWProgress;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.logic.SWStatus;
import com.zalvaLix.mlenum.CopyRevOperation;
import com.zalvaLix.mlenum.Feature;
import com.zalvaLix.mlenum.NodeConfig;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

import java.util.Date;

/**
 * Class encapsulating the MAV and ML OLH CopySWProgress records of a Network element.
 */
public class SWReleaseMavModel extends ConfigScreenModel {
	/**
	 * First entry of copyMavBoth; the MAV reads and actions here go through it, except
	 * getSWCopyOperation, which asks the NE again.
	 */
	private CopySWProgress copyMav;	
	/**
	 * MAV records as returned by the NE; entries may be null, and both listener loops skip those.
	 */
	private CopySWProgress copyMavBoth[];
	private CopySWProgress copyMlOlh;

	/**
	 *  Takes the copy progress records from the given network element and
	 *  adds itself as a listener for each of them.<br>
	 * @param ne network element holding the copy progress records
	 * @param newNetworkElement this is a per-NE element
	 */
	public SWReleaseMavModel(MetaLightNE ne, VersionNetworkElement newNetworkElement) {
		super(ConfigViewTypeSpecifier.SWRELEASEMAV, ne, newNetworkElement);
		
		copyMavBoth = ne.getCopySWProgressMavBoth();
		copyMlOlh   = ne.getCopySWProgressMLOLH();
		copyMlOlh.addAgentChangeListener(this);
		// copyMav needed for operational information, Can not refer to both entities at once. 
		copyMav  = copyMavBoth[0];		
		for (int i = 0; i < copyMavBoth.length; i++) {
			if (copyMavBoth[i] != null)
				copyMavBoth[i].addAgentChangeListener(this);
		}
		treeLabelFormat = MessageFormatResources.SWReleaseMavModel;
	}

	/**
	 * Removes itself as a listener from all records for which it set the listener
	 */
	@Override
	public void destroy() {
		// Removal from the MAV entries depends on entry 0 being non-null, since copyMav is that
		// entry.
		if (copyMav != null) {
			for (int i = 0; i < copyMavBoth.length; i++) {
				if (copyMavBoth[i] != null)
					copyMavBoth[i].removeAgentChangeListener(this);
			}
		}
		if (copyMlOlh != null) {
			copyMlOlh.removeAgentChangeListener(this);
		}
		super.destroy();
	}

	/**
	 * Refreshes the MAV and ML OLH copy progress records from the NE<br>
	 * Does not have to refresh the data into the View (the agentChange listener does that)
	 */
	@Override
	public void doRefreshFromNE() {
		copyMav.refresh();
		copyMav.refreshAval();

		copyMlOlh.refresh();
		copyMlOlh.refreshAval();
	}

	/**
	 * Always sets the self status to 'Unchanging'
	 */
	@Override
	protected void recalculateSelfStatus() {
		setSelfStatus(AgentEntityStatus.Unchanging);
	}
	
	public String getSwIssue (SWType type) {
		// A MAV issue is returned only when the available type is MAVPC or MAVUX. For example, MAV
		// with a null available type skips this block, fails the MLOLH test and gets the empty
		// fallback rather than null.
		if (type.equals(SWType.MAV) && (copyMav.getSwTypeAval() != null)) {
			if (copyMav.getSwTypeAval().equals(SWType.MAVPC))
				return copyMav.getSwIssue();
			if (copyMav.getSwTypeAval().equals(SWType.MAVUX))
				return copyMav.getSwIssue();
		}
		if (type.equals(SWType.MLOLH) && (copyMlOlh.getSwIssue() != null)) 
			return copyMlOlh.getSwIssue();
		return "";
	}
	
	public String getModel(SWType type) {
		// Any type other than MAV, including unexpected values, reads the ML OLH record.
		// getSwType, by contrast, returns null for such types.
		if (type.equals(SWType.MAV)) 
			return copyMav.getModel();
		return copyMlOlh.getModel();
	}
	
	public SWStatus getStatus(SWType type) {
		if (type.equals(SWType.MAV)) 
			return SWStatus.getSWStatus(copyMav);
		return SWStatus.getSWStatus(copyMlOlh);
	}

	public String getDescriptionField (SWType type) {
		if (type.equals(SWType.MAV)) 
			return copyMav.getDnField();
		return copyMlOlh.getDnField();
	}

	public CopyRevOperation getCopyOperation (SWType type) {
		if (type.equals(SWType.MAV)) 
			return copyMav.getCopyOperation();
		return copyMlOlh.getCopyOperation();
	}

	public SWType getSwType (SWType type) {
		if (type.equals(SWType.MAV)) 
			return copyMav.getSwType();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.getSwType();
		return null;
	}

	public SWType getSwTypeAval (SWType type) {
		// MAV with a null available type fails this test and also fails the MLOLH test, so the
		// result is null.
		if (type.equals(SWType.MAV) && (copyMav.getSwTypeAval() != null)) 
			return copyMav.getSwTypeAval();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.getSwTypeAval();
		return null;
	}

	
	public Date getLastDownload (SWType type) {
		if (type.equals(SWType.MAV))
			return copyMav.getLastCopyDate();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.getLastCopyDate();
		return null;
	}
	
	public Integer getPercentDone (SWType type) {
		// Boxed result: it is null when the type is neither MAV nor MLOLH, so callers must not
		// unbox it blindly.
		if (type.equals(SWType.MAV))
			return copyMav.percentDone();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.percentDone();
		return null;
	}

	public boolean isPeerAvailable () {		
		// The null check short-circuits before getPair is called, and only LOGGED_IN counts as
		// available.
		return ((metaLightNE != null) && metaLightNE.getPair().getPeerStatus(metaLightNE) == NEConnectionStatus.LOGGED_IN ); 
	}
	
	public NodeConfig getPeerConfig () {
		// Returns the opposite end: an NE configured as CO gets RT, and any other configuration
		// gets CO.
		return (metaLightNE.getISystemParams().getNodeConfig() == NodeConfig.CO ? NodeConfig.RT : NodeConfig.CO);
	}
	
	public String getPeerTID () {		
		// Relies on the availability check above, so the peer is only looked up when it is logged
		// in; otherwise null.
		return (isPeerAvailable() ? metaLightNE.getPair().getPeer(metaLightNE).getTID() : null); 
	}
	
	/**
	 * Issues the same refresh pair as doRefreshFromNE, but for one record only; other types do
	 * nothing.
	 */
	public void doRefreshProgress (SWType type) {
		if (type.equals(SWType.MAV)) {
			copyMav.refresh();
			copyMav.refreshAval();
		}
		else 
			if (type.equals(SWType.MLOLH)) {
				copyMlOlh.refresh(); 
				copyMlOlh.refreshAval();
			}
	}
	
	public boolean isInProgress (SWType type) {
		if (type.equals(SWType.MAV))
			return copyMav.isInProgress();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.isInProgress();
		return false;
	}
	
	public boolean isFailed(SWType type) {
		if (type.equals(SWType.MAV))
			return copyMav.isFailed();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.isFailed();
		return false;
	}
	
	public boolean isCompleted(SWType type) {
		if (type.equals(SWType.MAV))
			return copyMav.isCompleted();
		if (type.equals(SWType.MLOLH))
			return copyMlOlh.isCompleted();
		return false;
	}
	
	public CopyRevOperation getSWCopyOperation (SWType type) {
		// Fetches the record from the NE at call time instead of using the cached field, and
		// yields null when there is no NE.
		if (type.equals(SWType.MAV)) 
			return (metaLightNE == null ? null : ((MetaLightNE)metaLightNE).getCopySWProgressMav().getCopyOperation());
		if (type.equals(SWType.MLOLH))
			return (metaLightNE == null ? null : ((MetaLightNE)metaLightNE).getCopySWProgressMLOLH().getCopyOperation());
		return null;
	}

	@Override
	public Object[] getTitleLabelArgs () {
		// The array order, node configuration first and TID second, is the argument order the
		// title format receives.
		return new Object[] { metaLightNE.getISystemParams().getNodeConfig(), metaLightNE.getTID() };
	}
	
	public void deleteSWRelease(SWType type) {
		// Both the progress and the availability data are re-read straight after the delete, so
		// later getters see the post-delete state.
		if (type.equals(SWType.MAV)) {
			copyMav.deleteSW();
			copyMav.refresh();
			copyMav.refreshAval();
		}
		if (type.equals(SWType.MLOLH)){
			copyMlOlh.deleteSW();
			copyMlOlh.refresh();
			copyMlOlh.refreshAval();
		}
	}
	
	public boolean isMavSwAble () {
		// Support is asked of the NE that owns the MAV record, not of the model's own NE field.
		return copyMav.getMetaLightNE().getProductSupport().isFeatureSupported(Feature.MAVSWABLE);
	}

}
