/*
 * Queue scheduler kinds as two string constants; valueOf finds a constant by its string through
 * the base class's lookup and casts it.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Scheduler of an Ethernet port's queues.
 */
public class SchedulerType extends StringEnumeration
{
	public static final SchedulerType WFQ = new SchedulerType("WFQ");
	public static final SchedulerType SP = new SchedulerType("SP");
	private SchedulerType(String value)
	{
		super(value);
	}
	public static SchedulerType valueOf(String value)
	{
		return (SchedulerType)getByValue(value, SchedulerType.class);
	}
}
