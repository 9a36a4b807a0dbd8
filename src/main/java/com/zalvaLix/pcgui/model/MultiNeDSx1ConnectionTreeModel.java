/*
 * Serves DSx1 and CES connectivity data for every network element on the tree as a configuration
 * screen model, acting as a lookup facade that the view calls with a target-id key and a port AID.
 * Most accessors first check the key with LogicalResource, then resolve the element through
 * GlobalResources and read one property of its metalight object, returning null, false or an empty
 * string when the key is unknown or the entity is absent. The constructor registers this model as
 * agent-change listener on the system parameters, CES clock and DSx1 ports of each CES-capable
 * element, and destroy removes them by the same walk. doRefreshFromNE refreshes that same set of
 * objects, and change events reach the base class only while the screen is showing.
 */
package com.zalvaLix.pcgui.model;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.IDSX1Port;
import com.actelis.metalight.IEthernetPort;
import com.actelis.metalight.IHSL;
import com.actelis.metalight.IVLAN;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.NEModel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.mlenum.UserPrivilege;
import com.actelis.pcgui.AgentEntityStatus;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.COMetaLightNE;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.config.LogicalResource;

import java.text.MessageFormat;
import java.util.Date;

/**
 * Acts as a listener for both connection status and agent changes, but only the agent-change
 * callbacks are overridden here.
 */
public class MultiNeDSx1ConnectionTreeModel extends ConfigScreenModel implements ConnectionStatusListener, AgentChangeListener {
    
    
    /**
     * Indexes 0 to 3 name the external and internal component of the first and second element in a
     * two-element connection.
     */
    public static final int EXTERNAL_NE1_COMPONENT = 0 ;
    public static final int INTERNAL_NE1_COMPONENT = 1 ;
    public static final int EXTERNAL_NE2_COMPONENT = 2 ;
    public static final int INTERNAL_NE2_COMPONENT = 3 ;
    /**
     * Clock roles returned by getClockRole; they start at 1, so 0 never denotes a role.
     */
    public static final int CLK_ROLE_NONE= 1 ;
    public static final int CLK_ROLE_ACTIVE= 2 ;
    public static final int CLK_ROLE_STANDBY= 3;
    
    
    /**
     * The version element must really be a VersionNetworkElement, because it is cast before
     * reaching the superclass and any other implementation throws ClassCastException here.
     */
    public MultiNeDSx1ConnectionTreeModel(IVersionNetworkElement versionNetworkElement, IMetaLightNE metalightNe) {
        
        super(ConfigViewTypeSpecifier.DSX1_CONNECTIVITY, metalightNe ,(VersionNetworkElement) versionNetworkElement);
        // The label pattern comes from the localized resources and is filled by toString with the
        // base class's label arguments.
        this.treeLabelFormat = new MessageFormat(GlobalResources.getLocalString("DSx1ConnectionTabView.TreeLabelFormat"));
         // Registers on every CES-capable element on the tree, not only the one passed in, so
         // events from any of them reach this model until destroy is called.
         addAgentChangeListeners();
    }
   
    
    /**
     * Returns read-write-admin privilege unconditionally, whatever element or user is involved.
     */
    public UserPrivilege getPrivilege() {
     return UserPrivilege.RWA;
    }

    @Override
    public void doRefreshFromNE() {
        // Takes a fresh snapshot of all elements on the tree at each refresh, so elements added
        // since construction are refreshed too.
        IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree() ;
        for (int i = 0; i < verElement.length; i++) {
            // Skips empty slots, detached elements and elements with no metalight object, since
            // every later call dereferences getMetaLightNE.
            if(verElement[i] == null || verElement[i].getAttached()==null || verElement[i].getMetaLightNE()==null  )
                    continue ;
            // Only elements that support CES have system parameters, a CES clock and DSx1 ports
            // worth refreshing.
            if (isSupportedFeat(verElement[i].getMetaLightNE(), SupportItem.CES)) {
                verElement[i].getMetaLightNE().getISystemParams().refresh() ;
                verElement[i].getMetaLightNE().getICesClock().refresh() ;
                // Port indexes are one-based; the nested loops visit every DSx1 port of every CES
                // port, so 2 CES ports with 4 DSx1 ports each give 8 refresh calls.
                for (int z= 1 ; z<=verElement[i].getMetaLightNE().getCESPortCount() ; z++)
                  for (int j= 1 ; j<=verElement[i].getMetaLightNE().getDSx1PortCount() ; j++)
                     verElement[i].getMetaLightNE().getIDSx1Port(z, j).refresh() ;
            }
            

        }

    }
    /**
     * Thin wrapper around isSupported, used by the refresh and listener walks to test one support
     * item on a given element.
     */
    public boolean isSupportedFeat(IMetaLightNE metalightNe , SupportItem item){
        return metalightNe.isSupported(item) ;
    }
    

    @Override
    public String toString() {    
        // Formats the tree label only when both the pattern and its arguments are set; otherwise
        // the node shows an empty string.
        if (getTreeLabelFormat() != null && getTreeLabelArgs() != null)
              return getTreeLabelFormat().format(getTreeLabelArgs());
        return "";
    }
    
    
    @Override
    protected void doAgentChanged(AgentChangeEvent evt) {
        // Drops events while the screen is hidden, so the base class only reacts to agent changes
        // that the user can see.
        if (isShowing())
            super.doAgentChanged(evt);
    }
    
    @Override
    protected void recalculateSelfStatus() {
        // Pins this model's own status to Unchanging, so port and clock changes never alter the
        // status reported for the tree node.
        super.setSelfStatus(AgentEntityStatus.Unchanging);
    }
    
    public IVersionNetworkElement getNE(String key){
        // Resolves the element by target id through GlobalResources, while existence is checked
        // separately through LogicalResource by isKeyExist.
        return GlobalResources.getNEByTID(key) ;
    }
    
    public boolean isKeyExist(String key){
        return LogicalResource.getInstance().isKeyExist(key) ;
    }
    
    /**
     * Returns null for an unknown target id instead of looking the element up.
     */
    public NEModel getNEModel(String neTid){
        if (isKeyExist(neTid))
            return (getNE(neTid)).getMetaLightNE().getModel();
        return null ;
    }
    
    /**
     * The VLAN with the given id must exist on the element, because its name is read without a
     * null check; an unknown key gives an empty string.
     */
    public String getVLANName(String key , Integer vId){
        if (isKeyExist(key))
            return getNE(key).getMetaLightNE().getIVLANSet().getVLAN(vId).getName() ;
        return "" ;
    }
    
    public StringEnumeration getVLANType(String key , Integer vId){
        if (isKeyExist(key))
            return getNE(key).getMetaLightNE().getIVLANSet().getVLAN(vId).getType() ;
        return null ;
    }
    
    /**
     * Returns the member port AIDs of the VLAN, or null when the key is unknown.
     */
    public CAid[] getVLANPorts(String key , Integer vId){
        if (isKeyExist(key))
            return getNE(key).getMetaLightNE().getIVLANSet().getVLAN(vId).getPorts() ;
        return null ;
    }
    
    /**
     * Finds the VLAN that holds the given port on that element; null for an unknown key.
     */
    public IVLAN getVLANContainsPort(String key, CAid aid){
        if (isKeyExist(key))
            return getNE(key).getMetaLightNE().getIVLANSet().getVLANContainsPort(aid);
        return null ;
    }
   
    
    /**
     * Ethernet and COLAN ports are read directly as Ethernet entities, while HSL ports are first
     * matched to an HSL port by getHslAsEthernetPort; any other prefix, or a missing entity,
     * reports the port as disabled.
     */
    public boolean isPortEnable(String key, CAid aid){
        if (aid.getPrefix().equals(AIDPrefix.ETH) || aid.getPrefix().equals(AIDPrefix.COLAN)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
             return ((IEthernetPort)getNE(key).getMetaLightNE().getEntity(aid)).isEnabled() ;
        } else  if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
            IEthernetPort portHsl = getHslAsEthernetPort(key, aid);
            if (isKeyExist(key) && portHsl!=null)
              return portHsl.isEnabled();
        }
                
        return false ;
    }
    
        /**
         * The instanceof test is false for a null AID, so a null AID returns null without touching
         * the element.
         */
        public IEthernetPort getHslAsEthernetPort(String key, CAid aid ){
            if (aid instanceof CAid && isKeyExist(key) &&  (getNE(key).getMetaLightNE().getEntity(aid)!=null)){
                int numOfHslPorts= getNE(key).getMetaLightNE().getHSLCount() ;
                // Scans HSL ports from index 1 to the HSL count and returns the first whose AID
                // equals the given one, for example index 3 when the AID matches the third HSL
                // port; no match gives null.
                for (int i=1; i <=numOfHslPorts; i++)
                    if (getNE(key).getMetaLightNE().getIHSLPort(i)!=null && (aid.equals(getNE(key).getMetaLightNE().getIHSLPort(i).getAid())))
                        return getNE(key).getMetaLightNE().getIHSLPort(i) ;
            }
            
          return null ;  
        }
        
        /**
         * Returns the AID of the first Ethernet port, in index order, that belongs to the VLAN
         * with the given id, or null when the key is unknown, the VLAN is missing or no port is a
         * member.
         */
        public CAid getNEPort(String key, Integer vid){
            IEthernetPort port = null;
            if (isKeyExist(key)){
              // The element's metalight object must be a COMetaLightNE, because the Ethernet port
              // count and lookup are only reached through that cast.
              for (int i=0; i<((COMetaLightNE) getNE(key).getMetaLightNE()).getEthPortCount();i++){  
                 // The loop counter starts at 0 while port indexes start at 1, hence i + 1.
                 port = ((COMetaLightNE) (getNE(key).getMetaLightNE())).getIEthernetPort(i+1);
                 if ((port!=null) && (getNE(key).getMetaLightNE().getIVLANSet().getVLAN(vid)!=null) && (getNE(key).getMetaLightNE().getIVLANSet().getVLAN(vid).isContainsPort(port.getAid())))
                     return port.getAid() ;
              }
            }
            return null ;
        }
        
        
    
    /**
     * Returns a two-element array holding the CPE key and the peer HSL AID of the HSL named by the
     * AID's first index, or null when the key is unknown.
     */
    public Object[] getNEsConnectivity(String key , CAid hsl){
       if (isKeyExist(key)){
           // The HSL is looked up by index and used without a null check, so the index must name
           // an existing HSL.
           IHSL coHsl = getNE(key).getMetaLightNE().getIHSL(hsl.getIndexes()[0]) ;
           return new Object[]{coHsl.getCpeKey(), coHsl.getPeerHslAsAid()} ;
       }
       
       return null ;
    }
     
    
    //ethernet will use the status functions from metalight eth port store
    //hsl will use the hsl status from hsl stores
    //DSx1 will use the DSx1 st from metalight DSx1 port stores
    public StringEnumeration getPortStatus(String key , CAid aid){
        // Ethernet status is computed by the element from the port AID; COLAN and other prefixes
        // fall through to null.
        if ((aid.getPrefix()).equals(AIDPrefix.ETH)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
              return getNE(key).getMetaLightNE().getEthernetPortStatus(aid, getNE(key).getMetaLightNE()) ;
        }else if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
          if (isKeyExist(key)){
            // HSLs are looked up by the first AID index, and their raw SST is mapped by the
            // element to an operational status.
            IHSL coHsl = getNE(key).getMetaLightNE().getIHSL(aid.getIndexes()[0]) ;  
            if (coHsl!=null)
               return getNE(key).getMetaLightNE().getHslOperationalStatus(coHsl.getSST());
          }  
        }else if ((aid.getPrefix()).equals(AIDPrefix.DSX1)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null)){
               // DSx1 ports are addressed by two indexes taken from the AID, the CES port first
               // and the DSx1 port second, matching the loops in doRefreshFromNE.
               IDSX1Port dsx1Port = getNE(key).getMetaLightNE().getIDSx1Port(aid.getIndexes()[0],aid.getIndexes()[1]) ;
               return getNE(key).getMetaLightNE().getDSX1PortStatus(dsx1Port.getSST()) ;
            }
        } 
        return null ;
    }
    
    
    /**
     * Returns the raw SST string for Ethernet, HSL or DSx1 ports, and null for any other prefix or
     * a missing entity.
     */
    public String getPortSST(String key , CAid aid){
        if ((aid.getPrefix()).equals(AIDPrefix.ETH)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
              return ((IEthernetPort)getNE(key).getMetaLightNE().getEntity(aid)).getSST();
        }else if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
          if (isKeyExist(key)){
            IHSL coHsl = getNE(key).getMetaLightNE().getIHSL(aid.getIndexes()[0]) ;  
            if (coHsl!=null)
               return coHsl.getSST() ;
          }  
        }else if ((aid.getPrefix()).equals(AIDPrefix.DSX1)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
              return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getSST();   
        } 
        return null ;
    }
    
    /**
     * DSx1 entities answer from their own maintenance flag, while Ethernet and COLAN ports are
     * asked through the element; other prefixes and missing entities give false.
     */
    public Boolean isPortInMaintenance(String key , CAid aid){
        if (((aid.getPrefix()).equals(AIDPrefix.ETH)) || ((aid.getPrefix()).equals(AIDPrefix.COLAN)) || ((aid.getPrefix()).equals(AIDPrefix.DSX1))){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
              return (getNE(key).getMetaLightNE().getEntity(aid) instanceof IDSX1Port) ? ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getMaintenance()
                  : getNE(key).getMetaLightNE().isPortInMaintenace(aid, getNE(key).getMetaLightNE()) ;
        }
        
        return false ;
    }
    
    /**
     * Mirror status is only read when the element supports either single-to-many or
     * single-to-single port mirroring; otherwise, or for an unknown key or missing entity, the
     * result is null.
     */
    public StringEnumeration getPortMirrorStatus(String key , CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && 
                (getNE(key).getMetaLightNE().isSupported(SupportItem.PORT_MIRROR_SINGLE_2_MULTI) || (getNE(key).getMetaLightNE().isSupported(SupportItem.PORT_MIRROR_SINGLE_2_SINGLE))))
                return getNE(key).getMetaLightNE().getEthernetPortMirrorStatus(aid,getNE(key).getMetaLightNE()) ;
        return null ;
    }

    /**
     * Unlike the other lookups this skips the isKeyExist check, so the target id must already
     * resolve to an element on the tree.
     */
    public String getStringEnumerationDescription(String tid , Object strinEnum){
            return getNE(tid).getDescriptionStringEnumartion(strinEnum) ;
    }

    
    @Override
    public void agentChanged(AgentChangeEvent evt) {
         // Forwards straight to the base class; filtering by visibility happens in doAgentChanged.
         super.agentChanged(evt);
    }
    
     
    /**
     * Uses the same element filter and CES test as doRefreshFromNE, so the objects listened to are
     * exactly the objects that refresh touches.
     */
    private void addAgentChangeListeners() {
         IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree() ;
        for (int i = 0; i < verElement.length; i++) {
            if(verElement[i] == null || verElement[i].getAttached()==null || verElement[i].getMetaLightNE()==null  )
                    continue ;
            
            if (isSupportedFeat(verElement[i].getMetaLightNE(), SupportItem.CES)) { 
               {
               verElement[i].getMetaLightNE().getISystemParams().addAgentChangeListener(this);
               verElement[i].getMetaLightNE().getICesClock().addAgentChangeListener(this);
                for (int z= 1 ; z<=verElement[i].getMetaLightNE().getCESPortCount() ; z++)
                    for (int j= 1 ; j<=verElement[i].getMetaLightNE().getDSx1PortCount() ; j++)
                      verElement[i].getMetaLightNE().getIDSx1Port(z, j).addAgentChangeListener(this) ;
              }
            } 

        }   
      }
    
    /**
     * Mirrors addAgentChangeListeners by walking the elements on the tree at call time and
     * removing this model from the system parameters, the CES clock and every DSx1 port.
     */
    private void removeAgentChangeListeners(){
        IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree() ;
        for (int i = 0; i < verElement.length; i++) {
            if(verElement[i] == null || verElement[i].getAttached()==null || verElement[i].getMetaLightNE()==null  )
                    continue ;
            
            if (isSupportedFeat(verElement[i].getMetaLightNE(), SupportItem.CES)) {
                verElement[i].getMetaLightNE().getISystemParams().removeAgentChangeListener(this) ;
                verElement[i].getMetaLightNE().getICesClock().removeAgentChangeListener(this) ;
                for (int z= 1 ; z<=verElement[i].getMetaLightNE().getCESPortCount() ; z++)
                    for (int j= 1 ; j<=verElement[i].getMetaLightNE().getDSx1PortCount() ; j++)
                     verElement[i].getMetaLightNE().getIDSx1Port(z, j).removeAgentChangeListener(this) ;
            }    

                 
        }
            
    }
    
    /**
     * Supplies the localized not-available text, taken from the Ethernet statistics dialog
     * resources.
     */
    public String getNotAvailableString(){return GlobalResources.getLocalString("ETHStatsDialogContent.NotAvailable") ;}
     
    /**
     * The DSx1 type is a system-wide parameter of the element, not a property of a single port.
     */
    public Object   getDSX1TypeSystem(String neTid){
          if (isKeyExist(neTid))
            return getNE(neTid).getMetaLightNE().getISystemParams().getDsx1Type() ;
          return null ;  
    }
    
   public Object  getCESJBufSize(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getISystemParams().getCesJBufSize();
           return null ;
   }
   
   /**
    * Returns the CES load size in bytes, or null when the key is unknown or the element has no
    * value.
    */
   public Integer  getCESSystemLoadSizeBytes(String neTid){
       if (isKeyExist(neTid)){
           Integer loadSize = getNE(neTid).getMetaLightNE().getISystemParams().getCesLoadByBytes() ;
           if (loadSize!=null)
            return loadSize;
       }
       
       return null ;
   }
   
   public Integer  getCESSystemLoadSizeFrames(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getISystemParams().getCesLoadByFrames();
           return null ;
   }
   
   /**
    * The primary and secondary clock sources are also what getClockRole compares HSL and DSx1
    * ports against.
    */
   public CAid  getCESClkPrimarySource(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getPrimarySource();
           return null ;
   }
   
   public CAid  getCESClkSecondarySource(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getSecondarySource();
           return null ;
   }
   public Object  getCESClkSrcQuality(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getClkSrcQuality();
           return null ;
   }
   public Object  getCESClkSelectedSource(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getSelected();
           return null ;
   }
   
   /**
    * Returns Boolean rather than boolean so that null can signal an unknown target id.
    */
   public Boolean  getCESClkPrimaryOK(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getPrimaryOK();
           return null ;
   }
   public Boolean  getCESClkSecondaryOK(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getSecondaryOK();
           return null ;
   }
    public Boolean  getCESClkLock(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getClkLock();
           return null ;
   }
    /**
     * The reference type is looked up on the clock for the given AID rather than on the port
     * entity.
     */
    public Object  getCESClkReferenceType(String neTid, CAid aid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getReferenceType(aid);
           return null ;
   }
    
   public Integer  getCESClkAcqfrq(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getAcqfrq();
           return null ;
   }
   public Integer  getCESClkApsthfrqJump(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getApsthfrqJump();
           return null ;
   }
   public Integer  getCESClkApsthfrqoFFSet(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getApsthfrqoFFSet();
           return null ;
   }
     public Object  getCESClkSWReason(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getSWReason();
           return null ;
   }
    public Object  getCESClkStatus(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getStatus();
           return null ;
   }
    
     /**
      * Returns the time of the last clock source switch as reported by the clock, or null for an
      * unknown key.
      */
     public Date  getCESClkSwitchDate(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getSwitchDate();
           return null ;
   }
    
     public Long  getCESClkTime(String neTid){
           if (isKeyExist(neTid))
               return getNE(neTid).getMetaLightNE().getICesClock().getTime();
           return null ;
   }
    
    
     /**
      * Refreshes only the CES clock of one element, unlike doRefreshFromNE, which refreshes every
      * CES-capable element.
      */
     public void   refreshAgentCESClk(String neTid){
           if (isKeyExist(neTid))
                getNE(neTid).getMetaLightNE().getICesClock().refresh();
     }
    
   /**
    * HSL entities may be held either as Ethernet ports or as HSL objects, so both types are tested
    * before falling back to false.
    */
   public boolean getPortAdminState(String key, CAid aid){
        if ((aid.getPrefix()).equals(AIDPrefix.ETH) || (aid.getPrefix()).equals(AIDPrefix.COLAN)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
             return ((IEthernetPort)getNE(key).getMetaLightNE().getEntity(aid)).isEnabled() ;
        } else  if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null)){
                if (getNE(key).getMetaLightNE().getEntity(aid) instanceof IEthernetPort)
                  return ((IEthernetPort)getNE(key).getMetaLightNE().getEntity(aid)).isEnabled() ;  
                if (getNE(key).getMetaLightNE().getEntity(aid) instanceof IHSL)
                 return ((IHSL)getNE(key).getMetaLightNE().getEntity(aid)).isEnabled();
            }
        }else if ((aid.getPrefix()).equals(AIDPrefix.DSX1)){
             // The instanceof test keeps a non-DSx1 entity behind a DSX1 AID from causing a
             // ClassCastException; it then simply reads as disabled.
             if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
                  return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).isEnabled();
        }     
        return false ;
    }
   
   /**
    * The DSx1 getters below share one guard: known key, present entity and an entity that is an
    * IDSX1Port, otherwise null or false.
    */
   public boolean isDSX1Loopback(String key, CAid aid){
       if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
           return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).isLoopback() ; 
       return false ;
   }
    
   public Object getDSX1FMT(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
           return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getFMT() ;
        return null ;
    }
   
   public StringEnumeration getDSX1LineCode(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
            return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getLineCode() ;
        return null ;
    }
   
   public StringEnumeration getDSX1LineMode(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getLineMode() ;
        return null ;
    }
   
   public String getDSX1Channels(String key, CAid aid){
       if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getChannels() ;
       return null ;
   }
   
   /**
    * Returns the same channel data as getDSX1Channels, but in the string form that the port
    * produces.
    */
   public String getDSX1ChannelsAsStr(String key, CAid aid){
       if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getChannelsAsString() ;
       return null ;
   }
   
   public StringEnumeration getDSX1LBOLongSet(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getLboLong() ;
        return null ;
    }
   
   public Object getDSX1LBOShortSet(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getLboShort() ;
        return null ;
    }
   
   public Integer getDSX1ECId(String key, CAid aid){
        if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
            return((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getECID() ;
        return null ;
    }
   
   public StringEnumeration getDSX1TimingReference(String key, CAid aid){
       // Guards on the CES clock being present rather than on the entity type, since the timing
       // reference is read from the clock.
       if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && (getNE(key).getMetaLightNE().getICesClock()!=null))
             return getNE(key).getMetaLightNE().getICesClock().getTimingReference(aid) ;
       return null ;
   }
   
   public boolean isDSX1UsedInClock(String key, CAid aid){
       if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
             return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).isUsedInClock() ;
       return false ;
   }
   
   /**
    * Returns the available HSL bandwidth from the HSL object, or a fixed rate for DSx1 ports by
    * line type.
    */
   public Object getBandwidth(String key ,CAid aid ){
       
        if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
          if (isKeyExist(key)){
            IHSL coHsl = getNE(key).getMetaLightNE().getIHSL(aid.getIndexes()[0]) ;  
            if (coHsl!=null)
               return coHsl.getBWAvailable() ;
          }  
        }else if ((aid.getPrefix()).equals(AIDPrefix.DSX1)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) ){
               IDSX1Port dsx1Port = getNE(key).getMetaLightNE().getIDSx1Port(aid.getIndexes()[0],aid.getIndexes()[1]) ;
               // The fixed values are the nominal E1 and T1 line rates in Mbit/s; a DSx1 port that
               // is neither yields null.
               if (dsx1Port.isDSX1PortE1())
                   return (new Double(2.048));
               else if (dsx1Port.isDSX1PortT1())
                   return (new Double(1.544)) ;
            }
        }   
        
        return null ;
   }
   
/*
  CLK_ROLE_NONE= 1
  CLK_ROLE_ACTIVE= 2
  CLK_ROLE_STANDBY= 3  
*/ 
  public int getClockRole(String key ,CAid aid ){
       
      // Ethernet ports never take part in the CES clock, so they are reported as having no role
      // without any lookup.
      if ((aid.getPrefix()).equals(AIDPrefix.ETH)){
       return CLK_ROLE_NONE ;
      }else if ((aid.getPrefix()).equals(AIDPrefix.HSL)){
          if (isKeyExist(key)){
           IHSL coHsl = getNE(key).getMetaLightNE().getIHSL(aid.getIndexes()[0]) ;  
            if (coHsl!=null){
               // An HSL marked as CO has no role; otherwise it is active when it is assigned to
               // the primary or secondary clock source, and falls through to no role when it is
               // not.
               if (coHsl.isCo())
                   return CLK_ROLE_NONE ;
               if (coHsl.isCesCLKMLPAssignd(getCESClkPrimarySource(key)) || coHsl.isCesCLKMLPAssignd(getCESClkSecondarySource(key)))
                   return CLK_ROLE_ACTIVE ;
            }
           else return CLK_ROLE_NONE ;
          }  
        }else if ((aid.getPrefix()).equals(AIDPrefix.DSX1)){
            if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null)){
               IDSX1Port dsx1Port = getNE(key).getMetaLightNE().getIDSx1Port(aid.getIndexes()[0],aid.getIndexes()[1]) ;
               // A DSx1 port whose SST the element reads as a clock state is active; a port that
               // is only configured as the primary or secondary source is standby; for example, a
               // primary-source port whose SST is not a clock state reads as standby.
               if (getNE(key).getMetaLightNE().isDSX1CLKState(dsx1Port.getSST()))
                       return CLK_ROLE_ACTIVE ;
               if (dsx1Port.getAid().equals(getCESClkPrimarySource(key)) || dsx1Port.getAid().equals(getCESClkSecondarySource(key))) 
                     return CLK_ROLE_STANDBY ;
               else return CLK_ROLE_NONE ;
             }
        }  
        
        return CLK_ROLE_NONE ;
   }
  
  /**
   * Returns the loopback type of a DSx1 port, or null when the guard fails.
   */
  public StringEnumeration getDSX1LoopbackType(String key, CAid aid){
      if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null) && ((getNE(key).getMetaLightNE().getEntity(aid)) instanceof IDSX1Port))
            return ((IDSX1Port)getNE(key).getMetaLightNE().getEntity(aid)).getLoopbackType() ;
      return null ;  
  }
  
   /**
    * The line-mode decision is made by the element from the AID, so the entity type is not checked
    * here.
    */
   public boolean isLineModeLong(String key, CAid aid){
      if (isKeyExist(key) && (getNE(key).getMetaLightNE().getEntity(aid)!=null))
            return getNE(key).getMetaLightNE().isDSX1PortLineModeLong(aid,getNE(key).getMetaLightNE());
      return false ;  
  }
  
/**
 * Must be called when the screen is discarded, because the listeners registered in the constructor
 * otherwise keep this model attached to every CES-capable element.
 */
@Override
public void destroy() {
    removeAgentChangeListeners();
}
}
