// Stand-in for the common library's TL1 line: one quoted line of a message, "AID:KEY=VALUE,...".
// Values come back typed through their Property.
package com.actelis.formatter;

import com.zalvaLix.formatter.Property;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class CLine
{
  private final String entity;
  private final Map values = new LinkedHashMap();

  public CLine(String text)
  {
    int colon = text.indexOf(':');
    entity = (colon < 0) ? text : text.substring(0, colon);
    if (colon >= 0) {
      for (String pair : text.substring(colon + 1).split(",")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          values.put(pair.substring(0, eq).trim().toUpperCase(), pair.substring(eq + 1).trim());
        }
      }
    }
  }

  /** The typed value of the property, or null when the line does not hold it. */
  public Object getPropertyValue(Property property)
  {
    String text = (property.getKeyword() == null) ? entity : (String) values.get(property.getKeyword());
    return (text == null) ? null : property.valueOf(text);
  }

  /** The value of a property of an Ethernet port's line. */
  public Object getEthPropertyValue(Property property)
  {
    return getPropertyValue(property);
  }

  /** Sets every field the map names (Property to Field) from this line; a missing value sets null. */
  public void applyProperties(Object target, Map properties)
  {
    for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      set(target, (Field) entry.getValue(), getPropertyValue((Property) entry.getKey()));
    }
  }

  /** Sets the fields the map names whose values this line holds; true when a value changed. */
  public boolean applyValues(Object target, Map properties)
  {
    boolean changed = false;
    for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      Property property = (Property) entry.getKey();
      if (property.getKeyword() != null && values.containsKey(property.getKeyword())) {
        changed |= set(target, (Field) entry.getValue(), getPropertyValue(property));
      }
    }
    return changed;
  }

  private static boolean set(Object target, Field field, Object value)
  {
    try {
      boolean changed = !Objects.equals(field.get(target), value);
      field.set(target, value);
      return changed;
    }
    catch (IllegalAccessException e) {
      throw new TL1ParseException("Field not accessible: " + field.getName());
    }
  }

  public String toString()
  {
    StringBuilder text = new StringBuilder(entity).append(':');
    for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      text.append(entry.getKey()).append('=').append(entry.getValue()).append(it.hasNext() ? "," : "");
    }
    return text.toString();
  }
}
