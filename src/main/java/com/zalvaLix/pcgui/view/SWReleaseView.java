/*
 * Shows the running, pending and copy details of the release as six labels, refilled from the
 * model on each refresh.
 */
package com.zalvaLix.pcgui.view;

import com.zalvaLix.pcgui.model.config.SWReleaseModel;
import javax.swing.JLabel;

/**
 * The software release screen of an NE before TL1 6.1.
 */
public class SWReleaseView extends ConfigView
{
  private final JLabel[] values = addValues(new String[] {"SWReleaseView.Running", "SWReleaseView.RunningDate",
      "SWReleaseView.Pending", "SWReleaseView.CopyStatus", "SWReleaseView.PercentDone", "SWReleaseView.LastDownload"});

  public SWReleaseView(SWReleaseModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    SWReleaseModel m = (SWReleaseModel) getModel();
    // Values are set by position, so this order must match the label keys above.
    Object[] shown = {m.getRunningRelease(), m.getRunningDate(), m.getPendingRelease(), m.getCopyStatus(),
        m.getPercentDone(), m.getLastDownload()};
    for (int i = 0; i < shown.length; i++) {
      values[i].setText(text(shown[i]));
    }
  }
}
