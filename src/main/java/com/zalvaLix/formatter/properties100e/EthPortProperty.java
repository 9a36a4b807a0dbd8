/*
 * Keywords of an Ethernet port line, each with the type Property.valueOf parses its value into.
 * The constructor is private, so the set is fixed to these constants, and Aid reuses the shared
 * ENTITY property for the line's first field.
 */
package com.zalvaLix.formatter.properties100e;

import com.actelis.mlenum.BoolYN;
import com.zalvaLix.formatter.Property;
import com.zalvaLix.mlenum.Aid;
import com.zalvaLix.mlenum.EthInLimitType;
import com.zalvaLix.mlenum.EthLearningType;
import com.zalvaLix.mlenum.EthMode;
import com.zalvaLix.mlenum.EthPriority;
import com.zalvaLix.mlenum.MDIType;
import com.zalvaLix.mlenum.ModeFlt;
import com.zalvaLix.mlenum.QoSType;
import com.zalvaLix.mlenum.SchedulerType;

/**
 * Keywords of an Ethernet port's line (RTRV-ETH, ED-ETH and the ETH report).
 */
public class EthPortProperty extends Property
{
  /**
   * The same instance as Property.ENTITY (null keyword, Aid type), not a copy, so it matches
   * anything keyed by ENTITY.
   */
  public static final Property Aid = ENTITY;
  /**
   * The REPT_ constants repeat the keywords and types of AMODE, SST, AMDI and AFLOWCTRL as
   * separate objects; Property does not override equals, so as map keys they are distinct from
   * their twins.
   */
  public static final EthPortProperty REPT_AMODE = new EthPortProperty("AMODE", EthMode.class);
  public static final EthPortProperty REPT_SST = new EthPortProperty("SST", String.class);
  public static final EthPortProperty REPT_AMDI = new EthPortProperty("AMDI", MDIType.class);
  public static final EthPortProperty REPT_AFLOWCTRL = new EthPortProperty("AFLOWCTRL", BoolYN.class);
  public static final EthPortProperty MODE = new EthPortProperty("MODE", EthMode.class);
  public static final EthPortProperty AMODE = new EthPortProperty("AMODE", EthMode.class);
  public static final EthPortProperty FLOWCTRL = new EthPortProperty("FLOWCTRL", BoolYN.class);
  public static final EthPortProperty AFLOWCTRL = new EthPortProperty("AFLOWCTRL", BoolYN.class);
  public static final EthPortProperty MDI = new EthPortProperty("MDI", MDIType.class);
  public static final EthPortProperty AMDI = new EthPortProperty("AMDI", MDIType.class);
  public static final EthPortProperty PRIORITY = new EthPortProperty("PRIORITY", EthPriority.class);
  public static final EthPortProperty QOS = new EthPortProperty("QOS", QoSType.class);
  public static final EthPortProperty SST = new EthPortProperty("SST", String.class);
  public static final EthPortProperty MAC = new EthPortProperty("MAC", String.class);
  /**
   * For Integer keywords, empty text gives null, and text that Integer.valueOf rejects becomes a
   * TL1ParseException naming the keyword.
   */
  public static final EthPortProperty OUTLMTSIZE = new EthPortProperty("OUTLMTSIZE", Integer.class);
  public static final EthPortProperty INLMTSIZE = new EthPortProperty("INLMTSIZE", Integer.class);
  public static final EthPortProperty INLMTTYPE = new EthPortProperty("INLMTTYPE", EthInLimitType.class);
  public static final EthPortProperty LOWBWTH = new EthPortProperty("LOWBWTH", Integer.class);
  public static final EthPortProperty GPI = new EthPortProperty("GPI", BoolYN.class);
  public static final EthPortProperty LLCF = new EthPortProperty("LLCF", BoolYN.class);
  /**
   * A class literal takes a type name, so Aid.class here is the imported Aid type, not the Aid
   * field above.
   */
  public static final EthPortProperty LAG = new EthPortProperty("LAG", Aid.class);
  public static final EthPortProperty LLCFTRIGGER = new EthPortProperty("LLCFTRIGGER", String.class);
  /**
   * Enumeration-typed keywords need a static valueOf(String) on their class; a missing method or a
   * rejected value ends in TL1ParseException.
   */
  public static final EthPortProperty LEARNING = new EthPortProperty("LEARNING", EthLearningType.class);
  public static final EthPortProperty MACLEARN = new EthPortProperty("MACLEARN", BoolYN.class);
  public static final EthPortProperty IFALIAS = new EthPortProperty("IFALIAS", String.class);
  public static final EthPortProperty PROTECTEDPORTS = new EthPortProperty("PROTECTEDPORTS", BoolYN.class);
  public static final EthPortProperty SCHEDULE = new EthPortProperty("SCHEDULE", SchedulerType.class);
  public static final EthPortProperty RED = new EthPortProperty("RED", BoolYN.class);
  public static final EthPortProperty MODEFLT = new EthPortProperty("MODEFLT", ModeFlt.class);

  private EthPortProperty(String keyword, Class type)
  {
    super(keyword, type);
  }
}
