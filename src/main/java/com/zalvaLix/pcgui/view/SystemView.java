/*
 * Shows the NE's six system parameters as labels, refilled on each refresh.
 */
package com.zalvaLix.pcgui.view;

import com.zalvaLix.metalight.SystemParams;
import com.zalvaLix.pcgui.model.config.SystemModel;
import javax.swing.JLabel;

/**
 * The system screen: the NE's system parameters.
 */
public class SystemView extends ConfigView
{
  private final JLabel[] values = addValues(new String[] {"SystemView.Name", "SystemView.Model",
      "SystemView.Revision", "SystemView.NodeConfig", "SystemView.SDU", "SystemView.FirstGigaEth"});

  public SystemView(SystemModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    SystemParams p = ((SystemModel) getModel()).getSystemParams();
    // The order must match the six label keys, since the labels are filled by index.
    Object[] shown = {p.getName(), p.getModel(), p.getRevision(), p.getNodeConfig(), p.getSDUIndex(), p.getFirstGigaEth()};
    for (int i = 0; i < shown.length; i++) {
      values[i].setText(text(shown[i]));
    }
  }
}
