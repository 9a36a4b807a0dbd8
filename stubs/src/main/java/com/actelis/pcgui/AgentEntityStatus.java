// Stand-in for the common shell's entity status values.
package com.actelis.pcgui;

import com.actelis.mlenum.StringEnumeration;

public class AgentEntityStatus extends StringEnumeration
{
  public static final AgentEntityStatus Critical = new AgentEntityStatus("Critical");
  public static final AgentEntityStatus Major = new AgentEntityStatus("Major");
  public static final AgentEntityStatus Minor = new AgentEntityStatus("Minor");
  public static final AgentEntityStatus NonAlarmed = new AgentEntityStatus("NonAlarmed");
  public static final AgentEntityStatus Unchanging = new AgentEntityStatus("Unchanging");

  private AgentEntityStatus(String value)
  {
    super(value);
  }
}
