/*
 * Spanning tree protocol kinds as fixed string constants; valueOf finds a constant by its string
 * through the base class's lookup.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Spanning tree protocol of a bridge.
 */
public class STPTypes extends StringEnumeration
{
	public static final STPTypes STP = new STPTypes("STP");
	public static final STPTypes RSTP = new STPTypes("RSTP");
	public static final STPTypes MSTP = new STPTypes("MSTP");
	/**
	 * Private, so STP, RSTP and MSTP are the only instances this class creates.
	 */
	private STPTypes(String value)
	{
		super(value);
	}
	public static STPTypes valueOf(String value)
	{
		return (STPTypes)getByValue(value, STPTypes.class);
	}
}
