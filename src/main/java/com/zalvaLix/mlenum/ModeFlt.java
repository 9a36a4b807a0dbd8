package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Fault of an Ethernet port's negotiated mode.
 */
public class ModeFlt extends StringEnumeration
{
	private ModeFlt(String value)
	{
		super(value);
	}
	public static ModeFlt valueOf(String value)
	{
		return (ModeFlt)getByValue(value, ModeFlt.class);
	}
}
