// Stand-in for the common library's view of an NE's software revision copy record.
package com.actelis.metalight;

import com.actelis.mlenum.StringEnumeration;

public interface ICopyRevProgress
{
  StringEnumeration getCopyOperation();
}
