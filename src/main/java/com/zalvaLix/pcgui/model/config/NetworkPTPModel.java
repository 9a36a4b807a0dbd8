package com.zalvaLix.pcgui.model.config;

import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;

/**
 * The network screen of a point-to-point pair: the CO and its RT across the HSLs.
 */
public class NetworkPTPModel extends NetworkModel
{
  public NetworkPTPModel(MetaLightNE attached, VersionNetworkElement networkElement)
  {
    super(attached, networkElement);
    treeLabelFormat = MessageFormatResources.NetworkPTPModel;
  }
}
