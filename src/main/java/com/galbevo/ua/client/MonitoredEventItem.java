package com.galbevo.ua.client;

import com.galbevo.ua.ServiceException;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.SimpleAttributeOperand;

/**
 * An event subscription MonitoredItem. Works by monitoring the EventNotifier
 * attribute of the given node. In the simple form only monitors the
 * BaseEventType.
 * <p>
 * Call {@link #setEventListener(MonitoredEventItemListener)} to register the
 * {@link MonitoredEventItemListener} to which the monitored events are
 * reported.
 */
public class MonitoredEventItem extends MonitoredItem {
	/**
	 * Creates a BrowsePath for the given field, such that if the field name is
	 * separated with slashes "/", the separate components are interpreted as
	 * browse names to follow. In the browse names, you can also give a
	 * different namespace index by using the notation "nsIndex:fieldName".
	 * The components without a namespace index prefix use the namespace index
	 * of the given name.
	 * 
	 * @param fieldName
	 *            the field name
	 * @return the browse path
	 */
	public static QualifiedName[] createBrowsePath(QualifiedName fieldName) {
		return createBrowsePath(fieldName, "/", ":");
	}

	/**
	 * Both separators are passed to String.split as regular expressions. Example: "2:Foo/Bar" with
	 * namespace index 3 gives [2:Foo, 3:Bar].
	 */
	public static QualifiedName[] createBrowsePath(QualifiedName fieldName, String pathSeparator, String namespaceSeparator) {
		// With no path separator the name is returned unchanged as a single element.
		if (!fieldName.getName().contains(pathSeparator))
			return new QualifiedName[] { fieldName };
		String[] parts = fieldName.getName().split(pathSeparator);
		QualifiedName[] browseName = new QualifiedName[parts.length];
		for (int j = 0; j < parts.length; j++) {
			String part = parts[j];
			int nsIndex = fieldName.getNamespaceIndex();
			if (namespaceSeparator != null && !namespaceSeparator.isEmpty()) {
				String[] partParts = part.split(namespaceSeparator);
				// Only the first namespace separator counts: "2:a:b" becomes 2:a. A non-numeric
				// prefix throws NumberFormatException.
				if (partParts.length > 1) {
					nsIndex = Integer.parseInt(partParts[0]);
					part = partParts[1];
				}
			}
			browseName[j] = new QualifiedName(nsIndex, part);
		}
		return browseName;
	}

	/**
	 * @return the defaultEventFields
	 */
	public static QualifiedName[] getDefaultEventFields() {
		return MonitoredEventItem.defaultEventFields;
	}

	/**
	 * Sets the event fields that the default event filter selects from the
	 * BaseEventType.
	 * <p>
	 * Note that the NodeId is always selected as the last field. If you also
	 * add the NodeId as a field to be retrieved, it is duplicated.
	 * </p>
	 * <p>
	 * Nested fields can be defined with slash character "/", see
	 * {@link #createBrowsePath(QualifiedName)}.
	 * </p>
	 * 
	 * @param defaultEventFields
	 *            the defaultEventFields to set. A null value is treated as an
	 *            empty array, in which case only the NodeId is reported.
	 */
	public static void setDefaultEventFields(QualifiedName[] defaultEventFields) {
		if (defaultEventFields == null)
			defaultEventFields = new QualifiedName[0];
		// Stored without copying, so later changes to the caller's array affect filters created
		// afterwards.
		MonitoredEventItem.defaultEventFields = defaultEventFields;
	}

	/**
	 * Shared by all items. Only filters created after a change use the new fields.
	 */
	private static QualifiedName[] defaultEventFields = new QualifiedName[0];

	private static EventFilter createDefaultEventFilter() {
		NodeId rootNodeId = Identifiers.BaseEventType;
		UnsignedInteger attributeId = Attributes.Value;

		// One extra slot holds the NodeId. With no default fields the filter selects only the
		// NodeId.
		SimpleAttributeOperand[] selectClauses = new SimpleAttributeOperand[defaultEventFields.length + 1];

		for (int i = 0; i < defaultEventFields.length; i++) {
			QualifiedName[] path = createBrowsePath(defaultEventFields[i]);
			selectClauses[i] = new SimpleAttributeOperand(rootNodeId, path, attributeId, null);
		}
		// By default we add the NodeId as the last field
		selectClauses[defaultEventFields.length] = new SimpleAttributeOperand(rootNodeId, null, Attributes.NodeId,
				null);
		// No where clause, so the filter does not restrict which events are reported.
		EventFilter eventFilter = new EventFilter(selectClauses, null);
		return eventFilter;
	}

	/**
	 * The listener
	 */
	private volatile MonitoredEventItemListener eventListener = null;

	/**
	 * Monitors the given event node with the default fields (as specified by
	 * {@link #setDefaultEventFields(QualifiedName[])}), reporting.
	 *
	 * @param nodeId
	 *            For Eventnotifications, it should point at the Object that
	 *            produces the events.
	 */
	public MonitoredEventItem(NodeId nodeId) {
		this(nodeId, createDefaultEventFilter());
	}

	/**
	 * Monitors the EventNotifier attribute with the given nodeId, reporting.
	 *
	 * @param nodeId
	 *            For Eventnotifications, it should point at the Object that
	 *            produces the events.
	 * @param filter
	 *            The filter that selects the fields of the event. If null, the
	 *            default filter is used.
	 */
	public MonitoredEventItem(NodeId nodeId, EventFilter filter) {
		// Always monitors the EventNotifier attribute in Reporting mode.
		super(nodeId, Attributes.EventNotifier, MonitoringMode.Reporting);
		try {
			// The checked ServiceException is rethrown unchecked because constructors here declare
			// none.
			setEventFilter(filter);
		} catch (ServiceException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Add an Event Listener to this MonitoredEventItem
	 * 
	 * @param l
	 *            The listener to be added
	 */
	@Deprecated
	public void addEventListener(MonitoredEventItemListener l) {
		// Only one listener is kept. Adding a different one while one is set throws, and null
		// clears it.
		if (this.eventListener != null && l != null && this.eventListener != l)
			throw new RuntimeException(
					"The MonitoredEventItem no longer supports multicast events. Use of addEventListener is deprecated");
		setEventListener(l);
	}

	/**
	 * @return the filter
	 */
	public EventFilter getEventFilter() {
		return (EventFilter) getFilter();
	}

	/**
	 * @return The MonitoredEventItemListener or null, if there is no listener
	 *         defined.
	 */
	public MonitoredEventItemListener getEventListener() {
		return this.eventListener;
	}

	/**
	 * To be used only via the deprecated {@link #addEventListener} and
	 * {@link #removeEventListener} methods
	 * 
	 * @return the eventListener
	 * @deprecated
	 */
	@Deprecated
	public MonitoredEventItemListener[] getEventListeners() {
		if (this.eventListener == null) {
			return new MonitoredEventItemListener[0];
		}
		return new MonitoredEventItemListener[] { this.eventListener };
	}

	/**
	 * @param l
	 * @deprecated use getter #getEventListener
	 */
	@Deprecated
	public boolean hasEventListener(MonitoredEventItemListener l) {
		// Null matches when no listener is set.
		if (this.eventListener == l)
			return true;

		return false;
	}

	/**
	 * Remove an Event Listener from this MonitoredEventItem
	 * 
	 * @deprecated Use the setter
	 *             {@link #setEventListener(MonitoredEventItemListener)}
	 * @param l
	 *            The listener to be removed
	 * @return true if this item had the specified listener, false otherwise
	 */
	@Deprecated
	public boolean removeEventListener(MonitoredEventItemListener l) {
		if (this.eventListener == l) {
			setEventListener(null);
			return true;
		}
		return false;
	}

	/**
	 * Sets the event filter of this item. A null filter is replaced by the
	 * default filter.
	 *
	 * @param filter
	 *            the filter to be set.
	 * @throws ServiceException
	 */
	public void setEventFilter(EventFilter filter) throws ServiceException {
		if (filter == null)
			filter = createDefaultEventFilter();
		setFilter(filter);
	}

	/**
	 * Set the MonitoredEventItemListener that will be called when an event
	 * arrives for this MonitoredEventItem
	 * 
	 * @param l
	 */
	public void setEventListener(MonitoredEventItemListener l) {
		this.eventListener = l;
	}

	/**
	 * Called when an event has arrived.
	 *
	 * @param eventFields
	 */
	protected void doEvent(Variant[] eventFields) {
		// A listener exception is logged and swallowed, so it never reaches the code that
		// delivered the event.
		if (this.eventListener != null)
			try {
				this.eventListener.onEvent(this, eventFields);
			} catch (Exception e) {
				logger.error("Exception while calling onEvent with listener=" + this.eventListener, e);
				e.printStackTrace();
			}
	}

	/**
	 * @see com.galbevo.ua.client.MonitoredItem#getDefaultQueueSize()
	 */
	@Override
	protected long getDefaultQueueSize() {
		// Requests the largest unsigned 32-bit queue size, 4294967295. The server may revise it,
		// see setRevisedQueueSize.
		return UnsignedInteger.MAX_VALUE.getValue();
	}
}
