/*
 * Three pinout settings kept as shared constants, MDI, MDIX and AUTO; valueOf finds one by its
 * text.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Pinout of an Ethernet port.
 */
public class MDIType extends StringEnumeration
{
	public static final MDIType MDI = new MDIType("MDI");
	public static final MDIType MDIX = new MDIType("MDIX");
	public static final MDIType AUTO = new MDIType("AUTO");
	private MDIType(String value)
	{
		super(value);
	}
	public static MDIType valueOf(String value)
	{
		return (MDIType)getByValue(value, MDIType.class);
	}
}
