// Stand-in for the common library's view of one NE of a version.
package com.actelis.utils.groupOperations;

import com.actelis.version.SupportItem;

public interface IMetaLightNE
{
  String getTID();

  boolean isSupported(SupportItem item);
}
