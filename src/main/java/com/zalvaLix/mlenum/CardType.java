/*
 * Eight card types kept as shared constants, two each for SDU, MLU, chassis and power feed unit.
 * SetupBackup holds its SDU, MLU and chassis types as this class.
 */
package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * Type of a card: SDU, MLU, chassis or power feed unit.
 */
public class CardType extends StringEnumeration
{
	public static final CardType SDU200 = new CardType("SDU200");
	public static final CardType SDU300 = new CardType("SDU300");
	public static final CardType MLU8 = new CardType("MLU8");
	public static final CardType MLU16 = new CardType("MLU16");
	public static final CardType CHS640 = new CardType("CHS640");
	public static final CardType CHS658 = new CardType("CHS658");
	public static final CardType PFUDC = new CardType("PFUDC");
	public static final CardType PFUAC = new CardType("PFUAC");
	private CardType(String value)
	{
		super(value);
	}
	/**
	 * Takes the text, e.g. "MLU16", not a constant's name, though the two match for every constant
	 * here.
	 */
	public static CardType valueOf(String value)
	{
		return (CardType)getByValue(value, CardType.class);
	}
}
