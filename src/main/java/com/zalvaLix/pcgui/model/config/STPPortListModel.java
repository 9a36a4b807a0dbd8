/*
 * Supplies the data for a table of spanning-tree ports, one row per port of the first STP instance
 * of the attached network element. The constructor loads those instance ports into an
 * EntityTableData and installs retrieve logic for six columns. Five of them look up the STP port
 * that matches the row's aid, and the speed column builds text from HSL or Ethernet port state.
 * The model listens on the STP object; each change event reloads the rows, and destroy removes the
 * listener. Refreshing asks the STP object to reload its instance ports and then its ports.
 */
package com.zalvaLix.pcgui.model.config;

import com.actelis.metalight.IAgentEntity;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CEthAid;
import com.actelis.pcgui.AgentEntityStatus;
import com.zalvaLix.metalight.HSL;
import com.zalvaLix.metalight.ConfigurableAgentEntity;
import com.zalvaLix.metalight.EthernetPort;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.STPInstancePort;
import com.zalvaLix.metalight.logic.EthernetPortStatus;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.STPTypes;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.comp.EntityTableData;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

import java.text.MessageFormat;

/**
 * This is a model class for STPPortListView.<br>
 * This class collects configuration-related data from
 * the attached Metalight network element that is needed
 * in the view. 
 */
public class STPPortListModel extends ConfigScreenModel {

    /**
     * Column keys handed to EntityTableData; only STPENABLED, EDGEPORT, LINKTYPE, AEDGEPORT,
     * ALINKTYPE and SPEED get custom retrieve logic in the constructor.
     */
    public static final String AID_PROPERTY = "Aid";
    public static final String STPENABLED_PROPERTY = "StpEnabled";
    public static final String PORTPRIO_PROPERTY = "PortPrio";
    public static final String PORTPATHCOST_PROPERTY = "PortPathCost";
    public static final String APORTID_PROPERTY = "ActualPortId";
    public static final String ASTATE_PROPERTY = "ActualState";
    public static final String APORTROLE_PROPERTY = "ActualPortRole";
    public static final String ADESIGNATEDROOTID_PROPERTY = "ActualDesignatedRootId";
    public static final String APORTPATHCOST_PROPERTY = "ActualPortPathCost";
    public static final String ADESIGNATEDBRIDGEID_PROPERTY = "ActualDesignatedBridgeId";
    public static final String ADESIGNATEDPORTID_PROPERTY = "ActualDesignatedPortId";
    public static final String EDGEPORT_PROPERTY = "EdgePort";
    public static final String LINKTYPE_PROPERTY = "LinkType";
    public static final String AEDGEPORT_PROPERTY = "ActualEdgePort";
    public static final String ALINKTYPE_PROPERTY = "ActualLinkType";
    public static final String SPEED_PROPERTY = "Speed";

    /**
     * Row entities, the instance ports of STP instance 0; destroy clears them.
     */
    private ConfigurableAgentEntity[] entities;
    private EntityTableData tableData;
    boolean isAllCPEsList = false;

    public STPPortListModel(MetaLightNE newMetaLightNE, VersionNetworkElement newNetworkElement) {
        super(ConfigViewTypeSpecifier.STPPORTLISTVIEW, newMetaLightNE, newNetworkElement);
        // Needs at least one STP instance: an empty instance array throws
        // ArrayIndexOutOfBoundsException here.
        entities = ((MetaLightNE) metaLightNE).getSTP().getSTPInstances()[0].getSTPInstancePorts();
        tableData = new EntityTableData(entities);

        // These columns are read from the STP port found by the row's aid, not from the instance
        // port itself, so the cells show port-level settings and actual values.
        tableData.setRetrieveLogic(STPENABLED_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                return ((MetaLightNE) metaLightNE).getSTP().getSTPPort(port.getAid()).getStpEnabled();
            }
        });
        tableData.setRetrieveLogic(EDGEPORT_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                return ((MetaLightNE) metaLightNE).getSTP().getSTPPort(port.getAid()).getEdgePort();
            }
        });
        tableData.setRetrieveLogic(LINKTYPE_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                return ((MetaLightNE) metaLightNE).getSTP().getSTPPort(port.getAid()).getlinkType();
            }
        });
        tableData.setRetrieveLogic(AEDGEPORT_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                return ((MetaLightNE) metaLightNE).getSTP().getSTPPort(port.getAid()).getActualEdgePort();
            }
        });
        tableData.setRetrieveLogic(ALINKTYPE_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                return ((MetaLightNE) metaLightNE).getSTP().getSTPPort(port.getAid()).getActualLinkType();
            }
        });
        tableData.setRetrieveLogic(SPEED_PROPERTY, new EntityTableData.RetrieveLogic() {
            public Object getEntityProperty(IAgentEntity ent) {
                STPInstancePort port = (STPInstancePort) ent;
                CAid aid = port.getAid();
                // An HSL row shows an empty string when the HSL is disabled, else localized Up or
                // Down; the first aid index selects the HSL.
                if (aid.getPrefix().equals(AIDPrefix.HSL)) {
                    HSL hsl = ((MetaLightNE) metaLightNE).getIHSL(aid.getIndexes()[0]);
                    if (hsl.isDisabled())
                        return "";
                    else {
                        if (hsl.isActive())
                            return GlobalResources.getLocalString("STPPortListView.Speed.Up");
                        else
                            return GlobalResources.getLocalString("STPPortListView.Speed.Down");
                    }
                } else {
                    // Every non-HSL aid is cast to CEthAid; a missing or disabled Ethernet port
                    // gives an empty cell.
                    EthernetPort ethPort = ((MetaLightNE) getMetaLightNE()).getEthernetPort((CEthAid) aid);
                    if (ethPort == null || ethPort.isDisabled())
                        return "";

                    // The status is derived from the port's own aid and the network element, and
                    // decides which of the three text forms is used.
                    EthernetPortStatus portStatus = EthernetPortStatus.getEthernetPortStatus((CEthAid) ethPort.getAid(),
                            (MetaLightNE) metaLightNE);
                    // Any status other than UP shows just the status text, including when the
                    // status is null; SLAVE's text is a pattern filled with the aid of the
                    // detected SDU.
                    if (!EthernetPortStatus.UP.equals(portStatus)) {
                        if (portStatus != null && EthernetPortStatus.SLAVE.equals(portStatus)) {
                            return MessageFormat.format(GlobalResources.getLocalString(portStatus),
                                    ethPort.getMetaLightNE().getDetectedSDU().getSDUAid());
                        }
                        return GlobalResources.getLocalString(portStatus);
                    } else {
                        // With AUTO mode, the text shows the auto mode, not the word for AUTO. For
                        // example, an UP port shows "Speed.Format" filled with the UP text and the
                        // mode text.
                        String mode;
                        if (ethPort.getMode().equals(EthMode.AUTO))
                            mode = GlobalResources.getLocalString(ethPort.getAutoMode());
                        else
                            mode = GlobalResources.getLocalString(ethPort.getMode());
                        return MessageFormat.format(GlobalResources.getLocalString("STPPortListView.Speed.Format"),
                                GlobalResources.getLocalString(portStatus), mode);
                    }
                }
            }
        });
        ((MetaLightNE) metaLightNE).getSTP().addAgentChangeListener(this);
        // Pattern resource used to build this model's tree label.
        treeLabelFormat = MessageFormatResources.STPPortListModel;
    }

    /**
     * releases all resources and removes listeners
     */
    public void destroy() {
        // The NullPointerException raised when the element or its STP object is already gone is
        // caught and logged, so teardown still reaches super.destroy.
        try {
            ((MetaLightNE) metaLightNE).getSTP().removeAgentChangeListener(this);
        } catch (NullPointerException e) {
            System.out.println("STP listener already removed");
        }
        // Each entry of the row array is cleared before the field itself is dropped.
        if (entities != null) {
            for (int i = 0; i < entities.length; i++) {
                if (entities[i] != null)
                    entities[i] = null;
            }
        }
        entities = null;
        super.destroy();
    }

    protected void recalculateSelfStatus() {
        // Status is fixed at Unchanging; changes reach the view through doAgentChanged instead.
        setSelfStatus(AgentEntityStatus.Unchanging);
    }

    public EntityTableData getTableData() {
        return tableData;
    }

    /**
     * Refresh the model contents
     */
    public void doRefreshFromNE() {
        ((MetaLightNE) metaLightNE).getSTP().refreshStpInstancesPorts(false);
        ((MetaLightNE) metaLightNE).getSTP().refreshStpPort(true);
    }

    /**
     * Get label arguments of the panel title
     */
    public Object[] getTitleLabelArgs() {
        // Classic STP type gives the ForceRate title argument; RSTP, or STP data not yet loaded,
        // gives the RSTP one.
        if (isStp())
            return new Object[]{GlobalResources.getLocalString("STPPortListView.TitleArgs.ForceRate")};
        else
            return new Object[]{GlobalResources.getLocalString("STPPortListView.TitleArgs.RSTP")};
    }

    public boolean isStp() {
        // Each link of the chain is null-checked; any missing part gives false.
        if (metaLightNE != null && ((MetaLightNE) metaLightNE).getSTP() != null &&  // STP data may not be available yet
            ((MetaLightNE) metaLightNE).getSTP().getStpType() != null &&
            ((MetaLightNE) metaLightNE).getSTP().getStpType().equals(STPTypes.STP))
            return true;
        return false;
    }

    /**
     * This method should be called as a result of {@link
     * AgentChangeListener#agentChanged(AgentChangeEvent)} to
     * allow for the model to propagate the changes into the
     * GUI. See {@link ConfigScreenModel#doAgentChanged(AgentChangeEvent)
     * ConfigScreenModel.doAgentChanged} for details.
     *
     * @param evt event to process
     */
    protected void doAgentChanged(AgentChangeEvent evt) {
        super.doAgentChanged(evt);
        // Rows are fetched again after every STP change so the table follows ports added or
        // removed; again only instance 0 is used.
        tableData.setEntities(((MetaLightNE) metaLightNE).getSTP().getSTPInstances()[0].getSTPInstancePorts());
    }
}
