// Stand-in for the common library's multi-agent: one agent over the same entities of every NE.
package com.actelis.metalight;

import com.actelis.metalight.event.AgentChangeListener;

public interface IMultiAgent
{
  void addAgentChangeListener(AgentChangeListener l);

  void removeAgentChangeListener(AgentChangeListener l);

  void refreshMEFAgents();
}
