package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Features a product may have beside its support items.
 */
public class Feature extends StringEnumeration
{
	public static final Feature MAVSWABLE = new Feature("MAVSWABLE");
	private Feature(String value)
	{
		super(value);
	}
}
