// Stand-in for the common library's view of what an NE's product supports.
package com.actelis.version;

public interface IProductSupport
{
  boolean isSupported(SupportItem item);
}
