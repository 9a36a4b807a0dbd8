/*
 * Builds one MessageFormat per model when the class first loads. Each pattern is the localized
 * string under the key "TreeLabelFormat." plus the model name, and all callers share these static
 * instances.
 */
package com.zalvaLix.pcgui;

import java.text.MessageFormat;

/**
 * The tree label formats of the config screens, by model: the strings "TreeLabelFormat.<model>".
 */
public class MessageFormatResources
{
  /**
   * Each constant is built during class initialization, so GlobalResources must already be able to
   * give localized strings by then.
   */
  public static final MessageFormat NetworkModel = format("NetworkModel");
  public static final MessageFormat NetworkPTPModel = format("NetworkPTPModel");
  public static final MessageFormat SystemModel = format("SystemModel");
  public static final MessageFormat HSLListModel = format("HSLListModel");
  public static final MessageFormat SWReleaseModel = format("SWReleaseModel");
  public static final MessageFormat SWReleaseSupport_6_1Model = format("SWReleaseSupport_6_1Model");
  public static final MessageFormat STPPortListModel = format("STPPortListModel");
  public static final MessageFormat SWReleaseMavModel = format("SWReleaseMavModel");
  public static final MessageFormat SetupBackupModel = format("SetupBackupModel");

  private static MessageFormat format(String model)
  {
    // For example, the model "SystemModel" reads the key "TreeLabelFormat.SystemModel".
    return new MessageFormat(GlobalResources.getLocalString("TreeLabelFormat." + model));
  }
}
