/*
 * Wraps the NE's revision copy progress agent. The getters read straight through to it, and
 * doRefreshFromNE asks it to reread. The model listens to it from construction until destroy, so
 * each agent change is passed on to the views.
 */
package com.zalvaLix.pcgui.model.config;

import com.zalvaLix.metalight.CopyRevProgress;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;
import java.util.Date;

/**
 * The software release screen of an NE before TL1 6.1: its running and pending releases and its
 * last revision copy.
 */
public class SWReleaseModel extends ConfigScreenModel
{
  private final CopyRevProgress copyRev;

  public SWReleaseModel(MetaLightNE ne, VersionNetworkElement networkElement)
  {
    super(ConfigViewTypeSpecifier.SWRELEASE, ne, networkElement);
    copyRev = ne.getCopyRevProgress();
    // Registered here and removed only in destroy; a model that is never destroyed stays a
    // listener of the NE's agent.
    copyRev.addAgentChangeListener(this);
    treeLabelFormat = MessageFormatResources.SWReleaseModel;
  }

  public String getRunningRelease()
  {
    return copyRev.getRunningRelease();
  }

  public Date getRunningDate()
  {
    return copyRev.getRunningDate();
  }

  public String getPendingRelease()
  {
    return copyRev.getPendingRelease();
  }

  public Object getCopyStatus()
  {
    return copyRev.getStatus();
  }

  public Integer getPercentDone()
  {
    return copyRev.percentDone();
  }

  public Date getLastDownload()
  {
    return copyRev.getLastCopyDate();
  }

  public void doRefreshFromNE()
  {
    copyRev.refresh();
  }

  protected void destroy()
  {
    copyRev.removeAgentChangeListener(this);
    // The agent listener is removed before the superclass clears the change listeners.
    super.destroy();
  }
}
