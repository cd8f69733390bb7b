package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2172")
public interface SubscriptionDiagnosticsType extends BaseDataVariableType {

	/**
	 * SessionId is the only NodeId-typed child. It links these diagnostics to a session by
	 * identifier.
	 */
	String SESSION_ID = "SessionId";

	/**
	 * SubscriptionId is an UnsignedInteger. Together with SessionId, it identifies which
	 * subscription the counters below describe.
	 */
	String SUBSCRIPTION_ID = "SubscriptionId";

	/**
	 * Priority is an UnsignedByte, so only values 0 to 255 fit. A larger priority cannot be
	 * expressed through setPriority.
	 */
	String PRIORITY = "Priority";

	/**
	 * PublishingInterval is a Double, so fractional intervals can be expressed. It is the only
	 * floating-point child of this type.
	 */
	String PUBLISHING_INTERVAL = "PublishingInterval";

	/**
	 * MaxKeepAliveCount is the limit paired with CurrentKeepAliveCount. Both are UnsignedInteger,
	 * so comparing them needs no conversion.
	 */
	String MAX_KEEP_ALIVE_COUNT = "MaxKeepAliveCount";

	/**
	 * MaxLifetimeCount is the limit paired with CurrentLifetimeCount, in the same way the
	 * keep-alive pair works.
	 */
	String MAX_LIFETIME_COUNT = "MaxLifetimeCount";

	/**
	 * Under the OPC UA standard, a MaxNotificationsPerPublish of 0 means no limit on notifications
	 * in one publish response, not that none are sent.
	 */
	String MAX_NOTIFICATIONS_PER_PUBLISH = "MaxNotificationsPerPublish";

	/**
	 * PublishingEnabled is the only Boolean child. It is the only value here that gives the
	 * current publishing state. EnableCount and DisableCount only record how often that state
	 * changed.
	 */
	String PUBLISHING_ENABLED = "PublishingEnabled";

	/**
	 * ModifyCount, EnableCount and DisableCount count calls, not state. A single
	 * ModifySubscription call that disables publishing can raise both ModifyCount and
	 * DisableCount.
	 */
	String MODIFY_COUNT = "ModifyCount";

	/**
	 * EnableCount also counts CreateSubscription, which has no disable counterpart. For that
	 * reason EnableCount - DisableCount is not a count of anything; read PublishingEnabled
	 * instead.
	 */
	String ENABLE_COUNT = "EnableCount";

	/**
	 * DisableCount counts both ModifySubscription and SetPublishingMode. ModifyCount counts only
	 * ModifySubscription, so neither counter can be derived from the other.
	 */
	String DISABLE_COUNT = "DisableCount";

	/**
	 * RepublishRequestCount counts every Republish request received, whether or not it succeeded.
	 * RepublishMessageCount counts only those answered with a message. With 8 requests and 6
	 * messages re-sent, 2 responses carried a bad status.
	 */
	String REPUBLISH_REQUEST_COUNT = "RepublishRequestCount";

	/**
	 * This is a third republish counter, separate from the one below. The two names differ only by
	 * "Request", so keep them apart when wiring values.
	 */
	String REPUBLISH_MESSAGE_REQUEST_COUNT = "RepublishMessageRequestCount";

	/**
	 * RepublishMessageCount stays at or below RepublishRequestCount, because a message is only
	 * re-sent in answer to a request. A request for a message no longer in the retransmission
	 * queue adds only to the request count.
	 */
	String REPUBLISH_MESSAGE_COUNT = "RepublishMessageCount";

	/**
	 * TransferRequestCount counts every TransferSubscription call. The two Transferred counters
	 * below count only successes, so their sum stays at or below this count. With 5 requests, 3 to
	 * another client and 1 to the same client, 1 transfer failed.
	 */
	String TRANSFER_REQUEST_COUNT = "TransferRequestCount";

	/**
	 * Counts successful transfers to a different client. See TransferRequestCount for how the
	 * three transfer counters relate.
	 */
	String TRANSFERRED_TO_ALT_CLIENT_COUNT = "TransferredToAltClientCount";

	/**
	 * Counts successful transfers where the session stays the same. These are counted apart from
	 * transfers to another client.
	 */
	String TRANSFERRED_TO_SAME_CLIENT_COUNT = "TransferredToSameClientCount";

	/**
	 * PublishRequestCount counts queued Publish requests. LatePublishRequestCount counts the ones
	 * that timed out waiting for data, so it stays at or below this count.
	 */
	String PUBLISH_REQUEST_COUNT = "PublishRequestCount";

	/**
	 * DataChangeNotificationsCount is one of the two addends of NotificationsCount.
	 */
	String DATA_CHANGE_NOTIFICATIONS_COUNT = "DataChangeNotificationsCount";

	/**
	 * EventNotificationsCount is the other addend of NotificationsCount.
	 */
	String EVENT_NOTIFICATIONS_COUNT = "EventNotificationsCount";

	/**
	 * NotificationsCount equals DataChangeNotificationsCount + EventNotificationsCount. For
	 * example, 7 data change plus 3 event notifications gives 10. Updating an addend without
	 * updating this total leaves the three values inconsistent.
	 */
	String NOTIFICATIONS_COUNT = "NotificationsCount";

	/**
	 * LatePublishRequestCount is a subset of the requests counted by PublishRequestCount.
	 */
	String LATE_PUBLISH_REQUEST_COUNT = "LatePublishRequestCount";

	/**
	 * CurrentKeepAliveCount is a live counter measured against MaxKeepAliveCount. It is not a
	 * running total like most counters here.
	 */
	String CURRENT_KEEP_ALIVE_COUNT = "CurrentKeepAliveCount";

	/**
	 * CurrentLifetimeCount is a live counter measured against MaxLifetimeCount.
	 */
	String CURRENT_LIFETIME_COUNT = "CurrentLifetimeCount";

	/**
	 * UnacknowledgedMessageCount falls as the client acknowledges messages. It is a current level,
	 * unlike the cumulative counters around it.
	 */
	String UNACKNOWLEDGED_MESSAGE_COUNT = "UnacknowledgedMessageCount";

	/**
	 * DiscardedMessageCount is cumulative. It only records discards and never says how many
	 * messages are currently held.
	 */
	String DISCARDED_MESSAGE_COUNT = "DiscardedMessageCount";

	/**
	 * MonitoredItemCount includes disabled items. With 12 items of which 4 are disabled, 8 are
	 * enabled.
	 */
	String MONITORED_ITEM_COUNT = "MonitoredItemCount";

	/**
	 * DisabledMonitoredItemCount is a subset of MonitoredItemCount, so it must never exceed it.
	 */
	String DISABLED_MONITORED_ITEM_COUNT = "DisabledMonitoredItemCount";

	/**
	 * According to its getter, MonitoringQueueOverflowCount covers overflows since the last
	 * PublishResponse. It therefore starts over with each response instead of growing for the life
	 * of the subscription.
	 */
	String MONITORING_QUEUE_OVERFLOW_COUNT = "MonitoringQueueOverflowCount";

	/**
	 * NextSequenceNumber is the number the next NotificationMessage will carry. After message 41
	 * has been sent, it reads 42. It is set through UnsignedInteger, like the counters.
	 */
	String NEXT_SEQUENCE_NUMBER = "NextSequenceNumber";

	/**
	 * The constant name splits OVER_FLOW to follow the capital F in the string. The string must
	 * keep the spelling "OverFlow", unlike MonitoringQueueOverflowCount above.
	 */
	String EVENT_QUEUE_OVER_FLOW_COUNT = "EventQueueOverFlowCount";

	/**
	 * 
	 * @return the SessionIdNode node.
	 */
	@Mandatory
	BaseDataVariableType getSessionIdNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the sessionId to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getSessionIdNode()
	 * @see #getSessionId()
	 */
	@Mandatory
	void setSessionId(NodeId value) throws StatusException;

	/**
	 * 
	 * @return the value of SessionId
	 * @see #getSessionIdNode()
	 * @see #setSessionId(NodeId)
	 */
	@Mandatory
	NodeId getSessionId();

	/**
	 * 
	 * @return the SubscriptionIdNode node.
	 */
	@Mandatory
	BaseDataVariableType getSubscriptionIdNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the subscriptionId to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getSubscriptionIdNode()
	 * @see #getSubscriptionId()
	 */
	@Mandatory
	void setSubscriptionId(UnsignedInteger value) throws StatusException;

	/**
	 * 
	 * @return the value of SubscriptionId
	 * @see #getSubscriptionIdNode()
	 * @see #setSubscriptionId(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getSubscriptionId();

	/**
	 * 
	 * @return the PriorityNode node.
	 */
	@Mandatory
	BaseDataVariableType getPriorityNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the priority to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getPriorityNode()
	 * @see #getPriority()
	 */
	@Mandatory
	void setPriority(UnsignedByte value) throws StatusException;

	/**
	 * 
	 * @return the value of Priority
	 * @see #getPriorityNode()
	 * @see #setPriority(UnsignedByte)
	 */
	@Mandatory
	UnsignedByte getPriority();

	/**
	 * 
	 * @return the PublishingIntervalNode node.
	 */
	@Mandatory
	BaseDataVariableType getPublishingIntervalNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the publishingInterval to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getPublishingIntervalNode()
	 * @see #getPublishingInterval()
	 */
	@Mandatory
	void setPublishingInterval(Double value) throws StatusException;

	/**
	 * 
	 * @return the value of PublishingInterval
	 * @see #getPublishingIntervalNode()
	 * @see #setPublishingInterval(Double)
	 */
	@Mandatory
	Double getPublishingInterval();

	/**
	 * 
	 * @return the MaxKeepAliveCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getMaxKeepAliveCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the maxKeepAliveCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getMaxKeepAliveCountNode()
	 * @see #getMaxKeepAliveCount()
	 */
	@Mandatory
	void setMaxKeepAliveCount(UnsignedInteger value) throws StatusException;

	/**
	 * 
	 * @return the value of MaxKeepAliveCount
	 * @see #getMaxKeepAliveCountNode()
	 * @see #setMaxKeepAliveCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getMaxKeepAliveCount();

	/**
	 * 
	 * @return the MaxLifetimeCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getMaxLifetimeCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the maxLifetimeCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getMaxLifetimeCountNode()
	 * @see #getMaxLifetimeCount()
	 */
	@Mandatory
	void setMaxLifetimeCount(UnsignedInteger value) throws StatusException;

	/**
	 * 
	 * @return the value of MaxLifetimeCount
	 * @see #getMaxLifetimeCountNode()
	 * @see #setMaxLifetimeCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getMaxLifetimeCount();

	/**
	 * 
	 * @return the MaxNotificationsPerPublishNode node.
	 */
	@Mandatory
	BaseDataVariableType getMaxNotificationsPerPublishNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the maxNotificationsPerPublish to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getMaxNotificationsPerPublishNode()
	 * @see #getMaxNotificationsPerPublish()
	 */
	@Mandatory
	void setMaxNotificationsPerPublish(UnsignedInteger value)
			throws StatusException;

	/**
	 * 
	 * @return the value of MaxNotificationsPerPublish
	 * @see #getMaxNotificationsPerPublishNode()
	 * @see #setMaxNotificationsPerPublish(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getMaxNotificationsPerPublish();

	/**
	 * 
	 * @return the PublishingEnabledNode node.
	 */
	@Mandatory
	BaseDataVariableType getPublishingEnabledNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the publishingEnabled to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getPublishingEnabledNode()
	 * @see #getPublishingEnabled()
	 */
	@Mandatory
	void setPublishingEnabled(Boolean value) throws StatusException;

	/**
	 * 
	 * @return the value of PublishingEnabled
	 * @see #getPublishingEnabledNode()
	 * @see #setPublishingEnabled(Boolean)
	 */
	@Mandatory
	Boolean getPublishingEnabled();

	/**
	 * 
	 * @return the ModifyCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getModifyCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the modifyCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getModifyCountNode()
	 * @see #getModifyCount()
	 */
	@Mandatory
	void setModifyCount(UnsignedInteger value) throws StatusException;

	/**
	 * The number of times the Subscription has been changed by Modify
	 * Subscription service calls.
	 * 
	 * @return the value of ModifyCount
	 * @see #getModifyCountNode()
	 * @see #setModifyCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getModifyCount();

	/**
	 * 
	 * @return the EnableCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getEnableCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the enableCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getEnableCountNode()
	 * @see #getEnableCount()
	 */
	@Mandatory
	void setEnableCount(UnsignedInteger value) throws StatusException;

	/**
	 * The number of times the Subscription has been enabled by either the
	 * CreateSubscription service or the SetPublishingMode service.
	 * 
	 * @return the value of EnableCount
	 * @see #getEnableCountNode()
	 * @see #setEnableCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getEnableCount();

	/**
	 * 
	 * @return the DisableCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getDisableCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the disableCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getDisableCountNode()
	 * @see #getDisableCount()
	 */
	@Mandatory
	void setDisableCount(UnsignedInteger value) throws StatusException;

	/**
	 * The number of times that the Subscription has been disabled by either
	 * the ModifySubscription service or the SetPublishingMode service.
	 * 
	 * @return the value of DisableCount
	 * @see #getDisableCountNode()
	 * @see #setDisableCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getDisableCount();

	/**
	 * 
	 * @return the RepublishRequestCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getRepublishRequestCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the republishRequestCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getRepublishRequestCountNode()
	 * @see #getRepublishRequestCount()
	 */
	@Mandatory
	void setRepublishRequestCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of Republish service request messages that have been received
	 * for this Subscription.
	 * 
	 * @return the value of RepublishRequestCount
	 * @see #getRepublishRequestCountNode()
	 * @see #setRepublishRequestCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getRepublishRequestCount();

	/**
	 * 
	 * @return the RepublishMessageRequestCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getRepublishMessageRequestCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the republishMessageRequestCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getRepublishMessageRequestCountNode()
	 * @see #getRepublishMessageRequestCount()
	 */
	@Mandatory
	void setRepublishMessageRequestCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of republish request messages that were successfully re-sent
	 * from the Subscription's retransmission queue.
	 * 
	 * @return the value of RepublishMessageRequestCount
	 * @see #getRepublishMessageRequestCountNode()
	 * @see #setRepublishMessageRequestCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getRepublishMessageRequestCount();

	/**
	 * 
	 * @return the RepublishMessageCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getRepublishMessageCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the republishMessageCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getRepublishMessageCountNode()
	 * @see #getRepublishMessageCount()
	 */
	@Mandatory
	void setRepublishMessageCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of messages that have been re-sent. i.e. RepublishRequestCount
	 * - RepublishMessageCount is the number of republish responses with a bad
	 * status code). Note that the value can only be returned if the server
	 * still has the message in its retransmission queue.
	 * 
	 * @return the value of RepublishMessageCount
	 * @see #getRepublishMessageCountNode()
	 * @see #setRepublishMessageCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getRepublishMessageCount();

	/**
	 * 
	 * @return the TransferRequestCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getTransferRequestCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the transferRequestCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransferRequestCountNode()
	 * @see #getTransferRequestCount()
	 */
	@Mandatory
	void setTransferRequestCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times the TransferSubscription service has been invoked for
	 * the Subscription.
	 * 
	 * @return the value of TransferRequestCount
	 * @see #getTransferRequestCountNode()
	 * @see #setTransferRequestCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getTransferRequestCount();

	/**
	 * 
	 * @return the TransferredToAltClientCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getTransferredToAltClientCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the transferredToAltClientCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransferredToAltClientCountNode()
	 * @see #getTransferredToAltClientCount()
	 */
	@Mandatory
	void setTransferredToAltClientCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times that the Subscription was successfully transferred to
	 * a different client
	 * 
	 * @return the value of TransferredToAltClientCount
	 * @see #getTransferredToAltClientCountNode()
	 * @see #setTransferredToAltClientCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getTransferredToAltClientCount();

	/**
	 * 
	 * @return the TransferredToSameClientCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getTransferredToSameClientCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the transferredToSameClientCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getTransferredToSameClientCountNode()
	 * @see #getTransferredToSameClientCount()
	 */
	@Mandatory
	void setTransferredToSameClientCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times that the transfer succeeded even if the Session is
	 * the same
	 * 
	 * @return the value of TransferredToSameClientCount
	 * @see #getTransferredToSameClientCountNode()
	 * @see #setTransferredToSameClientCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getTransferredToSameClientCount();

	/**
	 * 
	 * @return the PublishRequestCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getPublishRequestCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the publishRequestCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getPublishRequestCountNode()
	 * @see #getPublishRequestCount()
	 */
	@Mandatory
	void setPublishRequestCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of Publish requests have been queued for the Subscription.
	 * 
	 * @return the value of PublishRequestCount
	 * @see #getPublishRequestCountNode()
	 * @see #setPublishRequestCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getPublishRequestCount();

	/**
	 * 
	 * @return the DataChangeNotificationsCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getDataChangeNotificationsCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the dataChangeNotificationsCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getDataChangeNotificationsCountNode()
	 * @see #getDataChangeNotificationsCount()
	 */
	@Mandatory
	void setDataChangeNotificationsCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of DataChangeNotification messages that have been sent.
	 * 
	 * @return the value of DataChangeNotificationsCount
	 * @see #getDataChangeNotificationsCountNode()
	 * @see #setDataChangeNotificationsCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getDataChangeNotificationsCount();

	/**
	 * 
	 * @return the EventNotificationsCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getEventNotificationsCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the eventNotificationsCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getEventNotificationsCountNode()
	 * @see #getEventNotificationsCount()
	 */
	@Mandatory
	void setEventNotificationsCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of EventNotification messages that have been sent.
	 * 
	 * @return the value of EventNotificationsCount
	 * @see #getEventNotificationsCountNode()
	 * @see #setEventNotificationsCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getEventNotificationsCount();

	/**
	 * 
	 * @return the NotificationsCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getNotificationsCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the notificationsCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getNotificationsCountNode()
	 * @see #getNotificationsCount()
	 */
	@Mandatory
	void setNotificationsCount(UnsignedInteger value) throws StatusException;

	/**
	 * The number of Notification messages that have been sent. This is the sum
	 * of the DataChangeNotificationsCount and EventNotificationsCount.
	 * 
	 * @return the value of NotificationsCount
	 * @see #getNotificationsCountNode()
	 * @see #setNotificationsCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getNotificationsCount();

	/**
	 * 
	 * @return the LatePublishRequestCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getLatePublishRequestCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the latePublishRequestCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getLatePublishRequestCountNode()
	 * @see #getLatePublishRequestCount()
	 */
	@Mandatory
	void setLatePublishRequestCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times that a Publish request timed out waiting for data
	 * change updates.
	 * 
	 * @return the value of LatePublishRequestCount
	 * @see #getLatePublishRequestCountNode()
	 * @see #setLatePublishRequestCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getLatePublishRequestCount();

	/**
	 * 
	 * @return the CurrentKeepAliveCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getCurrentKeepAliveCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the currentKeepAliveCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getCurrentKeepAliveCountNode()
	 * @see #getCurrentKeepAliveCount()
	 */
	@Mandatory
	void setCurrentKeepAliveCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The keep-alive counter of the Subscription.
	 * 
	 * @return the value of CurrentKeepAliveCount
	 * @see #getCurrentKeepAliveCountNode()
	 * @see #setCurrentKeepAliveCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getCurrentKeepAliveCount();

	/**
	 * 
	 * @return the CurrentLifetimeCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getCurrentLifetimeCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the currentLifetimeCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getCurrentLifetimeCountNode()
	 * @see #getCurrentLifetimeCount()
	 */
	@Mandatory
	void setCurrentLifetimeCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The lifetime counter of the Subscription.
	 * 
	 * @return the value of CurrentLifetimeCount
	 * @see #getCurrentLifetimeCountNode()
	 * @see #setCurrentLifetimeCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getCurrentLifetimeCount();

	/**
	 * 
	 * @return the UnacknowledgedMessageCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getUnacknowledgedMessageCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the unacknowledgedMessageCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getUnacknowledgedMessageCountNode()
	 * @see #getUnacknowledgedMessageCount()
	 */
	@Mandatory
	void setUnacknowledgedMessageCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of messages that have been sent to the client and are waiting
	 * for an Acknowledgement. This number is always less than or equal to the
	 * MaxMessageCount Property defined for the Subscription.
	 * 
	 * @return the value of UnacknowledgedMessageCount
	 * @see #getUnacknowledgedMessageCountNode()
	 * @see #setUnacknowledgedMessageCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getUnacknowledgedMessageCount();

	/**
	 * 
	 * @return the DiscardedMessageCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getDiscardedMessageCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the discardedMessageCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getDiscardedMessageCountNode()
	 * @see #getDiscardedMessageCount()
	 */
	@Mandatory
	void setDiscardedMessageCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of messages that have been discarded due to buffer overflows
	 * or other resource limitations.
	 * 
	 * @return the value of DiscardedMessageCount
	 * @see #getDiscardedMessageCountNode()
	 * @see #setDiscardedMessageCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getDiscardedMessageCount();

	/**
	 * 
	 * @return the MonitoredItemCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getMonitoredItemCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the monitoredItemCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getMonitoredItemCountNode()
	 * @see #getMonitoredItemCount()
	 */
	@Mandatory
	void setMonitoredItemCount(UnsignedInteger value) throws StatusException;

	/**
	 * The number of MonitoredItems assigned to the Subscription. This includes
	 * both enabled and disabled MonitoredItems.
	 * 
	 * @return the value of MonitoredItemCount
	 * @see #getMonitoredItemCountNode()
	 * @see #setMonitoredItemCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getMonitoredItemCount();

	/**
	 * 
	 * @return the DisabledMonitoredItemCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getDisabledMonitoredItemCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the disabledMonitoredItemCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getDisabledMonitoredItemCountNode()
	 * @see #getDisabledMonitoredItemCount()
	 */
	@Mandatory
	void setDisabledMonitoredItemCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of MonitoredItems assigned to the Subscription which are in
	 * the disabled state.
	 * 
	 * @return the value of DisabledMonitoredItemCount
	 * @see #getDisabledMonitoredItemCountNode()
	 * @see #setDisabledMonitoredItemCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getDisabledMonitoredItemCount();

	/**
	 * 
	 * @return the MonitoringQueueOverflowCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getMonitoringQueueOverflowCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the monitoringQueueOverflowCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getMonitoringQueueOverflowCountNode()
	 * @see #getMonitoringQueueOverflowCount()
	 */
	@Mandatory
	void setMonitoringQueueOverflowCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times a MonitoredItem in the Subscription has experienced a
	 * queue overflow since the last PublishResponse was sent. Unless the client
	 * enables the NodeClass attribute for MonitoringMode_Reporting the only way
	 * to identify queue overflows is through this Diagnostic.
	 * 
	 * @return the value of MonitoringQueueOverflowCount
	 * @see #getMonitoringQueueOverflowCountNode()
	 * @see #setMonitoringQueueOverflowCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getMonitoringQueueOverflowCount();

	/**
	 * 
	 * @return the NextSequenceNumberNode node.
	 */
	@Mandatory
	BaseDataVariableType getNextSequenceNumberNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the nextSequenceNumber to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getNextSequenceNumberNode()
	 * @see #getNextSequenceNumber()
	 */
	@Mandatory
	void setNextSequenceNumber(UnsignedInteger value) throws StatusException;

	/**
	 * The sequence number that will be assigned to the next
	 * NotificationMessage. The value in the property is the numeric part of the
	 * SequenceNumber only. In absence of an overflow the data type would be a
	 * UInt32, but after the first overflow the data type shall be a UInt64 with
	 * the two high order bits set to zero (because it is counting beyond the
	 * actual numeric range of an UInt64).
	 * 
	 * @return the value of NextSequenceNumber
	 * @see #getNextSequenceNumberNode()
	 * @see #setNextSequenceNumber(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getNextSequenceNumber();

	/**
	 * 
	 * @return the EventQueueOverFlowCountNode node.
	 */
	@Mandatory
	BaseDataVariableType getEventQueueOverFlowCountNode();

	/**
	 * <p>
	 * Note that the optional timestamp attributes (Source and Server
	 * Timestamps) are set to the current time.
	 * </p>
	 * 
	 * <p>
	 * If the variable has a data type defined, the given value is converted to
	 * match that. If the conversion is not possible,
	 * {@link ServiceError.BadTypeMismatch} error is set to the variableNode.
	 * </p>
	 * 
	 * <p>
	 * If the value is not compatible with the array dimensions,
	 * ServiceError.BadIndexRangeNoData error is set to the variableNode.
	 * </p>
	 * 
	 * @param value
	 *            the eventQueueOverFlowCount to set
	 * @throws StatusException
	 *             if the variable is writable from the server only
	 * @see #getEventQueueOverFlowCountNode()
	 * @see #getEventQueueOverFlowCount()
	 */
	@Mandatory
	void setEventQueueOverFlowCount(UnsignedInteger value)
			throws StatusException;

	/**
	 * The number of times an EventQueue has been truncated due to the lack of
	 * buffer resources. The event queue is truncated by removing other event
	 * notifications and adding the event queue overflow notification.
	 * 
	 * @return the value of EventQueueOverFlowCount
	 * @see #getEventQueueOverFlowCountNode()
	 * @see #setEventQueueOverFlowCount(UnsignedInteger)
	 */
	@Mandatory
	UnsignedInteger getEventQueueOverFlowCount();

}
