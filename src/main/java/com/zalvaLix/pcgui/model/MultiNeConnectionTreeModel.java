/*
 * Backs the logical connectivity screen for two selected network elements, and listens for change
 * events from the MEF and VLAN multi-agents and from each Ethernet port and HSL of the elements
 * attached on the tree. destroy undoes those registrations. Most public methods are read-only
 * queries keyed by an NE TID: they pass isKeyExist, then reach the element's MetaLight NE through
 * getNE. Port queries branch on the AID prefix: ETH and COLAN cast the entity to IEthernetPort,
 * HSL goes through getHslAsEthernetPort, and LAG goes through getILAG with the first AID index. A
 * failed check gives a fixed fallback such as null, false, BoolYN.NO, 0 or -1.
 */
package com.zalvaLix.pcgui.model;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.IBWProfile;
import com.actelis.metalight.IBWStatisticsServ;
import com.actelis.metalight.IEVC;
import com.actelis.metalight.IEthernetPort;
import com.actelis.metalight.IEthernetStatistics;
import com.actelis.metalight.IHSL;
import com.actelis.metalight.ILAG;
import com.actelis.metalight.IMultiAgent;
import com.actelis.metalight.IService;
import com.actelis.metalight.IServiceStatistics;
import com.actelis.metalight.IVLAN;
import com.actelis.metalight.MultiAgentManager;
import com.actelis.metalight.VLANMultiAgent;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.AIDPrefix;
import com.actelis.mlenum.AIDType;
import com.actelis.mlenum.BoolYN;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.NEModel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.mlenum.UserPrivilege;
import com.actelis.mlenum.VlanMode;
import com.actelis.pcgui.AgentEntityStatus;
import com.actelis.pcgui.LoginDialogLogic;
import com.actelis.tl1.ConnectionStatusListener;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.BWStatisticServ;
import com.zalvaLix.metalight.COHSL;
import com.zalvaLix.metalight.MEFMultiAgent;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.config.LogicalResource;
import com.zalvaLix.pcgui.model.dialog.BWServMonitorDialogModel;
import com.zalvaLix.pcgui.view.dialog.BWServMonitorDialogContent;

import java.text.MessageFormat;

/******************************************************************************************************
 * This class represent a holder for details concerning
 * corresponding GUI component <br>
 * <br>
 *
 */
public class MultiNeConnectionTreeModel extends ConfigScreenModel implements ConnectionStatusListener,AgentChangeListener
{

    /**
     * Four constants, 0 to 3, naming an external and an internal component for each selected NE,
     * in the order NE1 external, NE1 internal, NE2 external, NE2 internal.
     */
    public static final int EXTERNAL_NE1_COMPONENT = 0;
    public static final int INTERNAL_NE1_COMPONENT = 1;
    public static final int EXTERNAL_NE2_COMPONENT = 2;
    public static final int INTERNAL_NE2_COMPONENT = 3;


   /**
    * Builds the model for the LOGICAL_CONNECTIVITY view type and registers this model as a
    * listener in a fixed order: MEF multi-agent, then every port and HSL of the attached elements,
    * then the VLAN multi-agent if one exists. destroy removes the same registrations, so the two
    * methods must stay in step when a source is added or dropped.
    */
   public MultiNeConnectionTreeModel(IVersionNetworkElement a_ne,IMetaLightNE ne)
   {
        super(ConfigViewTypeSpecifier.LOGICAL_CONNECTIVITY, ne, a_ne);
        // The pattern comes from the localized resource key, and toString later fills it with
        // getTreeLabelArgs to build the label shown in the tree.
        treeLabelFormat = new MessageFormat(GlobalResources.getLocalString("LogicalConnectionTabView.TreeLabelFormat"));
        // The MEF multi-agent is used without a null check, so it has to be registered in
        // MultiAgentManager before this model is built.
        IMultiAgent mef = MultiAgentManager.getInstance().
            getMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY);
        mef.addAgentChangeListener(this);
        // Only elements on the tree at this moment get their ports and HSLs registered, because
        // addAgentChangeListeners is called from the constructor alone.
        addAgentChangeListeners();
        IMultiAgent vlanMulti = MultiAgentManager.getInstance().
            getMultiAgent(MultiAgentManager.VLAN_MULTI_AGENT_KEY);
        // The VLAN multi-agent is optional here. Without it, no VLAN multi-agent events reach
        // agentChanged.
        if(vlanMulti !=null)
        {
            vlanMulti.addAgentChangeListener(this);
        }
   }

    /**********************************************************************************************
     *
     * @return UserPrivilege
     */
    public UserPrivilege getPrivilege()
       {
            return UserPrivilege.RWA;
       }

       /*******************************************************************************************
        * Perform a refresh from the NE.
        */
       public void doRefreshFromNE()
       {
           System.out.println("MultiNeConnectionTreeModel doRefreshFromNE");
           refreshSelectedNEs();
       }

    private void refreshSelectedNEs()
    {
       // Both NEs are refreshed, and the second selected NE goes first.
       String ne1Tid = LogicalResource.getInstance().getSelectedNE1TID();
       String ne2Tid = LogicalResource.getInstance().getSelectedNE2TID();

       // isKeyExist asks LogicalResource while getNE asks GlobalResources, so a known key can
       // still resolve to a null or detached element; the checks below skip such an element.
       if(isKeyExist(ne2Tid) == true)
       {
           IVersionNetworkElement verElement = this.getNE(ne2Tid);
           if (verElement != null && verElement.getAttached() != null && verElement.getMetaLightNE() != null)
           {
               // Alarmed entities of the ETH, LAG and HSL types are refreshed first, then the
               // bridge, then the VLAN set.
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.ETH);
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.LAG);
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.HSL);
               verElement.getMetaLightNE().getIBridge().refresh();
                verElement.getMetaLightNE().getIVLANSet().refresh();
           }
       }
       // No check compares the two TIDs, so when NE1 and NE2 carry the same TID that element is
       // refreshed twice.
       if(isKeyExist(ne1Tid) == true)
       {
           IVersionNetworkElement verElement = this.getNE(ne1Tid);
           if (verElement != null && verElement.getAttached() != null && verElement.getMetaLightNE() != null)
           {
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.ETH);
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.LAG);
               verElement.getMetaLightNE().refreshAlarmedEntity(AIDType.HSL);
               verElement.getMetaLightNE().getIBridge().refresh();
                verElement.getMetaLightNE().getIVLANSet().refresh();
           }
       }


    }
    /**
     * Refreshes the agents of every element on the tree, not only the selected pair. Indexes run
     * from 1 to the count inclusive, so a count of 4 refreshes ports 1, 2, 3 and 4. Each returned
     * port and HSL is refreshed directly, with no null check on it.
     */
    private void refreshAllAgents()
    {
        IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree();
        for (int i = 0; i < verElement.length; i++)
        {
            if (verElement[i] != null && verElement[i].getAttached() != null && verElement[i].getMetaLightNE() != null)
            {
                for (int z = 1; z <= verElement[i].getMetaLightNE().getEthPortCount(); z++)
                {
                    verElement[i].getMetaLightNE().getIEthernetPort(z).refresh();
                }
                for (int z = 1; z <= verElement[i].getMetaLightNE().getHSLCount(); z++)
                {
                    verElement[i].getMetaLightNE().getIHSL(z).refresh();
                }
                verElement[i].getMetaLightNE().getIBridge().refresh();
                verElement[i].getMetaLightNE().getIVLANSet().refresh();
            }
        }
    }

    /**
     * Registers this model on each Ethernet port and HSL of every attached element on the tree.
     * Indexes are 1-based up to the count inclusive, and null entries are skipped. An element
     * counts as attached only if it is non-null, getAttached is non-null and it has a MetaLight
     * NE.
     */
    private void addAgentChangeListeners()
    {
        IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree();
         for (int i = 0; i < verElement.length; i++)
         {
             if (verElement[i] != null && verElement[i].getAttached() != null && verElement[i].getMetaLightNE() != null)
             {
                 for (int z = 1; z <= verElement[i].getMetaLightNE().getEthPortCount(); z++)
                 {
                     if(verElement[i].getMetaLightNE().getIEthernetPort(z)!= null)
                     {
                         verElement[i].getMetaLightNE().getIEthernetPort(z).addAgentChangeListener(this);
                     }
                 }
                 for (int z = 1; z <= verElement[i].getMetaLightNE().getHSLCount(); z++)
                 {
                     if(verElement[i].getMetaLightNE().getIHSL(z)!= null)
                     {
                         verElement[i].getMetaLightNE().getIHSL(z).addAgentChangeListener(this);
                     }
                 }
             }
         }
    }
    /**
     * Unregisters this model from the ports and HSLs, using the same attachment test, 1-based
     * ranges and null checks as addAgentChangeListeners. It walks the tree as it is when called,
     * not as it was at construction.
     */
    private void removeAgentChangeListeners()
    {
        IVersionNetworkElement[] verElement = GlobalResources.getAllElementsOnTree();
        for (int i = 0; i < verElement.length; i++)
        {
            if (verElement[i] != null && verElement[i].getAttached() != null && verElement[i].getMetaLightNE() != null)
            {
                for (int z = 1; z <= verElement[i].getMetaLightNE().getEthPortCount(); z++)
                {
                    if(verElement[i].getMetaLightNE().getIEthernetPort(z)!= null)
                    {
                        verElement[i].getMetaLightNE().getIEthernetPort(z).removeAgentChangeListener(this);
                    }
                }
                for (int z = 1; z <= verElement[i].getMetaLightNE().getHSLCount(); z++)
                {
                    if(verElement[i].getMetaLightNE().getIHSL(z)!= null)
                    {
                        verElement[i].getMetaLightNE().getIHSL(z).removeAgentChangeListener(this);
                    }
                }
            }
        }
    }



   /**********************************************************************************************
    *
    * @return String
    */
   public String toString()
   {
     if (getTreeLabelFormat() != null && getTreeLabelArgs() != null)
     {
       return getTreeLabelFormat().format(getTreeLabelArgs());
     }
     else
     {
       return "";
     }
   }

     /**
      * Passes straight to the superclass and adds no handling of its own.
      */
     protected void doAgentChanged(AgentChangeEvent evt)
   {
       super.doAgentChanged(evt);
   }


   /**
    * The model's own status is fixed at Unchanging, so it never depends on the state of the agents
    * it listens to.
    */
   protected void recalculateSelfStatus()
   {
     setSelfStatus(AgentEntityStatus.Unchanging);
   }

   /******************************************************************************************
    * Looks up the network element by its TID.
    */
   public IVersionNetworkElement getNE(String a_neKey)
   {
       return GlobalResources.getNEByTID(a_neKey);
   }

    /**
     * Most queries below call this first and return their fallback value when it is false, without
     * touching the NE. The key is checked against LogicalResource, not against the elements on the
     * tree.
     */
    public boolean isKeyExist(String a_neKey)
    {
        return LogicalResource.getInstance().isKeyExist(a_neKey);
    }

    /**
     * Unlike the other lookups, this skips isKeyExist and returns null only when GlobalResources
     * has no element for the key. It looks the element up twice.
     */
    public IMetaLightNE getIMetaLightNe(String a_key)
    {
        if(GlobalResources.getNEByTID(a_key) != null)
        {
            return GlobalResources.getNEByTID(a_key).getMetaLightNE();
        }
        return null;

    }
    /**
     * After isKeyExist passes, the key must resolve through getNE to an element with a MetaLight
     * NE, because the chain is not null-checked.
     */
    public NEModel getNEModel(String a_neTid)
    {
      if(isKeyExist(a_neTid))
      {
         return getNE(a_neTid).getMetaLightNE().getModel();
      }
      return null;
    }

    /**
     * Returns an empty string for an unknown key. For a known key, the VLAN with that id must
     * exist, since its name is read without a null check.
     */
    public String getVLANName(String a_key, Integer a_vId)
    {
       if(isKeyExist(a_key))
       {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vId).getName();
       }
       return "";
    }
    /**
     * Unlike getVLANName, this also checks that the VLAN exists and gives null when it does not.
     */
    public StringEnumeration getVLANType(String a_key, Integer a_vId)
    {
       if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vId) != null)
       {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vId).getType();
       }
       return null;
    }

    /**
     * Returns the VLAN's member port AIDs. An unknown key gives null, and for a known key the VLAN
     * must exist.
     */
    public CAid[] getVLANPorts(String a_key, Integer a_vId)
    {
       if(isKeyExist(a_key))
       {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vId).getPorts();
       }
       return null;

    }

    /**
     * The VLAN set does the search. This method only adds the key check and returns null for an
     * unknown key.
     */
    public IVLAN getVLANContainsPort(String a_key,CAid a_aid)
    {
        if(isKeyExist(a_key))
        {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLANContainsPort(a_aid);
        }
        return null;
    }
    /**
     * ETH and COLAN read the enabled flag from the entity cast to IEthernetPort, and HSL reads it
     * from the matching HSL port. Any other prefix, LAG included, gives false; getPortAdminState
     * does cover LAG.
     */
    public boolean isPortEnable(String a_key,CAid a_aid)
    {
      if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).isEnabled();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
       {
           IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.isEnabled();
           }
       }
       
       return false;
    }
    /**
     * Same prefix dispatch with a LAG branch. The LAG is found by the first element of the AID's
     * index array, not by getEntity. A missing LAG or an unmatched prefix gives null.
     */
    public StringEnumeration getPortMode(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getMode();
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getMode();
           }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
        {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getMode();
            }
        }
        return null;
    }

    /**
     * Auto-negotiation mode through the same ETH/COLAN, HSL and LAG dispatch as getPortMode. null
     * when nothing matches.
     */
    public StringEnumeration getPortAutoMode(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getAutoMode();
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getAutoMode();
           }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
        {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getAutoMode();
            }
        }
        return null;
    }

    /**
     * Returns the MDI pinout. There is no LAG branch, so LAG AIDs always get null.
     */
    public StringEnumeration getPortPinout(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getMDI();
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getMDI();
           }
        }

        return null;
    }

    /**
     * The HSL branch reads the entity directly instead of calling getHslAsEthernetPort, and
     * accepts either an IEthernetPort or an IHSL, checked in that order. An entity of neither type
     * falls through to false, as do a missing entity and a missing LAG.
     */
    public boolean getPortAdminState(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).isEnabled();
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
             if(getNE(a_key).getMetaLightNE().getEntity(a_aid) instanceof IEthernetPort)
             {
                return  ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).isEnabled();
             }
             else if(getNE(a_key).getMetaLightNE().getEntity(a_aid) instanceof IHSL)
             {
                 return ((IHSL)getNE(a_key).getMetaLightNE().getEntity(a_aid)).isEnabled();
             }
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
        {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.isEnabled();
            }
        }

        return false;
    }

    /**
     * Auto-MDI setting through the ETH/COLAN, HSL and LAG dispatch. null when nothing matches.
     */
    public StringEnumeration getPortAutoMDI(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getAutoMDI();
            }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getAutoMDI();
           }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
        {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getAutoMDI();
            }
        }
        return null;
    }

    /**
     * Only ETH/COLAN and LAG are handled, so HSL AIDs get the BoolYN.NO fallback, as do unknown
     * keys and missing entities.
     */
    public BoolYN getPortFlowControl(String a_key, CAid a_aid)
    {
      if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getFlowControl();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
      {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getFlowControl();
            }
      }
      return BoolYN.NO;
    }
    /**
     * An Ethernet port's LAG is read only when the NE supports LAG_ETH_PORTS, else null. The HSL
     * branch reads the LAG of the matching HSL port without that support check.
     */
    public CAid getPortConnectToLAG(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              if(getNE(a_key).getMetaLightNE().isSupported(SupportItem.LAG_ETH_PORTS))
              {
                  return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getLAG();
              }
              return null;
          }
        }
        else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
        {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getLAG();
           }
        }
      return null;
    }

    /**
     * Finds the IEthernetPort view of an HSL by scanning HSL ports 1 to getHSLCount and comparing
     * AIDs; the first match wins. The instanceof test is true for any non-null argument, so a null
     * AID returns null. The entity for the AID must exist on the NE before the scan starts.
     * Example: with three HSLs and the AID equal to port 2's AID, port 1 fails equals and port 2
     * is returned.
     */
    public IEthernetPort getHslAsEthernetPort(String a_key, CAid a_aid)
    {
        if(a_aid instanceof CAid)
        {
           if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
           {
               int numOfHslPorts = getNE(a_key).getMetaLightNE().getHSLCount();
               for(int i=1;i<=numOfHslPorts;i++)
               {
                   if(getNE(a_key).getMetaLightNE().getIHSLPort(i) != null)
                   {
                       if(a_aid.equals(getNE(a_key).getMetaLightNE().getIHSLPort(i).getAid()))
                       {
                           return getNE(a_key).getMetaLightNE().getIHSLPort(i);
                       }
                   }
               }
           }
        }
        return null;
    }


    /**
     * Link-loss carry-forward flag through the ETH/COLAN, HSL and LAG dispatch. BoolYN.NO when
     * nothing matches.
     */
    public BoolYN getPortLLCF(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getLLCF();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getLLCF();
           }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
      {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getLLCF();
            }
      }

      return BoolYN.NO;
    }
    /**
     * The trigger is read from the port, the HSL port or the LAG according to the prefix. null
     * when nothing matches.
     */
    public String getPortLLCFTrigger(String a_key, CAid a_aid)
    {
      if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getLlcftrigger();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
           IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

          if(isKeyExist(a_key) && portHsl != null)
          {
              return portHsl.getLlcftrigger();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
      {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return lag.getLlcfTrigger();
            }
      }
      return null;
    }

    /**
     * Only LAG AIDs can return a value, and the entity for the AID must exist before the LAG is
     * looked up by its first index. The result is untyped, so callers must cast it.
     */
    public Object getPortLAGBalance(String a_key, CAid a_aid)
    {
       if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
       {
            if(a_aid.getPrefix().equals(AIDPrefix.LAG))
            {
                if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
                {
                  ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
                  if(lag != null)
                      return lag.getBalance();
                }
            }
       }
       return null;
    }

    /**
     * Dispatches on the entity's runtime type instead of the AID prefix: an IEthernetPort or a
     * COHSL supplies its statistics, and any other entity type gives null.
     */
    public IEthernetStatistics getEthernetStatistics(String a_key, CAid a_aid)
    {
        if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
        {
            if(getNE(a_key).getMetaLightNE().getEntity(a_aid) instanceof IEthernetPort)
            {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getEthernetStatistics();
            }
            else if(getNE(a_key).getMetaLightNE().getEntity(a_aid) instanceof COHSL)
            {
                return ((COHSL)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getEthernetStatistics();

            }
        }
        return null;
    }

    /**
     * Clears the Ethernet statistics of the whole NE, not of one port. An unknown key does
     * nothing.
     */
    public final void clearEthStatistics(String a_key)
    {
        if(isKeyExist(a_key) )
        {
            getNE(a_key).getMetaLightNE().clearEthernetStatistics();
        }
    }
    /**
     * Looks the service up by its string id in the NE's MEF service set. null when the key is
     * unknown, the service set is absent or no service has that id.
     */
    public IServiceStatistics getServiceStatistics(String a_key, String a_service)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet() != null
            && getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet().getService(a_service) != null)
        {
            return getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet().getService(a_service).getServiceStatistics();

        }
        return null;
    }
    /**
     * Resets the service's statistics object in place through initStatistics, under the same
     * existence checks as getServiceStatistics. A missing service does nothing.
     */
    public final void clearServiceStatistics(String a_key, String a_service)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet() != null
            && getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet().getService(a_service) != null)
        {
            getNE(a_key).getMetaLightNE().getIMEFSet().getServiceSet().getService(a_service).getServiceStatistics().initStatistics();
        }
    }


    /**
     * Membership test on one VLAN. false when the key is unknown or no VLAN has that id.
     */
    public boolean isVLANContainsPort(String a_key,Integer a_vid,CAid a_aid)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid)!=null)
        {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isContainsPort(a_aid);
        }
        return false;
    }

    /**
     * Whether the port is a tagged member of the VLAN. false for an unknown key or a missing VLAN.
     */
    public boolean isPortTagged(String a_key,Integer a_vid,CAid a_aid)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid)!=null)
        {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isTagged(a_aid);
        }
        return false;
    }
    /**
     * Whether the port is an untagged member of the VLAN. Same false fallback as isPortTagged.
     */
    public boolean isPortUnTagged(String a_key,Integer a_vid,CAid a_aid)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid)!=null)
        {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isUntagged(a_aid);
        }
        return false;

    }
    /**
     * Whether the port is stacked in the VLAN. Same false fallback as the other membership checks.
     */
    public boolean isPortStacked(String a_key,Integer a_vid,CAid a_aid)
    {
        if(isKeyExist(a_key)
            && getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid)!=null)
        {
            return getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isStacked(a_aid);
        }
        return false;
    }

    /**
     * Returns the AID of the first HSL, scanning 1 to getHSLCount, that belongs to the VLAN.
     * Example: with two HSLs and only HSL 2 in the VLAN, iteration 1 fails and iteration 2 returns
     * HSL 2's AID. A missing VLAN or no member HSL gives null. Each HSL returned by getIHSL is
     * used without a null check.
     */
    public CAid  getNEHSL(String a_key,Integer a_vid)
    {
        IHSL hsl = null;
        if(isKeyExist(a_key))
        {
            for(int i=1;i<=getNE(a_key).getMetaLightNE().getHSLCount();i++)
            {
                 hsl = getNE(a_key).getMetaLightNE().getIHSL(i);
                 if(getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid) != null)
                 {
                     if(getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isContainsPort(hsl.getAid()))
                     {
                          return hsl.getAid();
                     }
                 }
            }
        }
        return null;
    }

    /**
     * The loop counts from 0 but asks for port i+1, so it covers ports 1 to getEthPortCount like
     * the other scans. Null ports are skipped, and the first port in the VLAN is returned.
     */
    public CAid  getNEPort(String a_key,Integer a_vid)
    {
        IEthernetPort port = null;
        if(isKeyExist(a_key))
        {
            for(int i=0;i<getNE(a_key).getMetaLightNE().getEthPortCount();i++)
            {
                 port = getNE(a_key).getMetaLightNE().getIEthernetPort(i+1);
                 if(port!=null)
                 {
                     if(getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid) != null)
                     {
                         if(getNE(a_key).getMetaLightNE().getIVLANSet().getVLAN(a_vid).isContainsPort(port.getAid()))
                         {
                              return port.getAid();
                         }
                     }
                }
            }
        }
        return null;
    }

    /**
     * Returns a two-element array: the HSL's CPE key, then its peer HSL as an AID. The HSL is
     * chosen by the AID's first index and must exist. Callers cast each element.
     */
    public Object[] getNEsConnectivity(String a_key,CAid a_aid)
    {
        if(isKeyExist(a_key))
        {
            IHSL coHsl =  getNE(a_key).getMetaLightNE().getIHSL(a_aid.getIndexes()[0]);
            return new Object[]{coHsl.getCpeKey(),coHsl.getPeerHslAsAid()};
        }
        return null;
    }

    /**
     * ETH/COLAN status comes from the NE's Ethernet port status, with the NE passed as its own
     * second argument. HSL status comes from the HSL's SST mapped through getHslOperationalStatus.
     * LAG status uses the LAG's own AID. null otherwise.
     */
    public StringEnumeration getPortStatus(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
          {
              return getNE(a_key).getMetaLightNE().getEthernetPortStatus(a_aid, getNE(a_key).getMetaLightNE());
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
          if(isKeyExist(a_key))
          {
               IHSL  coHsl =  getNE(a_key).getMetaLightNE().getIHSL(a_aid.getIndexes()[0]);
                if(coHsl != null)
                    return getNE(a_key).getMetaLightNE().getHslOperationalStatus(coHsl.getSST());
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
      {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
                  return getNE(a_key).getMetaLightNE().getLAGStatus(lag.getAid(),getNE(a_key).getMetaLightNE());
            }
      }
      return null;

    }

    /**
     * Only ETH and COLAN ports are checked against the NE's maintenance state. Other prefixes,
     * unknown keys and missing entities give Boolean.FALSE.
     */
    public Boolean isPortInMaintenance(String a_key, CAid a_aid)
    {
        if((a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))&& isKeyExist(a_key))
        {
            if(getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
            {
                return getNE(a_key).getMetaLightNE().isPortInMaintenace(a_aid, getNE(a_key).getMetaLightNE());
            }
        }
        return Boolean.FALSE;

    }

    /**
     * No prefix check here: any AID with an entity is passed on, provided the NE supports one of
     * the two port-mirror modes. Otherwise null.
     */
    public StringEnumeration getPortMirrorStatus(String a_key, CAid a_aid)
    {
        if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid)!= null)
        {
            if(getNE(a_key).getMetaLightNE().isSupported(SupportItem.PORT_MIRROR_SINGLE_2_MULTI) ||
               getNE(a_key).getMetaLightNE().isSupported(SupportItem.PORT_MIRROR_SINGLE_2_SINGLE))
            {
                return getNE(a_key).getMetaLightNE().getEthernetPortMirrorStatus(a_aid, getNE(a_key).getMetaLightNE());
            }
        }
        
        return null;
    }
    /**
     * An Ethernet port reports its OAM EFM loopback status only while enabled; a disabled port
     * gives null. The HSL branch reads the status without checking whether the port is enabled.
     */
    public StringEnumeration getPortOamEfmLoopbackStatus(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              if(((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).isEnabled())
              {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getOamEfm().getLoopbackStatus();
              }
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getOamEfm().getLoopbackStatus();
           }
      }
      return null;
    }


    /**
     * Case by case: a disabled port, or a null MetaLight NE for this model itself, gives null.
     * When STP is off on the NE, every port is reported in the always-forwarding state. Otherwise
     * only STP instance 0 is consulted: if the port is in its map, the actual state is returned,
     * or the always-forwarding state when that is null. A port outside the map gives null.
     */
    public StringEnumeration getPortSTPState(String a_key,CAid a_aid)
    {
        if((a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))&& isKeyExist(a_key))
        {
          if(getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              IEthernetPort port = (IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid);
              // getMetaLightNE here is this model's own inherited NE, not the one resolved from
              // a_key.
              if(port.isEnabled() &&  getMetaLightNE() != null)
              {
                  if(!getNE(a_key).getMetaLightNE().getISTP().isEnabled())
                  {
                      return getNE(a_key).getMetaLightNE().getISTP().getStpPortStateAlwaysFRWD();
                  }
                  if(getNE(a_key).getMetaLightNE().getISTP().getISTPInstances()[0] != null &&
                     getNE(a_key).getMetaLightNE().getISTP().getISTPInstances()[0].getSTPInstancePortsMap() != null &&
                     getNE(a_key).getMetaLightNE().getISTP().getISTPInstances()[0].getSTPInstancePortsMap().get(port.getAid()) != null)
                    {
                          if(getNE(a_key).getMetaLightNE().getISTP().getISTPInstances()[0].getPortActualState(a_aid)==null)
                          {
                              return getNE(a_key).getMetaLightNE().getISTP().getStpPortStateAlwaysFRWD();
                          }
                          else
                          {
                              return getNE(a_key).getMetaLightNE().getISTP().getISTPInstances()[0].getPortActualState(a_aid);
                          }
                  }
                  else
                  {
                      return null;
                  }
              }
              else
              {
                  return null;
              }
          }

      }
      return null;
    }

    /**
     * MAC learning flag from the Ethernet port or the matching HSL port. BoolYN.NO otherwise.
     */
    public BoolYN getPortMACLearning(String a_key, CAid a_aid)
    {
         if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getLearning();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getLearning();
           }
      }
      return BoolYN.NO;
    }
    /**
     * Bridge-wide ageing time. An unknown key gives 0, boxed to Integer.
     */
    public Integer getBridgeAgeingTime(String a_key)
    {
        if(isKeyExist(a_key))
        {
            return getNE(a_key).getMetaLightNE().getIBridge().getAgeingTime();
        }
        return 0;
    }
    /**
     * VLAN mode of the NE's bridge, or null for an unknown key.
     */
    public VlanMode getVlanMode(String a_neTid)
    {
        if(isKeyExist(a_neTid))
        {
            return  getNE(a_neTid).getMetaLightNE().getIBridge().getVlanMode();
        }
        return null;
    }
    /**
     * Every VLAN in the NE's VLAN set, or null for an unknown key.
     */
    public IVLAN[] getAllVLANsFromNE(String a_neTid)
    {
        if(isKeyExist(a_neTid))
        {
            return getNE(a_neTid).getMetaLightNE().getIVLANSet().getVLANs();
        }
       return null;
    }

    /**
     * Number of Ethernet ports, which is also the upper bound for the 1-based port index used
     * above. 0 for an unknown key.
     */
    public int getEthCount(String a_neTid)
    {
        if(isKeyExist(a_neTid))
        {
            return getNE(a_neTid).getMetaLightNE().getEthPortCount();
        }
      return 0;    
    }
    /**
     * Number of HSLs, the upper bound of the HSL scans. 0 for an unknown key.
     */
    public int getHslCount(String a_neTid)
    {
        if(isKeyExist(a_neTid))
        {
            return getNE(a_neTid).getMetaLightNE().getHSLCount();
        }
      return 0;    
    }

    /**
     * Finds the port by AID rather than by index, and returns null for an unknown key.
     */
    public IEthernetPort getIEthernetPort(String a_neTid, CAid a_aid)
    {
        if(isKeyExist(a_neTid))
        {
          return getNE(a_neTid).getMetaLightNE().getIEthernetPort(a_aid);
        }
        
        return null;
    }

    /**
     * The type test mixes getAIDType for ETH with the prefix for COLAN, unlike the prefix-only
     * tests elsewhere. The port returned for the AID is used without a null check.
     */
    public StringEnumeration getEthLearning(String a_key, CAid a_port)
    {
        if(isKeyExist(a_key) && (a_port.getAIDType().equals(AIDType.ETH) || a_port.getPrefix().equals(AIDPrefix.COLAN)))
        {
            return  getNE(a_key).getMetaLightNE().getIEthernetPort(a_port).getEthLearning();
        }
        return null;
    }

    /**
     * Forward-learning flag of the NE's bridge. BoolYN.NO for an unknown key.
     */
    public BoolYN getBridgeMACLearning(String a_key)
    {
         if(isKeyExist(a_key))
        {
            return getNE(a_key).getMetaLightNE().getIBridge().getFrwdLearning();
        }
        return BoolYN.NO;
    }

    /**
     * Ingress limit size from the port or the matching HSL port. 0 when nothing matches.
     */
    public Integer getIngressLimitSize(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getInLimitSize();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getInLimitSize();
           }
      }
      return 0;
    }

    /**
     * Ingress limit type, returned untyped. null when nothing matches.
     */
    public Object getIngressLimitType(String a_key, CAid a_aid)
    {
      if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getInLimitType();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
          IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getInLimitType();
           }
      }
      return null;
    }
    /**
     * Egress limit size, with the same dispatch and 0 fallback as getIngressLimitSize.
     */
    public Integer getEgressLimitSize(String a_key, CAid a_aid)
    {
       if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getOutLimitSize();
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getOutLimitSize();
           }
      }
      return 0;
    }

    /**
     * Ethernet ports report the OAM EFM flag only when the NE supports OAM_EFM_ETH_PORT, else
     * BoolYN.NO. HSL ports report it without a support check.
     */
    public BoolYN isOamEfmEnable(String a_key, CAid a_aid)
    {
       if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              if(getNE(a_key).getMetaLightNE().isSupported(SupportItem.OAM_EFM_ETH_PORT))
              {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getOamEfmEnabled();

              }
             return BoolYN.NO;
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getOamEfmEnabled();
           }
      }
      return BoolYN.NO;
    }

    /**
     * Ethernet ports need OAM_EFM_PARAMETERS support to report the EFM mode. HSL ports report it
     * unconditionally. null otherwise.
     */
    public StringEnumeration getOamEfmMode(String a_key, CAid a_aid)
    {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              if(getNE(a_key).getMetaLightNE().isSupported(SupportItem.OAM_EFM_PARAMETERS))
              {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getOamEfm().getEfmMode();
              }
              return null;
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getOamEfm().getEfmMode();
           }
      }
      return null;
    }
    /**
     * The fallbacks differ by case. An Ethernet port on an NE without OAM_EFM_PARAMETERS gives
     * null, while an unmatched prefix such as LAG, an unknown key or a missing entity gives 0.
     */
    public Integer getOamEfmTimeout(String a_key, CAid a_aid)
    {
         if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              if(getNE(a_key).getMetaLightNE().isSupported(SupportItem.OAM_EFM_PARAMETERS))
              {
                return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getOamEfm().getTimeOut();
              }
              return null;
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getOamEfm().getTimeOut();
           }
      }
      return new Integer(0);
    }

    /**
     * MEF_SCHEDULE_IN_BRIDGE is tested first, so an NE supporting both items returns the flex
     * schedule. An NE supporting neither gives null.
     */
    public StringEnumeration getBridgeScheduleType(String a_key)
    {
        if(isKeyExist(a_key))
        {
            if(getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.MEF_SCHEDULE_IN_BRIDGE))
            {
                return getNE(a_key).getMetaLightNE().getIBridge().getFlexSchedule();

            }
            else if(getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.SCHEDULE_IN_BRIDGE))
            {
                return getNE(a_key).getMetaLightNE().getIBridge().getSchedule();
            }
        }
        return null;
    }

    /**
     * Random early drop flag from the port or the matching HSL port. BoolYN.NO otherwise.
     */
    public BoolYN getRandomEarlyDrop(String a_key, CAid a_aid)
    {
         if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
        {
          if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getRandomEarlyDrop();

          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return portHsl.getRandomEarlyDrop();
           }
      }
        return BoolYN.NO;
    }

    /**
     * ETH, COLAN and LAG AIDs share one branch: the entity is passed to the NE's priority logic
     * together with whether the NE supports L2PRIO. The HSL branch returns null whether or not the
     * HSL port is found.
     */
    public String getPortPriority(String a_key, CAid a_aid)
    {
       if((a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN) || a_aid.getPrefix().equals(AIDPrefix.LAG))
            && isKeyExist(a_key))
        {
          if(getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
          {
              return getNE(a_key).getMetaLightNE().getEthPriorityLogic((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid),getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.L2PRIO));
          }
      }
      else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
      {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);

           if(isKeyExist(a_key) && portHsl != null)
           {
               return null;
           }
      }
      return null;
    }

    /**
     * True when the NE supports either RULE or RULE_EXTENDED. false for an unknown key.
     */
    public boolean isNESupportRule(String a_key)
    {
        if(isKeyExist(a_key))
        {
            return getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.RULE) ||
                   getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.RULE_EXTENDED);
        }
        return false;
    }
     /**
      * Service statistics support is equated with the BW_SERV_MONITOR support item.
      */
     public boolean isNESupportServiceStatistics(String a_key)
    {
        if(isKeyExist(a_key))
        {
            return getNE(a_key).getMetaLightNE().getIProductSupport().isSupported(SupportItem.BW_SERV_MONITOR);
        }
        return false;
    }

    /**
     * Fetches the NE's own VLAN by a_vlan's VID, then the EVC named by that VLAN's EVC AID, and
     * compares it with a_evc through equals. false when EVC is unsupported, the key is unknown or
     * no EVC is found. The VLAN fetched by VID is used without a null check.
     */
    public boolean isVLANHasEVC(String a_tid,IVLAN a_vlan,IEVC a_evc)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.EVC))
            {

                    IVLAN vlanTemp = getNE(a_tid).getMetaLightNE().getIVLANSet().getVLAN(a_vlan.getVID());

                    IEVC evcTemp = getNE(a_tid).getMetaLightNE().getIMEFSet().getEVCSet().getEVC(vlanTemp.getEvcAid());

                    if(evcTemp != null)
                       return evcTemp.equals(a_evc);
            }
        }
        return false;
    }

    /**
     * Linear scan of the NE's EVCs. The first one equal to a_evc supplies its EVC id. null when
     * EVC is unsupported or nothing matches.
     */
    public String getEVCIdDescription(String a_tid,IEVC a_evc)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.EVC))
            {

                 IEVC[] evcs = getNE(a_tid).getMetaLightNE().getIMEFSet().getEVCSet().getEVCs();

                 for(int i=0;i<evcs.length;i++)
                 {
                     if(evcs[i].equals(a_evc))
                         return evcs[i].getEvcId();
                 }
           }
        }
        return null;
    }

    /**
     * Linear scan of the NE's services. The first one equal to a_service supplies its description.
     * null otherwise.
     */
    public String getServiceDescription(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
            {

                 IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                 for(int i=0;i<servs.length;i++)
                 {
                     if(servs[i].equals(a_service))
                         return servs[i].getDescription();
                 }
           }
        }
        return null;
    }
    /**
     * The queue rule is only available on NEs that support SERVICE and are model 640, or model 658
     * behaving as 640. Other models give null.
     */
    public String getServiceQueueID(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE ) &&
               (getNE(a_tid).getMetaLightNE().getIProductSupport().isModel640()||
                getNE(a_tid).getMetaLightNE().getIProductSupport().isModel658SameAs640()))
            {

                 IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                 for(int i=0;i<servs.length;i++)
                 {
                     if(servs[i].equals(a_service))
                         return servs[i].getQueueRule();
                 }
           }
        }
        return null;
    }
    /**
     * Needs both SERVICE and SHAPING support. Returns the shaper flag of the first equal service,
     * else null.
     */
    public BoolYN getServiceShaper(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE) &&
               getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SHAPING))
            {

                 IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                 for(int i=0;i<servs.length;i++)
                 {
                     if(servs[i].equals(a_service))
                         return servs[i].getShaper();
                 }
           }
        }
        return null;
    }

     /**
      * Returns the service's connection array as its rules. null when SERVICE is unsupported or no
      * service is equal.
      */
     public String[] getServiceRules(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
            if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
            {

                 IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                 for(int i=0;i<servs.length;i++)
                 {
                     if(servs[i].equals(a_service))
                         return servs[i].getServiceConnection();
                 }
           }
        }
        return null;
    }
     /**
      * Joins the rules with ", ". The separator is added before each element after the first
      * non-empty output, even for null entries. Example: {"r1", null, "r3"} gives "r1", then "r1,
      * " with the null skipped, then "r1, , r3". An empty array or a null result gives "".
      */
     public String getServiceRulesAsString(String a_tid,IService a_service)
    {
        String[] servRules = getServiceRules(a_tid,a_service);
        if(servRules != null)
        {
            StringBuffer buff = new StringBuffer();
            for(String rules : servRules)
            {
              if(buff.length() > 0)
              {
                  buff.append(", ");
              }
              if(rules != null)
              {
                  buff.append(rules.toString());
              }
            }
           return buff.toString();
        }
        else
        {
            return "";
        }
    }

    /**
     * Finds the equal service, then its bandwidth profile by profile id, and returns the profile's
     * CIR. The profile is used without a null check. -1 marks an unknown key, missing SERVICE
     * support or no matching service.
     */
    public int getBWProfileCIR(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
             {

                  IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                  for(int i=0;i<servs.length;i++)
                  {
                     if(servs[i].equals(a_service))
                     {
                        String bwProfileID = servs[i].getBWProfileId();
                        IBWProfile profile = getNE(a_tid).getMetaLightNE().getIMEFSet().getBWProfileSet().getBWProfile(bwProfileID);
                        return profile.getCir();
                     }
                  }
             }

        }
        return -1;
    }
    /**
     * CBS of the matching service's bandwidth profile, found the same way as in getBWProfileCIR,
     * with -1 as the fallback.
     */
    public int getBWProfileCBS(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
             {

                  IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                  for(int i=0;i<servs.length;i++)
                  {
                     if(servs[i].equals(a_service))
                     {
                        String bwProfileID = servs[i].getBWProfileId();
                        IBWProfile profile = getNE(a_tid).getMetaLightNE().getIMEFSet().getBWProfileSet().getBWProfile(bwProfileID);
                        return profile.getCbs();
                     }
                  }
             }

        }
        return -1;
    }
    /**
     * EBS of the matching service's bandwidth profile, found the same way as in getBWProfileCIR,
     * with -1 as the fallback.
     */
    public int getBWProfileEBS(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
             {

                  IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                  for(int i=0;i<servs.length;i++)
                  {
                     if(servs[i].equals(a_service))
                     {
                        String bwProfileID = servs[i].getBWProfileId();
                        IBWProfile profile = getNE(a_tid).getMetaLightNE().getIMEFSet().getBWProfileSet().getBWProfile(bwProfileID);
                        return profile.getEbs();
                     }
                  }
             }

        }
        return -1;
    }

    /**
     * EIR of the matching service's bandwidth profile, found the same way as in getBWProfileCIR,
     * with -1 as the fallback.
     */
    public int getBWProfileEIR(String a_tid,IService a_service)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.SERVICE))
             {

                  IService[] servs = getNE(a_tid).getMetaLightNE().getIMEFSet().getServiceSet().getServices();

                  for(int i=0;i<servs.length;i++)
                  {
                     if(servs[i].equals(a_service))
                     {
                        String bwProfileID = servs[i].getBWProfileId();
                        IBWProfile profile = getNE(a_tid).getMetaLightNE().getIMEFSet().getBWProfileSet().getBWProfile(bwProfileID);
                        return profile.getEir();
                     }
                  }
             }

        }
        return -1;
    }

    /**
     * Builds a hidden 500 by 570 monitor dialog for one service. The NE is cast to the concrete
     * MetaLightNE to create the statistics source, and the dialog model is initialised from this
     * model before the service is set. The caller decides when to show it. null when the key is
     * unknown or BW_SERV_MONITOR is unsupported.
     */
    public BWServMonitorDialogContent getDialog(String a_tid,String a_serviceId)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.BW_SERV_MONITOR))
             {
                  IBWStatisticsServ service = new BWStatisticServ(a_serviceId,(MetaLightNE)getNE(a_tid).getMetaLightNE());
                  BWServMonitorDialogModel dialogModel = new BWServMonitorDialogModel();
                  dialogModel.initFromModel(this);
                  dialogModel.setService(service);
                  BWServMonitorDialogContent dialog = new BWServMonitorDialogContent(getNetworkElement());
                  dialog.setModelObject(dialogModel);
                  dialog.setVisible(false);
                  dialog.setSize(500, 570);
                   return dialog;
             }

        }
        return null;
    }
    /**
     * Number of service monitors currently running on the NE, as reported by its bandwidth
     * statistics. 0 when the key is unknown or monitoring is unsupported.
     */
    public int getCurrNumberOfMonitorsInSystem(String a_tid)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.BW_SERV_MONITOR))
             {
                 return getNE(a_tid).getMetaLightNE().getIBWStat().getCurrNumberOfServMonitorsInSystem();
             }

        }
        return 0;
    }
    /**
     * Fixed limit of 4 monitors, to be compared with getCurrNumberOfMonitorsInSystem.
     */
    public int getMaxNumberOfServMonitors()
    {
        return 4;
    }

    /**
     * Same construction as getDialog up to the model, returning the model without building any
     * view.
     */
    public BWServMonitorDialogModel getGraphModel(String a_tid,String a_serviceId)
    {
        if(isKeyExist(a_tid))
        {
             if(getNE(a_tid).getMetaLightNE().isSupported(SupportItem.BW_SERV_MONITOR))
             {
                  IBWStatisticsServ service = new BWStatisticServ(a_serviceId,(MetaLightNE)getNE(a_tid).getMetaLightNE());
                  BWServMonitorDialogModel dialogModel = new BWServMonitorDialogModel();
                  dialogModel.initFromModel(this);
                  dialogModel.setService(service);

                   return dialogModel;
             }

        }
        return null;
    }

        /**
         * Events are dropped while the screen is not showing. A VLAN multi-agent event goes
         * straight to the superclass. A MEF multi-agent event first refreshes the MEF agents, so
         * the superclass sees current MEF data. Events from any other source type are not
         * forwarded.
         */
        @Override
    public void agentChanged(AgentChangeEvent evt)
    {
            if(isShowing() == false)
        {
           return;
        }
        if(evt.getSource() instanceof VLANMultiAgent)
        {
            super.agentChanged(evt);
        }
        else if(evt.getSource() instanceof MEFMultiAgent)
        {
            IMultiAgent mef = MultiAgentManager.getInstance().
                getMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY);
            mef.refreshMEFAgents();
   
            super.agentChanged(evt);
        }
    
    }

    /**
     * Java picks this overload when the argument's static type is StringEnumeration. Neither
     * overload checks isKeyExist, so the TID must resolve to an element.
     */
    public String getStringEnumerationDescription(String a_tid, StringEnumeration a_strinEnum)
    {
        return getNE(a_tid).getDescriptionStringEnumartion(a_strinEnum);
    }

    /**
     * Overload for values not typed as StringEnumeration, such as the Object results of
     * getIngressLimitType or getPortLAGBalance.
     */
    public String getStringEnumerationDescription(String a_tid, Object a_strinEnum)
    {
        return getNE(a_tid).getDescriptionStringEnumartion(a_strinEnum);
    }

    /**
     * Localized text shown when a statistics value is not available.
     */
    public String getNotAvailableString()
  {
    return GlobalResources.getLocalString("ETHStatsDialogContent.NotAvailable");
  }

  /**
   * DSX1 type from the NE's system parameters, untyped. null for an unknown key.
   */
  public Object getDSX1TypeSystem(String a_neTid)
  {
      if(isKeyExist(a_neTid))
      {
          return getNE(a_neTid).getMetaLightNE().getISystemParams().getDsx1Type();
      }
    return null;
  }




  /**
   * The load size by bytes is preferred, and the load size by frames is used only when bytes is
   * null. Example: bytes null and frames 8 gives 8. null for an unknown key.
   */
  public Integer getCESSystemLoadSize(String a_neTid)
  {
    if(isKeyExist(a_neTid))
    {
        Integer loadSize = getNE(a_neTid).getMetaLightNE().getISystemParams().getCesLoadByBytes();
                if( loadSize != null)
                    return loadSize;
                else
                    return getNE(a_neTid).getMetaLightNE().getISystemParams().getCesLoadByFrames();
      }
      return null;
  }
  
   /**
    * All three prefix branches are reached only when getAIDType is ETH. The HSL branch checks the
    * NE's HSL port looked up by AID, then reads the alias from the port found by
    * getHslAsEthernetPort, and returns null when the alias is null. The LAG branch uses the first
    * AID index.
    */
   public String getPortIfalias(String a_key,CAid a_aid) 
   {
      if(a_aid.getAIDType().equals(AIDType.ETH))
      {
        if(a_aid.getPrefix().equals(AIDPrefix.ETH) || a_aid.getPrefix().equals(AIDPrefix.COLAN))
           {
             if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getEntity(a_aid) != null)
             {
                 return ((IEthernetPort)getNE(a_key).getMetaLightNE().getEntity(a_aid)).getIfalias();
             }
         }
         else if(a_aid.getPrefix().equals(AIDPrefix.HSL))
         {
            IEthernetPort portHsl = getHslAsEthernetPort(a_key, a_aid);
            if(isKeyExist(a_key) && getNE(a_key).getMetaLightNE().getIHSLPort(a_aid) != null)
            {
               if(portHsl.getIfalias()!= null)
                 return portHsl.getIfalias();
             }
         }
         else if(a_aid.getPrefix().equals(AIDPrefix.LAG))
        {
            if(isKeyExist(a_key))
            {
                ILAG lag = getNE(a_key).getMetaLightNE().getILAG(a_aid.getIndexes()[0]);
              if(lag != null)
               {
                   return lag.getIfalias();
               }
            }
        }
      }
      return null;
  }

    /**
     * Unregistering here is what stops the port, HSL and multi-agent sources from calling
     * agentChanged on this model once it is discarded.
     */
    @Override
    public void destroy()
    {
        // This mirrors the registrations made in the constructor. The MEF agent again has no null
        // check, while the VLAN agent may be absent.
        removeAgentChangeListeners();
        IMultiAgent mef = MultiAgentManager.getInstance().
            getMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY);
        mef.removeAgentChangeListener(this);
        IMultiAgent vlanMulti = MultiAgentManager.getInstance().
            getMultiAgent(MultiAgentManager.VLAN_MULTI_AGENT_KEY);
        if(vlanMulti != null)
        {
            vlanMulti.removeAgentChangeListener(this);
        }
        
    }

    public boolean isReadOnly()
    {
        // As in refreshSelectedNEs, the second selected NE is consulted first. The first attached
        // NE found decides the answer.
        String ne1Tid = LogicalResource.getInstance().getSelectedNE1TID();
        String ne2Tid = LogicalResource.getInstance().getSelectedNE2TID();

        if(isKeyExist(ne2Tid))
        {
            IVersionNetworkElement verElement = GlobalResources.getNEByTID(ne2Tid);
            if(verElement != null && verElement.getAttached() != null && verElement.getMetaLightNE() !=null)
            {
                // Only the R privilege counts as read-only. Any other privilege of the session
                // gives false.
                return verElement.getMetaLightNE().getISession().getPrivilege().equals(UserPrivilege.R);
            }
        }
        if(isKeyExist(ne1Tid))
        {
            IVersionNetworkElement verElement = GlobalResources.getNEByTID(ne1Tid);
            if(verElement != null && verElement.getAttached() != null && verElement.getMetaLightNE() != null)
            {
                return verElement.getMetaLightNE().getISession().getPrivilege().equals(UserPrivilege.R);
            }
        }
        // With neither selected NE known and attached, the screen is treated as read-only.
        return true;
    }
  
    
    /**
     * Maps the NE's TL1 version to a jar version through LoginDialogLogic. There is no isKeyExist
     * check, so the key must resolve to an element with a MetaLight NE.
     */
    public String getJarVersion(String neKey)
    {
        IMetaLightNE selectedNe = getNE(neKey).getMetaLightNE();
        String tl1Ver = selectedNe.getTl1Ver();
        return LoginDialogLogic.tl1VersionToJar(tl1Ver);
    }
}
