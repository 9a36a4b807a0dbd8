package com.zalvaLix.pcgui;

import com.actelis.pcgui.IController;
import com.zalvaLix.pcgui.view.ConfigView;
import java.awt.Component;

/**
 * Opens an element's dialogs by class name: a ControlDialog over the source view (if any), modal
 * for the element's own dialogs and not for those that work across elements.
 */
public class Controller implements IController
{
  private final VersionNetworkElement networkElement;

  public Controller(VersionNetworkElement networkElement)
  {
    this.networkElement = networkElement;
  }

  public void doInvokeDialog(String[] args, Component src)
  {
    networkElement.invokeDialog(args, src);
  }

  public void doInvokeDialogMultiNetworkElements(String[] args, Component src)
  {
    new ControlDialog(networkElement.getCommonTopFrame(), (ConfigView) src, args, false);
  }
}
