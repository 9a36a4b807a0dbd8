/*
 * Three ingress limit scopes kept as shared constants, ALL, BCMC and BC, looked up by text through
 * valueOf.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Which frames an Ethernet port's ingress limit applies to.
 */
public class EthInLimitType extends StringEnumeration
{
	public static final EthInLimitType ALL = new EthInLimitType("ALL");
	public static final EthInLimitType BCMC = new EthInLimitType("BCMC");
	public static final EthInLimitType BC = new EthInLimitType("BC");
	private EthInLimitType(String value)
	{
		super(value);
	}
	/**
	 * Expects the text, such as "BCMC"; each constant's name equals its text.
	 */
	public static EthInLimitType valueOf(String value)
	{
		return (EthInLimitType)getByValue(value, EthInLimitType.class);
	}
}
