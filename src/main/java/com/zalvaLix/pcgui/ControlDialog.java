package com.zalvaLix.pcgui;

import com.zalvaLix.pcgui.view.ConfigView;
import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JDialog;

/**
 * A dialog whose content is the class args[0] names: a component with a public constructor taking
 * the version element (the source view's, else the common frame's current one).
 */
public class ControlDialog extends JDialog
{
  public ControlDialog(com.actelis.pcgui.TopFrame frame, ConfigView view, String[] args, boolean modal)
  {
    super(frame, args[0].substring(args[0].lastIndexOf('.') + 1), modal);
    VersionNetworkElement networkElement = (view != null) ? view.getModel().getNetworkElement()
        : (VersionNetworkElement) frame.getCurrentNetworkElement();
    try {
      Component content = (Component) Class.forName(args[0]).getConstructor(VersionNetworkElement.class)
          .newInstance(networkElement);
      getContentPane().add(content, BorderLayout.CENTER);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No dialog " + args[0] + ": " + e, e);
    }
    networkElement.setControlDialog(this);
    pack();
    setLocationRelativeTo(frame);
    setVisible(true);
  }
}
