package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;
import com.zalvaLix.util.InternalSoftwareException;

import java.util.ArrayList;

public class TerminationPoint extends StringEnumeration
{
	public static final TerminationPoint NEND = new TerminationPoint("NEND");
	public static final TerminationPoint FEND = new TerminationPoint("FEND");
	public static final TerminationPoint LINE_1 = new TerminationPoint("LINE-1");
	public static final TerminationPoint LINE_2 = new TerminationPoint("LINE-2");
	public static final TerminationPoint LINE_3 = new TerminationPoint("LINE-3");
	public static final TerminationPoint LINE_4 = new TerminationPoint("LINE-4");
	public static final TerminationPoint LINE_5 = new TerminationPoint("LINE-5");
	public static final TerminationPoint LINE_6 = new TerminationPoint("LINE-6");
	public static final TerminationPoint LINE_7 = new TerminationPoint("LINE-7");
	public static final TerminationPoint LINE_8 = new TerminationPoint("LINE-8");
	public static final TerminationPoint LINE_9 = new TerminationPoint("LINE-9");
	public static final TerminationPoint LINE_10 = new TerminationPoint("LINE-10");
	public static final TerminationPoint LINE_11 = new TerminationPoint("LINE-11");
	public static final TerminationPoint LINE_12 = new TerminationPoint("LINE-12");
	public static final TerminationPoint LINE_13 = new TerminationPoint("LINE-13");
	public static final TerminationPoint LINE_14 = new TerminationPoint("LINE-14");
	public static final TerminationPoint LINE_15 = new TerminationPoint("LINE-15");
	public static final TerminationPoint LINE_16 = new TerminationPoint("LINE-16");
	
	private TerminationPoint(String value)
	{
		super(value);
	}
	
	public static TerminationPoint valueOf(String value)
	{
		return (TerminationPoint)getByValue(value, TerminationPoint.class);
	}
	
	public static TerminationPoint[] getAllValues()
	{
		// Reads the list stored under this class in the shared enumHash table. A missing entry is
		// reported as an internal error rather than as an empty array.
		ArrayList arr = (ArrayList)enumHash.get(TerminationPoint.class);
		if (arr == null) {
			throw new InternalSoftwareException("Enumeration TerminationPoint not found");
		}
		// Sizing the array to the list lets toArray fill it in place, keeping the list's order.
		TerminationPoint[] values = new TerminationPoint[arr.size()];
		arr.toArray(values);
		return values;
	}
	
	/**
	 * Returns true only for LINE-1, 3, 5 and so on up to 15. NEND, FEND and the even lines return
	 * false, e.g. LINE_4 gives false.
	 */
	public static boolean isOddNumber(TerminationPoint terPoint)
	{
		return terPoint.equals(LINE_1) || terPoint.equals(LINE_3) || terPoint.equals(LINE_5) || terPoint.equals(LINE_7) || terPoint.equals(LINE_9) || terPoint.equals(LINE_11) || terPoint.equals(LINE_13) || terPoint.equals(LINE_15);
	}
	
}
//EOF
