package com.zalvaLix.util;

import javax.swing.event.EventListenerList;

/**
 * Listeners by their class, as pairs (class, listener) in getListenerList.
 */
public class ListenerList extends EventListenerList
{
}
