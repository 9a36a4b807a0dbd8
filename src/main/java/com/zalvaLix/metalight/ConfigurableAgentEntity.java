package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.formatter.MetaLightCommand;
import com.actelis.mlenum.CAid;
import com.actelis.mlenum.CommandVerb;
import com.zalvaLix.formatter.Property;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entity whose values can be changed: setters queue field values in a transaction, and
 * updateAgent sends them in one ED, then reads the entity again.
 */
public abstract class ConfigurableAgentEntity extends AgentEntity
{
  private static final Property ENABLED = new Property("ENABLED", Boolean.class);
  protected static final Field enabledField = field(ConfigurableAgentEntity.class, "enabled");

  private Boolean enabled;
  private final Map transaction = new LinkedHashMap();

  protected ConfigurableAgentEntity(MetaLightNE ne)
  {
    super(ne);
  }

  protected ConfigurableAgentEntity(CAid aid, MetaLightNE ne)
  {
    super(aid, ne);
  }

  private static Field field(Class cls, String name)
  {
    for (Class c = cls; c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
      }
      catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    return null;
  }

  public Field getField(String name)
  {
    return field(getClass(), name);
  }

  public void addSetCall(Field field, Object value)
  {
    transaction.put(field, value);
  }

  public Object getTransactionFieldValue(Field field)
  {
    return transaction.get(field);
  }

  /** An entity whose line has no ENABLED value counts as enabled. */
  public boolean isEnabled()
  {
    return !Boolean.FALSE.equals(enabled);
  }

  public boolean isDisabled()
  {
    return !isEnabled();
  }

  public void setEnabled(boolean enable)
  {
    addSetCall(enabledField, Boolean.valueOf(enable));
  }

  public void applyLine(CLine line)
  {
    enabled = (line == null) ? null : (Boolean) line.getPropertyValue(ENABLED);
    super.applyLine(line);
  }

  public void updateAgent()
  {
    doUpdateAgent();
    refresh();
  }

  /** Sends the queued values as one ED, each under the keyword its field is mapped to. */
  protected void doUpdateAgent()
  {
    if (transaction.isEmpty()) {
      return;
    }
    MetaLightCommand cmd = command(CommandVerb.ED);
    for (Iterator it = transaction.entrySet().iterator(); it.hasNext();) {
      Map.Entry set = (Map.Entry) it.next();
      Property property = (set.getKey() == enabledField) ? ENABLED : propertyOf((Field) set.getKey());
      if (property != null) {
        cmd.addParameter(property.getKeyword(), property.format(set.getValue()));
      }
    }
    transaction.clear();
    execute(cmd.createTL1Command());
  }

  private Property propertyOf(Field field)
  {
    for (Iterator it = getProperties().entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      if (field.equals(entry.getValue())) {
        return (Property) entry.getKey();
      }
    }
    return null;
  }
}
