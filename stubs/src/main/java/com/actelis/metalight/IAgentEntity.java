// Stand-in for the common library's view of an entity an NE manages.
package com.actelis.metalight;

import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.CAid;

public interface IAgentEntity
{
  CAid getAid();

  void refresh();

  void addAgentChangeListener(AgentChangeListener l);

  void removeAgentChangeListener(AgentChangeListener l);
}
