package com.zalvaLix.pcgui.detectedCpes.view;

import com.zalvaLix.pcgui.VersionNetworkElement;

/**
 * The ML42 CPEs the element's NE detected; the IP address given is set on the selected one.
 */
public class DetectedML42CPEConfigureContent extends DetectedCPE3RDPartyConfigureContent
{
  public DetectedML42CPEConfigureContent(VersionNetworkElement networkElement)
  {
    super(networkElement, true);
  }
}
