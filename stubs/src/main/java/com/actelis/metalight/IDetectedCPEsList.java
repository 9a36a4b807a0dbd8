// Stand-in for the common library's view of the CPEs an NE detected on its links.
package com.actelis.metalight;

public interface IDetectedCPEsList
{
  void refresh();

  void connectRemotly();
}
