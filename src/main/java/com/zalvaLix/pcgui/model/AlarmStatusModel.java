/*
 * Relays alarm-list, connection-status and agent-change notifications from the current
 * MetaLightPair to the listeners registered here, and answers alarm count and alarm condition
 * queries by delegating to that pair. setPair detaches from the old pair, attaches to the new one
 * and announces each step as an alarm-list change. It then registers for CO agent changes, but
 * only while the CO is logged in. Because of that condition, registration is retried on every
 * connection status change. All three listener kinds share one EventListenerList keyed by listener
 * class, and the private fire methods dispatch through it.
 */
package com.zalvaLix.pcgui.model;

import com.actelis.commontoversion.IAlarmCondition;
import com.actelis.metalight.AlarmsContainer;
import com.actelis.metalight.event.AgentChangeEvent;
import com.actelis.metalight.event.AgentChangeListener;
import com.actelis.metalight.event.AlarmListEvent;
import com.actelis.metalight.event.AlarmListListener;
import com.actelis.mlenum.NEConnectionStatus;
import com.actelis.tl1.ConnectionStatusEvent;
import com.actelis.tl1.ConnectionStatusListener;
import com.zalvaLix.metalight.COHSL;
import com.zalvaLix.metalight.MetaLightPair;
import com.zalvaLix.metalight.RTHSL;
import com.zalvaLix.metalight.SystemParams;

import javax.swing.event.EventListenerList;

public class AlarmStatusModel implements AlarmsContainer, AlarmListListener, ConnectionStatusListener, AgentChangeListener
{
	private EventListenerList	listenerList	= new EventListenerList();
	private MetaLightPair	metaLightPair;

	/**
	 * Passing null detaches from the current pair, leaving the model empty (zero alarms, not
	 * accessible).
	 */
	public void setPair(MetaLightPair newMetaLightPair)
	{
		if (metaLightPair != null)
		{
			metaLightPair.removeAlarmListListener(this);
			if (isCOAccessible())
			{
				metaLightPair.getCO().getIHSL(metaLightPair.getCO().getFirstIndexOfHSL()).removeAgentChangeListener(this);
				metaLightPair.getCO().getISystemParams().removeAgentChangeListener(this);
			}
			// The event still carries the old pair as its source, since the field has not been
			// replaced yet.
			fireAlarmListChanged(new AlarmListEvent(metaLightPair));
		}
		metaLightPair = newMetaLightPair;
		if (metaLightPair != null)
		{
			metaLightPair.addAlarmListListener(this);
			fireAlarmListChanged(new AlarmListEvent(metaLightPair));
		}
		// Runs even for a null pair; isCOAccessible then returns false, so nothing is registered.
		addAgentChangedListeners();
	}

	/**
	 * If the CO is accessible, registers this model for callbacks on changes in the CO's HSL and
	 * system parameters agents
	 */
	private void addAgentChangedListeners()
	{

		if (isCOAccessible())
		{
			// Removing before adding lets this run on every connection status change without
			// piling up registrations on the same agents.
			metaLightPair.getCO().getIHSL(metaLightPair.getCO().getFirstIndexOfHSL()).removeAgentChangeListener(this);
			metaLightPair.getCO().getIHSL(metaLightPair.getCO().getFirstIndexOfHSL()).addAgentChangeListener(this);
			metaLightPair.getCO().getISystemParams().removeAgentChangeListener(this);
			metaLightPair.getCO().getISystemParams().addAgentChangeListener(this);
			// Sends one event for the first HSL right after registration, so listeners can read
			// its current state without waiting for a change.
			fireAgentChanged(new AgentChangeEvent(metaLightPair.getCO().getIHSL(metaLightPair.getCO().getFirstIndexOfHSL())));
		}
	}

	// /////////////////
	// Start: Listeners Support Methods
	// /////////////////

	public void addAlarmListListener(AlarmListListener l)
	{
		listenerList.add(AlarmListListener.class, l);
	}

	public void removeAlarmListListener(AlarmListListener l)
	{
		listenerList.remove(AlarmListListener.class, l);

	}
	
	public void addConnectionStatusListener(ConnectionStatusListener l)
	{
		listenerList.add(ConnectionStatusListener.class, l);
	}

	public void removeConnectionStatusListener(ConnectionStatusListener l)
	{
		listenerList.remove(ConnectionStatusListener.class, l);
	}

	public void addAgentChangeListener(AgentChangeListener l)
	{
		listenerList.add(AgentChangeListener.class, l);
	}
	
	public void removeAgentChangeListener(AgentChangeListener l)
	{
		listenerList.remove(AgentChangeListener.class, l);
	}

	// /////////////////
	// End: Listeners Support Methods
	// /////////////////

	public int getAlarmsCount()
	{
		// With no pair the model behaves as an empty alarm list, and getAlarmConditionAt returns
		// null.
		return metaLightPair == null ? 0 : metaLightPair.getAlarmsCount();
	}

	public IAlarmCondition getAlarmConditionAt(int i)
	{
		return metaLightPair == null ? null : metaLightPair.getAlarmConditionAt(i);
	}

	public void alarmListChanged(AlarmListEvent ae)
	{
		fireAlarmListChanged(ae);
	}

	public void connectionStatusChanged(ConnectionStatusEvent event)
	{
		// Listeners are re-registered before the status event is forwarded. After a login,
		// receivers of that event are therefore already wired for agent events.
		addAgentChangedListeners();
		fireConnectionStatusChanged(event);
	}

	//Handle change of agent attribute
	@Override
	public void agentChanged(AgentChangeEvent event)
	{
		// HSL changes pass through unchanged, while SystemParams changes are reported as an
		// alarm-list change for the current pair. Events from any other source are dropped.
		if ((event.getSource() instanceof COHSL) || (event.getSource() instanceof RTHSL))
			fireAgentChanged(event);
		else if (event.getSource() instanceof SystemParams)
			fireAlarmListChanged(new AlarmListEvent(metaLightPair));
	}

	public boolean isCOAccessible()
	{
		if (metaLightPair == null)
		{
			return false;
		}
		// True only when a pair and its CO exist and the status is LOGGED_IN; every other status
		// gives false.
		return metaLightPair.getCO() == null ? false
				: metaLightPair.getCO().getConnectionStatus() == NEConnectionStatus.LOGGED_IN;
	}
	
	public boolean isRTAccessible()
	{
		return false;
	}
	public boolean isHSLUp()
	{
		if (isCOAccessible())
		{
			// Reports only the HSL at the CO's first HSL index.
			return metaLightPair.getCO().getIHSL(metaLightPair.getCO().getFirstIndexOfHSL()).isUp();
		}
		else
		{
			return false;
		}
	}
	
	public MetaLightPair getPair()
	{
		return metaLightPair;
	}

	private void fireAlarmListChanged(AlarmListEvent ae)
	{
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == AlarmListListener.class)
			{
				((AlarmListListener) listeners[i + 1]).alarmListChanged(ae);
			}
		}
	}
	
	private void fireConnectionStatusChanged(ConnectionStatusEvent event)
	{
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == ConnectionStatusListener.class)
			{
				((ConnectionStatusListener) listeners[i + 1]).connectionStatusChanged(event);
			}
		}
	}

	private void fireAgentChanged(AgentChangeEvent event)
	{
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == AgentChangeListener.class)
			{
				((AgentChangeListener) listeners[i + 1]).agentChanged(event);
			}
		}
	}

	void destroy()
	{
	}

}
