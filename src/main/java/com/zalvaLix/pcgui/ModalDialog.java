package com.zalvaLix.pcgui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog of an element over the common frame: a content and a Close button; the element
 * disposes it when it goes.
 */
public class ModalDialog extends JDialog
{
  public ModalDialog(VersionNetworkElement networkElement, String title, Component content)
  {
    super(networkElement.getCommonTopFrame(), title, true);
    getContentPane().add(content, BorderLayout.CENTER);
    JButton close = new JButton(GlobalResources.getLocalString("ModalDialog.Close"));
    close.addActionListener(e -> dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(close);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    networkElement.setModalDialog(this);
    pack();
    setLocationRelativeTo(getOwner());
  }
}
