package com.galbevo.ua;

import com.galbevo.ua.nodes.UaNode;

/**
 * Support for monitoring Events.
 */
public interface EventListener {
	/**
	 * Gets whether an event can be monitored.
	 * 
	 * @param eventType
	 *            the type of the event
	 * @return <code>true</code> if the event can be monitored; <code>false</code> if it can't or the determination
	 *         can't be made by the implementation
	 */
	boolean isMonitored(UaNode eventType);

	/**
	 * Sets event information in the listener.
	 * 
	 * @param item
	 *            the monitored Event for which data is being reported
	 * @param eventData
	 *            the data that describes the Event occurrence
	 */
	void onEvent(UaNode item, EventData eventData);
}
