package com.galbevo.ua.client;

import org.opcfoundation.ua.builtintypes.DataValue;

/**
 * Listener for receiving data change notifications for a MonitoredItem.
 * 
 * @see MonitoredDataItem
 */
public interface MonitoredDataItemListener {

	/**
	 * Called when a new value has been received for the MonitoredItem.
	 * 
	 * @param item
	 *            the item for which the value has changed
	 * @param prevValue
	 *            the previous value, i.e. the value previously returned by the
	 *            item.
	 * @param value
	 *            the new (changed) value
	 */
	void onDataChange(MonitoredDataItem item, DataValue prevValue, DataValue value);
}
