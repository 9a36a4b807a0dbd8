package com.zalvaLix.mlenum;

import com.actelis.mlenum.CEthAid;

/**
 * A LAG AID of this version ("LAG-1"): an Ethernet AID, as a LAG is an Ethernet port of its own.
 */
public class LAGAid extends CEthAid
{
  private LAGAid(String text)
  {
    super(text);
  }
}
