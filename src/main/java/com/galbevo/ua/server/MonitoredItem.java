package com.galbevo.ua.server;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for the server-side monitored items.
 */
public abstract class MonitoredItem extends MonitoredItemBase {
	private static final Logger logger = LoggerFactory.getLogger(MonitoredItem.class);

	private ServiceContext serviceContext;
	protected final Subscription subscription;

	/**
	 * Both until set. setTimestampsToReturn maps null to Neither, not back to Both.
	 */
	private volatile TimestampsToReturn timestampsToReturn = TimestampsToReturn.Both;

	protected UaNode node;

	/**
	 * Other MonitoredItems linked to this one; created on the first added link.
	 */
	protected List<MonitoredItem> links;

	/**
	 * @param clientHandle
	 * @param serviceContext
	 * @param subscription
	 * @param itemToMonitor
	 * @param attributeId
	 *            May not be null after the constructor
	 * @param mode
	 */
	public MonitoredItem(ServiceContext serviceContext, Subscription subscription, UnsignedInteger clientHandle, NodeId itemToMonitor,
			UnsignedInteger attributeId, MonitoringMode mode) {
		super(null, clientHandle, itemToMonitor, attributeId, mode);
		this.serviceContext = serviceContext;
		this.subscription = subscription;
	}

	@Override
	public void close() {
		logger.debug("close: ItemId={}", getMonitoredItemId());
		// Closing only detaches the node listener; links are left as they are.
		unPlugNodeListener();
	}

	@Override
	public boolean equals(Object obj) {
		// Equal items must also share the same subscription instance. The cast relies on
		// super.equals having accepted obj.
		if (super.equals(obj)) {
			final MonitoredItem other = (MonitoredItem) obj;
			/* Must be from the same subscription */
			if (this.subscription == other.subscription)
				return true;
		}
		return false;
	}

	/**
	 * Gets the Node for which this {@link MonitoredItem} instance contains data
	 * monitored values.
	 * 
	 * @return the node
	 */
	public synchronized UaNode getNode() {
		return node;
	}

	/**
	 * Get the service context that this item is associated with.
	 * 
	 * @return
	 */
	public ServiceContext getServiceContext() {
		return serviceContext;
	}

	/**
	 * @return Returns the subscription.
	 */
	public Subscription getSubscription() {
		return subscription;
	}

	/**
	 * @return the timestampsToReturn
	 */
	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	@Override
	public int hashCode() {
		// Left to the superclass. equals only adds a condition, so equal items still share the
		// base hash.
		return super.hashCode();
	}

	/**
	 * Adds a MonitoredItem to this MonitoredItems list of links.
	 * 
	 * @param link
	 */
	protected synchronized void addLink(MonitoredItem link) {
		// Created on the first link. Copy-on-write lets the list be iterated while links are added
		// or removed.
		if (links == null)
			links = new CopyOnWriteArrayList<MonitoredItem>();
		links.add(link);
	}

	protected void plugNodeListener() {

	}

	/**
	 * Removes a MonitoredItem from this MonitoredItems list of links.
	 * 
	 * @param link
	 * @throws StatusException
	 *             if the link is not found
	 */
	protected synchronized void removeLink(MonitoredItem link) throws StatusException {
		// Also throws when no link was ever added.
		if (links == null || !links.remove(link))
			throw new StatusException(new StatusCode(StatusCodes.Bad_MonitoredItemIdInvalid));
	}

	/**
	 * Sets the assigned server-internal client handle.
	 * 
	 * @param clientHandle
	 *            the clientHandle to set
	 */
	protected void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	@Override
	protected final void setFilter(MonitoringFilter eventFilter) throws ServiceException {
		logger.debug("setFilter: {}", eventFilter);
		super.setFilter(eventFilter);
	}

	@Override
	protected void setFilterResult(MonitoringFilterResult eventFilterResult) {
		super.setFilterResult(eventFilterResult);
	}

	/**
	 * Sets the node.
	 * 
	 * @param node
	 */
	protected synchronized void setNode(UaNode node) {
		// Setting the same node does nothing, so a listener is never registered twice. Otherwise
		// the listener is removed while the field still holds the old node, because
		// unPlugNodeListener reads the current node. It is then plugged on the new one.
		if (this.node != node) {
			unPlugNodeListener();
			this.node = node;
			plugNodeListener();
		}
	}

	/**
	 * Set the service context that this item is associated with.
	 * 
	 * @param context
	 */
	protected void setServiceContext(ServiceContext context) {
		this.serviceContext = context;
	}

	/**
	 * @param timestampsToReturn
	 *            the timestampsToReturn to set
	 */
	protected void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn == null ? TimestampsToReturn.Neither : timestampsToReturn;
	}

	protected void unPlugNodeListener() {

	}

}
