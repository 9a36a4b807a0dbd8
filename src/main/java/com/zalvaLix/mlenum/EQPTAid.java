package com.zalvaLix.mlenum;

import com.actelis.mlenum.CAid;

/**
 * An equipment AID of this version: an SDU's SFP or PFU ("SFP-1-2").
 */
public class EQPTAid extends CAid
{
  private EQPTAid(String text)
  {
    super(text);
  }

  public static EQPTAid SFP(int sduIndex, int sfpIndex)
  {
    return (EQPTAid) Aid.valueOf("SFP-" + sduIndex + "-" + sfpIndex);
  }
}
