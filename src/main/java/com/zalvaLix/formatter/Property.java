package com.zalvaLix.formatter;

import com.actelis.formatter.TL1ParseException;
import com.zalvaLix.mlenum.Aid;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A keyword of a TL1 line and the type of its value: String, Integer, Boolean (Y/N), Date
 * (YY-MM-DD), or a class with a static valueOf(String), such as a StringEnumeration or Aid.
 */
public class Property
{
  /** The line's first field, its entity's AID. */
  public static final Property ENTITY = new Property(null, Aid.class);

  private final String keyword;
  private final Class type;

  public Property(String keyword, Class type)
  {
    this.keyword = keyword;
    this.type = type;
  }

  public String getKeyword()
  {
    return keyword;
  }

  public Object valueOf(String text)
  {
    try {
      if (type == String.class) {
        return text;
      }
      if (text.length() == 0) {
        return null;
      }
      if (type == Integer.class) {
        return Integer.valueOf(text);
      }
      if (type == Boolean.class) {
        return Boolean.valueOf(text.equals("Y"));
      }
      if (type == Date.class) {
        return new SimpleDateFormat("yy-MM-dd").parse(text);
      }
      return type.getMethod("valueOf", String.class).invoke(null, text);
    }
    catch (ReflectiveOperationException | ParseException | RuntimeException e) {
      throw new TL1ParseException(keyword + ": invalid value " + text);
    }
  }

  /** The text of a value in a command. */
  public String format(Object value)
  {
    if (value instanceof Boolean) {
      return ((Boolean) value) ? "Y" : "N";
    }
    if (value instanceof Date) {
      return new SimpleDateFormat("yy-MM-dd").format((Date) value);
    }
    return (value == null) ? "" : value.toString();
  }

  public String toString()
  {
    return keyword;
  }
}
