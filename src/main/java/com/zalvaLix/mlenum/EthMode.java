/*
 * Lists Ethernet port modes as code and description pairs and derives link properties from them.
 * isHalfDuplex and getSpeed compare the instance against the constants. AUTO, the default, has no
 * fixed speed or duplex.
 */
package com.zalvaLix.mlenum;

public class EthMode extends com.actelis.mlenum.StringEnumeration {
	  public static final EthMode HALF_10 = new EthMode("10HALF", "10 Mbps, Half-duplex");
	  public static final EthMode HALF_100 = new EthMode("100HALF", "100 Mbps, Half-duplex");
	  public static final EthMode HALF_1000 = new EthMode("1000HALF", "1000 Mbps, Half-duplex");
	  public static final EthMode FULL_10 = new EthMode("10FULL", "10 Mbps, Full-duplex");
	  public static final EthMode FULL_100 = new EthMode("100FULL", "100 Mbps, Full-duplex");
	  public static final EthMode FULL_1000 = new EthMode("1000FULL", "1000 Mbps, Full-duplex");
	  public static final EthMode AUTO = new EthMode("AUTO", "Auto negotiation");
	  
	  private EthMode(String value, String desc)
	  {
	    super(value, desc);
	  }
	  
	  public static EthMode valueOf(String value)
	  {
	    return (EthMode)getByValue(value, EthMode.class);
	  }
	  
	  public static com.actelis.mlenum.ObjectEnumerationType getDefaultValue()
	  {
	    return AUTO;
	  }
	  
	  /**
	   * AUTO and the three full-duplex modes return false.
	   */
	  public boolean isHalfDuplex()
	  {
	    return (equals(HALF_10)) || (equals(HALF_100)) || (equals(HALF_1000));
	  }
	  
	  /**
	   * Returns the speed in Mbps from the constant's group, e.g. FULL_100 gives 100. AUTO matches
	   * no group and falls through to 0.
	   */
	  public int getSpeed()
	  {
	    if ((equals(HALF_10)) || (equals(FULL_10))) {
	      return 10;
	    }
	    if ((equals(HALF_100)) || (equals(FULL_100))) {
	      return 100;
	    }
	    if ((equals(HALF_1000)) || (equals(FULL_1000))) {
	      return 1000;
	    }
	    return 0;
	  }
	}
