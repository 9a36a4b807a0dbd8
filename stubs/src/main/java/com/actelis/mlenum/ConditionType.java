// Stand-in for the common library's alarm condition type enumeration.
package com.actelis.mlenum;

public class ConditionType extends StringEnumeration
{
  protected ConditionType(String value)
  {
    super(value);
  }
}
