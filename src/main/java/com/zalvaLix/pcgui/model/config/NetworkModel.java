package com.zalvaLix.pcgui.model.config;

import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

/**
 * The network screen, the root of the pair tree: the pair's NEs (the attached one first), their
 * system values, connection status and first HSL's state.
 */
public class NetworkModel extends ConfigScreenModel
{
  private final MetaLightNE[] nes;

  public NetworkModel(MetaLightNE attached, VersionNetworkElement networkElement)
  {
    super(ConfigViewTypeSpecifier.NETWORK, attached, networkElement);
    MetaLightPair pair = attached.getPair();
    nes = (pair.getPeer() == null) ? new MetaLightNE[] {attached} : new MetaLightNE[] {attached, pair.getPeer()};
    for (int i = 0; i < nes.length; i++) {
      nes[i].getSystemParams().addAgentChangeListener(this);
    }
    treeLabelFormat = MessageFormatResources.NetworkModel;
  }

  public MetaLightNE[] getNEs()
  {
    return nes;
  }

  /** Whether the NE's first HSL is up; false without HSLs. */
  public boolean isHSLUp(MetaLightNE ne)
  {
    return ne.getHSLCount() > 0 && ne.getHSL(ne.getFirstIndexOfHSL()).isUp();
  }

  public void doRefreshFromNE()
  {
    // the lowest version the view names may be another element's; reread before the view is told
    ((MetaLightNE) getNetworkElement().getLowestVersion().getAttached()).getSystemParams().refresh();
    for (int i = 0; i < nes.length; i++) {
      nes[i].getSystemParams().refresh();
      for (int h = 0; h < nes[i].getHSLCount(); h++) {
        nes[i].getHSL(nes[i].getFirstIndexOfHSL() + h).refresh();
      }
    }
  }

  protected void destroy()
  {
    for (int i = 0; i < nes.length; i++) {
      nes[i].getSystemParams().removeAgentChangeListener(this);
    }
    super.destroy();
  }
}
