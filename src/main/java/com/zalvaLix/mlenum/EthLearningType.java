package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * MAC learning on an Ethernet port: automatic.
 */
public class EthLearningType extends StringEnumeration
{
	public static final EthLearningType AUTO = new EthLearningType("AUTO");
	private EthLearningType(String value)
	{
		super(value);
	}
	public static EthLearningType valueOf(String value)
	{
		return (EthLearningType)getByValue(value, EthLearningType.class);
	}
}
