package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;

/**
 * Kind of a VLAN: a data VLAN or the NE's management VLAN.
 */
public class VLANType extends StringEnumeration
{
	public static final VLANType DATA = new VLANType("DATA");
	public static final VLANType MGMT = new VLANType("MGMT");
	
	private VLANType(String value)
	{
		super(value);
	}
	
	public static VLANType valueOf(String value)
	{
		return (VLANType)getByValue(value, VLANType.class);
	}
}
