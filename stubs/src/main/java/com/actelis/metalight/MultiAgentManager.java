// Stand-in for the common library's registry of the multi-agents, by key.
package com.actelis.metalight;

import java.util.HashMap;
import java.util.Map;

public class MultiAgentManager
{
  public static final String MEF_MULTI_AGENT_KEY = "MEF";
  public static final String VLAN_MULTI_AGENT_KEY = "VLAN";

  private static final MultiAgentManager instance = new MultiAgentManager();

  private final Map agents = new HashMap();

  public static MultiAgentManager getInstance()
  {
    return instance;
  }

  /** The multi-agent of the key; null when none is registered. */
  public synchronized IMultiAgent getMultiAgent(String key)
  {
    return (IMultiAgent) agents.get(key);
  }

  public synchronized void addMultiAgent(String key, IMultiAgent agent)
  {
    agents.put(key, agent);
  }
}
