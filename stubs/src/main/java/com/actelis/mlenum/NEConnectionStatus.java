// Stand-in for the common library's connection states of an NE.
package com.actelis.mlenum;

public class NEConnectionStatus extends StringEnumeration
{
  public static final NEConnectionStatus DISCONNECTED = new NEConnectionStatus("DISCONNECTED");
  public static final NEConnectionStatus NETWORK_OK = new NEConnectionStatus("NETWORK_OK");
  public static final NEConnectionStatus LOGGED_IN = new NEConnectionStatus("LOGGED_IN");

  private NEConnectionStatus(String value)
  {
    super(value);
  }
}
