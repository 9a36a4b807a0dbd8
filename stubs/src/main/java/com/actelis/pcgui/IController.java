// Stand-in for the common shell's view of a version element's controller.
package com.actelis.pcgui;

import java.awt.Component;

public interface IController
{
  /** Opens the dialog whose class args[0] names. */
  void doInvokeDialog(String[] args, Component src);
}
