package com.galbevo.ua.client;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.NotificationData;

/**
 * This listener makes it possible to monitor the events of the subscription.
 */
public interface SubscriptionNotificationListener {

	/**
	 * Notification of an internal error.
	 * 
	 * @param subscription
	 * @param source
	 *            source of the exception
	 * @param e
	 */
	void onError(Subscription subscription, Object source, Exception e);

	/**
	 * Buffer overflow has occurred in events. Some events may have been lost.
	 * 
	 * @param subscription
	 * @param sequenceNumber
	 * @param events
	 */
	void onBufferOverflow(Subscription subscription, UnsignedInteger sequenceNumber,
			ExtensionObject[] events);

	/**
	 * Data change event.
	 * 
	 * @param monitoredDataItem
	 * @param value
	 */
	void onDataChange(Subscription subscription, MonitoredDataItem monitoredDataItem,
			DataValue value);

	/**
	 * Event notification.
	 * 
	 * @param monitoredItem
	 * @param eventFields
	 */
	void onEvent(Subscription subscription, MonitoredEventItem monitoredItem,
			Variant[] eventFields);

	/**
	 * Notification of missing data.
	 * 
	 * @param subscriptionId
	 *            subscription identifier
	 * @param startSequence
	 *            first sequence number
	 * @param endSequence
	 *            last sequence number
	 * @param statusCode
	 *            status of data check
	 * @return next free sequence number
	 */
	long onMissingData(UnsignedInteger subscriptionId, long startSequence,
			long endSequence, StatusCode statusCode);

	/**
	 * Notification from the subscription.
	 * 
	 * @param subscription
	 * @param notificationData
	 */
	void onNotificationData(Subscription subscription, NotificationData notificationData);

	/**
	 * Subscription status changed.
	 * 
	 * @param subscription
	 * @param oldStatus
	 * @param newStatus
	 * @param diagnosticInfo
	 * @see #onError(Subscription, Object, Exception)
	 */
	void onStatusChange(Subscription subscription, StatusCode oldStatus,
			StatusCode newStatus, DiagnosticInfo diagnosticInfo);
}
