/*
 * Four line build-out steps kept as shared constants, from 0 down to -22.5 dB in steps of 7.5.
 */
package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Line build-out of a long-haul DSx1 port, in dB.
 */
public class DSX1LboLong extends StringEnumeration
{
	public static final DSX1LboLong DB_0 = new DSX1LboLong("0DB");
	public static final DSX1LboLong DB_7_5 = new DSX1LboLong("-7.5DB");
	public static final DSX1LboLong DB_15 = new DSX1LboLong("-15DB");
	public static final DSX1LboLong DB_22_5 = new DSX1LboLong("-22.5DB");
	
	private DSX1LboLong(String value)
	{
		super(value);
	}
	
	/**
	 * Looks up by the text, not by the constant name: valueOf("-7.5DB") gives DB_7_5.
	 */
	public static DSX1LboLong valueOf(String value)
	{
		return (DSX1LboLong)getByValue(value, DSX1LboLong.class);
	}
}
