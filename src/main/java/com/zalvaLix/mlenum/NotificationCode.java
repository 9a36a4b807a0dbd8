/*
 * Represents alarm severity codes, each pairing a code string and description with a numeric level
 * used for ordering. compareTo and compare both subtract levels, and fromAgentEntityStatus
 * converts an agent status into the matching code.
 */
package com.zalvaLix.mlenum;

import com.actelis.mlenum.StringEnumeration;
import com.actelis.pcgui.AgentEntityStatus;

public class NotificationCode extends StringEnumeration implements Comparable
{
	public static final NotificationCode CL = new NotificationCode(0, "CL", "Cleared");
	public static final NotificationCode CR = new NotificationCode(4, "CR","Critical");
	/**
	 * The field is MG but its code string is "MJ".
	 */
	public static final NotificationCode MG = new NotificationCode(3, "MJ","Major");
	public static final NotificationCode MN = new NotificationCode(2, "MN","Minor");
	public static final NotificationCode NA = new NotificationCode(1, "NA","Not alarm");
	public static final NotificationCode NR = new NotificationCode(0, "NR","Not reported");
	public static final NotificationCode SC = new NotificationCode(1, "SC","Not alarm");
	public static final NotificationCode TC = new NotificationCode(0, "TC", "Transient Condition");

	/**
	 * Severity rank from 0 to 4. CL, NR and TC share 0, and NA and SC share 1, so codes in each
	 * group compare as equal.
	 */
	private int level;
	
	private NotificationCode(int level, String value, String desc)
	{
		super(value, desc);
		this.level = level;
	}
	
	public static NotificationCode valueOf(String value)
	{
		return (NotificationCode)getByValue(value, NotificationCode.class);
	}
	
	public int compare(NotificationCode otherCode) {
		return this.level - otherCode.level;
	}

	@Override
	public int compareTo(Object other) {
		// A null argument ranks below every code, and any other type throws. Example: CR against
		// MN gives 4 - 2 = 2.
		if (other == null) return 1;
		if (!(other instanceof NotificationCode)) 
			throw new IllegalArgumentException();

		return this.level - ((NotificationCode) other).level;
	}
	
	public static NotificationCode fromAgentEntityStatus(AgentEntityStatus status) {
		if (status.equals(AgentEntityStatus.Critical)) {
			return NotificationCode.CR;
		} else if (status.equals(AgentEntityStatus.Major)) {
			return NotificationCode.MG;
		} else if (status.equals(AgentEntityStatus.Minor)) {
			return NotificationCode.MN;
		} else if (status.equals(AgentEntityStatus.NonAlarmed)) {
			return NotificationCode.NA;
		}
		// Any status other than the four handled ones yields null.
		return null;
	}


}

//EOF
