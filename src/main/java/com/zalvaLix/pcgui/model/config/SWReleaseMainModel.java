/*
 * Exposes software-release and download-progress data for one network element. A CopyRevProgress
 * supplies the running, pending and last-copied release. Four CopySWProgress objects cover
 * repeater, MAV PC, MAV Unix and OLH software. The constructor always listens on the release
 * progress; it listens on the others only when product support allows, and destroy removes them
 * under the same checks. Methods taking an SWType send the call to the matching progress object,
 * and an unmatched type returns an empty string or null. The peer methods read the other node of
 * the element pair.
 */
package com.zalvaLix.pcgui.model.config;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.pcgui.AgentEntityStatus;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.CopyRevProgress;
import com.zalvaLix.metalight.CopySWProgress;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.logic.SWStatus;
import com.zalvaLix.mlenum.CopyRevOperation;
import com.zalvaLix.mlenum.NodeConfig;
import com.zalvaLix.mlenum.SWType;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

import java.util.Date;

public class SWReleaseMainModel extends ConfigScreenModel {

    private CopyRevProgress copyRev;
    private CopySWProgress copySwMavPc;
    private CopySWProgress copySwMavUnix;
    private CopySWProgress copySwRep;
    private CopySWProgress copySwOlh;
    /**
     * Kept as MetaLightNE for getProductSupport; the inherited metaLightNE is used by most
     * getters.
     */
    private MetaLightNE ne;

    public SWReleaseMainModel(MetaLightNE ne, VersionNetworkElement newNetworkElement) {
        super(ConfigViewTypeSpecifier.SWRELEASE_6_1, ne, newNetworkElement);
        this.ne = ne;
        copyRev = ne.getCopyRevProgress();
        copySwMavPc = ne.getCopySWProgressMavPc();
        copySwMavUnix = ne.getCopySWProgressMavUnix();
        copySwRep = ne.getCopySWProgressRep();
        copySwOlh = ne.getCopySWProgressMLOLH();
        // Listeners added here must be removed in destroy under the same support checks, or the
        // model stays registered.
        copyRev.addAgentChangeListener(this);
        if (ne.getProductSupport().isSupported(SupportItem.REPEATERS_SW_DOWNLOAD))
            copySwRep.addAgentChangeListener(this);
        if (ne.getProductSupport().isSupported(SupportItem.MAV_SW_DOWNLOAD)) {
            copySwMavPc.addAgentChangeListener(this);
            copySwMavUnix.addAgentChangeListener(this);
            copySwOlh.addAgentChangeListener(this);
        }
        treeLabelFormat = MessageFormatResources.SWReleaseSupport_6_1Model;
    }

    public boolean isSupportedSDU3xx() {
        // True only when the product reports an SDU3xx model.
        if (metaLightNE.getIProductSupport().isSDU3xx())
            return true;
        return false;
    }

    public String getRunningRelease() {
        return copyRev.getRunningRelease();
    }

    public Date getRunningDate() {
        // With FORMATER_PROPERTY_100 support and no pending version, the last copy date is shown
        // instead of the running date.
        if ((metaLightNE.isSupported(SupportItem.FORMATER_PROPERTY_100)) && !isPendingVersionExists())
            return copyRev.getLastCopyDate();
        else
            return copyRev.getRunningDate();
    }

    public boolean isPendingVersionExists() {
        // A pending version counts only if it has a letter or digit other than '0': "0.0.0" gives
        // false, "0.1" gives true, and null or "" gives false.
        String s = getPendingVersion();
        if (s != null) {
            for (int i = 0; i < s.length(); i++)
                if (Character.isLetterOrDigit(s.charAt(i)) && s.charAt(i) != '0')
                    return true;
        }
        return false;
    }

    public String getPendingVersion() {
        return copyRev.getPendingRelease();
    }

    public String getPartNumber() {
        String rev = metaLightNE.getISystemParams().getRevision();
        // Part number is the text after the first '-': "AB-12-3" gives "12-3". With no dash,
        // indexOf gives -1, i becomes 0, and the result is "".
        int i = rev.indexOf("-") + 1;
        if (i > 0)
            return rev.substring(i);
        else
            return "";
    }

    public SWStatus getStatusCopyRev() {
        return (SWStatus.getSWStatus(copyRev));
    }

    public NodeConfig getPeerConfig() {
        // The peer is the opposite side: CO maps to RT, and any other config maps to CO.
        return (metaLightNE.getISystemParams().getNodeConfig() == NodeConfig.CO ? NodeConfig.RT : NodeConfig.CO);
    }

    public boolean isPeerAvailable() {
        // The peer counts as available only when its status is LOGGED_IN.
        return (metaLightNE != null && metaLightNE.getPair().getPeerStatus(metaLightNE) == NEConnectionStatus.LOGGED_IN);
    }

    public String getPeerTID() {
        // Gives null unless the peer is logged in, so callers must handle null.
        return (isPeerAvailable() ? metaLightNE.getPair().getPeer(metaLightNE).getTID() : null);
    }

    public CopyRevOperation getSWCopyOperation() {
        return (metaLightNE == null ? null : (CopyRevOperation) metaLightNE.getICopyRevProgress().getCopyOperation());
    }

    public String getSWSource() {
        if (copyRev != null && copyRev.getSrcHost() != null)
            return (copyRev.getSrcHost().toString());
        else
            return null;
    }

    public String getLoadflt() {
        return copyRev.getLaodflt();
    }

    public Date getLastDownload() {
        return copyRev.getLastCopyDate();
    }

    /**
     * Refresh the model contents
     */
    public void doRefreshFromNE() {
        copyRev.refresh();
        // The repeater progress is refreshed whenever it is non-null, whereas the three MAV-type
        // objects are refreshed only under MAV_SW_DOWNLOAD support.
        if (copySwRep != null) {
            copySwRep.refresh();
            copySwRep.refreshAval();
        }
        if (ne.getProductSupport().isSupported(SupportItem.MAV_SW_DOWNLOAD)) {
            copySwMavPc.refresh();
            copySwMavUnix.refresh();
            copySwOlh.refresh();
            copySwMavPc.refreshAval();
            copySwMavUnix.refreshAval();
            copySwOlh.refreshAval();
        }
    }

    protected void recalculateSelfStatus() {
        setSelfStatus(AgentEntityStatus.Unchanging);
    }

    public String getSwIssue(SWType swType) {
        // XR239 matches only when copySwRep is non-null; otherwise the chain continues, and an
        // unmatched type yields "".
        if (copySwRep != null && swType.equals(SWType.XR239))
            return copySwRep.getSwIssue();
        else if (swType.equals(SWType.MAVPC))
            return copySwMavPc.getSwIssue();
        else if (swType.equals(SWType.MAVUX))
            return copySwMavUnix.getSwIssue();
        else if (swType.equals(SWType.MLOLH))
            return copySwOlh.getSwIssue();
        else return "";
    }

    public String getModel(SWType swType) {
        if (copySwRep != null && swType.equals(SWType.XR239))
            return copySwRep.getModel();
        else if (swType.equals(SWType.MAVPC))
            return copySwMavPc.getModel();
        else if (swType.equals(SWType.MAVUX))
            return copySwMavUnix.getModel();
        else if (swType.equals(SWType.MLOLH))
            return copySwOlh.getModel();
        else return (null);
    }

    public String getDescriptionField(SWType swType) {
        if (copySwRep != null && swType.equals(SWType.XR239))
            return copySwRep.getDnField();
        else if (swType.equals(SWType.MAVPC))
            return copySwMavPc.getDnField();
        else if (swType.equals(SWType.MAVUX))
            return copySwMavUnix.getDnField();
        else if (swType.equals(SWType.MLOLH))
            return copySwOlh.getDnField();
        else return (null);
    }

    public SWStatus getStatusCopySw(SWType swType) {

        if (copySwRep != null && swType.equals(SWType.XR239))
            return (SWStatus.getSWStatus(copySwRep));
        else if (swType.equals(SWType.MAVPC))
            return (SWStatus.getSWStatus(copySwMavPc));
        else if (swType.equals(SWType.MAVUX))
            return (SWStatus.getSWStatus(copySwMavUnix));
        else if (swType.equals(SWType.MLOLH))
            return (SWStatus.getSWStatus(copySwOlh));
        else return (null);
    }

    public Integer getPercentDone(SWType swType) {
        if (copySwRep != null && swType.equals(SWType.XR239))
            return copySwRep.percentDone();
        else if (swType.equals(SWType.MAVPC))
            return copySwMavPc.percentDone();
        else if (swType.equals(SWType.MAVUX))
            return copySwMavUnix.percentDone();
        else if (swType.equals(SWType.MLOLH))
            return copySwOlh.percentDone();
        else return (null);
    }

    public SWType getMavType() {
        // When both MAV objects report an issue, PC wins over Unix; null means no MAV software is
        // reported.
        if (copySwMavPc.getSwIssue() != null) return SWType.MAVPC;
        else if (copySwMavUnix.getSwIssue() != null) return SWType.MAVUX;
        return null;
    }

    protected void destroy() {
        // Mirrors the constructor's registrations, using the same support checks.
        copyRev.removeAgentChangeListener(this);
        if (ne.getProductSupport().isSupported(SupportItem.REPEATERS_SW_DOWNLOAD))
            copySwRep.removeAgentChangeListener(this);
        if (ne.getProductSupport().isSupported(SupportItem.MAV_SW_DOWNLOAD)) {
            copySwMavPc.removeAgentChangeListener(this);
            copySwMavUnix.removeAgentChangeListener(this);
            copySwOlh.removeAgentChangeListener(this);
        }
        super.destroy();
    }

    public CopyRevOperation getSWCopyOperation(SWType type) {
        if (type.equals(SWType.MAV)) {
            // This overload reads getCopySWProgressMav, not the PC or Unix objects held in fields;
            // types other than MAV and MLOLH give null.
            return (metaLightNE == null ? null : ((MetaLightNE) metaLightNE).getCopySWProgressMav().getCopyOperation());
        } else if (type.equals(SWType.MLOLH)) {
            return (metaLightNE == null ? null : ((MetaLightNE) metaLightNE).getCopySWProgressMLOLH().getCopyOperation());
        } else
            return null;
    }
}
