package com.zalvaLix.pcgui.model;

import static org.junit.jupiter.api.Assertions.*;

import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.metalight.event.AlarmListListener;
import com.zalvaLix.metalight.COHSL;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.StandInTest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

class AlarmStatusModelTest extends StandInTest
{
  @Test
  void relaysThePairsAlarmsAndTheCOsHSL() throws Exception
  {
    MetaLightPair pair = login("");
    AlarmStatusModel model = new AlarmStatusModel();
    // The listener callbacks fill these lists while await polls their sizes, so a copy-on-write
    // list keeps both sides consistent.
    List alarmEvents = new CopyOnWriteArrayList();
    List agentEvents = new CopyOnWriteArrayList();
    model.addAlarmListListener((AlarmListListener) alarmEvents::add);
    model.addAgentChangeListener((AgentChangeListener) agentEvents::add);

    model.setPair(pair);
    assertEquals(1, alarmEvents.size());
    assertTrue(((AgentChangeEvent) agentEvents.get(0)).getSource() instanceof COHSL);
    assertEquals(4, model.getAlarmsCount());
    assertTrue(model.isCOAccessible());
    assertTrue(model.isHSLUp());

    // NTFCNCDE=CR raises a fifth alarm, found at index 4; the same condition with CL clears it
    // again.
    standIn.apply("CO1 ALM ETH-2:NTFCNCDE=CR,CONDTYPE=LOS,DESC=Cable cut");
    await(() -> model.getAlarmsCount() == 5 && alarmEvents.size() == 2);
    assertEquals("Cable cut", pair.getAlarmConditionAt(4).getDescription());
    standIn.apply("CO1 ALM ETH-2:NTFCNCDE=CL,CONDTYPE=LOS");
    await(() -> model.getAlarmsCount() == 4);

    standIn.apply("CO1 HSL HSL-1:SST=DOWN");
    await(() -> !model.isHSLUp() && agentEvents.size() == 2);
    standIn.apply("CO1 SYS :NAME=Central");
    // The clear brought the alarm events to 3, and the CO's system-name change also fires one, so
    // 4 are expected.
    await(() -> alarmEvents.size() == 4 && "Central".equals(pair.getCO().getSystemParams().getName()));
    standIn.apply("RT1 HSL HSL-1:SST=DOWN");
    // An event that must not come cannot be awaited, so a fixed wait is used; RT1's HSL going down
    // adds no agent event.
    Thread.sleep(300);
    assertEquals(2, agentEvents.size());

    MetaLightPair next = login("");
    model.setPair(next);
    // Switching pairs fires exactly one agent event; from then on the new pair's CO HSL is
    // followed, one event per change.
    assertEquals(3, agentEvents.size());
    standIn.apply("CO1 HSL HSL-1:SST=UP");
    await(() -> model.isHSLUp() && agentEvents.size() >= 4);
    Thread.sleep(300);
    assertEquals(4, agentEvents.size());
    model.setPair(pair);
    next.disconnect(true);

    pair.disconnect(true);
    assertFalse(model.isCOAccessible());
    assertFalse(model.isHSLUp());
    model.setPair(null);
    assertEquals(0, model.getAlarmsCount());
  }
}
