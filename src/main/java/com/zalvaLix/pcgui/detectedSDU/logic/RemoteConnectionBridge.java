package com.zalvaLix.pcgui.detectedSDU.logic;

import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.pcgui.detectedSDU.metalight.DetectedSDU;

/**
 * Reads the second SDU's bridge (VLAN mode and tag type) and its Ethernet ports.
 */
public class RemoteConnectionBridge extends AbstractRemoteConnectionManager
{
  RemoteConnectionBridge(DetectedSDU detectedSDU)
  {
    super(detectedSDU);
    add(CommandVerb.RTRV, "BRIDGE", "");
    add(CommandVerb.RTRV, "ETH", "ALL");
  }

  protected void received(TL1Response[] responses)
  {
    detectedSDU.rtrvBridgeReceived(responses);
  }
}
