/*
 * Four copy states kept as shared constants. SetupBackup tests its status against them by
 * identity, and SWStatus maps each one onto a constant of its own, treating IDLE and null alike.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Status of a copy in progress.
 */
public class ProgStatus extends StringEnumeration
{
	public static final ProgStatus IDLE = new ProgStatus("IDLE");
	public static final ProgStatus INPROGRESS = new ProgStatus("INPROGRESS");
	public static final ProgStatus COMPLETED = new ProgStatus("COMPLETED");
	public static final ProgStatus FAILED = new ProgStatus("FAILED");
	private ProgStatus(String value)
	{
		super(value);
	}
	public static ProgStatus valueOf(String value)
	{
		return (ProgStatus)getByValue(value, ProgStatus.class);
	}
}
