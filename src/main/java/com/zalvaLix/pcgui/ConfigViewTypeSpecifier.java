package com.zalvaLix.pcgui;

import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.view.ConfigView;
import com.zalvaLix.pcgui.view.HSLListView;
import com.zalvaLix.pcgui.view.NetworkView;
import com.zalvaLix.pcgui.view.SWReleaseView;
import com.zalvaLix.pcgui.view.SystemView;

/**
 * A type of config screen: its name (which keys its strings, e.g. "SystemView.TitleFormat") and
 * the view class that shows its model (a ConfigView with a public constructor taking the model).
 */
public class ConfigViewTypeSpecifier
{
  public static final ConfigViewTypeSpecifier NETWORK = new ConfigViewTypeSpecifier("NetworkView", NetworkView.class);
  public static final ConfigViewTypeSpecifier SYSTEM = new ConfigViewTypeSpecifier("SystemView", SystemView.class);
  public static final ConfigViewTypeSpecifier HSLLIST = new ConfigViewTypeSpecifier("HSLListView", HSLListView.class);
  public static final ConfigViewTypeSpecifier SWRELEASE = new ConfigViewTypeSpecifier("SWReleaseView", SWReleaseView.class);
  /** Its view is still to come: its model is not yet in the pair tree. */
  public static final ConfigViewTypeSpecifier SWRELEASE_6_1 = new ConfigViewTypeSpecifier("SWRelease6_1View", null);

  private final String name;
  private final Class viewClass;

  private ConfigViewTypeSpecifier(String name, Class viewClass)
  {
    this.name = name;
    this.viewClass = viewClass;
  }

  public String getName()
  {
    return name;
  }

  public ConfigView createView(ConfigScreenModel model)
  {
    try {
      return (ConfigView) viewClass.getConstructors()[0].newInstance(model);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No view for " + name + ": " + e, e);
    }
  }

  public String toString()
  {
    return name;
  }
}
