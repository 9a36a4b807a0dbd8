// Stand-in for the common shell's view of a version element's pair model.
package com.actelis.pcgui.model;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.metalight.IMetaLightPair;
import com.actelis.util.IPAddress;
import com.actelis.utils.groupOperations.IMetaLightNE;
import com.actelis.utils.tl1.TL1ActivityListener;
import javax.swing.tree.DefaultTreeModel;

public interface IPairModel
{
  IVersionNetworkElement getINetworkElement();

  IMetaLightPair getPair();

  IMetaLightNE getAttached();

  IMetaLightNE getCO();

  DefaultTreeModel getPairTreeModel();

  void calculateRootStatus();

  void disconnect(boolean logout);

  void setIPAddress(IPAddress address);

  void addTL1ActivityListener(TL1ActivityListener l);

  void removeTL1ActivityListener(TL1ActivityListener l);

  void destroy();
}
