/*
 * Defines the four DSX1 line-type codes, T1 and E1, each framed or unframed, with lookup by code
 * string and a test for the T1 family.
 */
package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

public class DSX1TYPE extends StringEnumeration
{
	public static final DSX1TYPE T1UNF = new DSX1TYPE("T1UNF");
	public static final DSX1TYPE T1F = new DSX1TYPE("T1F");
	public static final DSX1TYPE E1UNF = new DSX1TYPE("E1UNF");
	public static final DSX1TYPE E1F = new DSX1TYPE("E1F");
	
	private DSX1TYPE(String value)
	{
		super(value);
	}
	
	public static DSX1TYPE valueOf(String value)
	{
		return (DSX1TYPE)getByValue(value, DSX1TYPE.class);
	}
	
	/**
	 * Both E1 values return false.
	 */
	public static boolean isT1(DSX1TYPE type)
	{
		return type.equals(DSX1TYPE.T1UNF) || type.equals(DSX1TYPE.T1F);
	}
	
}
//EOF
