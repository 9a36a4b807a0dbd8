package com.zalvaLix.mlenum;

import com.actelis.mlenum.AIDType;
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
   * The AIDs of a range; null for no range. A word that is no AID (a user name, say) is left out,
   * and with ethernetOnly so is every AID that is not an Ethernet port's.
   */
  public static CAid[] aidRangeToArray(String range, boolean ethernetOnly)
  {
    if (range == null) {
      return null;
    }
    List aids = new ArrayList();
    String[] items = range.split("&&");
    for (int i = 0; i < items.length; i++) {
      String[] list = items[i].split("&");
      for (int j = 0; j < list.length; j++) {
        try {
          if (i > 0 && j == 0) {
            addRange(aids, (CAid) aids.get(aids.size() - 1), list[j]);
          }
          else {
            aids.add(valueOf(list[j]));
          }
        }
        catch (RuntimeException e) {
          // not an AID
        }
      }
    }
    for (int i = aids.size(); ethernetOnly && i-- > 0;) {
      if (((CAid) aids.get(i)).getAIDType() != AIDType.ETH) {
        aids.remove(i);
      }
    }
    return (CAid[]) aids.toArray(new CAid[0]);
  }

  // Adds the AIDs after first up to the last index of end ("-4" or "ETH-4")
  private static void addRange(List aids, CAid first, String end)
  {
    int[] indexes = first.getIndexes();
    int last = Integer.parseInt(end.substring(end.lastIndexOf('-') + 1));
    String head = first.toString().substring(0, first.toString().lastIndexOf('-') + 1);
    for (int k = indexes[indexes.length - 1] + 1; k <= last; k++) {
      aids.add(valueOf(head + k));
    }
  }
}
