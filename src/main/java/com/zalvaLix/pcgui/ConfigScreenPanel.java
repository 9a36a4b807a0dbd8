/*
 * Hosts one config view at a time, created from a config screen model's view type. showModel tears
 * down the previous view, marks the new model as showing, tells the element which view it entered,
 * and listens to the model so the title follows the model's title arguments. The Refresh button
 * queues the model's reread from the NE on the element's TL1 worker.
 */
package com.zalvaLix.pcgui;

import com.zalvaLix.pcgui.model.ConfigScreenModel;
import com.zalvaLix.pcgui.view.ConfigView;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.MessageFormat;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the view of the selected config screen under its title, with a Refresh that rereads the
 * screen from the NE on the TL1 worker.
 */
public class ConfigScreenPanel extends JPanel implements ChangeListener
{
  private final VersionNetworkElement networkElement;
  private final JLabel title = new JLabel(GlobalResources.getLocalString("NetworkView.TitleFormatEmpty"));
  private final JButton refresh = new JButton(GlobalResources.getLocalString("ConfigScreenPanel.Refresh"));
  private ConfigView currentConfigView;

  public ConfigScreenPanel(VersionNetworkElement networkElement)
  {
    super(new BorderLayout());
    this.networkElement = networkElement;
    title.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
    add(title, BorderLayout.NORTH);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(refresh);
    add(buttons, BorderLayout.SOUTH);
    // Refresh stays disabled until showModel sets a view, because its action reads
    // currentConfigView.
    refresh.setEnabled(false);
    refresh.addActionListener(e -> {
      ConfigScreenModel model = currentConfigView.getModel();
      // The reread runs on the TL1 worker, off the Swing thread.
      networkElement.getTL1Worker().addTask(model::doRefreshFromNE);
    });
  }

  /** Replaces the shown view by a view of the model. */
  public void showModel(ConfigScreenModel model)
  {
    // The old view is torn down first: its model stops showing, stops notifying this panel, and
    // the element exits its view.
    removeCurrentView();
    currentConfigView = model.getViewType().createView(model);
    model.setShowing(true);
    networkElement.enterView(model.getViewType().getName());
    currentConfigView.refreshFromModel();
    model.addChangeListener(this);
    // Called directly, so the title is set at once rather than waiting for the first model change.
    stateChanged(null);
    add(currentConfigView, BorderLayout.CENTER);
    refresh.setEnabled(true);
    revalidate();
    repaint();
  }

  /** Titles the shown view by its model. */
  public void stateChanged(ChangeEvent event)
  {
    ConfigScreenModel model = currentConfigView.getModel();
    // The format key is the view type's name plus ".TitleFormat", for example
    // "SystemView.TitleFormat", filled with the model's title arguments.
    title.setText(MessageFormat.format(GlobalResources.getLocalString(model.getViewType().getName() + ".TitleFormat"),
        model.getTitleLabelArgs()));
  }

  private void removeCurrentView()
  {
    // When no view is shown yet, nothing is torn down.
    if (currentConfigView != null) {
      currentConfigView.getModel().setShowing(false);
      currentConfigView.getModel().removeChangeListener(this);
      networkElement.exitView(currentConfigView.getModel().getViewType().getName());
      currentConfigView.destroy();
      remove(currentConfigView);
      currentConfigView = null;
    }
  }

  public ConfigView getCurrentConfigView()
  {
    return currentConfigView;
  }

  public String getTitle()
  {
    return title.getText();
  }

  public void destroy()
  {
    removeCurrentView();
  }
}
