package com.zalvaLix.mlenum;

import com.actelis.mlenum.CEthAid;

/**
 * An HSL AID of this version ("HSL-1"): an Ethernet AID, as an HSL is also seen as an Ethernet port.
 */
public class HSLAid extends CEthAid
{
  private HSLAid(String text)
  {
    super(text);
  }
}
