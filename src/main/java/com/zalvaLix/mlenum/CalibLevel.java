/*
 * Three calibration levels, FAST, NORMAL and FULL, kept as shared constants; valueOf finds one by
 * its text through getByValue.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Calibration level of the HSLs.
 */
public class CalibLevel extends StringEnumeration
{
	public static final CalibLevel FAST = new CalibLevel("FAST");
	public static final CalibLevel NORMAL = new CalibLevel("NORMAL");
	public static final CalibLevel FULL = new CalibLevel("FULL");
	private CalibLevel(String value)
	{
		super(value);
	}
	public static CalibLevel valueOf(String value)
	{
		return (CalibLevel)getByValue(value, CalibLevel.class);
	}
}
