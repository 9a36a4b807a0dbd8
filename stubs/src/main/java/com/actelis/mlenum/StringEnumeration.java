// Stand-in for the common library's string enumeration: a value, an optional description, and a
// registry of every value per class, in declaration order.
package com.actelis.mlenum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StringEnumeration implements ObjectEnumerationType
{
  protected static Map enumHash = new HashMap();

  private final String value;
  private final String description;

  protected StringEnumeration(String value)
  {
    this(value, value);
  }

  protected StringEnumeration(String value, String desc)
  {
    this.value = value;
    this.description = desc;
    synchronized (enumHash) {
      ArrayList values = (ArrayList) enumHash.get(getClass());
      if (values == null) {
        enumHash.put(getClass(), values = new ArrayList());
      }
      values.add(this);
    }
  }

  protected static StringEnumeration getByValue(String value, Class cls)
  {
    ArrayList values = (ArrayList) enumHash.get(cls);
    if (values != null) {
      for (Object o : values) {
        if (((StringEnumeration) o).value.equals(value)) {
          return (StringEnumeration) o;
        }
      }
    }
    return null;
  }

  public String getValue()
  {
    return value;
  }

  public String getDescription()
  {
    return description;
  }

  public String toString()
  {
    return value;
  }
}
