// Stand-in for the common library's gateway address value.
package com.actelis.util;

public class GWAddress extends IPAddress
{
  public GWAddress(String address)
  {
    super(address);
  }

  public static GWAddress valueOf(String address)
  {
    return new GWAddress(address);
  }
}
