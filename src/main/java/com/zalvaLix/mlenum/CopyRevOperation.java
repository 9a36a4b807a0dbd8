package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Operation of a software copy: a download.
 */
public class CopyRevOperation extends StringEnumeration
{
	public static final CopyRevOperation DNLD = new CopyRevOperation("DNLD");
	private CopyRevOperation(String value)
	{
		super(value);
	}
	public static CopyRevOperation valueOf(String value)
	{
		return (CopyRevOperation)getByValue(value, CopyRevOperation.class);
	}
}
