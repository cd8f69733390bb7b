/*
 * Tracks events for one monitored node: each event is checked against a content filter, reduced to
 * the fields named by the select paths, and queued in a bounded deque until the subscription
 * collects it. Events arrive through the listener registered on a ServerNode in plugNodeListener,
 * pass through notifyEvent, filter and addNewEvent, and are collected when the subscription calls
 * getEvents. The select paths and content filter are filled by updateFilter, and the deque is
 * created once by updateQueue. Until then events are not stored, but the subscription is still
 * told that events are available.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.EventData;
import com.galbevo.ua.EventListener;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.ServerNode;
import com.galbevo.ua.types.opcua.server.EventQueueOverflowEventTypeNode;

import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.EventFieldList;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.MonitoringMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link MonitoredItem} implementation for Events.
 */
public class MonitoredEventItem extends MonitoredItem {
	private static final Logger logger = LoggerFactory.getLogger(MonitoredEventItem.class);

	/**
	 * Shared by every instance and returned as the default queue size; deques that already exist
	 * keep their capacity, because updateQueue builds each deque only once.
	 */
	private static int maxQueueSize = Integer.MAX_VALUE;

	public static int getMaxQueueSize() {
		return maxQueueSize;
	}

	/**
	 * Sets the maximum number of notifications queued for one monitored items.
	 * 
	 * @param maxQueueSize
	 *            the maxQueueSize to set, must be {@code > 0}
	 * @throws IllegalArgumentException if maxQueueSize &lt;= 0 
	 */
	public static void setMaxQueueSize(int maxQueueSize) {
		if (maxQueueSize <= 0) {
			throw new IllegalArgumentException("maxQueueSize must be bigger than 0");
		}
		MonitoredEventItem.maxQueueSize = maxQueueSize;
	}

	/**
	 * Filled by updateFilter; the copy-on-write list lets event threads read the paths while they
	 * are being replaced.
	 */
	private final List<List<QualifiedName>> selectPaths = new CopyOnWriteArrayList<List<QualifiedName>>();

	private final ContentFilterDefinition contentFilter = new ContentFilterDefinition();

	private BlockingDeque<EventFieldList> eventQueue;

	/**
	 * Set in addNewEvent when an offer fails and cleared in getEvents after the overflow event has
	 * been added, so one overflow event covers any number of lost events.
	 */
	private volatile boolean queueOverflowed;

	protected EventListener eventListener = new EventListener() {
		@Override
		public final boolean isMonitored(UaNode source) {
			// Only the source is known here, so an undecided filter result defaults to true and
			// the node stays monitored.
			return filter(new EventData(source, null), true);
		}

		@Override
		public final void onEvent(UaNode source, EventData eventData) {
			notifyEvent(eventData);
		}
	};

	public MonitoredEventItem(ServiceContext serviceContext, Subscription subscription, UnsignedInteger clientHandle, NodeId nodeId, EventFilter filter,
			EventFilterResult result) throws StatusException {
		super(serviceContext, subscription, clientHandle, nodeId, Attributes.EventNotifier, MonitoringMode.Reporting);
		setEventFilterResult(result);
		try {
			setEventFilter(filter);
		} catch (ServiceException e) {
			// Keeps the service result of the failed filter while matching the constructor's
			// declared exception.
			throw new StatusException(e.getServiceResult());
		}
	}

	public boolean filter(EventData eventData) {
		return filter(eventData, false);
	}

	public Boolean filter(EventData eventData, Boolean defaultValue) {
		final Boolean result = this.contentFilter.evaluate(eventData, defaultValue);
		// A null from evaluate means the filter could not decide, so the caller's default is used;
		// filter(EventData) passes false, so such events are dropped.
		return result == null ? defaultValue : result;
	}

	public int getCurrentQueueSize() {
		// Returns 0 before updateQueue has created the deque.
		return this.eventQueue == null ? 0 : this.eventQueue.size();
	}

	/**
	 * @return the eventFilter
	 */
	public EventFilter getEventFilter() {
		return (EventFilter) getFilter();
	}

	/**
	 * @return the eventFilterResult
	 */
	public EventFilterResult getEventFilterResult() {
		return (EventFilterResult) getFilterResult();
	}

	public boolean isMonitored(UaNode source) {
		return filter(new EventData(source, null), true);
	}

	/**
	 * Called when an Event is triggered.
	 * 
	 * @param eventData
	 */
	public void notifyEvent(EventData eventData) {
		notifyEvent(eventData, true);
	}

	/**
	 * Called when an Event is triggered.
	 * 
	 * @param eventData
	 * @param evaluateFilter
	 */
	public void notifyEvent(EventData eventData, boolean evaluateFilter) {
		logger.debug("notifyEvent");
		// Events are queued only in Reporting mode; null event data is ignored.
		if (getMonitoringMode().equals(MonitoringMode.Reporting) && eventData != null) {
			if (!evaluateFilter || filter(eventData)) {
				logger.debug("addNewEvent: eventData={} ClientHandle={}", eventData, clientHandle);
				// Field values come out in the order of selectPaths, which matches the client's
				// select clauses.
				addNewEvent(new EventFieldList(clientHandle, eventData.getFieldValues(selectPaths)));
			}
		}
	}

	/**
	 * Called when an Event is triggered.
	 * 
	 * @param source
	 *            Settable only for compatibility, the value is ignored.
	 * @param eventData
	 * @deprecated Instead of this, use {@link #notifyEvent(EventData)}
	 */
	@Deprecated
	public void onEvent(UaNode source, EventData eventData) {
		notifyEvent(eventData);
	}

	private void addNewEvent(EventFieldList event) {
		if (this.eventQueue != null) {
			// When the deque is full and discardOldest is set, the head is removed and the offer
			// is retried. With capacity 3 holding A, B, C, event D leaves B, C, D. Otherwise the
			// new event is dropped.
			while (!this.eventQueue.offer(event)) {
				logger.warn("addNewEvent: queue overflow: SubscriptionId={} ItemId={} QueueSize={}", subscription.getSubscriptionId(),
						getMonitoredItemId(), getQueueSize());
				this.queueOverflowed = true;
				if (!this.discardOldest)
					break;
				this.eventQueue.pollFirst();
			}
		}

		// Runs even when the event was dropped or no deque exists yet.
		subscription.newEventAvailable(this);
	}

	@Override
	protected long getDefaultQueueSize() {
		return maxQueueSize;
	}

	protected void getEvents(List<EventFieldList> toAdd) {
		if (this.eventQueue != null && this.eventQueue.size() > 0) {
			logger.debug("getEvents: queue.size={}", this.eventQueue.size());
			// drainTo empties the deque into the caller's list.
			this.eventQueue.drainTo(toAdd);
			if (this.queueOverflowed) {
				// The overflow event gets the current time and a new event id, and its fields come
				// from the same select paths as the other events.
				final EventQueueOverflowEventTypeNode e = this.getNodeManagerRoot().createEvent(EventQueueOverflowEventTypeNode.class);
				e.setTime(DateTime.currentTime());
				e.setEventId(EventManager.createFullEventId(null));
				final EventData ed = new EventData(e, null);
				EventFieldList overflowEvent = new EventFieldList(clientHandle, ed.getFieldValues(selectPaths));
				// Lost events lie before the queued ones when the oldest were discarded and after
				// them otherwise, so the overflow event goes first or last to match.
				if (this.discardOldest)
					toAdd.add(0, overflowEvent);
				else
					toAdd.add(overflowEvent);
				this.queueOverflowed = false;
			}
		}
	}

	protected NodeManagerRoot getNodeManagerRoot() {
		return getSubscription().getSubscriptionManager().getNodeManagerTable().getNodeManagerRoot();
	}

	@Override
	protected void plugNodeListener() {
		logger.debug("plugNodeListener: {}", getNode());

		// Only ServerNode instances accept the listener; other nodes produce no events for this
		// item.
		if (getNode() instanceof ServerNode) {
			logger.debug("ok");
			((ServerNode) getNode()).addEventListener(eventListener);
		}
	}

	/**
	 * @param eventFilter
	 *            the eventFilter to set
	 * @throws ServiceException
	 */
	protected final void setEventFilter(EventFilter eventFilter) throws ServiceException {
		setFilter(eventFilter);
	}

	/**
	 * @param eventFilterResult
	 *            the eventFilterResult to set
	 */
	protected void setEventFilterResult(EventFilterResult eventFilterResult) {
		setFilterResult(eventFilterResult);
	}

	@Override
	protected void unPlugNodeListener() {
		logger.debug("unPlugNodeListener {} {}", this.subscription, this);
		UaNode node = getNode();
		if (node instanceof ServerNode) {
			((ServerNode) node).removeEventListener(eventListener);
		}
	}

	@Override
	protected void updateFilter() {
		ContentFilterDefinition.parseEventFilter(getNodeManagerRoot(), getEventFilter(), selectPaths, this.contentFilter, getEventFilterResult());
	}

	@Override
	protected void updateQueue() {
		if (this.eventQueue == null) {
			// The long queue size is cast to int for the deque capacity.
			this.eventQueue = new LinkedBlockingDeque<EventFieldList>((int) getQueueSize());
		}
	}

}
