// Stand-in for the common library's NE user privileges.
package com.actelis.mlenum;

public class UserPrivilege extends StringEnumeration
{
  public static final UserPrivilege R = new UserPrivilege("R");
  public static final UserPrivilege RWA = new UserPrivilege("RWA");

  private UserPrivilege(String value)
  {
    super(value);
  }

  public static UserPrivilege valueOf(String value)
  {
    return (UserPrivilege) getByValue(value, UserPrivilege.class);
  }
}
