/*
 * Three software copy operations, download, upload and activation, kept as shared constants and
 * looked up by text through valueOf.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Operation of a software copy: download, upload or activation.
 */
public class CopyRevOperation extends StringEnumeration
{
	public static final CopyRevOperation DNLD = new CopyRevOperation("DNLD");
	public static final CopyRevOperation UPLD = new CopyRevOperation("UPLD");
	public static final CopyRevOperation ACTV = new CopyRevOperation("ACTV");
	private CopyRevOperation(String value)
	{
		super(value);
	}
	/**
	 * The text is the short code, e.g. "ACTV" for activation.
	 */
	public static CopyRevOperation valueOf(String value)
	{
		return (CopyRevOperation)getByValue(value, CopyRevOperation.class);
	}
}
