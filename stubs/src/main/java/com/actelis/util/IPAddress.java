// Stand-in for the common library's IPv4 address value.
package com.actelis.util;

public class IPAddress
{
  private final String address;

  public IPAddress(String address)
  {
    this.address = address.trim();
  }

  public static IPAddress valueOf(String address)
  {
    return new IPAddress(address);
  }

  public String toString()
  {
    return address;
  }

  public boolean equals(Object other)
  {
    return other instanceof IPAddress && address.equals(other.toString());
  }

  public int hashCode()
  {
    return address.hashCode();
  }
}
