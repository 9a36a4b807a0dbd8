/*
 * Three loopback choices kept as shared constants, with NONE standing for no loopback; valueOf
 * finds one by its text.
 */
package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Loopback of a DSx1 port: none, the line, or the payload.
 */
public class DSX1LoopbackType extends StringEnumeration
{
	public static final DSX1LoopbackType NONE = new DSX1LoopbackType("NONE");
	public static final DSX1LoopbackType LINE = new DSX1LoopbackType("LINE");
	public static final DSX1LoopbackType PAYLOAD = new DSX1LoopbackType("PAYLOAD");
	
	private DSX1LoopbackType(String value)
	{
		super(value);
	}
	
	/**
	 * Passes this class to getByValue and casts the result to this type.
	 */
	public static DSX1LoopbackType valueOf(String value)
	{
		return (DSX1LoopbackType)getByValue(value, DSX1LoopbackType.class);
	}
}
