package com.zalvaLix.metalight;

import com.actelis.commontoversion.IVersionNetworkElement;
import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.formatter.TL1Autonomous;
import com.actelis.formatter.TL1Command;
import com.actelis.formatter.TL1Response;
import com.actelis.metalight.IAgentEntity;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import com.actelis.tl1.AutonomousClient;
import com.zalvaLix.util.InternalSoftwareException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An entity of an NE, read by RTRV through the NE's TL1 interface: its fields are set from the
 * line of its AID through its property map (Property to field).
 */
public abstract class AgentEntity implements IAgentEntity, AutonomousClient
{
  protected MetaLightNE ne;
  protected boolean entityChanged;
  private CAid aid;
  private int[] tcpTimeout = {30000};
  private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

  protected AgentEntity(MetaLightNE ne)
  {
    this.ne = ne;
  }

  protected AgentEntity(CAid aid, MetaLightNE ne)
  {
    this(ne);
    this.aid = aid;
  }

  public CAid getAid()
  {
    return aid;
  }

  public MetaLightNE getMetaLightNE()
  {
    return ne;
  }

  public IVersionNetworkElement getNetworkElement()
  {
    return ne.getPair().getNetworkElement();
  }

  public void setTcpTimeout(int[] timeout)
  {
    tcpTimeout = timeout;
  }

  /** A map of Property to field, from pairs of a Property and the name of a field of the class. */
  protected static Map properties(Class cls, Object[] propertyAndField)
  {
    Map map = new HashMap();
    try {
      for (int i = 0; i < propertyAndField.length; i += 2) {
        Field field = cls.getDeclaredField((String) propertyAndField[i + 1]);
        field.setAccessible(true);
        map.put(propertyAndField[i], field);
      }
    }
    catch (NoSuchFieldException e) {
      throw new InternalSoftwareException("Field not found: " + cls.getName() + "." + e.getMessage());
    }
    return map;
  }

  /** Property to field: what a line of this entity sets. */
  public Map getProperties()
  {
    return Collections.EMPTY_MAP;
  }

  /** The modifier of this entity's commands: its AID's type unless a subclass names another. */
  protected String getModifier()
  {
    return aid.getAIDType().toString();
  }

  protected MetaLightCommand command(CommandVerb verb)
  {
    return new MetaLightCommand(verb, getModifier(), (aid == null) ? "" : aid.toString());
  }

  protected TL1Response execute(TL1Command command)
  {
    return ne.getInterface().executeCommand(command, tcpTimeout[0]);
  }

  public void refresh()
  {
    CLine[] lines = execute(command(CommandVerb.RTRV).createTL1Command()).getLines();
    applyLine(lines.length > 0 ? lines[0] : null);
  }

  /** Sets the fields from the entity's line (null clears them), then fires the change. */
  public void applyLine(CLine line)
  {
    (line == null ? new CLine("") : line).applyProperties(this, getProperties());
    entityChanged = true;
    manageEvents();
  }

  public void manageEvents()
  {
    if (entityChanged) {
      entityChanged = false;
      AgentChangeEvent event = new AgentChangeEvent(this);
      for (Object l : listeners) {
        ((AgentChangeListener) l).agentChanged(event);
      }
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

  /** From now on this entity takes its NE's database changes that accept names. */
  protected void followChanges()
  {
    ne.getInterface().getAutonomousDispatcher().addClient(this);
  }

  /** A database change by a command on this entity's modifier. */
  public boolean accept(TL1Autonomous message)
  {
    return ne.isDbChange(message, getModifier(), null);
  }

  public void notifyNewAutonomous(TL1Autonomous message)
  {
    refresh();
  }

  public void destroy()
  {
    ne.getInterface().getAutonomousDispatcher().deleteClient(this);
    listeners.clear();
  }

  public String toString()
  {
    return String.valueOf(aid);
  }
}
