// Stand-in for the common library's view of a version's pair of NEs over one TL1 session.
package com.actelis.metalight;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.TL1NEInterface;
import com.actelis.utils.groupOperations.IMetaLightNE;

public interface IMetaLightPair
{
  TL1NEInterface getTL1NEInterface();

  IMetaLightNE getAttached();

  IMetaLightNE getPeer(IMetaLightNE ne);

  NEConnectionStatus getPeerStatus(IMetaLightNE ne);

  IVersionNetworkElement getNetworkElement();

  boolean isTCPConnection();

  boolean isSerialConnection();

  boolean isTl1VerMismatch();

  void disconnect(boolean logout);

  void closeConnection();
}
