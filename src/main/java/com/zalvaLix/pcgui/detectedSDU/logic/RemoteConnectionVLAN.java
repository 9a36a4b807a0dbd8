package com.zalvaLix.pcgui.detectedSDU.logic;

import com.actelis.formatter.TL1Response;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.pcgui.detectedSDU.metalight.DetectedSDU;

/**
 * Reads the second SDU's management VLAN: its VID, its ports and its untagged ports.
 */
public class RemoteConnectionVLAN extends AbstractRemoteConnectionManager
{
  RemoteConnectionVLAN(DetectedSDU detectedSDU)
  {
    super(detectedSDU);
  }

  /** Finds the management VLAN among the SDU's VLANs, then reads it (nothing without one). */
  protected TL1Response[] send()
  {
    String aid = getMgmtVLANAid();
    if (aid != null) {
      add(CommandVerb.RTRV, "VLAN", aid);
    }
    return super.send();
  }

  protected void received(TL1Response[] responses)
  {
    detectedSDU.rtrvVLANReceived(responses);
  }
}
