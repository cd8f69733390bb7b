package com.galbevo.ua;

import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains data about an Event generated on the server.
 * <p>
 * Fields are mapped based on their BrowsePath (using {@link QualifiedName}s of the nodes).
 */
public class EventData {
	/**
	 * Browse path for the EventType Property.
	 */
	public static final QualifiedName[] EVENT_TYPE_PATH = { new QualifiedName("EventType") };
	/**
	 * Browse path for the Time Property.
	 */
	public static final QualifiedName[] TIME_PATH = { new QualifiedName("Time") };

	/**
	 * Logger (SLF4J)
	 */
	private static final Logger logger = LoggerFactory.getLogger(EventData.class);

	private final List<LocalizedText> comments = new ArrayList<>();

	/**
	 * Stored as given and returned by getEventId without copying, so changes to the array by the
	 * caller show up here.
	 */
	private final byte[] eventId;
	private UaType eventType;

	/**
	 * Mappings from field BrowsePaths (represented as List<QualifiedName>s) to their Variants.
	 */
	private final Map<List<QualifiedName>, Variant> fieldValues = new HashMap<>();

	private final NodeId nodeId;

	/**
	 * Initializes an EventData instance for an Event which is not associated with any Node.
	 * 
	 * @param nodeId
	 *            the node id of the Event
	 * @param eventId
	 *            the id of the event instance used to uniquely identify it in an event queue
	 */
	public EventData(NodeId nodeId, byte[] eventId) {
		logger.debug("EventData: nodeId={}", nodeId);
		this.nodeId = nodeId;
		this.eventId = eventId;
	}

	/**
	 * Initializes an EventData instance from the Properties and Components of the given node.
	 * 
	 * @param node
	 *            the node declaring the Event
	 * @param eventId
	 *            the id of the event instance used to uniquely identify it in an event queue
	 */
	public EventData(UaNode node, byte[] eventId) {
		logger.debug("EventData: node={}", node);
		// Properties are collected before Components, so a Component whose path equals a
		// Property's path overwrites the Property's value.
		this.nodeId = node.getNodeId();
		this.eventId = eventId;
		addPropertyFields(node, null);
		addComponentFields(node, null);
		// This constructor never sets eventType, so the id logged here comes from the EventType
		// field, or NodeId.NULL if there is none.
		logger.debug("EventData: eventTypeId={}", getEventTypeId());
	}

	/**
	 * Appends a comment.
	 * 
	 * @param comment
	 *            the comment to be appended
	 */
	public void addComment(LocalizedText comment) {
		this.comments.add(comment);
	}

	/**
	 * Gets all comments associated with the Event.
	 * 
	 * @return an array of comments; may be empty
	 */
	public LocalizedText[] getComments() {
		// Returns a new array each call; adding comments later does not change an array already
		// returned.
		return this.comments.toArray(new LocalizedText[this.comments.size()]);
	}

	/**
	 * Gets the Event's id.
	 * 
	 * @return the event's id
	 */
	public byte[] getEventId() {
		return this.eventId;
	}

	/**
	 * Gets the EventType with which this instance was initialized.
	 * 
	 * @return the node describing the EventType of the Event
	 */
	public UaType getEventType() {
		return this.eventType;
	}

	/**
	 * Gets the unique identifier corresponding to the Event class (i.e. the value of the EventType Property).
	 * <p>
	 * Client code can use this identifier to determine the content of the Event.
	 * 
	 * @return the NodeId of the EventType
	 */
	public NodeId getEventTypeId() {
		// An EventType set through setEventType takes precedence over the EventType field value.
		if (eventType == null) {
			Variant val;
			if ((val = getFieldValue(EVENT_TYPE_PATH)) == null) {
				return NodeId.NULL;
			}
			// A field value that is not a NodeId also yields NodeId.NULL.
			return val.asClass(NodeId.class, NodeId.NULL);
		}
		return eventType.getNodeId();
	}

	/**
	 * Gets the names of the fields contained in this Event.
	 * 
	 * @return a set of zero or more names
	 */
	public Set<List<QualifiedName>> getFieldNames() {
		// This is the map's live key view: fields set later appear in it, and removing from it
		// removes the field.
		return fieldValues.keySet();
	}

	/**
	 * Gets a value by specified BrowsePath.
	 * <p>
	 * If no value is stored for an EventId path, the Event's id is returned.
	 * 
	 * @param path
	 *            the browse path of the Node containing the desired value
	 * @return the value for the specified BrowsePath or null if unspecified
	 */
	public Variant getFieldValue(List<QualifiedName> path) {
		// Keys are compared with List.equals, so any list with the same QualifiedNames in the same
		// order finds the value.
		Variant value = fieldValues.get(path);
		if (value == null) {
			// An empty path with no stored value throws IndexOutOfBoundsException here;
			// getFieldValues catches it and leaves that slot null.
			QualifiedName pathName = path.get(0);
			// A stored EventId field is returned first; the Event's own id is used only when none
			// is stored.
			if ((pathName.getNamespaceIndex() == 0) && ("EventId".equals(pathName.getName())))
				return new Variant(getEventId());
		}

		logger.debug(" getFieldValue return:{}", value);
		return value;
	}

	/**
	 * Gets a value by specified BrowsePath.
	 * 
	 * @param path
	 *            the browse path of the Node containing the desired value
	 * @return the value for the specified BrowsePath or null if unspecified
	 */
	public Variant getFieldValue(QualifiedName[] path) {
		return getFieldValue(Arrays.asList(path));
	}

	/**
	 * Gets a list of values by specified selected fields.
	 * 
	 * @param selectFields
	 *            a list of fields to include in the list
	 * @return matching values in the Event. The size and order of the returned values is the same as selectFields
	 */
	public Variant[] getFieldValues(List<List<QualifiedName>> selectFields) {
		logger.debug("getFieldList");
		Variant[] out = new Variant[selectFields.size()];
		for (int i = 0; i < out.length; ++i) {
			try {
				List<QualifiedName> field;
				// A null entry in selectFields is answered with the Event's source NodeId.
				if ((field = selectFields.get(i)) != null) {
					out[i] = getFieldValue(field);
				} else {
					out[i] = new Variant(this.getNodeId());
				}
				logger.debug("getFieldList: field={}; fieldValue={}", field, out[i]);
			} catch (IndexOutOfBoundsException oobe) {
				logger.warn("getFieldList: " + oobe);
			}
		}
		return out;
	}

	/**
	 * Gets the NodeId of the source Node where the Event occurred.
	 * 
	 * @return the source node id
	 */
	public NodeId getNodeId() {
		return this.nodeId;
	}

	/**
	 * Gets the time of the event occurrence, as obtained from the Event Time Property.
	 * 
	 * @return the DateTime value of the event occurrence; DateTime.MIN_VALUE if a Time Property is not available for
	 *         the Event
	 */
	public DateTime getTime() {
		Variant val;
		if ((val = getFieldValue(TIME_PATH)) == null) {
			return DateTime.MIN_VALUE;
		}
		// A Time field that is not a DateTime also yields DateTime.MIN_VALUE.
		return val.asClass(DateTime.class, DateTime.MIN_VALUE);
	}

	/**
	 * Sets the EventType with which this instance was initialized.
	 * 
	 * @param eventType
	 *            the node describing the EventType of the Event
	 */
	public void setEventType(UaType eventType) {
		this.eventType = eventType;
	}

	/**
	 * Sets a value by specified BrowsePath.
	 * 
	 * @param path
	 *            the browse path
	 * @param dataValue
	 *            the value to store
	 */
	public void setFieldValue(List<QualifiedName> path, Variant dataValue) {
		// The list becomes a HashMap key; changing it after this call makes the value unreachable
		// under the new contents.
		fieldValues.put(path, dataValue);
	}

	/**
	 * Sets a value by specified BrowsePath.
	 * 
	 * @param path
	 *            the browse path
	 * @param dataValue
	 *            the value to store
	 */
	public void setFieldValue(QualifiedName[] path, Variant dataValue) {
		// Arrays.asList is backed by the array, so the caller must not modify the array after
		// storing the value.
		setFieldValue(Arrays.asList(path), dataValue);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EventData: " + Arrays.toString(eventId));
		// HashMap iteration order is unspecified, so the fields print in no fixed order.
		for (List<QualifiedName> field : fieldValues.keySet()) {
			sb.append("\n " + field + "=" + getFieldValue(field));
		}
		return sb.toString();
	}

	/**
	 * Collects fields from the Components and adds them to field list.
	 * 
	 * @param node
	 *            the node to process
	 * @param basePath
	 *            the base path to which the target's BrowseName should be appended to form its composite field name; may
	 *            be <code>null</code> to use only the target's BrowseName as its field name
	 */
	private void addComponentFields(UaNode node, List<QualifiedName> basePath) {
		UaReference[] components = node.getReferences(Identifiers.HasComponent, false);
		if (logger.isDebugEnabled()) {
			logger.debug("addComponentFields: components=" + Arrays.toString(components));
		}
		for (UaReference ref : components) {
			UaNode target = ref.getTargetNode();
			List<QualifiedName> browsePath = new ArrayList<>();
			// Paths nest by BrowseName, e.g. a Component B under a Component A gets the path [A,
			// B]. A null basePath gives [B].
			if (basePath != null) {
				browsePath.addAll(basePath);
			}
			browsePath.add(target.getBrowseName());
			// A variable gives its own value and its Properties under its path. Any other node is
			// searched only for further Components; its own Properties are not collected.
			if (target instanceof UaVariable) {
				UaVariable targetVar = (UaVariable) target;
				Variant v = getVariantValue(targetVar);
				// Null or empty values leave no entry, so such a field is absent from
				// getFieldNames.
				if ((v != null) && !v.isEmpty()) {
					setFieldValue(browsePath, v);
				}
				addPropertyFields(targetVar, browsePath);
			} else {
				addComponentFields(target, browsePath);
			}
		}
	}

	/**
	 * Sets the Properties of any node into the field list.
	 * 
	 * @param node
	 *            the node containing the Properties
	 * @param basePath
	 *            the base path to which the target's BrowseName should be appended to form its composite field name; may
	 *            be null to use only the target's BrowseName as its field name
	 */
	private void addPropertyFields(UaNode node, List<QualifiedName> basePath) {
		UaProperty[] properties = node.getProperties();
		if (logger.isDebugEnabled()) {
			logger.debug("addPropertyFields: node=" + node.getBrowseName() + "; properties="
					+ (properties == null ? "null" : Arrays.toString(properties)));
			logger.debug("basePath=" + (basePath == null ? "null" : basePath.toString()));
		}
		if (properties != null) {
			for (UaProperty target : properties) {
				// Each Property gets a new list, so no two keys share a list instance.
				List<QualifiedName> browsePath = new ArrayList<>(1);
				if (basePath != null) {
					browsePath.addAll(basePath);
				}
				browsePath.add(target.getBrowseName());
				Variant v = getVariantValue(target);
				logger.debug("browsePath={}; v={}", browsePath, v);
				if ((v != null) && !v.isEmpty()) {
					setFieldValue(browsePath, v);
				}
			}
		}
	}

	/**
	 * Gets the variant of the UaVariable provided. Used to hide possible null variables as well as extract values from
	 * such variable.
	 * 
	 * @param variable
	 *            the variable
	 * @return the variant
	 */
	private static Variant getVariantValue(UaVariable variable) {
		if (variable == null)
			return null;
		DataValue value = variable.getValue();
		// Returns null both for a missing DataValue and for one holding no value, so callers need
		// only one null check.
		if ((value != null) && !value.isNull())
			return value.getValue();
		return null;
	}
}
