// Stand-in for the common library's AID: a prefix and its indexes ("ETH-3", "SFP-1-2"). One
// instance per AID text, so AIDs may be compared with ==.
package com.actelis.mlenum;

import com.actelis.formatter.TL1ParseException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CAid implements Comparable
{
  private static final Map aids = new HashMap();

  private final String text;
  private final AIDPrefix prefix;
  private final int[] indexes;

  protected CAid(String text)
  {
    String[] parts = text.split("-");
    this.text = text;
    this.prefix = AIDPrefix.valueOf(parts[0]);
    this.indexes = new int[parts.length - 1];
    for (int i = 1; i < parts.length; i++) {
      indexes[i - 1] = Integer.parseInt(parts[i]);
    }
  }

  /**
   * The AID of the text. Its class is the one named after its AID type in the given package
   * (EQPTAid for EQPT), else CEthAid for Ethernet AIDs, else CAid.
   */
  public static synchronized CAid valueOf(Package pkg, String text)
  {
    String key = text.trim().toUpperCase();
    CAid aid = (CAid) aids.get(key);
    if (aid == null) {
      AIDPrefix prefix = AIDPrefix.valueOf(key.split("-")[0]);
      if (prefix == null || !key.matches("[A-Z0-9]+(-\\d+)*")) {
        throw new TL1ParseException("Invalid AID: " + text);
      }
      try {
        Class cls = prefix.getAIDType() == AIDType.ETH ? CEthAid.class : CAid.class;
        try {
          cls = Class.forName(pkg.getName() + "." + prefix.getAIDType() + "Aid");
        }
        catch (ClassNotFoundException e) {
          // no AID class of that type in the package
        }
        Constructor ctor = cls.getDeclaredConstructor(String.class);
        ctor.setAccessible(true);
        aid = (CAid) ctor.newInstance(key);
      }
      catch (ReflectiveOperationException e) {
        throw new TL1ParseException("Invalid AID: " + text);
      }
      aids.put(key, aid);
    }
    return aid;
  }

  public AIDPrefix getPrefix()
  {
    return prefix;
  }

  public AIDType getAIDType()
  {
    return prefix.getAIDType();
  }

  public int[] getIndexes()
  {
    return indexes;
  }

  public int compareTo(Object other)
  {
    CAid aid = (CAid) other;
    int c = prefix.toString().compareTo(aid.prefix.toString());
    return c != 0 ? c : Arrays.compare(indexes, aid.indexes);
  }

  /** An AID equals another AID, or a string, of the same text. */
  public boolean equals(Object other)
  {
    return other != null && text.equalsIgnoreCase(other.toString());
  }

  public int hashCode()
  {
    return text.hashCode();
  }

  public String toString()
  {
    return text;
  }
}
