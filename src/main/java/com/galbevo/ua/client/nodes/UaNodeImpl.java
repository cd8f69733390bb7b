/*
 * Caches one server node on the client side. Its NodeId, names, description and write masks sit in
 * volatile fields, its references in a copy-on-write list, and the property objects it knows in a
 * map keyed by browse name. The address space fills the cache through setAttribute and the
 * reference methods. Reads are answered from the cache: readAttribute checks the per-class
 * supported-attribute list and then dispatches to readAttributeValue, which subclasses extend. The
 * direction of a reference is never stored but derived by comparing its source with this node's
 * current id, and writeAttribute updates the cache only after the server reports success.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the client-side node objects, which cache the attributes and references of a server
 * node. AddressSpace fills them: the attributes through setAttribute, the references through
 * addReference and deleteReference. References hold only node ids; their ends are resolved
 * through the address space when needed. The boolean of addReference, getReference and
 * getReferences means "inverse".
 */
public abstract class UaNodeImpl implements UaNode {

	private static final Logger logger = LoggerFactory.getLogger(UaNodeImpl.class);

	/**
	 * Built with the single-name constructor, so getNodeVersion finds a property only if its
	 * browse name equals this one, namespace index included.
	 */
	private static final QualifiedName NODE_VERSION_PROPERTY_NAME = new QualifiedName("NodeVersion");

	/**
	 * Computed once per concrete class from initSupportedAttributes.
	 */
	private static final Map<Class<?>, List<UnsignedInteger>> supportedAttributesMap = new ConcurrentHashMap<Class<?>, List<UnsignedInteger>>();

	/**
	 * Used to resolve reference ends, to compare ids through the namespace table and to look up
	 * cached reference types for subtype matching; when it is null, isSameNode and
	 * referenceTypeMatches fall back to plain equality.
	 */
	protected final AddressSpace addressSpace;

	/**
	 * References in both directions; each holds this node at one end.
	 */
	protected final List<UaReference> references = new CopyOnWriteArrayList<UaReference>();

	/**
	 * Property objects given to the node directly (constructor, addProperty), by browse name.
	 * Properties known only by reference are resolved through the address space once and then
	 * kept here, so that a stale node cache does not read them again from within a read.
	 */
	private final Map<QualifiedName, UaProperty> properties = new ConcurrentHashMap<QualifiedName, UaProperty>();

	/**
	 * Each attribute field is replaced whole and is volatile, so values stored by the thread that
	 * fills the node are seen by readers without locking.
	 */
	private volatile NodeId nodeId;
	private volatile QualifiedName browseName;
	private volatile LocalizedText displayName;
	private volatile LocalizedText description;
	/**
	 * Both masks start as NONE, so hasWriteAccess and getMask always have a set to work on before
	 * any value arrives.
	 */
	private volatile EnumSet<WriteAccess> writeMask = WriteAccess.NONE;
	private volatile EnumSet<WriteAccess> userWriteMask = WriteAccess.NONE;

	/**
	 * Leaves the description null and both masks at NONE, and adds no references or properties.
	 */
	protected UaNodeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		this.addressSpace = addressSpace;
		this.nodeId = nodeId;
		this.browseName = browseName;
		this.displayName = displayName;
	}

	/**
	 * A null write mask keeps the NONE default, and null entries in both arrays are skipped; a
	 * later property with the same browse name replaces the earlier one in the map.
	 */
	protected UaNodeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName,
			LocalizedText description, EnumSet<WriteAccess> writeMask,
			EnumSet<WriteAccess> userWriteMask, UaClientReference[] references,
			UaProperty[] properties) {
		this(addressSpace, nodeId, browseName, displayName);
		this.description = description;
		if (writeMask != null)
			this.writeMask = writeMask;
		if (userWriteMask != null)
			this.userWriteMask = userWriteMask;
		// Goes through addReference(UaReference), so an entry equal to one already stored is
		// dropped.
		if (references != null)
			for (UaClientReference r : references)
				if (r != null)
					addReference(r);
		if (properties != null)
			for (UaProperty p : properties)
				if (p != null) {
					this.properties.put(p.getBrowseName(), p);
					// The reference is stored on this node only, not on the property node, and its
					// ends come from this node and the property object.
					addReference(new UaClientReference(Identifiers.HasProperty, this, p, addressSpace));
				}
	}

	/**
	 * The name serves as both the browse name and the display name in the given locale.
	 */
	protected UaNodeImpl(AddressSpace addressSpace, NodeId nodeId, String name,
			Locale locale) {
		this(addressSpace, nodeId, new QualifiedName(name), new LocalizedText(name, locale));
	}

	@Override
	public UaReference addComponent(UaNode component) {
		// Uses the UaNode overload, so the same reference is also recorded on the component when
		// it is a client node.
		return addReference(component, Identifiers.HasComponent, false);
	}

	@Override
	public UaReference addProperty(UaProperty property) {
		// A null property changes nothing; the map entry is written before the reference, so it
		// exists even when an equal reference was already stored.
		if (property == null)
			return null;
		properties.put(property.getBrowseName(), property);
		return addReference(property, Identifiers.HasProperty, false);
	}

	/**
	 * Adds a reference to the node with the given id. Only the ids are stored; the other node is
	 * not read.
	 *
	 * @return the new reference, or the equal reference that the node already has
	 */
	@Override
	public UaReference addReference(NodeId target, NodeId referenceType,
			boolean isInverse) {
		// The reference always points from source to target; for an inverse one the ends are
		// swapped, e.g. addReference(X, HasComponent, true) on node N stores X as source and N as
		// target, and isInverse later recovers the direction.
		final ExpandedNodeId thisId = new ExpandedNodeId(getNodeId());
		final ExpandedNodeId otherId = new ExpandedNodeId(target);
		return addReference(new UaClientReference(referenceType, isInverse ? otherId : thisId,
				isInverse ? thisId : otherId, addressSpace));
	}

	/**
	 * Adds a reference to the target node. The reference is also added to the target, if it is a
	 * client node.
	 *
	 * @return the new reference, or the equal reference that the node already has
	 */
	@Override
	public UaReference addReference(UaNode target, NodeId referenceType,
			boolean isInverse) {
		// Ends are swapped for the inverse case in the same way as the NodeId overload.
		final UaClientReference reference = new UaClientReference(referenceType,
				isInverse ? target : this, isInverse ? this : target, addressSpace);
		final UaReference result = addReference(reference);
		// The identity check passes only when this call stored a new reference; the same object is
		// then shared with the other node, which sees it as inverse because it is not the source;
		// a reference from a node to itself is stored once.
		if (result == reference && target != this && target instanceof UaNodeImpl)
			((UaNodeImpl) target).addReference(reference);
		return result;
	}

	@Override
	public UaReference deleteReference(ExpandedNodeId otherNodeId,
			NodeId referenceTypeId, boolean isInverse) {
		// The first argument is the node at the other end of the reference.
		for (UaReference r : references) {
			// Only the exact reference type counts here (no subtypes), and only references in the
			// requested direction.
			if (!r.getReferenceTypeId().equals(referenceTypeId) || isInverse(r) != isInverse)
				continue;
			// For an inverse reference the other node is the source, otherwise the target; only
			// the first match is removed.
			if (isSameNode(isInverse ? r.getSourceId() : r.getTargetId(), otherNodeId))
				return deleteReference(r);
		}
		return null;
	}

	@Override
	public UaReference deleteReference(NodeId otherNodeId, NodeId referenceTypeId,
			boolean isInverse) {
		return deleteReference(new ExpandedNodeId(otherNodeId), referenceTypeId, isInverse);
	}

	@Override
	public UaReference deleteReference(UaNode otherNode, NodeId referenceTypeId,
			boolean isInverse) {
		return deleteReference(otherNode.getNodeId(), referenceTypeId, isInverse);
	}

	/**
	 * Removes the reference from this node only; UaReference.delete removes it from both ends.
	 *
	 * @return the removed reference, or null if this node did not have it
	 */
	@Override
	public UaReference deleteReference(UaReference reference) {
		// remove uses equals, so an equal but distinct object removes the stored one and is itself
		// returned. Every map entry whose property has the target's node id is dropped, even when
		// several browse names map to that node.
		if (reference == null || !references.remove(reference))
			return null;
		// A property known by this node must disappear with its HasProperty reference
		if (Identifiers.HasProperty.equals(reference.getReferenceTypeId()) && !isInverse(reference))
			for (Map.Entry<QualifiedName, UaProperty> e : properties.entrySet())
				if (isSameNode(new ExpandedNodeId(e.getValue().getNodeId()), reference.getTargetId()))
					properties.remove(e.getKey());
		return reference;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only for the same concrete class and the same NodeId; when this node's id is
		// null-valued, it matches only another null-valued id.
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		final UaNode other = (UaNode) obj;
		if (NodeId.isNull(nodeId))
			return NodeId.isNull(other.getNodeId());
		return nodeId.equals(other.getNodeId());
	}

	@Override
	public AddressSpace getAddressSpace() {
		return addressSpace;
	}

	@Override
	public QualifiedName getBrowseName() {
		return browseName;
	}

	/**
	 * Returns the first HasComponent (or subtype) target with the given browse name.
	 */
	@Override
	public UaNode getComponent(QualifiedName browseName) {
		// A null name returns null without walking the references.
		if (browseName == null)
			return null;
		for (UaReference r : references) {
			// Forward HasComponent references and, through the cached type tree, references of its
			// subtypes.
			if (isInverse(r) || !referenceTypeMatches(r.getReferenceTypeId(), Identifiers.HasComponent))
				continue;
			final UaNode component = r.getTargetNode();
			// Targets that cannot be resolved are skipped; the name must match including its
			// namespace index.
			if (component != null && browseName.equals(component.getBrowseName()))
				return component;
		}
		return null;
	}

	@Override
	public UaNode[] getComponents() {
		final List<UaNode> result = new ArrayList<UaNode>();
		// Targets that cannot be resolved are left out, so the array can hold fewer entries than
		// the matching references.
		for (UaReference r : getForwardReferences(Identifiers.HasComponent)) {
			final UaNode component = r.getTargetNode();
			if (component != null)
				result.add(component);
		}
		return result.toArray(new UaNode[result.size()]);
	}

	@Override
	public LocalizedText getDescription() {
		return description;
	}

	@Override
	public LocalizedText getDisplayName() {
		return displayName;
	}

	@Override
	public UaReference[] getForwardReferences(NodeId... referenceTypeIds) {
		return getReferences(false, referenceTypeIds);
	}

	@Override
	public UaReference[] getInverseReferences(NodeId... referenceTypeIds) {
		return getReferences(true, referenceTypeIds);
	}

	@Override
	public UaMethod getMethod(QualifiedName browseName) throws ClassCastException {
		// A component with that name that is not a method throws ClassCastException; a missing one
		// gives null.
		return (UaMethod) getComponent(browseName);
	}

	@Override
	public NodeId getNodeId() {
		return nodeId;
	}

	@Override
	public UaProperty getNodeVersion() {
		return getProperty(NODE_VERSION_PROPERTY_NAME);
	}

	/**
	 * Returns the properties given to this node and the targets of its forward HasProperty
	 * references, which are read through the address space when they are not cached.
	 */
	@Override
	public UaProperty[] getProperties() {
		// The map is copied before the loop, so properties that resolveProperty caches during the
		// loop are not counted twice; e.g. one property passed to the constructor plus one known
		// only by reference gives two entries, and the second is read once and then served from
		// the map.
		final List<UaProperty> result = new ArrayList<UaProperty>(properties.values());
		for (UaReference r : references) {
			// Exact HasProperty only; subtypes are not followed here.
			if (isInverse(r) || !Identifiers.HasProperty.equals(r.getReferenceTypeId()))
				continue;
			// Matched by node id, not by browse name, so a cached property is never resolved
			// again.
			if (findKnownProperty(r.getTargetId()) != null)
				continue;
			final UaProperty property = resolveProperty(r);
			if (property != null)
				result.add(property);
		}
		return result.toArray(new UaProperty[result.size()]);
	}

	@Override
	public UaProperty getProperty(QualifiedName name) {
		if (name == null)
			return null;
		// Cached properties win; only then are the reference-only properties resolved.
		final UaProperty known = properties.get(name);
		if (known != null)
			return known;
		for (UaReference r : references) {
			if (isInverse(r) || !Identifiers.HasProperty.equals(r.getReferenceTypeId())
					|| findKnownProperty(r.getTargetId()) != null)
				continue;
			// Each resolved property is cached even when its name does not match, so a miss still
			// fills the map for later calls.
			final UaProperty property = resolveProperty(r);
			if (property != null && name.equals(property.getBrowseName()))
				return property;
		}
		return null;
	}

	/**
	 * Returns the first reference of exactly the given type (any type for null) in the given
	 * direction.
	 */
	@Override
	public UaReference getReference(NodeId referenceTypeId, boolean isInverse) {
		// Exact type only, unlike getReferences; the first match in insertion order wins.
		for (UaReference r : references) {
			if (!NodeId.isNull(referenceTypeId) && !r.getReferenceTypeId().equals(referenceTypeId))
				continue;
			if (isInverse(r) == isInverse)
				return r;
		}
		return null;
	}

	@Override
	public UaReference[] getReferences() {
		// A snapshot: later changes to the node do not show in the returned array.
		return references.toArray(new UaReference[0]);
	}

	/**
	 * Returns the references of the given type or its subtypes (all types for null) in the given
	 * direction.
	 */
	@Override
	public UaReference[] getReferences(NodeId referenceTypeId, boolean isInverse) {
		// With no type, the varargs call gets an empty array, which referenceTypeMatches accepts
		// for every type.
		return NodeId.isNull(referenceTypeId) ? getReferences(isInverse) : getReferences(isInverse,
				referenceTypeId);
	}

	@Override
	public UnsignedInteger[] getSupportedAttributes() {
		// A new array on every call, so callers cannot change the cached list shared by all nodes
		// of the class.
		final List<UnsignedInteger> list = getSupportedAttributeList();
		return list.toArray(new UnsignedInteger[list.size()]);
	}

	@Override
	public EnumSet<WriteAccess> getUserWriteMask() {
		return userWriteMask;
	}

	@Override
	public EnumSet<WriteAccess> getWriteMask() {
		return writeMask;
	}

	@Override
	public int hashCode() {
		return 31 + (nodeId == null ? 0 : nodeId.hashCode());
	}

	/**
	 * @return true if this node is an instance with a known type definition
	 */
	public boolean hasTypeDefinition() {
		// A node that is not a UaInstance always returns false; a forward HasTypeDefinition
		// reference of exactly that type is enough, otherwise the instance's own type definition
		// id decides.
		if (!(this instanceof UaInstance))
			return false;
		if (getReference(Identifiers.HasTypeDefinition, false) != null)
			return true;
		return !ExpandedNodeId.isNull(((UaInstance) this).getTypeDefinitionId());
	}

	@Override
	public boolean hasUserWriteAccess(UnsignedInteger attributeId) {
		return WriteAccess.hasAccessToAttribute(userWriteMask, attributeId);
	}

	@Override
	public boolean hasWriteAccess(UnsignedInteger attributeId) {
		return WriteAccess.hasAccessToAttribute(writeMask, attributeId);
	}

	@Override
	public DataValue readAttribute(UnsignedInteger attributeId) {
		// Failures appear only as the status code of the returned value, never as an exception; no
		// locale is passed.
		final DataValue dataValue = new DataValue();
		readAttribute(attributeId, dataValue, null);
		return dataValue;
	}

	/**
	 * Reads the attribute from the node. A failure is stored as the status code of the
	 * dataValue. The node keeps one text per DisplayName and Description, so the locale does not
	 * change the result.
	 */
	@Override
	public void readAttribute(UnsignedInteger attributeId, DataValue dataValue, Locale locale) {
		try {
			// Checked first, so readAttributeValue is only reached with ids in the class's list.
			if (!supportsAttribute(attributeId))
				throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
			readAttributeValue(attributeId, dataValue);
		} catch (final StatusException e) {
			dataValue.setStatusCode(e.getStatusCode());
		}
	}

	@Override
	public UaNode removeComponent(UaNode component) {
		// Returns the component only when an exact HasComponent reference to it was found and
		// removed from this node; the component's own copy is left in place.
		return deleteReference(component, Identifiers.HasComponent, false) == null ? null : component;
	}

	@Override
	public UaProperty removeProperty(QualifiedName browseName) {
		// May resolve the property through a reference, which caches it before it is removed
		// again.
		final UaProperty property = getProperty(browseName);
		if (property == null)
			return null;
		// The map entry is removed by the given name; deleteReference then also drops any entry
		// with the same node id.
		properties.remove(browseName);
		deleteReference(property, Identifiers.HasProperty, false);
		return property;
	}

	/**
	 * Stores an attribute value in the node, without WriteMask checks; AddressSpace uses this to
	 * fill the node with the values read from the server. A bad status leaves the attribute
	 * unchanged and is thrown.
	 */
	@Override
	public void setAttribute(UnsignedInteger attributeId, DataValue dataValue)
			throws StatusException {
		// A null DataValue does not throw; with a null value, NodeId and NodeClass keep their
		// value, BrowseName, DisplayName and Description become null, and both masks become NONE.
		if (dataValue == null) {
			writeAttributeValue(attributeId, null, StatusCode.BAD, null, null);
			return;
		}
		final StatusCode statusCode = dataValue.getStatusCode();
		// A null status code is allowed and passed on.
		if (statusCode != null && statusCode.isBad())
			throw new StatusException(statusCode);
		// writeAttributeValue expects the raw object, so the Variant is unwrapped; a DataValue
		// without a value gives null.
		final Object value = dataValue.isNull() ? null : dataValue.getValue().getValue();
		writeAttributeValue(attributeId, value, statusCode, dataValue.getSourceTimestamp(),
				dataValue.getSourcePicoseconds());
	}

	/**
	 * Takes the DisplayName, Description and the write masks from the attributes.
	 */
	@Override
	public void setAttributes(NodeAttributes attributes) {
		// A null DisplayName or mask keeps the current value, but Description is always taken, so
		// a null one clears it.
		if (attributes.getDisplayName() != null)
			setDisplayName(attributes.getDisplayName());
		setDescription(attributes.getDescription());
		if (attributes.getWriteMask() != null)
			setWriteMask(WriteAccess.getSet(attributes.getWriteMask()));
		if (attributes.getUserWriteMask() != null)
			setUserWriteMask(WriteAccess.getSet(attributes.getUserWriteMask()));
	}

	@Override
	public void setBrowseName(QualifiedName browseName) {
		this.browseName = browseName;
	}

	@Override
	public void setDescription(LocalizedText description) {
		this.description = description;
	}

	@Override
	public void setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
	}

	/**
	 * Sets the value of an existing property of the node, in the node cache.
	 *
	 * @param propertyName
	 * @param value
	 *            a DataValue, a Variant or any object, which can be converted to a Variant
	 * @throws IllegalArgumentException
	 *             if the property does not exist
	 */
	public void setPropertyValue(QualifiedName propertyName, Object value)
			throws StatusException {
		// Goes through getProperty, so properties known only by reference can be set too.
		final UaProperty property = getProperty(propertyName);
		if (property == null)
			throw new IllegalArgumentException("Property " + propertyName + " does not exist.");
		final DataValue dv;
		// A DataValue is used as given; e.g. 21.5 is wrapped in a Variant and then in a DataValue.
		if (value instanceof DataValue)
			dv = (DataValue) value;
		else
			dv = new DataValue(value instanceof Variant ? (Variant) value : new Variant(value));
		property.setValue(dv);
	}

	/**
	 * Replaces all references of the node.
	 */
	@Override
	public synchronized void setReferences(UaReference[] newReferences) {
		// Synchronized with addReference, so no add slips in between the clear and the refill;
		// readers iterating the list without the lock can still see it empty for a moment.
		references.clear();
		// A null array leaves the node without references; null entries and entries equal to an
		// earlier one are dropped.
		if (newReferences != null)
			for (UaReference r : newReferences)
				if (r != null && !references.contains(r))
					references.add(r);
	}

	@Override
	public void setUserWriteMask(EnumSet<WriteAccess> userWriteMask) {
		this.userWriteMask = userWriteMask;
	}

	@Override
	public void setWriteMask(EnumSet<WriteAccess> writeMask) {
		this.writeMask = writeMask;
	}

	@Override
	public boolean supportsAttribute(UnsignedInteger attributeId) {
		// Uses the list cached for the concrete class.
		return getSupportedAttributeList().contains(attributeId);
	}

	@Override
	public String toString() {
		return String.format("NodeId=%s, NodeClass=%s, BrowseName=%s, DisplayName=%s", nodeId,
				getNodeClass(), browseName, displayName);
	}

	/**
	 * Writes the attribute to the server, and on success also to this node.
	 *
	 * @return true, if the server reported Good
	 * @throws StatusException
	 *             if the attribute is not supported, or the server rejected the write
	 */
	@Override
	public boolean writeAttribute(UnsignedInteger attributeId, DataValue dataValue)
			throws StatusException {
		// Checked before contacting the server, with a message naming the attribute and the node
		// class.
		if (!supportsAttribute(attributeId))
			throw new StatusException(String.format("Attribute '%s' not supported by node type '%s'",
					AttributesUtil.toString(attributeId), getClass()), StatusCodes.Bad_AttributeIdInvalid);
		final boolean result;
		try {
			// Uses the node's current id; a ServiceException becomes a StatusException with the
			// same result, diagnostics and cause.
			result = addressSpace.getClient().writeAttribute(getNodeId(), attributeId, dataValue);
		} catch (final ServiceException e) {
			throw new StatusException(e.getMessage(), e.getServiceResult(), e.getDiagnosticInfo(), e);
		}
		// The cache changes only after a Good write; setAttribute can still throw here if the
		// written DataValue carries a bad status, after the server has taken it.
		if (result)
			setAttribute(attributeId, dataValue);
		return result;
	}

	/**
	 * Adds the reference to this node, unless an equal one exists.
	 *
	 * @return the new reference, or the equal reference that the node already has
	 */
	protected final synchronized UaReference addReference(UaReference reference) {
		// indexOf uses equals; returning the stored instance lets callers detect a new reference
		// by comparing identity with their argument. Being synchronized makes the check and the
		// add one step.
		final int i = references.indexOf(reference);
		if (i >= 0)
			return references.get(i);
		references.add(reference);
		return reference;
	}

	/**
	 * Type definitions are only available for the NodeClasses Object and Variable.
	 *
	 * @throws IllegalArgumentException
	 *             if the type is not supported
	 */
	protected void assertTypeSupport(ExpandedNodeId typeDefinitionId) {
		// A null id always passes; otherwise only Object and Variable nodes are accepted.
		if (typeDefinitionId != null && getNodeClass() != NodeClass.Object
				&& getNodeClass() != NodeClass.Variable)
			throw new IllegalArgumentException(
					"Type definitions are only available for the NodeClasses Object and Variable");
	}

	/**
	 * Same rule as the ExpandedNodeId overload.
	 */
	protected void assertTypeSupport(NodeId typeDefinitionId) {
		if (typeDefinitionId != null && getNodeClass() != NodeClass.Object
				&& getNodeClass() != NodeClass.Variable)
			throw new IllegalArgumentException(
					"Type definitions are only available for the NodeClasses Object and Variable");
	}

	/**
	 * Fills the common attributes into the given object and returns it.
	 */
	protected NodeAttributes getAttributes(NodeAttributes attributes) {
		attributes.setDisplayName(getDisplayName());
		attributes.setDescription(getDescription());
		// The sets are turned back into numeric masks with WriteAccess.getMask.
		attributes.setWriteMask(WriteAccess.getMask(getWriteMask()));
		attributes.setUserWriteMask(WriteAccess.getMask(getUserWriteMask()));
		return attributes;
	}

	/**
	 * Adds the attributes of the node class; subclasses add their own after calling this.
	 */
	protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
		// The order of the adds is the order getSupportedAttributes reports.
		attributes.add(Attributes.NodeId);
		attributes.add(Attributes.NodeClass);
		attributes.add(Attributes.BrowseName);
		attributes.add(Attributes.DisplayName);
		attributes.add(Attributes.Description);
		attributes.add(Attributes.WriteMask);
		attributes.add(Attributes.UserWriteMask);
	}

	/**
	 * Reads the common attributes. A supported attribute that a subclass has already filled in
	 * is left as it is; an unsupported one gives Bad_AttributeIdInvalid.
	 */
	protected void readAttributeValue(UnsignedInteger attributeId, DataValue value)
			throws StatusException {
		// Values come from the getters, so subclass overrides of them are used; NodeClass is given
		// as the enum's int value. The last branch throws only for ids outside the class's list,
		// so a supported subclass attribute passes through untouched.
		if (attributeId.equals(Attributes.NodeId))
			value.setValue(new Variant(getNodeId()));
		else if (attributeId.equals(Attributes.NodeClass))
			value.setValue(new Variant(getNodeClass().getValue()));
		else if (attributeId.equals(Attributes.BrowseName))
			value.setValue(new Variant(getBrowseName()));
		else if (attributeId.equals(Attributes.DisplayName))
			value.setValue(new Variant(getDisplayName()));
		else if (attributeId.equals(Attributes.Description))
			value.setValue(new Variant(getDescription()));
		else if (attributeId.equals(Attributes.WriteMask))
			value.setValue(new Variant(WriteAccess.getMask(getWriteMask())));
		else if (attributeId.equals(Attributes.UserWriteMask))
			value.setValue(new Variant(WriteAccess.getMask(getUserWriteMask())));
		else if (!supportsAttribute(attributeId))
			throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
	}

	/**
	 * Sets the value of the attribute to this node.
	 *
	 * @param attributeId
	 * @param value
	 *            the raw value (not a Variant)
	 * @param statusCode
	 * @param sourceTimestamp
	 * @param sourcePicoseconds
	 * @throws StatusException
	 *             if the attribute is not supported or the value has the wrong type
	 */
	protected void writeAttributeValue(UnsignedInteger attributeId, Object value,
			StatusCode statusCode, DateTime sourceTimestamp, UnsignedShort sourcePicoseconds)
			throws StatusException {
		logger.debug("writeAttributeValue attributeId={} value={}", attributeId, value);
		try {
			// Any ClassCastException below becomes Bad_TypeMismatch, e.g. a String written to
			// BrowseName. NodeClass is never stored: a number equal to this class's NodeClass
			// value is accepted and ignored, another number gives Bad_WriteNotSupported, a
			// non-Number gives Bad_TypeMismatch. Ids not listed end in Bad_AttributeIdInvalid, so
			// subclasses must store their own attributes before delegating.
			if (attributeId.equals(Attributes.NodeId)) {
				// A null id keeps the old one; a new id changes hashCode and which references
				// isInverse treats as inverse.
				if (value != null)
					this.nodeId = (NodeId) value;
			} else if (attributeId.equals(Attributes.NodeClass)) {
				// The NodeClass is defined by the Java class of the node
				if (value != null && getNodeClass().getValue() != ((Number) value).intValue())
					throw new StatusException(StatusCodes.Bad_WriteNotSupported);
			} else if (attributeId.equals(Attributes.BrowseName))
				this.browseName = (QualifiedName) value;
			else if (attributeId.equals(Attributes.DisplayName))
				this.displayName = (LocalizedText) value;
			else if (attributeId.equals(Attributes.Description))
				this.description = (LocalizedText) value;
			else if (attributeId.equals(Attributes.WriteMask))
				this.writeMask = toWriteMask(value);
			else if (attributeId.equals(Attributes.UserWriteMask))
				this.userWriteMask = toWriteMask(value);
			else
				throw new StatusException(String.format("Attribute '%s' not supported by node type '%s'",
						AttributesUtil.toString(attributeId), getClass()), StatusCodes.Bad_AttributeIdInvalid);
		} catch (final ClassCastException e) {
			// The original exception is kept as the cause.
			throw new StatusException("Cannot write value", StatusCodes.Bad_TypeMismatch, null, e);
		}
	}

	/**
	 * The target of a HasProperty reference, if it is a property, kept in the properties map.
	 */
	private UaProperty resolveProperty(UaReference r) {
		// Targets that are not properties or cannot be resolved give null and are not cached; a
		// property without a browse name is returned but not cached, so it is resolved again next
		// time.
		final UaNode target = r.getTargetNode();
		if (!(target instanceof UaProperty))
			return null;
		if (target.getBrowseName() != null)
			properties.put(target.getBrowseName(), (UaProperty) target);
		return (UaProperty) target;
	}

	/**
	 * The property that was given to this node for the node id, if any.
	 */
	private UaProperty findKnownProperty(ExpandedNodeId id) {
		// Linear scan, comparing ids through isSameNode.
		for (UaProperty p : properties.values())
			if (isSameNode(new ExpandedNodeId(p.getNodeId()), id))
				return p;
		return null;
	}

	private UaReference[] getReferences(boolean isInverse, NodeId... referenceTypeIds) {
		final List<UaReference> result = new ArrayList<UaReference>();
		for (UaReference r : references)
			if (isInverse(r) == isInverse && referenceTypeMatches(r.getReferenceTypeId(), referenceTypeIds))
				result.add(r);
		return result.toArray(new UaReference[result.size()]);
	}

	private List<UnsignedInteger> getSupportedAttributeList() {
		// Built on first use and shared by every instance of the concrete class; the same list
		// object is handed out, so it must not be changed afterwards.
		List<UnsignedInteger> list = supportedAttributesMap.get(getClass());
		if (list == null) {
			list = new ArrayList<UnsignedInteger>();
			initSupportedAttributes(list);
			supportedAttributesMap.put(getClass(), list);
		}
		return list;
	}

	/**
	 * A reference is inverse when this node is not its source.
	 */
	private boolean isInverse(UaReference reference) {
		// Uses the current NodeId; a reference from this node to itself counts as forward.
		return !isSameNode(reference.getSourceId(), new ExpandedNodeId(getNodeId()));
	}

	private boolean isSameNode(ExpandedNodeId id1, ExpandedNodeId id2) {
		// Two nulls are the same node; one null is not.
		if (id1 == null || id2 == null)
			return id1 == id2;
		if (id1.equals(id2))
			return true;
		if (addressSpace == null)
			return false;
		try {
			// Lets an id given by namespace index match one given by namespace URI; any runtime
			// failure of this comparison counts as different.
			return addressSpace.getNamespaceTable().nodeIdEquals(id1, id2);
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * True when no types are given, or the reference type equals one of them or is a subtype of
	 * one, as far as the reference type is already cached.
	 */
	private boolean referenceTypeMatches(NodeId referenceTypeId, NodeId... types) {
		if (types == null || types.length == 0)
			return true;
		// A null entry in the types accepts any reference type.
		for (NodeId type : types)
			if (type == null || type.equals(referenceTypeId))
				return true;
		// Subtypes are found only in the local cache, never by asking the server, so an uncached
		// reference type matches only by exact id.
		if (addressSpace == null || addressSpace.getCache() == null || referenceTypeId == null)
			return false;
		final UaNode refType = addressSpace.getCache().getNode(referenceTypeId);
		// e.g. a reference whose type is a cached subtype of HasComponent matches HasComponent.
		if (!(refType instanceof UaType))
			return false;
		for (NodeId type : types)
			if (((UaType) refType).inheritsFrom(type))
				return true;
		return false;
	}

	/**
	 * Null gives NONE, an EnumSet is used as is without copying, an UnsignedInteger or other
	 * Number is converted with WriteAccess.getSet; anything else throws ClassCastException, which
	 * the caller reports as Bad_TypeMismatch.
	 */
	private static EnumSet<WriteAccess> toWriteMask(Object value) {
		if (value == null)
			return WriteAccess.NONE;
		if (value instanceof EnumSet<?>) {
			@SuppressWarnings("unchecked")
			final EnumSet<WriteAccess> mask = (EnumSet<WriteAccess>) value;
			return mask;
		}
		if (value instanceof UnsignedInteger)
			return WriteAccess.getSet((UnsignedInteger) value);
		return WriteAccess.getSet(((Number) value).intValue());
	}
}
