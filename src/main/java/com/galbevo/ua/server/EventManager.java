/*
 * Keeps the event items of one node manager and answers the ConditionRefresh method call. Its
 * constructor registers it with the node manager, which then routes method calls through onCall. A
 * ConditionRefresh call leads to refreshSubscription, which sends each event item of the
 * subscription a start marker, then the last event of every retained condition found by walking
 * the notifier references from the item's node, and then an end marker. The create and modify
 * hooks check that a node and filter can carry events, and the delete and after hooks only log.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.EventData;
import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.types.opcua.server.BaseEventTypeNode;
import com.galbevo.ua.types.opcua.server.ConditionTypeNode;
import com.galbevo.ua.types.opcua.server.RefreshEndEventTypeNode;
import com.galbevo.ua.types.opcua.server.RefreshStartEventTypeNode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the monitored event items of the nodes of one NodeManager and implements the
 * ConditionRefresh method. Events themselves travel from ServerNode.fireEvent to the listeners
 * that the MonitoredEventItems plug into the nodes.
 * <p>
 * As a {@link CallableListener}, it intercepts the calls of ConditionType.ConditionRefresh made
 * through the MethodManager of its NodeManager.
 */
public class EventManager extends ServiceManagerBase implements CallableListener {
	private static final Logger logger = LoggerFactory.getLogger(EventManager.class);

	/**
	 * ConditionType.ConditionRefresh (i=3875), called on the ConditionType node.
	 */
	private static final NodeId CONDITION_REFRESH_METHOD_ID = new NodeId(0, UnsignedInteger.valueOf(3875));

	/**
	 * Creates a unique EventId: 16 random bytes (a random UUID) followed by the bytes of sourceId,
	 * if any. Example: a 4-byte sourceId gives a 20-byte EventId that ends with those 4 bytes.
	 *
	 * @param sourceId
	 *            optional bytes identifying the source or branch of the event, may be null
	 * @return the new EventId
	 */
	public static byte[] createFullEventId(byte[] sourceId) {
		// The random UUID makes each EventId different even when the same sourceId is passed.
		final UUID uuid = UUID.randomUUID();
		final int sourceLength = sourceId == null ? 0 : sourceId.length;
		final ByteBuffer b = ByteBuffer.allocate(16 + sourceLength);
		b.putLong(uuid.getMostSignificantBits());
		b.putLong(uuid.getLeastSignificantBits());
		if (sourceLength > 0) {
			b.put(sourceId);
		}
		// The buffer was sized to exactly what was put into it, so its backing array is returned
		// whole without trimming.
		return b.array();
	}

	/**
	 * Creates the event manager of the node manager and registers it there, which also makes it a
	 * call listener of the node manager's MethodManagerUaNode.
	 */
	public EventManager(NodeManager nodeManager) {
		super(nodeManager.getServer());
		// Registration happens only after the base class has been set up with the server.
		nodeManager.setEventManager(this);
	}

	/**
	 * Handles ConditionType.ConditionRefresh: the single input argument is the SubscriptionId. All
	 * other calls are left to the object or method.
	 */
	@Override
	public boolean onCall(ServiceContext serviceContext, NodeId objectId, UaNode object, NodeId methodId,
			UaMethod method, Variant[] inputArguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiagnosticInfos, Variant[] outputArguments) throws StatusException {
		// Returning false leaves every other method call to its normal handling.
		if (!CONDITION_REFRESH_METHOD_ID.equals(methodId)) {
			return false;
		}
		if ((inputArguments == null) || (inputArguments.length < 1)) {
			throw new StatusException(StatusCodes.Bad_ArgumentsMissing);
		}
		// A null Variant gives a null value, which then fails the type check below.
		final Object value = inputArguments[0] == null ? null : inputArguments[0].getValue();
		if (!(value instanceof UnsignedInteger)) {
			// The per-argument status is recorded only when the caller supplied an array to
			// receive it.
			if (inputArgumentResults != null && inputArgumentResults.length > 0) {
				inputArgumentResults[0] = new StatusCode(StatusCodes.Bad_TypeMismatch);
			}
			throw new StatusException(StatusCodes.Bad_InvalidArgument);
		}
		try {
			// onCall may throw only StatusException, so the service result is carried over with
			// the same status.
			refreshSubscription(serviceContext, (UnsignedInteger) value);
		} catch (final ServiceException e) {
			throw new StatusException(e.getServiceResult());
		}
		return true;
	}

	/**
	 * Refreshes the conditions of a subscription (ConditionRefresh): each event item of the
	 * subscription gets a RefreshStartEvent, then the last event of every retained condition that
	 * its node notifies of (through HasNotifier, HasEventSource, HasCondition and condition
	 * components), filtered by the item, and finally a RefreshEndEvent.
	 *
	 * @param serviceContext
	 *            the context of the call; the subscription must belong to its session, unless the
	 *            context is internal
	 * @param subscriptionId
	 *            the subscription to refresh
	 * @throws ServiceException
	 *             Bad_SubscriptionIdInvalid, if the subscription is not found or belongs to
	 *             another session
	 */
	public void refreshSubscription(ServiceContext serviceContext, UnsignedInteger subscriptionId)
			throws ServiceException {
		final Subscription subscription = getSubscriptionManager().getSubscription(subscriptionId);
		// The session check is skipped for a null context, an internal context or a context that
		// has no session.
		if ((serviceContext != null) && !serviceContext.isInternal() && (serviceContext.getSession() != null)
				&& !serviceContext.getSession().equals(subscription.getSession())) {
			throw new ServiceException(StatusCodes.Bad_SubscriptionIdInvalid);
		}
		// Data items of the subscription are ignored, and only event items take part in the
		// refresh.
		final List<MonitoredEventItem> items = new ArrayList<MonitoredEventItem>();
		for (final MonitoredItemBase item : subscription.getItems()) {
			if (item instanceof MonitoredEventItem) {
				items.add((MonitoredEventItem) item);
			}
		}
		logger.debug("refreshSubscription: subscriptionId={} eventItems={}", subscriptionId, items.size());
		// With no event items, not even the start and end events are sent.
		if (items.isEmpty()) {
			return;
		}

		// Every item gets the start event before any condition event is sent, and the end event is
		// sent only after all items.
		sendRefreshEvent(RefreshStartEventTypeNode.class, "ConditionRefresh started", items);
		for (final MonitoredEventItem item : items) {
			final Set<ConditionTypeNode> conditions = new LinkedHashSet<ConditionTypeNode>();
			// A new visited set is made for each item, so a condition that several items can reach
			// is sent to each of them. Within one item, the LinkedHashSet sends each condition
			// once, in the order found.
			collectRetainedConditions(item.getNode(), new HashSet<NodeId>(), conditions);
			for (final ConditionTypeNode condition : conditions) {
				final EventData last = condition.getLastEvent();
				// A condition that has no recorded last event is sent as a new EventData carrying
				// its current EventId.
				item.notifyEvent(last != null ? last : new EventData(condition, condition.getEventId()));
			}
		}
		sendRefreshEvent(RefreshEndEventTypeNode.class, "ConditionRefresh completed", items);
	}

	/**
	 * Walks the notifier hierarchy from the node and collects the conditions that have Retain set.
	 * Component references are followed only to condition nodes.
	 */
	private void collectRetainedConditions(UaNode node, Set<NodeId> visited, Set<ConditionTypeNode> conditions) {
		// add returns false for a NodeId that was already visited, which stops the walk from
		// looping on cycles.
		if ((node == null) || !visited.add(node.getNodeId())) {
			return;
		}
		if (node instanceof ConditionTypeNode) {
			final ConditionTypeNode condition = (ConditionTypeNode) node;
			if (Boolean.TRUE.equals(condition.isRetain())) {
				conditions.add(condition);
			}
		}
		// The forward references that are followed are HasNotifier, HasEventSource, HasCondition
		// and HasComponent.
		for (final NodeId referenceTypeId : new NodeId[] { Identifiers.HasNotifier, Identifiers.HasEventSource,
				Identifiers.HasCondition, Identifiers.HasComponent }) {
			// false: forward references
			final UaReference[] references = node.getReferences(referenceTypeId, false);
			if (references == null) {
				continue;
			}
			for (final UaReference reference : references) {
				final UaNode target = reference.getTargetNode();
				// Components that are not conditions, such as properties, are not walked.
				if (Identifiers.HasComponent.equals(referenceTypeId) && !(target instanceof ConditionTypeNode)) {
					continue;
				}
				collectRetainedConditions(target, visited, conditions);
			}
		}
	}

	/**
	 * Sends a RefreshStart or RefreshEnd event to the items without evaluating their where clause,
	 * and removes the event node again.
	 */
	private <T extends BaseEventTypeNode> void sendRefreshEvent(Class<T> eventClass, String message,
			List<MonitoredEventItem> items) {
		// The refresh event is created through the root node manager, and the server object is set
		// as its source.
		final NodeManagerRoot root = getNodeManagerTable().getNodeManagerRoot();
		final T event = root.createEvent(eventClass);
		final DateTime now = DateTime.currentTime();
		event.setEventId(createFullEventId(null));
		event.setTime(now);
		event.setReceiveTime(now);
		event.setSource(root.getServerData());
		event.setMessage(message);
		// A fixed severity of 100 is used for both the start and the end event.
		event.setSeverity(100);
		final EventData eventData = new EventData(event, event.getEventId());
		for (final MonitoredEventItem item : items) {
			// The false argument sends the event without checking the where clause of the item.
			item.notifyEvent(eventData, false);
		}
		try {
			// The event node is needed only to build the notifications, so it is deleted again. A
			// failure to delete is only logged.
			event.getNodeManager().deleteNode(event, true, true);
		} catch (final StatusException e) {
			logger.warn("Could not delete refresh event " + eventClass.getSimpleName(), e);
		}
	}

	/**
	 * Event items are accepted only on Object and View nodes, the nodes that have an EventNotifier
	 * attribute, and they need an EventFilter with select clauses.
	 */
	private void validateEventItem(NodeId nodeId, EventFilter eventFilter) throws StatusException {
		// A node that cannot be found is not rejected here, and only the filter check below
		// applies to it.
		final UaNode node = getNode(nodeId);
		if (node != null) {
			final NodeClass nodeClass = node.getNodeClass();
			// A node of the wrong class is reported with Bad_AttributeIdInvalid.
			if (!NodeClass.Object.equals(nodeClass) && !NodeClass.View.equals(nodeClass)) {
				throw new StatusException("Events can only be monitored on Objects and Views: " + nodeId,
						StatusCodes.Bad_AttributeIdInvalid);
			}
		}
		// A filter without any select clause would give notifications with no fields, so it is
		// rejected.
		if ((eventFilter == null) || (eventFilter.getSelectClauses() == null)
				|| (eventFilter.getSelectClauses().length == 0)) {
			throw new StatusException(StatusCodes.Bad_EventFilterInvalid);
		}
	}

	/**
	 * This hook only logs. It is protected and can be overridden to act after an item has been
	 * created.
	 */
	protected void afterCreateMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item) {
		logger.debug("afterCreateMonitoredEventItem: subscriptionId={} itemId={} nodeId={}",
				subscription.getSubscriptionId(), item.getMonitoredItemId(), item.getNodeId());
	}

	/**
	 * This hook only logs, and runs after an item has been deleted.
	 */
	protected void afterDeleteMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item) {
		logger.debug("afterDeleteMonitoredEventItem: subscriptionId={} itemId={} nodeId={}",
				subscription.getSubscriptionId(), item.getMonitoredItemId(), item.getNodeId());
	}

	/**
	 * This hook only logs, and runs after an item has been modified.
	 */
	protected void afterModifyMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item) {
		logger.debug("afterModifyMonitoredEventItem: subscriptionId={} itemId={} nodeId={}",
				subscription.getSubscriptionId(), item.getMonitoredItemId(), item.getNodeId());
	}

	/**
	 * Validates a new event item before it is created.
	 *
	 * @throws StatusException
	 *             if the node cannot be monitored for events or the filter is invalid
	 */
	protected void createMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			NodeId nodeId, EventFilter eventFilter, EventFilterResult eventFilterResult) throws StatusException {
		// Creation is refused by throwing. Nothing is written to eventFilterResult here.
		logger.debug("createMonitoredEventItem: nodeId={}", nodeId);
		validateEventItem(nodeId, eventFilter);
	}

	/**
	 * Deleting needs no check, so this hook only logs.
	 */
	protected void deleteMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item) {
		logger.debug("deleteMonitoredEventItem: subscriptionId={} itemId={}", subscription.getSubscriptionId(),
				item.getMonitoredItemId());
	}

	/**
	 * Validates the new filter of an event item before it is modified.
	 *
	 * @throws StatusException
	 *             if the filter is invalid
	 */
	protected void modifyMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item, EventFilter eventFilter, EventFilterResult eventFilterResult)
					throws StatusException {
		// The node is checked again together with the new filter, so a node that is not an Object
		// or View fails here too.
		logger.debug("modifyMonitoredEventItem: itemId={} nodeId={}", item.getMonitoredItemId(), item.getNodeId());
		validateEventItem(item.getNodeId(), eventFilter);
	}
}
