// Stand-in for the common library's NE product models.
package com.actelis.mlenum;

public class NEModel extends StringEnumeration
{
  public static final NEModel ML50 = new NEModel("ML50");
  public static final NEModel ML640 = new NEModel("ML640");
  public static final NEModel ML658 = new NEModel("ML658");
  public static final NEModel ML3000 = new NEModel("ML3000");

  private NEModel(String value)
  {
    super(value);
  }

  public static NEModel valueOf(String value)
  {
    return (NEModel) getByValue(value, NEModel.class);
  }
}
