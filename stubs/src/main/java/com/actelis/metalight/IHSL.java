// Stand-in for the common library's view of a high-speed link of an NE.
package com.actelis.metalight;

import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.StringEnumeration;

public interface IHSL
{
  StringEnumeration getSite();

  void addAgentChangeListener(AgentChangeListener l);

  void removeAgentChangeListener(AgentChangeListener l);

  void refresh();

  CAid getAid();

  boolean isEnabled();

  String getSST();

  Object getCpeKey();

  CAid getPeerHslAsAid();

  Object getBWAvailable();

  boolean isCo();

  boolean isCesCLKMLPAssignd(CAid source);
}
