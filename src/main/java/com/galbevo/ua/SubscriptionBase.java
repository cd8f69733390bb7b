package com.galbevo.ua;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for a Subscription.
 *
 */
public abstract class SubscriptionBase implements Comparable<SubscriptionBase> {

	private static final Logger logger = LoggerFactory
			.getLogger(SubscriptionBase.class);

	/**
	 * Identifies the subscription in server.
	 */
	// Held in an AtomicReference, so that it can be accessed safely from
	// several threads
	private final AtomicReference<UnsignedInteger> subscriptionId = new AtomicReference<UnsignedInteger>(
			null);

	/**
	 * Sorted by itemId, and iteration does not fail while items are added or removed concurrently.
	 * The map rejects null keys and null values.
	 */
	protected final Map<UnsignedInteger, MonitoredItemBase> items = new ConcurrentSkipListMap<UnsignedInteger, MonitoredItemBase>();

	protected long lifetimeCount;

	protected long maxKeepAliveCount;

	protected int maxNotificationsPerPublish;

	protected int priority;

	protected boolean publishingEnabled;

	protected double publishingInterval;

	/**
	 * Nesting depth of beginUpdate/endUpdate. It is a plain int, so paired calls must come from
	 * one thread at a time.
	 */
	protected int updateCount = 0;

	// Values that do not fit into an int are limited to Integer.MAX_VALUE
	private static int toSafeInt(UnsignedInteger value) {
		// A value above Integer.MAX_VALUE wraps to a negative int. For example, 2147483648 gives a
		// negative int, which is replaced by Integer.MAX_VALUE.
		int i = value.intValue();
		return i < 0 ? Integer.MAX_VALUE : i;
	}

	/**
	 * Fields are assigned directly, so paramChanged and enabledChanged are not called during
	 * construction.
	 */
	public SubscriptionBase(UnsignedInteger subscriptionId,
			boolean publishingEnabled, double publishingInterval,
			long lifetimeCount, long maxKeepAliveCount,
			int maxNotificationsPerPublish, int priority) {
		super();
		this.setSubscriptionId(subscriptionId);
		this.publishingEnabled = publishingEnabled;
		this.publishingInterval = publishingInterval;
		this.lifetimeCount = lifetimeCount;
		this.maxKeepAliveCount = maxKeepAliveCount;
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
		this.priority = priority;
	}

	public SubscriptionBase(UnsignedInteger subscriptionId,
			Boolean publishingEnabled, Double publishingInterval,
			UnsignedInteger lifetimeCount, UnsignedInteger maxKeepAliveCount,
			UnsignedInteger maxNotificationsPerPublish, UnsignedByte priority) {
		// Unboxing and getValue() throw NullPointerException if any wrapper is null. UnsignedByte
		// keeps priority in 0..255.
		this(subscriptionId, publishingEnabled, publishingInterval,
				lifetimeCount.getValue(), maxKeepAliveCount.getValue(),
				SubscriptionBase.toSafeInt(maxNotificationsPerPublish),
				priority.getValue());
	}

	/**
	 * Called when a MonitoredItem is added to this Subscription at the server.
	 *
	 * @param item
	 * @param itemId
	 */
	public void addItem(MonitoredItemBase item, UnsignedInteger itemId) {
		logger.debug("addItem: {}", item);
		// Checked up front so the exception names the argument. A second item with the same itemId
		// replaces the first.
		if (itemId == null) {
			throw new NullPointerException("itemId");
		}
		this.items.put(itemId, item);
	}

	/**
	 * Begin update transaction.
	 * <p>
	 * Call endUpdate to end the update transaction
	 * </p>
	 */
	public void beginUpdate() {
		this.updateCount++;
	}

	@Override
	public int compareTo(SubscriptionBase other) {
		// Higher priority sorts first. For this=10 and other=200 the result is 190, so this sorts
		// after other. Within 0..255 the subtraction cannot overflow.
		return other.priority - this.priority;
	}

	/**
	 * End update transaction.
	 * <p>
	 * Subscription is updated only when the counter goes back to zero!
	 * </p>
	 *
	 * @throws ServiceException
	 */
	public final void endUpdate() throws ServiceException {
		// The check comes before the decrement, so the counter never goes below zero.
		if (this.updateCount <= 0) {
			throw new RuntimeException(
					"UpdateCount already 0. Unmatched beginUpdate/endUpdate.");
		}
		this.updateCount--;

		// Only the outermost endUpdate reaches zero, so nested transactions apply updates once.
		if (this.updateCount == 0) {
			this.applyUpdates();
		}
	}

	/**
	 * Override this, if you want to perform any special task when all updates
	 * have been done.
	 *
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 */
	protected void applyUpdates() throws ServiceException {
		// Nothing
	}

	/**
	 * If the item does not exist in the Subscription, returns null.
	 *
	 * @param nodeId
	 *            the NodeId of the monitored Node
	 * @param attributeId
	 *            the id of the attribute that is monitored
	 * @return the monitored item, or null, if the item does not exist in the
	 *         Subscription.
	 */
	public MonitoredItemBase getItem(NodeId nodeId, UnsignedInteger attributeId) {
		// Linear scan in itemId order. The first item matching both NodeId and attribute wins.
		for (MonitoredItemBase i : this.items.values()) {
			if (i.getNodeId().equals(nodeId)
					&& i.getAttributeId().equals(attributeId)) {
				return i;
			}
		}
		return null;
	}

	/**
	 * @param itemId
	 *            the itemId of the MonitoredItem
	 * @return the MonitoredItem corresponding itemId
	 * @throws StatusException
	 *             if an item identified by {@code itemId} cannot be found
	 */
	public MonitoredItemBase getItem(UnsignedInteger itemId)
			throws StatusException {
		logger.debug("getItem: itemCount={}; itemId={}", getItemCount(), itemId);
		// A null itemId throws NullPointerException from the map instead of a StatusException.
		final MonitoredItemBase i = this.items.get(itemId);
		if (i == null) {
			throw new StatusException(StatusCodes.Bad_MonitoredItemIdInvalid);
		}
		return i;
	}

	/**
	 * Get the number of items in this Subscription.
	 *
	 * @return the number of items in this Subscription.
	 */
	public int getItemCount() {
		return this.items.size();
	}

	/**
	 * Get the items being monitored in this subscription.
	 *
	 * @return the items being monitored in this subscription.
	 */
	public MonitoredItemBase[] getItems() {
		// The array is a snapshot, and later changes to the map are not reflected in it.
		return this.items.values().toArray(new MonitoredItemBase[this.items.size()]);
	}

	/**
	 * @return the lifetimeCount
	 */
	public long getLifetimeCount() {
		return this.lifetimeCount;
	}

	/**
	 * @return the maxKeepAliveCount
	 */
	public long getMaxKeepAliveCount() {
		return this.maxKeepAliveCount;
	}

	/**
	 * @return the maxNotificationsPerPublish
	 */
	public int getMaxNotificationsPerPublish() {
		return this.maxNotificationsPerPublish;
	}

	public int getPriority() {
		return this.priority;
	}

	public double getPublishingInterval() {
		return this.publishingInterval;
	}

	/**
	 * The id that has been assigned to the Subscription once it has been
	 * created.
	 *
	 * @return the id of the Subscription
	 */
	public UnsignedInteger getSubscriptionId() {
		return this.subscriptionId.get();
	}

	/**
	 * Check, if a MonitoredItem with the given NodeId and AttributId has been
	 * added to the Subscription.
	 *
	 * @param nodeId
	 *            the NodeId of the monitored Node
	 * @param attributeId
	 *            the id of the attribute that is monitored
	 * @return true, if a MonitoredItem with the given NodeId and AttributId has
	 *         been added to the Subscription, otherwise false.
	 */
	public boolean hasItem(NodeId nodeId, UnsignedInteger attributeId) {
		return this.getItem(nodeId, attributeId) != null;
	}

	/**
	 * @param itemId
	 *            The itemId of a MonitoredItem
	 * @return true, if the ItemId refers to an existing MonitoredItem in this
	 *         Subscription
	 */
	public boolean hasItem(UnsignedInteger itemId) {
		try {
			// getItem never returns null. A missing item arrives as StatusException, which is
			// mapped to false.
			return this.getItem(itemId) != null;
		} catch (StatusException e) {
			return false;
		}
	}

	public boolean isPublishingEnabled() {
		return this.publishingEnabled;
	}

	/**
	 * Called when a MonitoredItem is removed from this Subscription at the
	 * server.
	 *
	 * If the removal is successful, the return value should be the removed
	 * MonitoredItem. If the removal is not successful, it should return null.
	 *
	 * @param item
	 *            the monitored item that was removed from the server
	 * @return the removed MonitoredItem, or null if the removal was not
	 *         successful
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 * @throws StatusException
	 */
	public abstract MonitoredItemBase removeItem(MonitoredItemBase item)
			throws ServiceException, StatusException;

	/**
	 * Removes the item with the given itemId from the items of this
	 * Subscription.
	 *
	 * @param itemId
	 *            the itemId of the MonitoredItem to be removed.
	 * @return the MonitoredItem that was removed from the Subscription, or
	 *         null, if no item was found with the itemId.
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 * @throws StatusException
	 */
	public MonitoredItemBase removeItem(UnsignedInteger itemId)
			throws ServiceException, StatusException {
		logger.debug("removeItem: {}", itemId);
		// Only the local map is changed. An unknown itemId returns null.
		return this.items.remove(itemId);
	}

	public final void setLifetimeCount(long value) throws ServiceException {
		// The value must fit the unsigned 32-bit range of UnsignedInteger.
		this.setLifetimeCount(UnsignedInteger.valueOf(value));
	}

	/**
	 * @param value
	 *            the lifetimeCount to set
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 */
	public void setLifetimeCount(UnsignedInteger value) throws ServiceException {
		// paramChanged runs only on an actual change, so setting the same value again does
		// nothing.
		if (this.lifetimeCount != value.getValue()) {
			this.lifetimeCount = value.getValue();
			this.paramChanged();
		}
	}

	public final void setMaxKeepAliveCount(long value) throws ServiceException {
		this.setMaxKeepAliveCount(UnsignedInteger.valueOf(value));
	}

	/**
	 * @param value
	 *            the maxKeepAliveCount to set
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 */
	public void setMaxKeepAliveCount(UnsignedInteger value)
			throws ServiceException {
		if (this.maxKeepAliveCount != value.getValue()) {
			this.maxKeepAliveCount = value.getValue();
			this.paramChanged();
		}
	}

	public final void setMaxNotificationsPerPublish(long value)
			throws ServiceException {
		this.setMaxNotificationsPerPublish(UnsignedInteger.valueOf(value));
	}

	/**
	 * @param value
	 *            the maxNotificationsPerPublish to set
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 */
	public void setMaxNotificationsPerPublish(UnsignedInteger value)
			throws ServiceException {
		// Clamped before comparing, so any value above Integer.MAX_VALUE counts as equal to a
		// stored Integer.MAX_VALUE.
		final int maxNotifications = SubscriptionBase.toSafeInt(value);
		if (this.maxNotificationsPerPublish != maxNotifications) {
			this.maxNotificationsPerPublish = maxNotifications;
			this.paramChanged();
		}
	}

	public final void setPriority(int value) throws ServiceException {
		// The value must fit the 0..255 range of UnsignedByte.
		this.setPriority(UnsignedByte.valueOf(value));
	}

	public void setPriority(UnsignedByte priority) throws ServiceException {
		if (this.priority != priority.getValue()) {
			logger.debug("setPriority: priority={} oldPriority={}", priority,
					this.priority);
			this.priority = priority.getValue();
			this.paramChanged();
		}
	}

	public void setPublishingEnabled(boolean value) throws ServiceException,
	StatusException {
		// This reports through enabledChanged, not paramChanged.
		if (this.publishingEnabled != value) {
			this.publishingEnabled = value;
			this.enabledChanged();
		}
	}

	/**
	 * @param publishingInterval
	 *            the publishingInterval to set
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 */
	public void setPublishingInterval(double publishingInterval)
			throws ServiceException {
		// Exact double comparison. Because NaN never equals itself, setting NaN always counts as a
		// change.
		if (this.publishingInterval != publishingInterval) {
			this.publishingInterval = publishingInterval;
			this.paramChanged();
		}
	}

	public void setPublishingInterval(long interval, TimeUnit unit)
			throws ServiceException {
		final double ms;
		// TimeUnit.toMillis truncates, so sub-millisecond units are divided instead. For example,
		// 1500 microseconds gives 1.5 ms, where toMillis would give 1.
		switch (unit) {
			case MICROSECONDS:
				ms = interval / 1000.0;
				break;
			case NANOSECONDS:
				ms = interval / 1000000.0;
				break;
			default:
				ms = unit.toMillis(interval);
		}
		this.setPublishingInterval(ms);
	}

	/**
	 * Hook called after each setter that changed lifetime, keep-alive, notification, priority or
	 * interval parameters.
	 */
	protected void paramChanged() throws ServiceException {
		// Nothing
	}

	protected void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId.set(subscriptionId);
	}

	/**
	 * Subclasses can override this to get events when the enabled status
	 * changes
	 *
	 * @throws ServiceException
	 *             if the service cannot be completed due to an error
	 * @throws StatusException
	 */
	protected void enabledChanged() throws ServiceException, StatusException {
		// Nothing
	}

	@Override
	public String toString() {
		// All fields after the id are concatenated into the single %s argument.
		return String.format("Subscription id=%s",
				this.getSubscriptionId() + " PublishingInterval="
						+ this.getPublishingInterval()
						+ " isPublishingEnabled="
						+ this.isPublishingEnabled() + " priority="
						+ this.getPriority() + " lifetimeCount="
						+ this.getLifetimeCount() + " maxKeepAliveCount="
						+ this.getMaxKeepAliveCount()
						+ " maxNotificationsPerPublish="
						+ this.getMaxNotificationsPerPublish());
	}
}
