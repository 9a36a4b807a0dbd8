package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Kind of software an NE keeps or copies: repeater (XR239), MAV for PC or Unix, ML OLH.
 */
public class SWType extends StringEnumeration
{
	public static final SWType XR239 = new SWType("XR239");
	public static final SWType MAV = new SWType("MAV");
	public static final SWType MAVPC = new SWType("MAVPC");
	public static final SWType MAVUX = new SWType("MAVUX");
	public static final SWType MLOLH = new SWType("MLOLH");
	private SWType(String value)
	{
		super(value);
	}
	public static SWType valueOf(String value)
	{
		return (SWType)getByValue(value, SWType.class);
	}
}
