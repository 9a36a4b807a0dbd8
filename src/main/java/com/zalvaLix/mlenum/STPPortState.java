/*
 * Spanning tree port states as fixed string-valued constants. valueOf maps a state's string back
 * to its constant through the base class's lookup by value and class, and casts the result to this
 * type.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * State of a port in a spanning tree instance.
 */
public class STPPortState extends StringEnumeration
{
	public static final STPPortState FORWARDING = new STPPortState("FORWARDING");
	public static final STPPortState DISCARDING = new STPPortState("DISCARDING");
	public static final STPPortState LEARNING = new STPPortState("LEARNING");
	public static final STPPortState LISTENING = new STPPortState("LISTENING");
	public static final STPPortState BLOCKING = new STPPortState("BLOCKING");
	public static final STPPortState DISABLED = new STPPortState("DISABLED");
	/**
	 * Private, so the six constants above are the only instances this class creates.
	 */
	private STPPortState(String value)
	{
		super(value);
	}
	public static STPPortState valueOf(String value)
	{
		return (STPPortState)getByValue(value, STPPortState.class);
	}
}
