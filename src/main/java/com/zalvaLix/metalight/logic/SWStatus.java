/*
 * Maps the ProgStatus of a revision copy record or a software copy record onto four status
 * constants, and both overloads share one mapping.
 */
package com.zalvaLix.metalight.logic;

import com.actelis.mlenum.StringEnumeration;
import com.zalvaLix.metalight.CopyRevProgress;
import com.zalvaLix.metalight.CopySWProgress;
import com.zalvaLix.mlenum.ProgStatus;

/**
 * The status of a software copy, from its record's progress: none yet, in progress, completed or
 * failed.
 */
public class SWStatus extends StringEnumeration
{
  public static final SWStatus IDLE = new SWStatus("IDLE");
  public static final SWStatus IN_PROGRESS = new SWStatus("IN_PROGRESS");
  public static final SWStatus COMPLETED = new SWStatus("COMPLETED");
  public static final SWStatus FAILED = new SWStatus("FAILED");

  private SWStatus(String value)
  {
    super(value);
  }

  public static SWStatus getSWStatus(CopyRevProgress progress)
  {
    return of(progress.getStatus());
  }

  public static SWStatus getSWStatus(CopySWProgress progress)
  {
    return of(progress.getStatus());
  }

  /**
   * Checks INPROGRESS, COMPLETED and FAILED in turn. Anything else falls through to IDLE, so a
   * null status also gives IDLE.
   */
  private static SWStatus of(ProgStatus status)
  {
    return (status == ProgStatus.INPROGRESS) ? IN_PROGRESS
        : (status == ProgStatus.COMPLETED) ? COMPLETED : (status == ProgStatus.FAILED) ? FAILED : IDLE;
  }
}
