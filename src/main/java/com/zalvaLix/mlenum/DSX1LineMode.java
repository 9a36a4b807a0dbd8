package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Line mode of a DSx1 port: long haul or short haul.
 */
public class DSX1LineMode extends StringEnumeration
{
	public static final DSX1LineMode LONG = new DSX1LineMode("LONG");
	public static final DSX1LineMode SHORT = new DSX1LineMode("SHORT");
	
	private DSX1LineMode(String value)
	{
		super(value);
	}
	
	public static DSX1LineMode valueOf(String value)
	{
		return (DSX1LineMode)getByValue(value, DSX1LineMode.class);
	}
}
