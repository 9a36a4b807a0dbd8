package com.zalvaLix.pcgui.detectedSDU.logic;

import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CEthAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.mlenum.VlanMode;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.formatter.properties.SystemProperty;
import com.zalvaLix.formatter.properties100e.EthBridgeProperty;
import com.zalvaLix.formatter.properties100e.EthPortProperty;
import com.zalvaLix.pcgui.detectedSDU.metalight.DetectedSDU;

/**
 * Sends the DetectedSDU's values to the second SDU, one step at a time: each set…ValuesToSend
 * queues a step's commands and perfromCommands sends them; a TL1 error is thrown to the caller.
 */
public class RemoteConnectionUpdateComm extends AbstractRemoteConnectionManager
{
  private boolean bridgeQueued;

  RemoteConnectionUpdateComm(DetectedSDU detectedSDU)
  {
    super(detectedSDU);
  }

  public void perfromCommands()
  {
    received(send());
  }

  /** Once the bridge's values are applied, its mode is no longer a pending change. */
  protected void received(TL1Response[] responses)
  {
    if (bridgeQueued) {
      bridgeQueued = false;
      detectedSDU.updateReceived();
    }
  }

  /** The SDU's address, subnet mask and gateway. */
  public void setCommValuesToSend()
  {
    MetaLightCommand command = add(CommandVerb.ED, "COMM", "");
    put(command, SystemProperty.IPADDR, detectedSDU.getDetectedSDUIp());
    put(command, SystemProperty.SUBNETMASK, detectedSDU.getDetectedSDUSubnetMask());
    put(command, SystemProperty.GATEWAYADDR, detectedSDU.getDetectedSDUGateway());
  }

  /** Provisions the SFP of the port to set. */
  public void setSFPValuesToSend()
  {
    add(CommandVerb.ENT, "EQPT", detectedSDU.convertEthToSFP(detectedSDU.getDetectedSDUEthToSet()).toString());
  }

  /** The mode and MDI of the port to set: edited when the SDU has the port, else provisioned. */
  public void setEthValuesToSend(boolean enabledOnSDU)
  {
    CEthAid eth = detectedSDU.getDetectedSDUEthToSet();
    MetaLightCommand command = add(enabledOnSDU ? CommandVerb.ED : CommandVerb.ENT, "ETH", eth.toString());
    put(command, EthPortProperty.MODE, detectedSDU.getDetectedSDUEthModeToSet());
    put(command, EthPortProperty.MDI, detectedSDU.getDetectedSDUEthMDITypeToSet());
  }

  /** Puts the port to set back in service. */
  public void setEthPortResume()
  {
    add(CommandVerb.ED, "ETH", detectedSDU.getDetectedSDUEthToSet().toString()).addParameter("ENABLED", "Y");
  }

  /** The bridge's VLAN mode and tag type. */
  public void setBridgeValuesToSend()
  {
    MetaLightCommand command = add(CommandVerb.ED, "BRIDGE", "");
    put(command, EthBridgeProperty.MODE, detectedSDU.getDetectedSDUBridgeMode());
    put(command, EthBridgeProperty.TAGTYPE, detectedSDU.getDetectedSDUTagType());
    bridgeQueued = true;
  }

  /**
   * The management VLAN: in 802.1Q its VID and ports on the SDU's management VLAN, otherwise the
   * bridge's management VID.
   */
  public void setMgmtVlanValuesToSend()
  {
    Integer vid = detectedSDU.getDetectedSDUManagementVlanForSet();
    if (VlanMode.DOT1Q.equals(detectedSDU.getDetectedSDUBridgeMode())) {
      String aid = getMgmtVLANAid();
      if (aid != null) {
        MetaLightCommand command = add(CommandVerb.ED, "VLAN", aid);
        put(command, EthBridgeProperty.VID, vid);
        put(command, EthBridgeProperty.PORTS, detectedSDU.getPorts());
        put(command, EthBridgeProperty.UPORTS, detectedSDU.getUports());
      }
    }
    else {
      put(add(CommandVerb.ED, "BRIDGE", ""), EthBridgeProperty.MGMTVID, vid);
    }
  }

  // A value not set is left out of the command.
  private static void put(MetaLightCommand command, Property property, Object value)
  {
    if (value != null) {
      command.addParameter(property.getKeyword(), property.format(value));
    }
  }
}
