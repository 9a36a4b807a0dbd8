// Stand-in for the common library's change of an agent entity (the source).
package com.actelis.metalight.event;

import java.util.EventObject;

public class AgentChangeEvent extends EventObject
{
  public AgentChangeEvent(Object source)
  {
    super(source);
  }
}
