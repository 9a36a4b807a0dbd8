// Stand-in for the common library's listener of an agent entity's changes.
package com.actelis.metalight.event;

import java.util.EventListener;

public interface AgentChangeListener extends EventListener
{
  void agentChanged(AgentChangeEvent event);
}
