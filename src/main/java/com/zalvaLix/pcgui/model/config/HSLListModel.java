/*
 * Collects the NE's HSLs into a fixed array at construction and listens to each one, so that their
 * agent changes reach the views. doRefreshFromNE rereads each HSL, and destroy unregisters from
 * each.
 */
package com.zalvaLix.pcgui.model.config;

import com.zalvaLix.metalight.HSL;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.pcgui.ConfigViewTypeSpecifier;
import com.zalvaLix.pcgui.MessageFormatResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.ConfigScreenModel;

/**
 * The HSL list screen of an NE: its high-speed links.
 */
public class HSLListModel extends ConfigScreenModel
{
  private final HSL[] hsls;

  public HSLListModel(MetaLightNE ne, VersionNetworkElement networkElement)
  {
    super(ConfigViewTypeSpecifier.HSLLIST, ne, networkElement);
    hsls = new HSL[ne.getHSLCount()];
    for (int i = 0; i < hsls.length; i++) {
      // HSL indexes start at the NE's first index, so with first index 1 and three HSLs the array
      // holds HSLs 1, 2 and 3.
      hsls[i] = ne.getHSL(ne.getFirstIndexOfHSL() + i);
      hsls[i].addAgentChangeListener(this);
    }
    treeLabelFormat = MessageFormatResources.HSLListModel;
  }

  public HSL[] getHSLs()
  {
    return hsls;
  }

  public boolean showsEntity(Object aid)
  {
    for (int i = 0; i < hsls.length; i++) {
      // AIDs are matched by identity (==), not by equals.
      if (hsls[i].getAid() == aid) {
        return true;
      }
    }
    return false;
  }

  public void doRefreshFromNE()
  {
    for (int i = 0; i < hsls.length; i++) {
      hsls[i].refresh();
    }
  }

  protected void destroy()
  {
    for (int i = 0; i < hsls.length; i++) {
      hsls[i].removeAgentChangeListener(this);
    }
    super.destroy();
  }
}
