/*
 * Two OAM EFM modes kept as shared constants, ACTIVE and PASSIVE; valueOf finds one by its text.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * OAM EFM mode of an Ethernet port.
 */
public class OamEfmMode extends StringEnumeration
{
	public static final OamEfmMode ACTIVE = new OamEfmMode("ACTIVE");
	public static final OamEfmMode PASSIVE = new OamEfmMode("PASSIVE");
	private OamEfmMode(String value)
	{
		super(value);
	}
	public static OamEfmMode valueOf(String value)
	{
		return (OamEfmMode)getByValue(value, OamEfmMode.class);
	}
}
