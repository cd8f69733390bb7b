package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.EventData;
import com.galbevo.ua.LocalizedTextMap;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.server.EventManager;
import com.galbevo.ua.server.ModelChangeType;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.nodes.FireEventMethod;
import com.galbevo.ua.server.nodes.ServerNode;
import com.galbevo.ua.types.opcua.ConditionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition BaseEventType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2041")
public class BaseEventTypeNode extends BaseEventTypeNodeBase {

	/**
	 * Static, so one setting applies to every event node in the JVM. A change affects all later
	 * triggerEvent calls.
	 */
	private static boolean deleteOneShotEvents = true;

	/**
	 * @return true if one-shot events are deleted from the server address space after
	 *         the events have been fired (default is true)
	 */
	public static boolean isDeleteOneShotEvents() {
		return deleteOneShotEvents;
	}

	/**
	 * Allows keeping one-shot events in the server, after the events are no longer
	 * used (fired), if {@code deleteOneShotEvents} is set to false. By default one-shot
	 * events are deleted from the server, to minimize the resource usage in the
	 * server.
	 * 
	 * @param deleteOneShotEvents false to keep generated (fired) one-shot events in the
	 *            server, true (default) to delete them.
	 */
	public static void setDeleteOneShotEvents(final boolean deleteOneShotEvents) {
		BaseEventTypeNode.deleteOneShotEvents = deleteOneShotEvents;
	}

	private static final Logger logger = Logger.getLogger(BaseEventTypeNode.class);

	/**
	 * An explicitly set event type. When it is null, getEventType falls back to the type
	 * definition.
	 */
	private NodeId eventType;

	/**
	 * Created by the first setMessage call. While it is null, getMessage falls back to the source
	 * name.
	 */
	private LocalizedTextMap message;

	/**
	 * Holds the last event that was triggered from this node.
	 * 
	 * @see #triggerEvent(byte[])
	 */
	protected final AtomicReference<EventData> lastEvent = new AtomicReference<EventData>(null);

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param name
	 * @param displayName
	 */
	public BaseEventTypeNode(final NodeManagerUaNode nodeManager,
			final NodeId nodeId, final QualifiedName name,
			final LocalizedText displayName) {
		super(nodeManager, nodeId, name, displayName);
	}

	/**
	 * Called after instance has been added to address space. Override to perform custom
	 * initialization after node was added to the address space, but before any events
	 * are fired. If some initialization can be done when instance is not yet added to
	 * address space, you can also use overloaded constructor
	 */
	@Override
	public void afterCreate() {
		try {
			// Default source is the Server node
			setSource(getNodeManager().getNode(Identifiers.Server));
			setEventType(getAddressSpace().getNamespaceTable().toNodeId(
					this.getTypeDefinitionId()));
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
		// Runs after the source and event type are set, so the superclass sees both.
		super.afterCreate();
	}

	/*
	 * Returns the TypeDefinition of this event instance as a NodeId-instance
	 * 
	 * @return EventType NodeId
	 */
	@Override
	public NodeId getEventType() {
		// Resolution order is: the explicit type, then the type definition node, then the type
		// definition id mapped through the namespace table.
		if (eventType != null) {
			return eventType;
		}
		if (getTypeDefinition() != null) {
			return getTypeDefinition().getNodeId();
		}
		try {
			return getNodeManager().getNamespaceTable().toNodeId(getTypeDefinitionId());
		} catch (final ServiceResultException e) {
			// An unmapped namespace yields NodeId.NULL instead of an exception.
			return NodeId.NULL;
		}
	}

	public EventData getLastEvent() {
		if (lastEvent == null) {
			return null;
		}
		return lastEvent.get();
	}

	/**
	 * Human readable message of this event
	 * 
	 * @return the message
	 */
	@Override
	public LocalizedText getMessage() {
		return getMessage(null);
	}

	/**
	 * Returns the Message in the given locale. If no message is set, the source name is
	 * returned in the default locale.
	 * 
	 * @param locale The locale for the requested message
	 * @return The LocalizedText that contains the message
	 */
	public LocalizedText getMessage(final Locale locale) {
		if (message == null) {
			// A fresh text is built on each call from the current source name in the node
			// manager's default locale.
			return new LocalizedText(getSourceName(), getNodeManager().getDefaultLocale());
		}
		return message.getLocalizedText(locale);
	}

	public UaNode getSource() {
		return getAddressSpace().findNode(getSourceNode());
	}

	/**
	 * Returns the object readable system name that is the source of this particular
	 * Event
	 * 
	 * @return SourceName in text form
	 */
	@Override
	public String getSourceName() {
		String sourceName = super.getSourceName();
		// The stored source name takes precedence. The source node's display name is read only
		// when no name is stored.
		if (sourceName == null && getSourceNode() != null) {
			final UaNode source = getSource();
			if (source != null) {
				sourceName = source.getDisplayName().getText();
			}
		}
		return sourceName;
	}

	/**
	 * Returns NodeId of source Node of this particular Event instance
	 * 
	 * @return SourceNode NodeId
	 */
	@Override
	public NodeId getSourceNode() {
		return super.getSourceNode();
	}

	/**
	 * Checks whether there are clients monitoring this event for event notifications.
	 * 
	 * @return true if this event is monitored for event notifications, false otherwise.
	 */
	public boolean isMonitoredForEvents() {
		return isMonitoredForEvents(this);
	}

	/**
	 * The NodeId of the TypeDefinitionNode type of this Event.
	 * 
	 * @param eventType The eventType to set
	 */
	@Override
	public void setEventType(final NodeId eventType) {
		this.eventType = eventType;
		super.setEventType(eventType);
	}

	/**
	 * Human readable message of this event
	 * 
	 * @param text the message as LocalizedText
	 */
	@Override
	public void setMessage(final LocalizedText text) {
		if (text == null) {
			this.setMessage(null, null);
		} else {
			this.setMessage(text.getText(), text.getLocale());
		}

	}

	/**
	 * Human readable message of this event
	 * 
	 * @param text the message in default locale
	 */
	public void setMessage(final String text) {
		this.setMessage(text, getNodeManager().getDefaultLocale());
	}

	/**
	 * Human readable event message
	 * 
	 * @param text the message
	 * @param locale the locale of the message, or null to use the locale of the display name
	 */
	public void setMessage(final String text, Locale locale) {
		if (locale == null) {
			// A null locale means the display name's locale is used. setMessage(LocalizedText)
			// also relies on this when the text has no locale.
			locale = this.getDisplayName().getLocale();
		}
		if (message == null) {
			message = new LocalizedTextMap(text, locale);
		} else {
			message.setText(text, locale);
		}
		super.setMessage(getMessage());
	}

	/**
	 * Sets priority of this event.
	 * 
	 * @param severity as int value
	 */
	public void setSeverity(final int severity) {
		this.setSeverity(UnsignedShort.valueOf(severity));
	}

	/**
	 * Sets priority of this event.
	 * 
	 * @param severity as UnsignedShort
	 */
	@Override
	public void setSeverity(final UnsignedShort severity) {
		super.setSeverity(severity);
	}

	/**
	 * The source of event
	 * 
	 * @param source UaNode to {@link #setSourceNode(NodeId)} and {@link #setSourceName}
	 */
	public void setSource(final UaNode source) {
		// The source must be non-null. Its id and name are copied now, so a later rename of the
		// source is not reflected here.
		this.setSourceNode(source.getNodeId());
		this.setSourceName(source.getDisplayName().getText());
	}

	/**
	 * Object readable system name that is the source of this particular Event
	 * 
	 * @param sourceName to set
	 */
	@Override
	public void setSourceName(final String sourceName) {
		super.setSourceName(sourceName);
	}

	/**
	 * Triggers the event to fire at this node context. EventId will be created inside
	 * this event automatically and will be returned.
	 * <p>
	 * The event is fired on this node (unless its NodeId is null), on the source node
	 * and on the Server node.
	 * <p>
	 * Time and receiveTime is set to current time
	 * 
	 * @param sourceId
	 * @return EventId
	 */
	public byte[] triggerEvent(final byte[] sourceId) {
		return triggerEvent(DateTime.currentTime(), null, sourceId);
	}

	/**
	 * Triggers the event to fire at this node context. EventId will be created inside
	 * this event automatically and will be returned.
	 * <p>
	 * The event is fired on this node (unless its NodeId is null), on the source node
	 * and on the Server node.
	 * 
	 * @param time the event time, current time if null
	 * @param receiveTime the receive time, same as time if null
	 * @param sourceId
	 * @return EventId
	 */
	public byte[] triggerEvent(final DateTime time, final DateTime receiveTime,
			final byte[] sourceId) {
		// Create eventId and related values
		this.setEventId(EventManager.createFullEventId(sourceId));
		// Defaults to now. For example, with both arguments null, Time and ReceiveTime hold the
		// same instant.
		this.setTime(time == null ? DateTime.currentTime() : time);
		// getTime() reads the value just set, so this line must stay after setTime.
		this.setReceiveTime(receiveTime == null ? getTime() : receiveTime);
		// Built after all fields are set, so the snapshot carries the new EventId and times.
		final EventData e = new EventData(this, getEventId());

		if (logger.isDebugEnabled()) {
			logger.debug("triggerEvent: event=" + e);
		}

		// Save the last event
		lastEvent.set(e);

		// Collects every node already notified. If the source or the Server node is this node or
		// was already reached, it is skipped rather than sent the event twice.
		final List<ServerNode> notifiedNodes = new ArrayList<ServerNode>();
		UaNode n;

		// Send the event to this node, unless its NodeId is null
		if (!this.getNodeId().isNullNodeId()) {
			// A node with a null NodeId receives no event itself, but its source and the Server
			// node still do.
			fireEvent(e, notifiedNodes);
		}

		// Send the event to the source node, if not notified yet
		if ((n = getSource()) != null && !notifiedNodes.contains(n)) {
			fireEventOnNode(e, n, notifiedNodes);
		}

		// Inform the ServerData object about the event
		final ServerTypeNode server = getAddressSpace().getNodeManagerRoot().getServerData();
		// The Server node always receives the event exactly once.
		if (!notifiedNodes.contains(server)) {
			fireEventOnNode(e, server, notifiedNodes);
		}

		// The EventId is read before the node may be deleted below.
		byte[] eventId = getEventId();

		// Deletion happens only after all notifications. Condition subclasses are always kept.
		if (deleteOneShotEvents && !ConditionType.class.isAssignableFrom(this.getClass())) {
			try {
				// Delete the one-shot event from address space
				getNodeManager().deleteNode(this, true, true);
			} catch (final StatusException e1) {
				// A failed delete is only logged, and the EventId is still returned.
				logger.warn("Could not delete one-shot event " + this.getClass(), e1);
			}
		}

		return eventId;
	}

	private static void fireEventOnNode(final EventData e, final UaNode source,
			final List<ServerNode> notifiedNodes) {
		// Targets that are not ServerNode instances are skipped and are not added to the list.
		if (source instanceof ServerNode) {
			final ServerNode n = (ServerNode) source;
			FireEventMethod.invoke(n, e, notifiedNodes);
		}
	}

	/**
	 * Reports a model change for the added reference. The default handling of the
	 * superclass is only done for conditions.
	 */
	@Override
	protected void afterAddReference(final UaReference ref) {
		// The superclass handling is applied only to conditions. The model change below is
		// reported for every node.
		if (this instanceof ConditionType) {
			super.afterAddReference(ref);
		}

		// Report the model change to the root node manager
		getNodeManager().getNodeManagerTable().getNodeManagerRoot()
				.addModelChange(this, ModelChangeType.ReferenceAdded);
	}
}
