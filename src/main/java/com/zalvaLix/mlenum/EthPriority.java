/*
 * Five priority settings kept as shared constants, HIGHEST, HIGH, MEDIUM, LOW and OFF; valueOf
 * finds one by its text.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Priority of an Ethernet port's traffic.
 */
public class EthPriority extends StringEnumeration
{
	public static final EthPriority HIGHEST = new EthPriority("HIGHEST");
	public static final EthPriority HIGH = new EthPriority("HIGH");
	public static final EthPriority MEDIUM = new EthPriority("MEDIUM");
	public static final EthPriority LOW = new EthPriority("LOW");
	/**
	 * OFF is a value of its own, separate from the four levels.
	 */
	public static final EthPriority OFF = new EthPriority("OFF");
	private EthPriority(String value)
	{
		super(value);
	}
	public static EthPriority valueOf(String value)
	{
		return (EthPriority)getByValue(value, EthPriority.class);
	}
}
