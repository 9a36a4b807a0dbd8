// Stand-in for the common shell's kinds of links-tree change.
package com.actelis.guipackage.linkstree;

import com.actelis.mlenum.StringEnumeration;

public class TreeChangeEventType extends StringEnumeration
{
  public static final TreeChangeEventType SEVERITY_STATUS_CHANGED = new TreeChangeEventType("SEVERITY_STATUS_CHANGED");

  private TreeChangeEventType(String value)
  {
    super(value);
  }
}
