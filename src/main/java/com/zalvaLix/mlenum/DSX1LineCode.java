package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Line code of a DSx1 port: AMI, or B8ZS (T1) or HDB3 (E1).
 */
public class DSX1LineCode extends StringEnumeration
{
	public static final DSX1LineCode AMI = new DSX1LineCode("AMI");
	public static final DSX1LineCode B8ZS = new DSX1LineCode("B8ZS");
	public static final DSX1LineCode HDB3 = new DSX1LineCode("HDB3");
	
	private DSX1LineCode(String value)
	{
		super(value);
	}
	
	public static DSX1LineCode valueOf(String value)
	{
		return (DSX1LineCode)getByValue(value, DSX1LineCode.class);
	}
}
