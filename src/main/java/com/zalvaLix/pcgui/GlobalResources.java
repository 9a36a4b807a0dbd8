package com.zalvaLix.pcgui;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.guipackage.MultiNeTreePanel;
import com.actelis.guipackage.linkstree.LinksTreePanel;
import com.actelis.mlenum.StringEnumeration;
import com.actelis.pcgui.NeMng;
import com.actelis.pcgui.NetworkElement;
import com.actelis.pcgui.TopFrame;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * The localized strings (GlobalResources.properties beside this class) and what the common shell
 * holds: its frame, its elements.
 */
public class GlobalResources
{
  private static final ResourceBundle strings = ResourceBundle.getBundle("com.zalvaLix.pcgui.GlobalResources");
  private static String coSDU2key;

  /** The string of the key; the key itself when there is none. */
  public static String getLocalString(String key)
  {
    return strings.containsKey(key) ? strings.getString(key) : key;
  }

  /**
   * An enumeration value's string is keyed by its class's simple name and its value (e.g.
   * "EthMode.AUTO"), else its description; any other object gives its text.
   */
  public static String getLocalString(Object value)
  {
    if (value instanceof StringEnumeration) {
      StringEnumeration e = (StringEnumeration) value;
      String key = value.getClass().getSimpleName() + "." + e.getValue();
      return strings.containsKey(key) ? strings.getString(key) : e.getDescription();
    }
    return String.valueOf(value);
  }

  public static TopFrame getComTopFrame()
  {
    return NeMng.getInstance().getTopFrame();
  }

  public static MultiNeTreePanel getCommonMultiNeTreePanel()
  {
    return getComTopFrame().getMultiNeTreePanel();
  }

  public static LinksTreePanel getCommonLinksTreePanel()
  {
    return getComTopFrame().getLinksTreePanel();
  }

  /** The key of the first element of the links tree; null when it has no version element. */
  public static String getFirstElemntkey()
  {
    IVersionNetworkElement first = (getComTopFrame() == null) ? null : getComTopFrame().getFirstElementNetworkVersion();
    return (first == null) ? null : first.getKey();
  }

  /** The key of the element of the CO's second SDU; null while there is none. */
  public static String getCOSDU2key()
  {
    return coSDU2key;
  }

  public static void setCOSDU2key(String key)
  {
    coSDU2key = key;
  }

  /** The version elements of the links tree. */
  public static IVersionNetworkElement[] getAllElementsOnTree()
  {
    List elements = new ArrayList();
    NetworkElement[] nes = NeMng.getInstance().getNes();
    for (int i = 0; i < nes.length; i++) {
      if (nes[i].getVerNetworkElement() != null) {
        elements.add(nes[i].getVerNetworkElement());
      }
    }
    return (IVersionNetworkElement[]) elements.toArray(new IVersionNetworkElement[0]);
  }

  /** The version element whose attached NE has the TID; null when none. */
  public static IVersionNetworkElement getNEByTID(String tid)
  {
    IVersionNetworkElement[] elements = getAllElementsOnTree();
    for (int i = 0; i < elements.length; i++) {
      if (tid.equals(elements[i].getTid())) {
        return elements[i];
      }
    }
    return null;
  }
}
