// Stand-in for the common shell's connection parameters of an element: its address
// ("host:port"), name, and the login user and password (null when not set).
package com.actelis.pcgui;

public class ConnectionParameters
{
  private String ip_address;
  private String name;
  private String user;
  private String password;
  private boolean serial;

  public ConnectionParameters(String address, String user, String password)
  {
    this.ip_address = address;
    this.name = address;
    this.user = user;
    this.password = password;
  }

  public String getIp_address()
  {
    return ip_address;
  }

  public void setIp_address(String address)
  {
    ip_address = address;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getUser()
  {
    return user;
  }

  public String getPassword()
  {
    return password;
  }

  public boolean isSerial()
  {
    return serial;
  }

  /** The host of "host:port". */
  public String getHost()
  {
    return ip_address.substring(0, ip_address.lastIndexOf(':'));
  }

  /** The port of "host:port". */
  public int getPort()
  {
    return Integer.parseInt(ip_address.substring(ip_address.lastIndexOf(':') + 1).trim());
  }
}
