package com.zalvaLix.pcgui.model;

import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.version.SupportItem;
import com.zalvaLix.metalight.MetaLightNE;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.pcgui.VersionNetworkElement;
import com.zalvaLix.pcgui.model.config.HSLListModel;
import com.zalvaLix.pcgui.model.config.NetworkModel;
import com.zalvaLix.pcgui.model.config.NetworkPTPModel;
import com.zalvaLix.pcgui.model.config.STPPortListModel;
import com.zalvaLix.pcgui.model.config.SWReleaseMainModel;
import com.zalvaLix.pcgui.model.config.SWReleaseMavModel;
import com.zalvaLix.pcgui.model.config.SWReleaseModel;
import com.zalvaLix.pcgui.model.config.SetupBackupModel;
import com.zalvaLix.pcgui.model.config.SystemModel;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The pair tree, built at the login: the network screen at the root, a system node per NE of the
 * pair (the CO first) and under each the NE's config screens.
 */
public class PairTreeModel extends DefaultTreeModel
{
  private final PairModel pairModel;

  public PairTreeModel(PairModel pairModel)
  {
    super(new DefaultMutableTreeNode());
    this.pairModel = pairModel;
  }

  /** Built on LOGGED_IN, emptied when leaving it; each screen is told of the change. */
  public void connectionStatusChanged(ConnectionStatusEvent event)
  {
    if (event.getNewStatus() == NEConnectionStatus.LOGGED_IN) {
      build();
    }
    else if (event.getOldStatus() == NEConnectionStatus.LOGGED_IN) {
      destroy();
    }
    ConfigScreenModel[] models = getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      models[i].connectionStatusChanged(event);
    }
  }

  private void build()
  {
    destroy();
    MetaLightPair pair = pairModel.getPair();
    VersionNetworkElement element = (VersionNetworkElement) pairModel.getINetworkElement();
    NetworkModel root = (pair.getPeer() == null) ? new NetworkModel(pair.getAttached(), element)
        : new NetworkPTPModel(pair.getAttached(), element);
    MetaLightNE first = (pair.getCO() == null) ? pair.getAttached() : pair.getCO();
    MetaLightNE[] nes = (pair.getPeer() == null) ? new MetaLightNE[] {first} : new MetaLightNE[] {first, pair.getPeer(first)};
    for (int i = 0; i < nes.length; i++) {
      SystemModel system = new SystemModel(nes[i], element);
      root.add(system);
      addScreens(system, nes[i], element);
    }
    setRoot(root);
  }

  /** The config screens of an NE, under its system node. */
  private void addScreens(SystemModel system, MetaLightNE ne, VersionNetworkElement element)
  {
    system.add(new HSLListModel(ne, element));
    system.add(new STPPortListModel(ne, element));
    if (!ne.getIProductSupport().isTl1VerSupport_6_1andUp()) {
      system.add(new SWReleaseModel(ne, element));
    }
    else {
      system.add(new SWReleaseMainModel(ne, element));
    }
    if (ne.isSupported(SupportItem.MAV_SW_DOWNLOAD)) {
      system.add(new SWReleaseMavModel(ne, element));
    }
    system.add(new SetupBackupModel(ne.getSetupBackup(), element));
  }

  public ConfigScreenModel[] getConfigScreenModels()
  {
    List models = new ArrayList();
    for (Enumeration e = ((DefaultMutableTreeNode) getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      if (node instanceof ConfigScreenModel) {
        models.add(node);
      }
    }
    return (ConfigScreenModel[]) models.toArray(new ConfigScreenModel[0]);
  }

  /** The screen of the NE whose key (its class, unless it names another) is the one given; null when none. */
  public ConfigScreenModel getConfigScreenModel(MetaLightNE ne, Object key)
  {
    ConfigScreenModel[] models = getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      if (models[i].getMetaLightNE() == ne && key.equals(models[i].getKey())) {
        return models[i];
      }
    }
    return null;
  }

  /** The screen, of any NE, whose key is the one given or that shows the entity of that AID; null when none. */
  public ConfigScreenModel getConfigScreenModel(Object key)
  {
    ConfigScreenModel[] models = getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      if (key.equals(models[i].getKey()) || models[i].showsEntity(key)) {
        return models[i];
      }
    }
    return null;
  }

  /** Rereads the screens on the screen. */
  public void refreshShowing()
  {
    ConfigScreenModel[] models = getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      if (models[i].isShowing()) {
        models[i].doRefreshFromNE();
      }
    }
  }

  public void destroy()
  {
    ConfigScreenModel[] models = getConfigScreenModels();
    for (int i = 0; i < models.length; i++) {
      models[i].destroy();
    }
    setRoot(new DefaultMutableTreeNode());
  }
}
