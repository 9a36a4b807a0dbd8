package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Role of a source in the CES clock: its primary or secondary reference, or none.
 */
public class TimingReference extends StringEnumeration
{
	public static final TimingReference PRIMARY = new TimingReference("PRIMARY");
	public static final TimingReference SECONDARY = new TimingReference("SECONDARY");
	public static final TimingReference NONE = new TimingReference("NONE");
	
	private TimingReference(String value)
	{
		super(value);
	}
}
