// Stand-in for the common library's Ethernet AID (ETH-n, COLAN-n, NONE).
package com.actelis.mlenum;

public class CEthAid extends CAid
{
  protected CEthAid(String text)
  {
    super(text);
  }

  public static CEthAid Eth(int index)
  {
    return (CEthAid) valueOf(CEthAid.class.getPackage(), "ETH-" + index);
  }

  public static CEthAid COLAN()
  {
    return (CEthAid) valueOf(CEthAid.class.getPackage(), "COLAN-1");
  }

  public static CEthAid NONE()
  {
    return (CEthAid) valueOf(CEthAid.class.getPackage(), "NONE");
  }
}
