package com.zalvaLix.pcgui.detectedCpes.view;

import com.zalvaLix.metalight.DetectedCPE;
import com.zalvaLix.metalight.DetectedCPEsList;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.VersionNetworkElement;
import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of a detected ML42 CPE's element (at the CPE's IP address): the CPE's values as
 * the CO's NE detected them; empty while no CO has it.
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
    VersionNetworkElement co = (VersionNetworkElement) networkElement.getCOVersion();
    DetectedCPE cpe = (co == null) ? null
        : ((DetectedCPEsList) co.getAttached().getIDetectedCPEsList())
            .getCPE(networkElement.getCommonConnectionParameters().getIp_address());
    Object[] values = (cpe == null) ? new Object[DetectedCPE3RDPartyConfigureContent.KEYS.length]
        : DetectedCPE3RDPartyConfigureContent.values(cpe, co);
    for (int i = 0; i < values.length; i++) {
      add(new JLabel(GlobalResources.getLocalString(DetectedCPE3RDPartyConfigureContent.KEYS[i])));
      add(new JLabel(values[i] == null ? "" : values[i].toString()));
    }
    revalidate();
  }

  public void destroy()
  {
    removeAll();
  }
}
