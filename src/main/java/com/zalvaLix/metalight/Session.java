package com.zalvaLix.metalight;

import com.actelis.formatter.CLine;
import com.actelis.metalight.ISession;
import com.actelis.mlenum.UserPrivilege;
import com.zalvaLix.formatter.Property;

/**
 * The NE user of a login, from the line that answers ACT-USER: its privilege, its session
 * time-out in minutes, and whether its password has expired.
 */
public class Session implements ISession
{
  private static final Property UID = new Property(null, String.class);
  private static final Property PRIV = new Property("PRIV", UserPrivilege.class);
  private static final Property TMOUT = new Property("TMOUT", Integer.class);
  private static final Property EXPIRED = new Property("EXPIRED", Boolean.class);

  private final String uid;
  private final UserPrivilege privilege;
  private final Integer timeOutMinutes;
  private final Boolean expired;

  public Session(CLine line)
  {
    uid = (String) line.getPropertyValue(UID);
    privilege = (UserPrivilege) line.getPropertyValue(PRIV);
    timeOutMinutes = (Integer) line.getPropertyValue(TMOUT);
    expired = (Boolean) line.getPropertyValue(EXPIRED);
  }

  public String getUID()
  {
    return uid;
  }

  public UserPrivilege getPrivilege()
  {
    return privilege;
  }

  /** 0 when the NE sets no time-out. */
  public int getTimeOutMinutes()
  {
    return (timeOutMinutes == null) ? 0 : timeOutMinutes;
  }

  public boolean isExpired()
  {
    return Boolean.TRUE.equals(expired);
  }
}
