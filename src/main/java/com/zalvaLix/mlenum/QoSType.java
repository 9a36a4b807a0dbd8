/*
 * Three QoS marking choices kept as shared constants, L2, L3 and PORT; valueOf finds one by its
 * text.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Which marking an Ethernet port's QoS follows.
 */
public class QoSType extends StringEnumeration
{
	public static final QoSType L2 = new QoSType("L2");
	public static final QoSType L3 = new QoSType("L3");
	public static final QoSType PORT = new QoSType("PORT");
	private QoSType(String value)
	{
		super(value);
	}
	public static QoSType valueOf(String value)
	{
		return (QoSType)getByValue(value, QoSType.class);
	}
}
