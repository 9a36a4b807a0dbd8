package com.zalvaLix.pcgui.detectedCpes.view;

import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of a detected ML42 CPE element: the CPE's TID, model, revision and connection.
 */
public class DetectedML42CPEView extends JPanel
{
  private final VersionNetworkElement networkElement;

  public DetectedML42CPEView(VersionNetworkElement networkElement)
  {
    super(new GridLayout(0, 2, 12, 4));
    this.networkElement = networkElement;
  }

  public void initValues()
  {
    removeAll();
    MetaLightNE ne = (MetaLightNE) networkElement.getAttached();
    String[] keys = {"DetectedML42CPEView.TID", "DetectedML42CPEView.Model", "DetectedML42CPEView.Revision",
        "DetectedML42CPEView.Connection"};
    Object[] values = (ne == null) ? new Object[keys.length]
        : new Object[] {ne.getTID(), ne.getSystemParams().getModel(), ne.getSystemParams().getRevision(),
            GlobalResources.getLocalString(ne.getConnectionStatus())};
    for (int i = 0; i < keys.length; i++) {
      add(new JLabel(GlobalResources.getLocalString(keys[i])));
      add(new JLabel(values[i] == null ? "" : values[i].toString()));
    }
    revalidate();
  }

  public void destroy()
  {
    removeAll();
  }
}
