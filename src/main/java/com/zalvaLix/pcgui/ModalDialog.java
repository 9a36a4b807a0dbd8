package com.zalvaLix.pcgui;

import javax.swing.JDialog;

/**
 * A modal dialog of an element over the common frame; the element disposes it when it goes.
 */
public class ModalDialog extends JDialog
{
}
