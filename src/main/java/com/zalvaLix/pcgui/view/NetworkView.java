package com.zalvaLix.pcgui.view;

import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.SystemParams;
import com.zalvaLix.pcgui.GlobalResources;
import com.zalvaLix.pcgui.model.config.NetworkModel;
import javax.swing.table.DefaultTableModel;

/**
 * The network screen: a row per NE of the pair.
 */
public class NetworkView extends ConfigView
{
  private final DefaultTableModel table = addTable(new String[] {"NetworkView.TID", "NetworkView.NodeConfig",
      "NetworkView.Model", "NetworkView.Revision", "NetworkView.Connection", "NetworkView.HSL"});

  public NetworkView(NetworkModel model)
  {
    super(model);
  }

  public void refreshFromModel()
  {
    table.setRowCount(0);
    NetworkModel model = (NetworkModel) getModel();
    MetaLightNE[] nes = model.getNEs();
    for (int i = 0; i < nes.length; i++) {
      SystemParams p = nes[i].getSystemParams();
      table.addRow(new Object[] {nes[i].getTID(), text(p.getNodeConfig()), p.getModel(), p.getRevision(),
          text(nes[i].getConnectionStatus()),
          GlobalResources.getLocalString(model.isHSLUp(nes[i]) ? "HSL.Up" : "HSL.Down")});
    }
  }
}
