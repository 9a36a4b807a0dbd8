package com.zalvaLix.mlenum;
import com.actelis.mlenum.StringEnumeration;
/**
 * MAC learning on an Ethernet port: automatic, or forced on or off.
 */
public class EthLearningType extends StringEnumeration
{
	public static final EthLearningType AUTO = new EthLearningType("AUTO");
	public static final EthLearningType ENABLED = new EthLearningType("ENABLED");
	public static final EthLearningType DISABLED = new EthLearningType("DISABLED");
	private EthLearningType(String value)
	{
		super(value);
	}
	public static EthLearningType valueOf(String value)
	{
		return (EthLearningType)getByValue(value, EthLearningType.class);
	}
}
