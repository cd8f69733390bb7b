package com.galbevo.ua.client;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.MonitoringMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An item in the subscription. As a rule, you should not use this class
 * directly, but rather {@link MonitoredDataItem} or {@link MonitoredEventItem}.
 */
public abstract class MonitoredItem extends MonitoredItemBase {
	/**
	 * Shared by all items and incremented before use, so the first item gets 1.
	 */
	private static int itemIdCounter = 0;
	protected static Logger logger = LoggerFactory.getLogger(MonitoredItem.class);

	private StatusCode errorCode; // the last error
	private boolean modified;
	private boolean monitoringModeModified;
	private Subscription subscription;

	protected MonitoredItem(NodeId nodeId, UnsignedInteger attributeId, MonitoringMode monitoringMode) {
		super(UnsignedInteger.valueOf(++itemIdCounter), null, nodeId, attributeId, monitoringMode);
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only when the base comparison holds and both items belong to the same Subscription
		// instance. hashCode stays the base one, which remains consistent because this only
		// narrows equality.
		if (super.equals(obj)) {
			MonitoredItem other = (MonitoredItem) obj;
			if (this.subscription == other.subscription)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}

	/**
	 * @return the errorCode
	 */
	public StatusCode getErrorCode() {
		return this.errorCode;
	}

	/**
	 * @return the subscription
	 */
	public Subscription getSubscription() {
		return this.subscription;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * @return the modified
	 */
	public boolean isModified() {
		return this.modified;
	}

	/**
	 * @return the monitoringModeModified
	 */
	public boolean isMonitoringModeModified() {
		return this.monitoringModeModified;
	}

	/**
	 * Unsets the modified status.
	 */
	protected void clearModified() {
		this.modified = false;
	}

	protected void clearMonitoringModeModified() {
		this.monitoringModeModified = false;
	}

	/**
	 * Notifies the subscription that some parameters have changed
	 * 
	 */
	protected void itemChanged() throws ServiceException {
		// Without a subscription nothing is recorded. The modified flag is set only while
		// connected, but the subscription is notified either way.
		if (this.subscription != null) {
			if (this.subscription.isConnected())
				this.modified = true;
			this.subscription.itemChanged(this);
		}
	}

	/**
	 * @throws ServiceException
	 * @see com.galbevo.ua.MonitoredItemBase#monitoringModeChanged()
	 */
	@Override
	protected void monitoringModeChanged() throws ServiceException {
		super.monitoringModeChanged();
		if (this.subscription != null) {
			// Same rule as itemChanged, tracked with a separate flag for the monitoring mode.
			if (this.subscription.isConnected())
				this.monitoringModeModified = true;
			this.subscription.monitoringModeChanged(this);
		}
	}

	/**
	 * User defined identifier of this item.
	 * 
	 * @param clientHandleValue
	 *            the clientHandle value to set
	 */
	protected void setClientHandle(int clientHandleValue) {
		this.clientHandle = UnsignedInteger.valueOf(clientHandleValue);
	}

	/**
	 * @param errorCode
	 *            the errorCode to set
	 */
	protected void setErrorCode(StatusCode errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @param filterResult
	 *            the filterResult to set
	 */
	@Override
	protected void setFilterResult(MonitoringFilterResult filterResult) {
		super.setFilterResult(filterResult);
	}

	/**
	 * @param id
	 */
	@Override
	protected void setMonitoredItemId(UnsignedInteger id) {
		super.setMonitoredItemId(id);
	}

	/**
	 * Sets the queue size to the revised value returned by the server.
	 * 
	 * @see com.galbevo.ua.MonitoredItemBase#getQueueSize()
	 * 
	 * @param queueSizeValue
	 *            the queue size to set
	 */
	protected void setRevisedQueueSize(UnsignedInteger queueSizeValue) {
		// Replaces the requested queue size with the server's revised value.
		this.queueSize = queueSizeValue.longValue();
	}

	/**
	 * @throws ServiceException
	 * @see com.galbevo.ua.MonitoredItemBase#updateFilter()
	 */
	@Override
	protected void updateFilter() throws ServiceException {
		super.updateFilter();
		// Filter and queue changes both go through itemChanged, so the subscription learns of
		// them.
		itemChanged();
	}

	/**
	 * @throws ServiceException
	 * @see com.galbevo.ua.MonitoredItemBase#updateQueue()
	 */
	@Override
	protected void updateQueue() throws ServiceException {
		super.updateQueue();
		itemChanged();
	}

	/**
	 * Sets the subscription of this item.
	 * 
	 * @param s
	 *            the subscription to set
	 */
	final void setSubscription(Subscription s) {
		// Package-private and final: only classes in this package can attach an item to a
		// subscription.
		this.subscription = s;
	}
}
