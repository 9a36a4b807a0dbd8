package com.zalvaLix.metalight;

import com.actelis.metalight.IMultiAgent;
import com.actelis.metalight.MultiAgentManager;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.NEConnectionStatus;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The MEF multi-agent, registered under MultiAgentManager.MEF_MULTI_AGENT_KEY: the MEF sets of the
 * loaded NEs, refreshed together. A change of MEF services on any NE is told to its listeners with
 * this agent as the source; they refresh the sets through it.
 */
public class MEFMultiAgent implements IMultiAgent
{
  private final CopyOnWriteArrayList mefSets = new CopyOnWriteArrayList();
  private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

  private MEFMultiAgent()
  {
  }

  /** The registered MEF multi-agent, registered on first use. */
  public static synchronized MEFMultiAgent getInstance()
  {
    MultiAgentManager manager = MultiAgentManager.getInstance();
    if (manager.getMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY) == null) {
      manager.addMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY, new MEFMultiAgent());
    }
    return (MEFMultiAgent) manager.getMultiAgent(MultiAgentManager.MEF_MULTI_AGENT_KEY);
  }

  void addMEFSet(MEFSet set)
  {
    mefSets.addIfAbsent(set);
  }

  void removeMEFSet(MEFSet set)
  {
    mefSets.remove(set);
  }

  /** Rereads the MEF set of every NE still connected. */
  public void refreshMEFAgents()
  {
    for (Object o : mefSets) {
      MEFSet set = (MEFSet) o;
      if (set.getMetaLightNE().getInterface().getTL1CommunicationInterface().getStatus()
          != NEConnectionStatus.DISCONNECTED) {
        set.refresh();
      }
    }
  }

  void mefChanged()
  {
    AgentChangeEvent event = new AgentChangeEvent(this);
    for (Object l : listeners) {
      ((AgentChangeListener) l).agentChanged(event);
    }
  }

  public void addAgentChangeListener(AgentChangeListener l)
  {
    listeners.addIfAbsent(l);
  }

  public void removeAgentChangeListener(AgentChangeListener l)
  {
    listeners.remove(l);
  }
}
