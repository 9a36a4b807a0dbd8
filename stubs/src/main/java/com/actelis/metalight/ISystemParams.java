// Stand-in for the common library's view of an NE's system parameters.
package com.actelis.metalight;

import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.StringEnumeration;

public interface ISystemParams
{
  void addAgentChangeListener(AgentChangeListener l);

  void removeAgentChangeListener(AgentChangeListener l);

  String getRevision();

  StringEnumeration getNodeConfig();

  void refresh();

  Object getDsx1Type();

  Integer getCesLoadByBytes();

  Integer getCesLoadByFrames();

  Object getCesJBufSize();
}
