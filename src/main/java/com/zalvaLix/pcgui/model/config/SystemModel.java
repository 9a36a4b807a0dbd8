/*
 * Keeps the NE's system parameters agent and listens to it from construction until destroy, so its
 * changes reach the views. doRefreshFromNE rereads it.
 */
package com.zalvaLix.pcgui.model.config;

import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.SystemParams;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

/**
 * The system screen of an NE, the node of its screens in the pair tree: its system parameters.
 */
public class SystemModel extends ConfigScreenModel
{
  private final SystemParams systemParams;

  public SystemModel(MetaLightNE ne, VersionNetworkElement networkElement)
  {
    super(ConfigViewTypeSpecifier.SYSTEM, ne, networkElement);
    systemParams = ne.getSystemParams();
    // NetworkModel listens to this same agent; each model adds and removes only its own
    // registration.
    systemParams.addAgentChangeListener(this);
    treeLabelFormat = MessageFormatResources.SystemModel;
  }

  public SystemParams getSystemParams()
  {
    return systemParams;
  }

  public void doRefreshFromNE()
  {
    systemParams.refresh();
  }

  protected void destroy()
  {
    systemParams.removeAgentChangeListener(this);
    super.destroy();
  }
}
