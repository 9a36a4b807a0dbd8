package com.zalvaLix.mlenum;

import com.actelis.formatter.TL1ParseException;
import com.actelis.mlenum.CAid;
import java.util.ArrayList;
import java.util.List;

/**
 * AIDs of this version: one AID ("ETH-1"), a list ("ETH-1&ETH-3") or a range ("ETH-1&&-4" or
 * "ETH-1&&ETH-4", the last index running from the first AID's to the second's).
 */
public class Aid
{
  public static CAid valueOf(String text)
  {
    return CAid.valueOf(Aid.class.getPackage(), text);
  }

  public static CAid[] aidRangeToArray(String range)
  {
    return aidRangeToArray(range, false);
  }

  /**
   * The AIDs of a range; null for no range. With skipInvalid an AID that does not parse is left
   * out, otherwise it throws TL1ParseException.
   */
  public static CAid[] aidRangeToArray(String range, boolean skipInvalid)
  {
    if (range == null) {
      return null;
    }
    List aids = new ArrayList();
    String[] items = range.split("&&");
    for (int i = 0; i < items.length; i++) {
      String[] list = items[i].split("&");
      for (int j = 0; j < list.length; j++) {
        if (list[j].length() == 0) {
          continue;
        }
        try {
          if (i > 0 && j == 0) {
            addRange(aids, (CAid) aids.remove(aids.size() - 1), list[j]);
          }
          else {
            aids.add(valueOf(list[j]));
          }
        }
        catch (RuntimeException e) {
          if (!skipInvalid) {
            throw new TL1ParseException("Invalid AID range: " + range);
          }
        }
      }
    }
    return (CAid[]) aids.toArray(new CAid[0]);
  }

  // Adds first's AIDs up to the last index of end ("-4" or "ETH-4")
  private static void addRange(List aids, CAid first, String end)
  {
    int[] indexes = first.getIndexes();
    int last = Integer.parseInt(end.substring(end.lastIndexOf('-') + 1));
    String head = first.toString().substring(0, first.toString().lastIndexOf('-') + 1);
    for (int k = indexes[indexes.length - 1]; k <= last; k++) {
      aids.add(valueOf(head + k));
    }
  }
}
