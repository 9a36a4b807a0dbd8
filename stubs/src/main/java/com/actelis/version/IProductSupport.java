// Stand-in for the common library's view of what an NE's product supports.
package com.actelis.version;

public interface IProductSupport
{
  boolean isSupported(SupportItem item);

  String getMinorVersion();

  boolean isTl1VerSupport_6_1andUp();

  boolean isSupportedDualSDU();

  boolean isModel640();

  boolean isModel658SameAs640();

  boolean isSDU3xx();
}
