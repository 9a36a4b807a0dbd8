/*
 * Defines a fixed set of repeater-count codes ("ANY", "1" to "4" and "NO") and turns a code string
 * into a number. valueToInt reads a single character as a digit and resolves longer strings
 * through valueOf. NO is the default value.
 */
package com.zalvaLix.mlenum;

import com.actelis.mlenum.ObjectEnumerationType;
import com.actelis.mlenum.StringEnumeration;

public class COfedRepeatersType extends StringEnumeration
{
	public static final COfedRepeatersType ANY = new COfedRepeatersType("ANY");
	public static final COfedRepeatersType NUMBER1 = new COfedRepeatersType("1");
	public static final COfedRepeatersType NUMBER2 = new COfedRepeatersType("2");
	public static final COfedRepeatersType NUMBER3 = new COfedRepeatersType("3");
	public static final COfedRepeatersType NUMBER4 = new COfedRepeatersType("4");
	public static final COfedRepeatersType NO = new COfedRepeatersType("NO");
	
	private COfedRepeatersType(String value)
	{
		super(value);
	}
	
	public static COfedRepeatersType valueOf(String value)
	{
		return (COfedRepeatersType)getByValue(value, COfedRepeatersType.class);
	}
	
	/**
	 * Examples: "3" gives 3, "ANY" gives 4, "NO" gives 0, and a single non-digit character gives
	 * 0.
	 */
	public static int valueToInt(String value)
	{
		int ret = 0;
		
		if (value.length() == 1)
		{
			if (Character.isDigit(value.charAt(0))) {
				ret = Character.getNumericValue(value.charAt(0));
			}
			
		} else
		{
			if (valueOf(value).equals(COfedRepeatersType.ANY)) {
				ret = 4;
			}
		}
		return ret;
	}
	
	public static ObjectEnumerationType getDefaultValue()
	{
		return NO;
	}
	
	/**
	 * Static form that hands off to the instance's own toString.
	 */
	public static String toString(COfedRepeatersType value)
	{
		return value.toString();
	}
	
}
//EOF
