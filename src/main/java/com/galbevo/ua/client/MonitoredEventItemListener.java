package com.galbevo.ua.client;

import org.opcfoundation.ua.builtintypes.Variant;

/**
 * Listener for receiving event notifications for a MonitoredItem.
 * 
 * @see MonitoredEventItem
 */
public interface MonitoredEventItemListener {

	/**
	 * Called when an Event arrives for the MonitoredItem. Event fields are
	 * given in the same order as in the {@link EventFilter} of MonitoredItem.
	 * 
	 * @param item
	 *            the MonitoredItem (subscription list item) associated with the
	 *            event
	 * @param eventFields
	 *            the fields of the event
	 */
	void onEvent(MonitoredEventItem item, Variant[] eventFields);
}
