// Stand-in for the common library's listener of TL1 bytes in and out.
package com.actelis.utils.tl1;

public interface TL1ActivityListener
{
  void incomingTL1Activity(int bytes);

  void outgoingTL1Activity(int bytes);
}
