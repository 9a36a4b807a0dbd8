/*
 * Checks the enumeration classes: lookup by text, the type predicates, default values,
 * COfedRepeatersType.valueToInt, the ordering of NotificationCode and its mapping from
 * AgentEntityStatus, and the speed and duplex of EthMode.
 */
package com.zalvaLix.mlenum;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.pcgui.AgentEntityStatus;
import org.junit.jupiter.api.Test;

class EnumerationsTest
{
  @Test
  void valuesAreFoundByTheirText()
  {
    // valueOf looks up the text form, not the constant name: 100FULL finds FULL_100, while HALF_10
    // finds nothing.
    assertSame(EthMode.FULL_100, EthMode.valueOf("100FULL"));
    assertSame(DSX1TYPE.E1F, DSX1TYPE.valueOf("E1F"));
    assertSame(EnvAlmType.FLOOD, EnvAlmType.valueOf("FLOOD"));
    assertSame(NotificationCode.MG, NotificationCode.valueOf("MJ"));
    assertSame(TerminationPoint.LINE_10, TerminationPoint.valueOf("LINE-10"));
    assertSame(COfedRepeatersType.NUMBER2, COfedRepeatersType.valueOf("2"));
    assertNull(EthMode.valueOf("HALF_10"));
    assertTrue(DSX1TYPE.isT1(DSX1TYPE.T1UNF));
    assertFalse(DSX1TYPE.isT1(DSX1TYPE.E1F));
    assertTrue(TerminationPoint.isOddNumber(TerminationPoint.LINE_1));
    assertFalse(TerminationPoint.isOddNumber(TerminationPoint.LINE_2));
    // isOddNumber is false for FEND as well as for even lines.
    assertFalse(TerminationPoint.isOddNumber(TerminationPoint.FEND));
  }

  @Test
  void valueToIntCountsDigitsAnyAndNo()
  {
    // valueToInt gives the value of a digit and 4 for ANY; NO and unknown text give 0.
    assertEquals(3, COfedRepeatersType.valueToInt("3"));
    assertEquals(4, COfedRepeatersType.valueToInt("ANY"));
    assertEquals(0, COfedRepeatersType.valueToInt("NO"));
    assertEquals(0, COfedRepeatersType.valueToInt("X"));
    assertSame(COfedRepeatersType.NO, COfedRepeatersType.getDefaultValue());
  }

  @Test
  void notificationCodesOrderByLevel()
  {
    // compareTo orders by level. CR ranks above MN, and NA and SC share a level. A null argument
    // ranks below every code, and an argument that is not a NotificationCode throws
    // IllegalArgumentException.
    assertTrue(NotificationCode.CR.compareTo(NotificationCode.MN) > 0);
    assertEquals(0, NotificationCode.NA.compareTo(NotificationCode.SC));
    assertEquals(1, NotificationCode.CL.compareTo(null));
    assertThrows(IllegalArgumentException.class, () -> NotificationCode.CL.compareTo("CL"));
    assertSame(NotificationCode.MG, NotificationCode.fromAgentEntityStatus(AgentEntityStatus.Major));
    assertSame(NotificationCode.NA, NotificationCode.fromAgentEntityStatus(AgentEntityStatus.NonAlarmed));
    // A status with no matching code, such as Unchanging, maps to null.
    assertNull(NotificationCode.fromAgentEntityStatus(AgentEntityStatus.Unchanging));
  }

  @Test
  void getAllValuesGivesACopyInDeclarationOrder()
  {
    // Two calls return separate arrays, so clearing an entry in one result leaves the next result
    // intact.
    TerminationPoint[] values = TerminationPoint.getAllValues();
    assertEquals(18, values.length);
    assertSame(TerminationPoint.NEND, values[0]);
    values[0] = null;
    assertSame(TerminationPoint.NEND, TerminationPoint.getAllValues()[0]);
  }

  @Test
  void ethModeGivesSpeedAndDuplex()
  {
    assertEquals(1000, EthMode.HALF_1000.getSpeed());
    assertEquals(10, EthMode.FULL_10.getSpeed());
    // AUTO has speed 0 and is not half duplex.
    assertEquals(0, EthMode.AUTO.getSpeed());
    assertTrue(EthMode.HALF_100.isHalfDuplex());
    assertFalse(EthMode.FULL_100.isHalfDuplex());
    assertFalse(EthMode.AUTO.isHalfDuplex());
    assertSame(EthMode.AUTO, EthMode.getDefaultValue());
  }
}
