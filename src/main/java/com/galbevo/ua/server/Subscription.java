package com.galbevo.ua.server;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.SubscriptionBase;
import com.galbevo.ua.nodes.UaNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.DataChangeNotification;
import org.opcfoundation.ua.core.EventFieldList;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.EventNotificationList;
import org.opcfoundation.ua.core.MonitoredItemNotification;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.NotificationData;
import org.opcfoundation.ua.core.NotificationMessage;
import org.opcfoundation.ua.core.StatusChangeNotification;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.utils.NumericRange;
import org.opcfoundation.ua.utils.StackUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements a subscription of a UA server.
 * <P>
 * 
 * A Subscription and its MonitoredItems are attached to a Session. The
 * Subscription publishes its notifications through the publish queue that it
 * has been given.
 */
public class Subscription extends SubscriptionBase {
	public class PublishTask implements Runnable {
		@Override
		public void run() {
			if (logger.isDebugEnabled())
				logger.debug("publishCheck: SubscriptionID="
						+ Subscription.this.getSubscriptionId());
			final long now = nowMillis();
			if (logger.isDebugEnabled())
				logger.debug("now=" + now);
			if (isTimeToPublish(now)) {
				if (logger.isDebugEnabled())
					logger.debug("lastPublishCheckTime(was)="
							+ lastPublishCheckTime);
				// A subscription already in the queue counts as having notifications, so it is
				// re-offered instead of advancing the keep-alive counter.
				if (hasMoreNotifications())
					addToPublishQueue(now, false);
				else
					incKeepAliveCounter(now);

				if (hasExpired()) {
					try {
						logger.info("Subscription timeout: SubscriptionId="
								+ getSubscriptionId() + " Session="
								+ getSession());
						// Queued one last time before closing so a waiting Publish request can
						// still take this subscription. getNextNotificationMessage then sees the
						// expiry and adds the Bad_Timeout status.
						addToPublishQueue(now, true);
						close();
					} catch (final ServiceException e) {
						logger.warn(
								"While removing expired subscription "
										+ getSubscriptionId()
										+ " of session " + getSession(), e);
					}
				}
			}
		}

		protected void incKeepAliveCounter(final long now) {
			if (logger.isDebugEnabled())
				logger.debug("incKeepAliveCounter: SubscriptionId="
						+ getSubscriptionId() + " Count="
						+ keepAliveCounter.get() + " Max="
						+ getMaxKeepAliveCount());

			// With a max of 3, every third cycle without notifications queues the subscription and
			// restarts the count. Cycles that publish data do not reset the counter here.
			if (keepAliveCounter.incrementAndGet() >= getMaxKeepAliveCount()) {
				// getNextNotificationMessage() will decide whether to send an
				// empty KeepAlive message, or a Notification
				keepAliveCounter.set(0);
				addToPublishQueue(now, true);
			}
		}
	}

	private volatile boolean closed;
	private final AtomicBoolean hasMoreDataChanges = new AtomicBoolean(true);

	private final AtomicBoolean hasMoreEvents = new AtomicBoolean(true);

	private final AtomicInteger keepAliveCounter = new AtomicInteger(0);

	private final AtomicReference<DateTime> lastAliveTime = new AtomicReference<DateTime>(
			DateTime.currentTime());

	/**
	 * An incrementing value for monitoredItemId.
	 */
	private final AtomicLong monitoredItemIdCounter = new AtomicLong(0);

	private final AtomicReference<DateTime> lastNotificationTime = new AtomicReference<DateTime>(
			DateTime.currentTime());

	/**
	 * Time when the publish check is done last time (time slot processed)
	 */
	private final AtomicLong lastPublishCheckTime = new AtomicLong(0);

	/**
	 * The item after which the next data change notification continues, when
	 * the previous one was limited by maxNotificationsPerPublish
	 */
	private volatile MonitoredItemBase lastSentItem;
	private final Logger logger = LoggerFactory
			.getLogger(Subscription.class);
	private final AtomicLong sequenceNumber = new AtomicLong(1);
	private ScheduledExecutorService publishExecutor;

	/**
	 * Publish request queue to use for sending the notifications (if any
	 * generated at this point).
	 */
	private final AtomicReference<BlockingQueue<SubscriptionBase>> publishQueue = new AtomicReference<BlockingQueue<SubscriptionBase>>();

	private final Map<UnsignedInteger, NotificationMessage> notificationMessages = new ConcurrentHashMap<UnsignedInteger, NotificationMessage>();

	private volatile Session session;

	private final SessionManagerListener sessionListener = new SessionManagerAdapter() {

		@Override
		public final void onActivateSessionError(final Session session,
				final UserIdentityToken identity, final Exception exception) {
			refreshItemAccessibility();
		}

		@Override
		public final void onAfterActivateSession(final Session session) {
			refreshItemAccessibility();
		}

		// Runs after both successful and failed activation, since either can change what the
		// session's user may read.
		private void refreshItemAccessibility() {
			for (final MonitoredItemBase item : getItems())
				if (item instanceof MonitoredDataItem)
					((MonitoredDataItem) item).updateAccessible(Subscription.this.session);
		}
	};

	private volatile SubscriptionManager subscriptionManager;

	/**
	 * triggeredItems = collection of monitored items that get reported even if
	 * the report conditions are not met.
	 * 
	 * Key = triggered item id Value = triggered item
	 */
	private final Map<UnsignedInteger, MonitoredItem> triggeredItems = new ConcurrentHashMap<UnsignedInteger, MonitoredItem>();

	/**
	 * @param subscriptionManager
	 *            the subscription manager to which this subscription belongs
	 */
	public Subscription(final SubscriptionManager subscriptionManager,
			final UnsignedInteger subscriptionId,
			final Boolean publishingEnabled, final Double publishingInterval,
			final UnsignedInteger lifetimeCount,
			final UnsignedInteger maxKeepAliveCount,
			final UnsignedInteger maxNotificationsPerPublish,
			final UnsignedByte priority) {
		super(subscriptionId, publishingEnabled, publishingInterval,
				lifetimeCount, maxKeepAliveCount, maxNotificationsPerPublish,
				priority);
		if (subscriptionManager == null)
			throw new NullPointerException("subscriptionManager required");
		this.subscriptionManager = subscriptionManager;
		// The listener is removed again in close, so a closed subscription no longer reacts to
		// session activations.
		subscriptionManager.getSessionManager().addListener(sessionListener);
	}

	public MonitoredDataItem addDataItem(
			final ServiceContext serviceContext,
			final NodeId nodeId,
			final UnsignedInteger attributeId,
			final NumericRange indexRange,
			final QualifiedName dataEncoding,
			final MonitoringMode monitoringMode) {
		logger.trace("addDataItem: SubscriptionID={}", getSubscriptionId());

		if (monitoringMode == null)
			throw new NullPointerException("monitoringMode");

		// Event notifier monitoring goes through addEventItem, which takes an EventFilter.
		if (attributeId.equals(Attributes.EventNotifier))
			throw new IllegalArgumentException(
					"addItem called with EventNotifier, use addEventItme instead");
		final MonitoredDataItem m = new MonitoredDataItem(serviceContext, this,
				nextMonitoredItemId(), nodeId, attributeId, indexRange,
				monitoringMode);
		addItem(m, m.getMonitoredItemId());
		return m;
	}

	/**
	 * Create a monitored data item with a monitored node
	 * 
	 * @param serviceContext
	 * @param node
	 * @param attributeId
	 * @param indexRange
	 * @param dataEncoding
	 * @param mode
	 * @return the new {@link MonitoredDataItem} object
	 */
	public MonitoredDataItem addDataItem(
			final ServiceContext serviceContext,
			final UaNode node, final UnsignedInteger attributeId,
			final NumericRange indexRange,
			final QualifiedName dataEncoding,
			final MonitoringMode mode) {
		final MonitoredDataItem item = addDataItem(serviceContext,
				node.getNodeId(), attributeId, indexRange,
				dataEncoding, mode);
		item.setNode(node);
		return item;
	}

	public MonitoredEventItem addEventItem(final ServiceContext serviceContext,
			final NodeId nodeId, final EventFilter filter,
			final EventFilterResult filterResult) throws StatusException {
		logger.debug("addEventItem: SubscriptionID={}", getSubscriptionId());

		final MonitoredEventItem item = new MonitoredEventItem(serviceContext,
				this, nextMonitoredItemId(), nodeId, filter, filterResult);
		addItem(item, item.getMonitoredItemId());
		return item;
	}

	/**
	 * Ask the SubscriptionManager to close this subscription
	 * 
	 * @throws ServiceException
	 *             if the subscription manager fails to remove the subscription
	 */
	public void close() throws ServiceException {

		logger.debug("close");

		if (subscriptionManager != null) {
			// Stop listening to session changes, as the subscription has been
			// closed.
			subscriptionManager.getSessionManager().removeListener(
					sessionListener);

			subscriptionManager.removeSubscription(
					ServiceContext.INTERNAL_OPERATION_CONTEXT, this, false);
		}

	}

	/**
	 * Subscriptions without a publish queue and stale subscriptions are
	 * ordered after the others. Subscriptions that are otherwise equal are
	 * ordered by their last notification time, the most recent first.
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final SubscriptionBase o) {
		// The cast requires the argument to be a Subscription, or it throws ClassCastException.
		final Subscription other = (Subscription) o;
		final BlockingQueue<SubscriptionBase> myQ = getPublishQueue();
		final BlockingQueue<SubscriptionBase> itsQ = other.getPublishQueue();
		// A positive result orders this subscription after the other one. Subscriptions with a
		// publish queue come before those without, non-stale before stale, then the base ordering
		// applies. Ties go to the most recent last notification time, because the other's time is
		// compared to this one's.
		if (myQ == null && itsQ != null)
			return 1;
		else if (myQ != null && itsQ == null)
			return -1;

		// If one is stale and another is not, the stale one goes after
		if (isStale() && !other.isStale())
			return 1;
		else if (!isStale() && other.isStale())
			return -1;
		int value = super.compareTo(o);
		if (value == 0 && o instanceof Subscription)
			value = other.getLastAliveTime().compareTo(getLastAliveTime());

		return value;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Subscriptions are equal when their subscription ids match, a null id matching only a
		// null id.
		final SubscriptionBase other = (SubscriptionBase) obj;
		final UnsignedInteger id = getSubscriptionId();
		final UnsignedInteger otherId = other.getSubscriptionId();
		if (id == null) {
			if (otherId != null)
				return false;
		} else if (!id.equals(otherId))
			return false;
		return true;
	}

	/**
	 * Returns all available sequence numbers for unacknowledged NotificationMessages in this Subscription
	 * 
	 * @return The sequence numbers
	 */
	public UnsignedInteger[] getAvailableSequenceNumbers() {
		// This is a snapshot of the retransmission map, sorted ascending.
		final UnsignedInteger[] ints = notificationMessages.keySet()
				.toArray(new UnsignedInteger[notificationMessages.size()]);
		Arrays.sort(ints);
		return ints;
	}

	@Override
	public int getMaxNotificationsPerPublish() {
		int maxNotificationsPerPublish = super
				.getMaxNotificationsPerPublish();
		try {
			// A local value of 0 (unlimited), or one above the manager's limit, is replaced by the
			// manager's limit. With a manager limit of 1000, a local 0 or 5000 gives 1000, and a
			// local 200 stays 200.
			if (maxNotificationsPerPublish == 0
					|| maxNotificationsPerPublish > subscriptionManager
							.getMaxNotificationsPerPublish())
				maxNotificationsPerPublish = subscriptionManager
						.getMaxNotificationsPerPublish();
		} catch (final NullPointerException e) {
			// subscription manager was null because subscription was closed
			// return the locally set maxNotificationsPerPublish value even it
			// is not used anymore
		}
		return maxNotificationsPerPublish;
	}

	public Session getSession() {
		return session;
	}

	public SubscriptionManager getSubscriptionManager() {
		return subscriptionManager;
	}

	/**
	 * @return true if this subscription has expired; i.e. has not been in
	 *         contact with the client for long enough
	 */
	public boolean hasExpired() {
		final long now = DateTime.currentTime().getTimeInMillis();
		// The lifetime in milliseconds: lifetimeCount 10 at a 500 ms interval expires after more
		// than 5000 ms without contact. Contact is counted from lastAliveTime, which is reset by
		// every built message and by resetLastAliveTime.
		final double maxTimeWithoutAnyContact = lifetimeCount
				* publishingInterval;
		final long elapsed = now - lastAliveTime.get().getTimeInMillis();

		final boolean result = elapsed > maxTimeWithoutAnyContact;
		logger.trace(
				"hasExpired: result={} lifetimeCount={} publishingInterval={} elapsed={}",
				result, lifetimeCount, publishingInterval, elapsed);

		return result;
	}

	@Override
	public int hashCode() {
		final UnsignedInteger id = getSubscriptionId();
		final int prime = 31;
		int result = 1;
		// The hash uses the subscription id only, matching equals.
		result = prime * result + (id == null ? 0 : id.hashCode());
		return result;
	}

	/**
	 * @return true if there are more notifications to be sent or the
	 *         subscription is already waiting in the publish queue
	 */
	public Boolean hasMoreNotifications() {
		final BlockingQueue<SubscriptionBase> queue = getPublishQueue();
		final boolean isInQ = queue != null && queue.contains(this);
		if (logger.isTraceEnabled()) {
			logger.trace("hasMoreNotifications: lastSentItem={}", lastSentItem);
			logger.trace("hasMoreNotifications: hasMoreDataChangeNotifications={}",
					hasMoreDataChanges.get());
			logger.trace("hasMoreNotifications: hasMoreEventNotifications={}",
					hasMoreEvents.get());
			logger.trace("hasMoreNotifications: isInQueue={}", isInQ);
		}
		return lastSentItem != null || hasMoreDataChanges.get()
				|| hasMoreEvents.get() || isInQ;
	}

	public boolean isClosed() {
		return closed;
	}

	/**
	 * Ask the SubscriptionManager to remove an item
	 * 
	 * @throws ServiceException
	 *             if the item cannot be removed from the manager
	 */
	@Override
	public MonitoredItemBase removeItem(final MonitoredItemBase item)
			throws ServiceException, StatusException {
		return removeItem(item.getMonitoredItemId());
	}

	/**
	 * Ask the SubscriptionManager to remove an item
	 * 
	 * @throws ServiceException
	 *             if the item cannot be removed from the manager
	 */
	@Override
	public MonitoredItemBase removeItem(final UnsignedInteger monitoredItemId)
			throws ServiceException, StatusException {
			// The manager does the actual removal and calls back into internalRemoveItem.
			return subscriptionManager.deleteMonitoredItem(
					ServiceContext.INTERNAL_OPERATION_CONTEXT, this,
					monitoredItemId);
	}

	/**
	 * Start publishing
	 */
	public void start() {
		logger.debug("start");
		this.startPublishing();
	}

	private List<ExtensionObject> addEncodedNotification(
			List<ExtensionObject> notifications, final NotificationData notification, final Session session) {
		if (notifications == null)
			notifications = new ArrayList<ExtensionObject>();
		// If encoding fails or the session chain is null, the error is logged and the list is
		// returned without this notification. The message then carries fewer entries.
		try {
			notifications
					.add(ExtensionObject.binaryEncode(notification, session
							.getSessionManager().getServer()
							.getEncoderContext()));
		} catch (final EncodingException e) {
			logger.error("EncodingException: ", e);
		} catch (final NullPointerException e) {
			logger.error("Invalid session: {}", session);
		}
		return notifications;
	}

	/**
	 * Store notification message for possible retransmission
	 * 
	 * @param notificationMessage
	 */
	private void storeForRetransmission(
			final NotificationMessage notificationMessage) {

		// Nothing is stored once closed, so a message built during or after internalClose does not
		// refill the cleared map.
		if (!isClosed()) {
			notificationMessages.put(notificationMessage.getSequenceNumber(),
					notificationMessage);
			// Check queue size
			final int maxQueueSize = subscriptionManager == null ? 0
					: subscriptionManager.getMaxRetransmissionQueueSize();
			// Evicts the lowest sequence numbers until the map fits the manager's retransmission
			// limit. With a limit of 3 and keys 4, 5, 6, storing 7 removes 4. Without a manager
			// the limit is 0 and nothing is kept.
			while (notificationMessages.size() > maxQueueSize)
				notificationMessages.remove(Collections.min(notificationMessages
						.keySet()));
		}

	}

	private void checkPublishTime() {
		// Check, if we are already past the publishing time
		final long now = nowMillis();
		// Skipped until the first PublishTask run has set lastPublishCheckTime. Before that, new
		// samples and events wait for the scheduled check instead of queueing at once.
		if (lastPublishCheckTime.get() != 0 && isTimeToPublish(now))
			addToPublishQueue(now, false);

	}

	private DataChangeNotification getDataChangeNotification() {
		logger.trace("getDataChangeNotification");

		final DataChangeNotification dataChangeNotification = new DataChangeNotification();

		// Loop through monitored items, take next value from sampler queue
		final List<MonitoredItemNotification> notifications = new ArrayList<MonitoredItemNotification>();

		// The tricky part is to pick values so that the
		// maxNotificationsPerPublish is met, but items do not really have
		// strict priority...
		// Start from last sent item and run one round, until
		// maxNotificationsPerPublish is reached and
		// save the last sent item to lastSentItem

		// Last item included in notifications
		MonitoredItemBase lastNotificationItem = null;
		boolean isFull = false;
		// maxNotificationsPerPublish is unsigned
		final int maxNotificationsPerPublish = getMaxNotificationsPerPublish();
		while (!items.isEmpty()) {
			// Start from lastSentItem
			hasMoreDataChanges.set(false);

			for (final MonitoredItemBase item : items.values()) {
				MonitoredDataItem dataItem;

				// Round-robin resume: every item up to and including lastSentItem is skipped, and
				// sampling continues with the item after it. With a limit of 2 and items A, B, C
				// all holding samples, A and B fill the message, C still has more, and
				// lastSentItem becomes B. The next call then starts at C.
				if (lastSentItem != null) {
					// TODO Skip items only if we have already
					// checked them once
					if (item == lastSentItem)
						lastSentItem = null;
					continue;
				}
				lastSentItem = null;
				if (item instanceof MonitoredDataItem)
					dataItem = (MonitoredDataItem) item;
				else
					continue;
				if (isFull) {
					if (logger.isDebugEnabled())
						logger.debug("getDataChangeNotification: monitoredItemId={} hasMoreSamples={}",
								item.getMonitoredItemId(),
								dataItem.hasMoreSamples());
					// Only a later item that still holds samples makes the round resume after the
					// last included item. If no such item follows, lastSentItem stays null and the
					// next message starts from the first item.
					if (dataItem.hasMoreSamples()) {
						// No need to examine later items any more;
						// just store the last included item as lastSentItem and exit
						lastSentItem = lastNotificationItem;
						break;
					}
				} else {
					// Items in triggeredItems are asked for a sample even if their report
					// conditions are not met. They stay triggered until their sample queue is
					// empty.
					final DataValue dataVal = dataItem
							.getNextSample(triggeredItems
									.containsKey(dataItem
											.getMonitoredItemId()));
					if (logger.isDebugEnabled()) {
						logger.debug("getDataChangeNotification: dataItem.MonitoredItemId={} nodeId={} value={}",
								dataItem.getMonitoredItemId(),
								dataItem.getNodeId(), dataVal);
						logger.debug("getDataChangeNotification: hasMoreSamples={}",
								dataItem.hasMoreSamples());
					}

					// An item without more samples is no longer
					// considered triggered
					if (!dataItem.hasMoreSamples())
						triggeredItems.remove(dataItem.getMonitoredItemId());

					if (dataVal != null) {
						final MonitoredItemNotification notification = new MonitoredItemNotification(
								item.getClientHandle(), dataVal);
						notifications.add(notification);
						if (dataItem.hasMoreSamples())
							hasMoreDataChanges.set(true);
						// If maxNotificationsPerPublish > 0 then test
						if (maxNotificationsPerPublish > 0
								&& notifications.size() >= maxNotificationsPerPublish) {
							isFull = true;
							lastNotificationItem = item;
							logger.debug("isFull");
						}
					}

				}
			}
			// Loop again only if there are more samples
			// and the maximum notifications have not been reached
			if (!hasMoreDataChanges.get() || isFull)
				break;
		}

		if (logger.isDebugEnabled())
			logger.debug("getDataChangeNotification: notifications.size()={}",
					notifications.size());

		dataChangeNotification.setMonitoredItems(notifications
				.toArray(new MonitoredItemNotification[notifications.size()]));
		return dataChangeNotification;
	}

	private EventNotificationList getEventNotifications() {
		// Take next value from sampler queue
		if (logger.isDebugEnabled())
			logger.debug("getEventNotifications");
		final List<EventFieldList> notifications = new ArrayList<EventFieldList>();

		for (final MonitoredItemBase item : items.values()) {
			if (item instanceof MonitoredEventItem)
				((MonitoredEventItem) item).getEvents(notifications);
		}

		final EventNotificationList el = new EventNotificationList(
				notifications.toArray(new EventFieldList[0]));
		return el;
	}

	/**
	 * @return time in milliseconds from January 1, 1970
	 */
	private static long nowMillis() {
		return new GregorianCalendar().getTimeInMillis();
	}

	/**
	 * @return the time of the last notification message
	 */
	private DateTime getLastAliveTime() {
		return lastNotificationTime.get();
	}

	/**
	 * @return true if no notification message has been sent within the
	 *         keep-alive time
	 */
	private boolean isStale() {
		final long now = DateTime.currentTime().getTimeInMillis();
		// Stale means no message for maxKeepAliveCount intervals. For example, 5 at 200 ms makes
		// it stale after 1000 ms.
		if (now > getLastAliveTime().getTimeInMillis() + getMaxKeepAliveCount()
				* publishingInterval)
			return true;
		return false;
	}

	private UnsignedInteger nextMonitoredItemId() {
		// Ids start at 1 and are unique only within this subscription.
		return UnsignedInteger.valueOf(monitoredItemIdCounter
				.incrementAndGet());
	}

	private void removeAllItems() {
		for (final Map.Entry<UnsignedInteger, MonitoredItemBase> e : items.entrySet()) {
			final MonitoredItemBase item = e.getValue();
			// Each item goes through the manager's deleteMonitoredItem. A failure is logged and
			// skipped, so the remaining items are still removed.
			try {
				removeItem(item);
			} catch (final Exception ex) {
				if (logger.isDebugEnabled())
					logger.debug(
							"Exception while removing all items: item="
									+ item.getMonitoredItemId()
									+ " of subscription "
									+ getSubscriptionId()
									+ " of session " + getSession()
									+ ". Exception=" + ex.getMessage());
			}
		}
	}

	/**
	 * Obtain new samples for items which currently have no samples to be
	 * reported.
	 */
	private void resampleLastValues() {
		for (final MonitoredItemBase item : getItems()) {
			if (item instanceof MonitoredDataItem) {
				final MonitoredDataItem dataItem = (MonitoredDataItem) item;
				// Only items whose queue is empty get a sample, so pending samples are not
				// duplicated.
				if (!dataItem.hasMoreSamples())
					dataItem.addNewSample(dataItem.getLastValue(), false);
			}
		}
	}

	private void updateQueues() {
		// Refresh queue size
		for (final MonitoredItemBase item : getItems())
			if (item instanceof MonitoredDataItem)
				((MonitoredDataItem) item).updateQueue();
			else if (item instanceof MonitoredEventItem)
				((MonitoredEventItem) item).updateQueue();
	}

	/**
	 * Acknowledges the selected notification message
	 * 
	 * @param sequenceNumber
	 * @throws ServiceException
	 *             if the sequence number is unknown
	 */
	protected void acknowledge(final UnsignedInteger sequenceNumber)
			throws ServiceException {
		final NotificationMessage removed = notificationMessages
				.remove(sequenceNumber);
		if (removed == null) {
			logger.info("Acknowledge on Subscription "
					+ getSubscriptionId().toString() + ": " + sequenceNumber
					+ " - Bad_SequenceNumberUnknown");
			final DiagnosticInfo diag = new DiagnosticInfo();
			diag.setAdditionalInfo(sequenceNumber.toString());
			// The unknown number is put in the diagnostic info of the Bad_SequenceNumberUnknown
			// fault.
			throw new ServiceException("Cannot acknowledge",
					StatusCodes.Bad_SequenceNumberUnknown, diag, null);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Acknowledged on Subscription " + getSubscriptionId().toString() + ": " + sequenceNumber);
				logger.debug("Available sequence numbers on Subscription " +
						getSubscriptionId().toString() + ": "
						+ Arrays.toString(notificationMessages.keySet().toArray()));
			}
		}
	}

	/**
	 * Add subscription to publish queue
	 * 
	 * @param now
	 *            current time in milliseconds; 0 leaves the last publish
	 *            check time unchanged
	 * @param needsKeepalive
	 *            if the keepalive counter has expired
	 */
	protected void addToPublishQueue(final long now,
			final boolean needsKeepalive) {
		final BlockingQueue<SubscriptionBase> q = getPublishQueue();
		if (logger.isDebugEnabled())
			logger.debug("addToPublishQueue: subscriptionId="
					+ getSubscriptionId().getValue() + " queue=" + q);
		if (q != null) {
			// Flags are cleared before queueing; new samples, events or triggers set them again.
			// getNextNotificationMessage re-queues only if more remains.
			hasMoreDataChanges.set(false);
			hasMoreEvents.set(false);

			// For a keep-alive the subscription is removed and re-offered so it moves to the tail
			// of the queue.
			if (needsKeepalive) {
				// Remove stale subscriptions from queue so they do not
				// starve fresh subscriptions
				q.remove(this);
				if (logger.isDebugEnabled())
					logger.debug("Needs keepalive = true");
			} else {
				if (logger.isDebugEnabled())
					logger.debug("Needs keepalive = false");
			}
			// The contains check keeps at most one entry per subscription in the queue.
			if (!q.contains(this)) { // Must not be in Queue
				if (logger.isTraceEnabled())
					logger.trace("addToPublishQueue: q.offer()");

				q.offer(this);
			}
			// getNextNotificationMessage passes 0 when re-queueing leftovers, so those re-queues
			// do not shift the publish timing.
			if (now > 0)
				lastPublishCheckTime.set(now);
			if (logger.isDebugEnabled())
				logger.debug("addToPublishQueue done. queue=" + q);
		} else if (logger.isDebugEnabled())
			logger.debug("addToPublishQueue: queue=null");
	}

	/**
	 * This method is notified when the {@link #isPublishingEnabled()} is
	 * changed.
	 * 
	 * @throws ServiceException
	 */
	@Override
	protected void enabledChanged() throws ServiceException {
		if (logger.isDebugEnabled())
			logger.debug("enabledChanged:"
					+ Boolean.toString(isPublishingEnabled()));
		if (isPublishingEnabled() && session != null) {
			// Queues are refreshed first, then items without samples get their last value again so
			// the client receives current values. Only after that is the publish time checked.
			updateQueues();
			resampleLastValues();
			// Check if we need to send something immediately
			checkPublishTime();
			startPublishing();
		}
	}

	/**
	 * Builds the next notification message.
	 * 
	 * @param session
	 *            Whose session queue the response will be delivered.
	 * 
	 * @return the next notification message
	 */
	protected NotificationMessage getNextNotificationMessage(
			final Session session) {
		final Session sess = getSession();
		if (logger.isDebugEnabled()) {
			logger.debug("getNextNotificationMessage: session=" + session);
			logger.debug("getNextNotificationMessage: getSession()=" + sess);
		}

		boolean isKeepAlive = true;
		List<ExtensionObject> notifications = null;

		// Check the session of the Subscription...
		if (sess == null || sess.equals(session)) {
			// So, Subscription belongs to the session that requests it

			// Check expired
			if (hasExpired()) {
				final StatusChangeNotification timeoutNotification = new StatusChangeNotification();
				timeoutNotification.setStatus(new StatusCode(
						StatusCodes.Bad_Timeout));
				if (logger.isDebugEnabled())
					logger.debug(
							"getNextNotificationMessage: timeoutNotification="
									+ timeoutNotification);
				// A message that holds only a status change leaves isKeepAlive true. It therefore
				// does not advance the sequence number and is not stored for retransmission.
				notifications = addEncodedNotification(null,
						timeoutNotification, session);
				// Close subscription
				try {
					// Closing does not stop this message: it is still built, timestamped and
					// returned.
					close();
				} catch (final ServiceException e) {
					logger.error("ServiceException: ", e);
				}
			}
			if (isPublishingEnabled()) {
				// publishing enabled, thus there may be data and events:

				final DataChangeNotification dataChangeNotification = getDataChangeNotification();
				if (logger.isDebugEnabled())
					logger.debug("DataChangeNotification: ",
							dataChangeNotification);
				final EventNotificationList eventNotification = getEventNotifications();
				if (logger.isDebugEnabled())
					logger.debug(
							"getNextNotificationMessage: dataChangeNotification.getMonitoredItems().length="
									+ dataChangeNotification
											.getMonitoredItems().length
									+ " "
									+ (lastSentItem == null ? "null"
											: lastSentItem.getMonitoredItemId()
													.toString()));

				// Empty data or event lists are left out. A message with neither stays a
				// keep-alive with null notification data.
				if (dataChangeNotification.getMonitoredItems().length > 0) {
					notifications = addEncodedNotification(notifications,
							dataChangeNotification, session);
					isKeepAlive = false;
				}
				if (logger.isDebugEnabled())
					logger.debug(
							"getNextNotificationMessage: eventNotification.getEvents().length="
									+ eventNotification.getEvents().length);
				if (eventNotification.getEvents().length > 0) {
					notifications = addEncodedNotification(notifications,
							eventNotification, session);
					isKeepAlive = false;
				}

			}
		} else {
			// So, Subscription does NOT belong to the session that
			// requests it

			final StatusChangeNotification transferNotification = new StatusChangeNotification();
			transferNotification.setStatus(new StatusCode(
					StatusCodes.Good_SubscriptionTransferred));
			if (logger.isDebugEnabled())
				logger.debug(
						"getNextNotificationMessage: transferNotification="
								+ transferNotification);
			notifications = addEncodedNotification(null,
					transferNotification, sess);
		}
		final DateTime timestamp = DateTime.currentTime();
		final NotificationMessage notificationMessage = new NotificationMessage(
				getNextSequenceNumber(isKeepAlive), timestamp,
				notifications == null ? null : notifications
						.toArray(new ExtensionObject[notifications.size()]));
		if (logger.isDebugEnabled())
			logger.debug("getNextNotificationMessage: isKeepaliveMessage=" + isKeepAlive);
		if (!isKeepAlive) {
			// Keep-alives are not stored for retransmission
			storeForRetransmission(notificationMessage);
		}
		// Both times are refreshed by every message, keep-alives included. This clears staleness
		// and restarts the lifetime count.
		lastNotificationTime.set(timestamp);
		// Used to keep the subscription alive, even if no notifications
		// have been sent
		lastAliveTime.set(timestamp);

		// Leftovers, such as the items after lastSentItem, put the subscription straight back in
		// the queue for the next Publish request.
		if (hasMoreNotifications())
			addToPublishQueue(0, false);

		if (logger.isDebugEnabled())
			logger.debug(
					"getNextNotificationMessage: notificationMessage="
							+ notificationMessage);

		return notificationMessage;
	}

	/**
	 * Returns next available sequence number.
	 * 
	 * @param isKeepaliveMessage
	 *            True, if the sequence number is reserved for a keepalive
	 *            message, otherwise false.
	 * 
	 * @return Next sequence number.
	 */
	protected UnsignedInteger getNextSequenceNumber(
			final boolean isKeepaliveMessage) {
		// A keep-alive reuses the current number without advancing it, so the next data message
		// carries the same number. Only non-keep-alive messages consume a number.
		final long seqNum = isKeepaliveMessage ? sequenceNumber.get()
				: sequenceNumber.getAndIncrement();
		try {
			// Once the counter passes the largest UnsignedInteger value, valueOf throws and the
			// sequence restarts at 1. A data message takes 1 and leaves 2 as next; a keep-alive
			// takes 1 and leaves 1.
			return UnsignedInteger.valueOf(seqNum);
		} catch (final IllegalArgumentException e) {
			// Value has exceeded the maximum value that the UnsignedInteger
			// data type can have, reset the sequence
			sequenceNumber.set(isKeepaliveMessage ? 1 : 2);
			return UnsignedInteger.valueOf(1);
		}
	}

	/**
	 * Get notification message by sequence number (used in Republish service).
	 * 
	 * @param sequenceNumber
	 * @return The notification message
	 * @throws ServiceException
	 *             if the sequence number is not found
	 */
	protected NotificationMessage getNotificationMessage(
			final UnsignedInteger sequenceNumber) throws ServiceException {
		final NotificationMessage message = notificationMessages
				.get(sequenceNumber);
		if (message == null)
			throw new ServiceException(
					org.opcfoundation.ua.core.StatusCodes.Bad_MessageNotAvailable);
		else
			return message;
	}

	/**
	 * Get the PublishQueue.
	 * 
	 * @return null, if PublishQueue == null; or if session is missing or not
	 *         active
	 */
	protected BlockingQueue<SubscriptionBase> getPublishQueue() {
		// While the session is missing or inactive this returns null, and every queueing call
		// becomes a no-op.
		return session != null && session.isActive() ? publishQueue.get()
				: null;
	}

	/**
	 * Internal method to close the subscription, without asking the
	 * SubscriptionManager to do it!
	 * 
	 * @param removeFromQueue
	 */
	protected void internalClose(final boolean removeFromQueue) {
		if (logger.isDebugEnabled())
			logger.debug("internalClose: SubscriptionId="
					+ getSubscriptionId() + " removeFromQueue="
					+ removeFromQueue);

		// Publishing is disabled first so that messages built concurrently carry no data or
		// events.
		publishingEnabled = false;

		final BlockingQueue<SubscriptionBase> queue = publishQueue.get();
		if (logger.isDebugEnabled())
			logger.debug("internalClose: PublishQueue: " + queue);
		if (queue != null) {

			if (removeFromQueue)
				queue.remove(this);
			if (logger.isDebugEnabled())
				logger.debug("PublishQueue after remove: " + queue);
			setPublishQueue(null);
		}
		stopPublishing();
		removeAllItems();
		if (session != null)
			session.removeSubscription(this);
		// The shared state is cleared under the lock and closed is set last. The closed check in
		// storeForRetransmission then stops any later store.
		synchronized (this) {
			notificationMessages.clear();
			if (subscriptionManager != null)
				subscriptionManager.getSessionManager().removeListener(
						sessionListener);
			subscriptionManager = null;
			session = null;
			closed = true;
		}
	}

	/**
	 * Removes the monitored item from the subscription. <em>Called by
	 * SubscriptionManager.
	 * <br>
	 * For Server implementations: see
	 * SubscriptionManager#deleteMonitoredItem.</em>
	 * <p>
	 * Further the item is also closed.
	 * 
	 * @param item
	 *            The monitored to remove
	 * @throws ServiceException
	 *             Thrown from {@link SubscriptionBase#removeItem(UnsignedInteger)}
	 */
	protected void internalRemoveItem(final MonitoredItem item)
			throws ServiceException, StatusException {
		// The item is removed from the map before it is closed.
		super.removeItem(item.getMonitoredItemId());
		item.close();
	}

	protected boolean isTimeToPublish(final long now) {
		final long elapsed = now - lastPublishCheckTime.get();
		if (logger.isTraceEnabled())
			logger.trace("isTimeToPublish: now-lastPublishCheckTime="
					+ elapsed + " publishingInterval=" + publishingInterval);
		// Publishes up to 10 ms early so timer jitter does not skip a cycle. With an interval of
		// 1000 and a last check at 5000, a run at 5990 gives 990 >= 990 and publishes. While
		// lastPublishCheckTime is still 0, elapsed is the whole epoch time, so the first check
		// always passes.
		if (elapsed >= publishingInterval - 10) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * When changes in an item get triggered, the link items also become
	 * triggered as is the triggering item.
	 * 
	 * @param item
	 * @param sendDataChangeNotification
	 * @param sendEventNotification
	 */
	protected void needTrigger(final MonitoredItem item,
			final boolean sendDataChangeNotification,
			final boolean sendEventNotification) {
		if (logger.isDebugEnabled())
			logger.debug("needTrigger: triggering item monitoredItemId="
					+ item.getMonitoredItemId() + " needDataChange="
					+ sendDataChangeNotification + " needEventChange="
					+ sendEventNotification);

		// Every linked item becomes triggered and is reported on its next data change even if its
		// report conditions are not met.
		for (final MonitoredItem i : item.links)
			triggeredItems.put(i.getMonitoredItemId(), i);
		if (sendDataChangeNotification)
			hasMoreDataChanges.set(true);
		if (sendEventNotification)
			hasMoreEvents.set(true);
		checkPublishTime();
	}

	/**
	 * MonitoredEventItem calls this method whenever a new event is added to it.
	 * 
	 * @param item
	 */
	protected void newEventAvailable(final MonitoredEventItem item) {
		if (logger.isDebugEnabled())
			logger.debug("newEventAvailable");
		hasMoreEvents.set(true);
		checkPublishTime();
	}

	/**
	 * MonitoredItem calls this method whenever a new sample is added to it.
	 * 
	 * @param item
	 *            monitoredItemId
	 */
	protected void newSampleAvailable(final MonitoredItem item,
			final DataValue value) {
		if (logger.isDebugEnabled())
			logger.debug("newSampleAvailable: monitoredItemId="
					+ item.getMonitoredItemId());
		hasMoreDataChanges.set(true);
		checkPublishTime();
	}

	/**
	 * This method is notified when the parameters of this subscription are
	 * changed.
	 * 
	 * @throws ServiceException
	 */
	@Override
	protected void paramChanged() throws ServiceException {
		logger.debug("paramChanged");
		if (isPublishingEnabled() && session != null) {
			// Check if we need to send something immediately
			checkPublishTime();
			stopPublishing();
			startPublishing();
			final BlockingQueue<SubscriptionBase> q = getPublishQueue();
			if (logger.isDebugEnabled())
				logger.debug("paramChanged: queue before=" + q);
			// Re-offering moves the subscription to the back of the queue.
			if (q != null && q.contains(this)) {
				// Move the subscription to the back of the queue
				q.remove(this);
				q.offer(this);
			}
			if (logger.isDebugEnabled())
				logger.debug("paramChanged: queue after=" + q);
		}
	}

	protected void resetKeepAliveCounter() {
		keepAliveCounter.set(0);
	}

	protected void resetLastAliveTime() {
		lastAliveTime.set(DateTime.currentTime());
	}

	/**
	 * Set a queue to use for publishing
	 * 
	 * @param q
	 *            the queue to use for publishing
	 */
	protected void setPublishQueue(final BlockingQueue<SubscriptionBase> q) {
		// Check, if the queue has changed
		final BlockingQueue<SubscriptionBase> prev = getPublishQueue();
		// prev comes from getPublishQueue, so it is null while the session is inactive. In that
		// case the old queue is not cleaned.
		if (q != prev) {

			if (logger.isDebugEnabled())
				logger.debug("setPublishQueue: " + q);
			// Remove from the previous queue
			if (q != null && prev != null)
				prev.remove(this);
			publishQueue.set(q);
			// Data items start sampling whenever a new non-null queue is attached.
			if (q != null)
				// Start sampling
				for (final MonitoredItemBase m : getItems())
					if (m instanceof MonitoredDataItem)
						((MonitoredDataItem) m).startSampling();
		}
	}

	protected void setSession(final Session session) {
		if (session != this.session) {
			if (logger.isDebugEnabled())
				logger.debug("setSession: " + session);
			// Remove previous
			if (this.session != null)
				this.session.removeSubscription(this);
			// Add new
			this.session = session;
			if (session != null)
				session.addSubscription(this);
			// Publishing starts on every session change; the executor is created only once.
			start();
		}
	}

	/**
	 * Create and start the Publisher-thread
	 */
	protected synchronized void startPublishing() {
		if (publishExecutor == null) {
			// The thread name needs the session, so a session must be set the first time
			// publishing starts.
			publishExecutor = Executors.newScheduledThreadPool(1,
					StackUtils.newNamedThreadFactory("PublishExecutor-"
							+ getSession().getSessionName() + "-Subscription"
									+ getSubscriptionId()));
			// A fractional interval is truncated, so 250.7 becomes 250. An interval of zero or
			// less runs every 10 ms.
			long interval = (long) getPublishingInterval();
			if (interval <= 0) {
				interval = 10;
			}

			// The period is fixed when the executor is created. Later calls while it exists do
			// not reschedule it; paramChanged stops it first.
			publishExecutor.scheduleAtFixedRate(new PublishTask(), interval,
					interval, TimeUnit.MILLISECONDS);
			if (logger.isDebugEnabled())
				logger.debug("startPublishing: publishExecutor scheduled, interval="
						+ getPublishingInterval());
		}
	}

	protected synchronized void stopPublishing() {
		if (publishExecutor != null) {
			if (logger.isDebugEnabled())
				logger.debug("stopPublishing: publishExecutor.shutdown()");
			// Periodic tasks are cancelled on shutdown, though a run already in progress finishes.
			// Clearing the field lets startPublishing create a new executor.
			publishExecutor.shutdown();
			publishExecutor = null;
		}
	}

}
