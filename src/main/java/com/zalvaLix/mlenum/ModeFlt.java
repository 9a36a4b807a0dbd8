/*
 * Two mode fault values kept as shared constants, NONE for no fault and MISMATCH; valueOf finds
 * one by its text.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Fault of an Ethernet port's negotiated mode.
 */
public class ModeFlt extends StringEnumeration
{
	public static final ModeFlt NONE = new ModeFlt("NONE");
	public static final ModeFlt MISMATCH = new ModeFlt("MISMATCH");
	private ModeFlt(String value)
	{
		super(value);
	}
	public static ModeFlt valueOf(String value)
	{
		return (ModeFlt)getByValue(value, ModeFlt.class);
	}
}
