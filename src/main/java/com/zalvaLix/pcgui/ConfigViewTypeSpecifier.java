/*
 * Fixed set of config screen types, each pairing a name with a view class. The name keys localized
 * strings and the element's enter and exit view calls. createView builds the view reflectively by
 * passing the model to the class's public constructor.
 */
package com.zalvaLix.pcgui;

import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.view.ConfigView;
import com.zalvaLix.pcgui.view.HSLListView;
import com.zalvaLix.pcgui.view.NetworkView;
import com.zalvaLix.pcgui.view.STPPortListView;
import com.zalvaLix.pcgui.view.SWRelease6_1View;
import com.zalvaLix.pcgui.view.SWReleaseMavView;
import com.zalvaLix.pcgui.view.SWReleaseView;
import com.zalvaLix.pcgui.view.SetupBackupView;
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
  public static final ConfigViewTypeSpecifier SWRELEASE_6_1 = new ConfigViewTypeSpecifier("SWRelease6_1View", SWRelease6_1View.class);
  public static final ConfigViewTypeSpecifier SWRELEASEMAV = new ConfigViewTypeSpecifier("SWReleaseMavView", SWReleaseMavView.class);
  public static final ConfigViewTypeSpecifier STPPORTLISTVIEW = new ConfigViewTypeSpecifier("STPPortListView", STPPortListView.class);
  public static final ConfigViewTypeSpecifier SETUPBACKUP = new ConfigViewTypeSpecifier("SetupBackupView", SetupBackupView.class);
  public static final ConfigViewTypeSpecifier LOGICAL_CONNECTIVITY = new ConfigViewTypeSpecifier("LogicalConnectionTabView",
      com.zalvaLix.pcgui.view.LogicalConnectionTabView.class);
  public static final ConfigViewTypeSpecifier DSX1_CONNECTIVITY = new ConfigViewTypeSpecifier("DSx1ConnectionTabView",
      com.zalvaLix.pcgui.view.DSx1ConnectionTabView.class);

  private final String name;
  /**
   * Raw Class; createView requires the class to have a public constructor accepting a
   * ConfigScreenModel.
   */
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
      // getConstructors returns public constructors in no set order, so taking index 0 relies on
      // the view class declaring exactly one public constructor.
      return (ConfigView) viewClass.getConstructors()[0].newInstance(model);
    }
    catch (ReflectiveOperationException e) {
      // Reflective failures, including an exception thrown inside the view's constructor, are
      // rethrown unchecked with the type's name.
      throw new IllegalStateException("No view for " + name + ": " + e, e);
    }
  }

  public String toString()
  {
    // The name serves as the text form as well.
    return name;
  }
}
