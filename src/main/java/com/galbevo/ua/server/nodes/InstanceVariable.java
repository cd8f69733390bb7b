package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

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
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableAttributes;
import org.opcfoundation.ua.core.VariableTypeAttributes;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UaVariable that delegates most of its attributes to another variable node.
 */
public abstract class InstanceVariable extends ServerNode implements
		UaVariable {
	private static final Logger logger = LoggerFactory
			.getLogger(InstanceVariable.class);

	/**
	 * Cached PropertyType node, shared by all instances.
	 */
	private static UaNode propertyTypeNode;

	/**
	 * AccessLevel is held on this node rather than taken from the delegate. It is what
	 * getAccessLevel() and a read of the AccessLevel attribute report, and it stays read-only
	 * until setAccessLevel is called.
	 */
	private EnumSet<AccessLevel> accessLevel = AccessLevel.READONLY;

	/**
	 * Holds the first reference of an Aggregates subtype that targets this node.
	 * beforeAddReference keeps it here and not in the normal reference store, so only getReference
	 * and getReferencesAsList can return it.
	 */
	private UaReference aggregateReference;

	/**
	 * All calls are wrapped to this object, which is the real implementation
	 */
	private final UaVariable delegate;

	/**
	 * @throws StatusException
	 *             delegateId doesn't exist on manager
	 */
	public InstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			NodeId delegateId) throws StatusException {
		// If delegateId names a node that is not a UaVariable, this cast throws
		// ClassCastException.
		this(manager, nodeId, (UaVariable) manager.getNode(delegateId));
	}

	public InstanceVariable(NodeManagerUaNode manager, NodeId nodeId,
			UaVariable delegate) {
		super(manager, nodeId);
		// Most getters and readAttribute forward to the delegate, so it must be usable before any
		// attribute of this node is read.
		this.delegate = delegate;
	}

	@Override
	public UaReference addReference(UaNode target, NodeId referenceType,
			boolean isInverse) {
		return super.addReference(target, referenceType, isInverse);
	}

	@Override
	public UaReference deleteReference(ExpandedNodeId targetId,
			NodeId referenceTypeId, boolean isInverse) {
		return super.deleteReference(targetId, referenceTypeId, isInverse);
	}

	@Override
	public EnumSet<AccessLevel> getAccessLevel() {
		return accessLevel;
	}

	@Override
	public UnsignedInteger[] getArrayDimensions() {
		return delegate.getArrayDimensions();
	}

	@Override
	public NodeAttributes getAttributes() {
		return delegate.getAttributes();
	}

	@Override
	public QualifiedName getBrowseName() {
		return delegate.getBrowseName();
	}

	@Override
	public UaNode getComponent(QualifiedName browseName) {
		return delegate.getComponent(browseName);
	}

	@Override
	public UaNode[] getComponents() {
		return delegate.getComponents();
	}

	@Override
	public UaType getDataType() {
		return delegate.getDataType();
	}

	@Override
	public NodeId getDataTypeId() {
		return delegate.getDataTypeId();
	}

	@Override
	public LocalizedText getDescription() {
		return delegate.getDescription();
	}

	@Override
	public LocalizedText getDisplayName() {
		return delegate.getDisplayName();
	}

	/**
	 * UNSUPPORTED API
	 * <p>
	 * Override to implement.
	 *
	 */
	@Override
	public Boolean getHistorizing() {
		return false;
	}

	/**
	 * UNSUPPORTED API
	 * <p>
	 * Override to implement.
	 *
	 */
	@Override
	public UaMethod getMethod(QualifiedName methodName)
			throws ClassCastException {
		return null;
	}

	/**
	 * To implement.
	 */
	@Override
	public Double getMinimumSamplingInterval() {
		/**
		 * @todo Overide to implement Minimum Sampling Interval.
		 */
		return null;
	}

	@Override
	public NodeClass getNodeClass() {
		return NodeClass.Variable;
	}

	/**
	 * To implement.
	 * <P>
	 * Override to implement Node Version.
	 */
	@Override
	public UaProperty getNodeVersion() {
		/**
		 * @todo Overide to implement Node Version.
		 */
		return null;
	}

	@Override
	public UaProperty[] getProperties() {
		return delegate.getProperties();
	}

	@Override
	public UaProperty getProperty(QualifiedName browseName) {
		return delegate.getProperty(browseName);
	}

	@Override
	public UaReference getReference(NodeId referenceType, boolean isInverse) {
		// A non-inverse HasTypeDefinition request gets a reference built on demand.
		// beforeAddReference never stores this node's own HasTypeDefinition.
		if (!isInverse && referenceType.equals(Identifiers.HasTypeDefinition)) {
			return getTypeDefinitionReference();
		} else if (!isInverse || aggregateReference == null
				|| !aggregateReference.getReferenceTypeId().equals(
						referenceType)) {
			// The stored aggregate reference is returned only for an inverse request with exactly
			// its reference type id, not a subtype. Every other request goes to the normal store.
			return super.getReference(referenceType, isInverse);
		} else {
			return aggregateReference;
		}
	}

	public StatusCode getStatus() {
		// This reads the status from the DataValue that getValue() returns. Subclasses that keep
		// the status in a field can return it directly.
		return getValue().getStatusCode();
	}

	@Override
	public UaType getTypeDefinition() {
		// A property always reports PropertyType, whatever type definition the delegate has. The
		// node is looked up once and then cached.
		if (this instanceof UaProperty) {
			return getPropertyTypeNode();
		} else {
			return delegate.getTypeDefinition();
		}
	}

	@Override
	public ExpandedNodeId getTypeDefinitionId() {
		if (this instanceof UaProperty) {
			return new ExpandedNodeId(Identifiers.PropertyType);
		} else {
			return delegate.getTypeDefinitionId();
		}
	}

	@Override
	public EnumSet<AccessLevel> getUserAccessLevel() {
		return delegate.getUserAccessLevel();
	}

	@Override
	public EnumSet<WriteAccess> getUserWriteMask() {
		return delegate.getUserWriteMask();
	}

	@Override
	public Integer getValueRank() {
		return delegate.getValueRank();
	}

	@Override
	public EnumSet<WriteAccess> getWriteMask() {
		/**
		 * @todo Overide to implement Write Mask
		 */
		return WriteAccess.NONE;
	}

	@Override
	public boolean hasUserWriteAccess(UnsignedInteger attributeId) {
		/**
		 * @todo Overide to implement User Write
		 */
		return false;
	}

	/**
	 * UNSUPPORTED API
	 * <p>
	 * Override to implement.
	 * 
	 */
	@Override
	public boolean hasWriteAccess(UnsignedInteger attributeId) {
		return false;
	}

	@Override
	public DataValue readAttribute(UnsignedInteger attributeId) {
		final DataValue dv = new DataValue();
		readAttribute(attributeId, dv, null);
		return dv;
	}

	@Override
	public void readAttribute(UnsignedInteger attributeId, DataValue value,
			Locale requestedLocale) {
		if (attributeId.equals(Attributes.NodeId)) {
			value.setValue(new Variant(getNodeId()));
			return;
		}
		if (attributeId.equals(Attributes.NodeClass)) {
			final Integer nc = getNodeClass().getValue();
			value.setValue(new Variant(nc));
			return;
		}
		if (attributeId.equals(Attributes.AccessLevel)) {
			// This is the local accessLevel field encoded as a bitmask, not the delegate's access
			// level.
			value.setValue(new Variant(AccessLevel.getMask(getAccessLevel())));
			return;
		}

		// The value, both timestamps with their picoseconds, and the status come from this node's
		// getValue(), never from the delegate.
		if (attributeId.equals(Attributes.Value)) {
			value.setValue(getValue().getValue());
			value.setSourceTimestamp(getValue().getSourceTimestamp());
			value.setSourcePicoseconds(getValue().getSourcePicoseconds());
			value.setServerTimestamp(getValue().getServerTimestamp());
			value.setServerPicoseconds(getValue().getServerPicoseconds());
			value.setStatusCode(getValue().getStatusCode());
			return;
		}

		// Every other attribute, such as BrowseName, DisplayName or DataType, is read from the
		// delegate.
		delegate.readAttribute(attributeId, value, requestedLocale);
	}

	@Override
	public UaNode removeComponent(UaNode node) {
		/**
		 * @todo Overide to implement Remove Component
		 */
		return null;
	}

	@Override
	public UaProperty removeProperty(QualifiedName browseName) {
		/**
		 * @todo Overide to implement Remove Property
		 */
		return null;
	}

	@Override
	public void setAccessLevel(EnumSet<AccessLevel> accessLevel) {
		this.accessLevel = accessLevel;
	}

	@Override
	public void setArrayDimensions(UnsignedInteger[] arrayDimensions) {
		throw new IllegalArgumentException("Cannot set ArrayDimensions");
	}

	@Override
	public void setAttribute(UnsignedInteger attributeId, DataValue value)
			throws StatusException {
		// Value is the only attribute writable here. Any other attribute id fails with
		// Bad_NotWritable.
		if (attributeId.equals(Attributes.Value)) {
			setValue(value);
		} else {
			throw new StatusException(StatusCodes.Bad_NotWritable);
		}
	}

	/**
	 * You should really never use this one. Use all of the set* methods
	 * instead.
	 * 
	 */
	@Override
	public void setAttributes(NodeAttributes attributes) {
		// Only the Value part of the attributes is applied; all other fields are ignored. A
		// StatusException is logged, not thrown.
		if (attributes instanceof VariableTypeAttributes) {
			try {
				setValue(new DataValue(
						((VariableTypeAttributes) attributes).getValue()));
			} catch (final StatusException ex) {
				logger.warn("Could not set Value Attribute from NodeAttributes");
			}
		} else if (attributes instanceof VariableAttributes) {
			try {
				setValue(new DataValue(
						((VariableAttributes) attributes).getValue()));
			} catch (final StatusException ex) {
				logger.warn("Could not set Value Attribute from NodeAttributes");
			}
		} else {
			logger.error("Given NodeAttributes are not instanceof Variable(Type)Attributes");
		}
	}

	@Override
	public void setBrowseName(QualifiedName browseName) {
		throw new IllegalArgumentException("Cannot set BrowseName");
	}

	@Override
	public void setDataType(UaType dataType) {
	}

	@Override
	public void setDataTypeId(NodeId dataTypeId) {
	}

	@Override
	public void setDescription(LocalizedText description) {
		throw new IllegalArgumentException("Cannot set Description");
	}

	@Override
	public void setDisplayName(LocalizedText displayName) {
		throw new IllegalArgumentException("Cannot set DisplayName");
	}

	@Override
	public void setHistorizing(Boolean historizing) {
		throw new IllegalArgumentException("Cannot set Historizing");
	}

	/**
	 * To implement.
	 * <P>
	 * Override to implement Minimum Sampling Interval.
	 */
	@Override
	public void setMinimumSamplingInterval(Double minimumSamplingInterval) {
		/**
		 * @todo Overide to implement Minimum Sampling Interval.
		 */
	}

	@Override
	public void setReferences(UaReference[] references) {
		/**
		 * @todo Overide to implement References.
		 */
		logger.error("Cannot set References");
	}

	public void setStatus(StatusCode code) {
		DataValue dv = getValue();
		// If the status code is unchanged, nothing happens at all, not even a timestamp refresh or
		// a data change.
		if (dv != null && dv.getStatusCode().equals(code)) {
			return;
		}
		final DataValue dv2 = new DataValue(code);
		if (dv != null) {
			// A bad status drops the old value and keeps only the code. Any other status keeps the
			// old value. The server timestamp becomes now, and the source timestamp and
			// picoseconds are carried over.
			if (!code.isBad()) {
				dv2.setValue(dv.getValue());
			}
			dv2.setServerTimestamp(DateTime.currentTime());
			dv2.setSourcePicoseconds(dv.getSourcePicoseconds());
			dv2.setSourceTimestamp(dv.getSourceTimestamp());
		}
		try {
			setValue(dv2);
		} catch (final StatusException e) {
			// setStatus declares no checked exception, so a failing setValue surfaces as a
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void setTypeDefinition(UaType type) {
		// If the created reference has this node as its source, beforeAddReference discards it.
		// The reported type then still comes from getTypeDefinition().
		addReference(type, Identifiers.HasTypeDefinition, false);
	}

	/**
	 * @param nodeId
	 * @throws java.lang.IllegalArgumentException
	 */
	@Override
	public void setTypeDefinitionId(ExpandedNodeId nodeId) {
		try {
			// If the namespace of nodeId cannot be resolved in the manager's table, the
			// ServiceResultException is rethrown as IllegalArgumentException.
			setTypeDefinitionId(nodeManager.getNamespaceTable().toNodeId(nodeId));
		} catch (ServiceResultException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void setTypeDefinitionId(NodeId typeDefinitionId) {
		try {
			// If the id resolves to a node that is not a UaType, the cast failure is rethrown as
			// IllegalArgumentException.
			setTypeDefinition((UaType) nodeManager
					.getNodeOrExternal(typeDefinitionId));
		} catch (ClassCastException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void setUserAccessLevel(EnumSet<AccessLevel> userAccessLevel) {
		throw new IllegalArgumentException("Cannot set UserAccessLevel");
	}

	@Override
	public void setUserWriteMask(EnumSet<WriteAccess> userWriteMask) {
		throw new IllegalArgumentException("Cannot set UserWriteMask");
	}

	@Override
	public void setValue(DataValue newValue) throws StatusException {
		DataValue oldDv = getValue();
		// doSetValue is skipped for an equal DataValue, but dataChange below still fires on every
		// call, even when nothing was stored.
		if (!ObjectUtils.objectEquals(newValue, oldDv)) {
			doSetValue(newValue);
		}
		dataChange(Attributes.Value, oldDv, newValue);
	}

	/**
	 * Update the value of this variable.
	 * <p>
	 * Will create a new DataValue with the given value.
	 * <p>
	 * If the value is not changed (equals comparison), the Value attribute is
	 * not updated. However SourceTimestamp and SourcePicoseconds, if given are
	 * updated.
	 * 
	 * @param valueObject
	 *            the new value
	 * @throws StatusException
	 */
	@Override
	public void setValue(Object valueObject) throws StatusException {
		// A null value, or a Variant that holds null, is marked BAD. If a DataValue is passed, its
		// own status replaces this.
		StatusCode sc = valueObject == null ? StatusCode.BAD : StatusCode.GOOD;
		DateTime sourceTimestamp = null;
		UnsignedShort sourcePicoseconds = null;
		if (valueObject instanceof Variant && ((Variant) valueObject).getValue() == null) {
			sc = StatusCode.BAD;
		}

		logger.debug("updateValue: {}", valueObject);

		final DateTime serverTimestamp = new DateTime();

		final UnsignedShort serverPicoseconds = UnsignedShort.ZERO;
		Variant variantValue = null;
		if (valueObject instanceof DataValue) {
			DataValue dv = (DataValue) valueObject;
			variantValue = dv.getValue();
			sc = dv.getStatusCode();
			sourceTimestamp = dv.getSourceTimestamp();
			sourcePicoseconds = dv.getSourcePicoseconds();
		} else {
			if (valueObject instanceof Variant) {
				variantValue = (Variant) valueObject;
			} else {
				variantValue = new Variant(valueObject);
			}
		}
		DataValue currentDataValue = getValue();
		// The shortcut applies only when a non-null current value already has the same status
		// code. Otherwise the full update below runs.
		if (currentDataValue != null && !currentDataValue.isNull()
				&& currentDataValue.getStatusCode().equals(sc)) {
			if (!currentDataValue.getValue().equals(variantValue)) {
				// the new value is different - use the new values
			} else {
				// The values match -- only update the timestamp, if there is a
				// new one ...
				if (sourceTimestamp != null
						&& !sourceTimestamp.equals(getValue()
								.getSourceTimestamp())) {
					// Same value but a new source timestamp: the timestamps are rewritten through
					// setValue(DataValue), which also raises dataChange.
					setValue(new DataValue(variantValue, sc, sourceTimestamp,
							sourcePicoseconds, serverTimestamp,
							serverPicoseconds));
				} else {
					// This changes only the DataValue object returned by getValue(). No setValue
					// or dataChange follows.
					currentDataValue.setServerTimestamp(serverTimestamp);
				}
				// Break if the value does not change
				return;
			}
		}
		// When no source timestamp is given, it takes the server timestamp for this update, with
		// zero picoseconds.
		if (sourceTimestamp == null) {
			sourceTimestamp = serverTimestamp;
			sourcePicoseconds = serverPicoseconds;
		}
		// Overload resolution picks setValue(DataValue), which stores the value through
		// doSetValue.
		setValue(new DataValue(variantValue, sc, sourceTimestamp,
				sourcePicoseconds, serverTimestamp, serverPicoseconds));
	}

	@Override
	public void setValueRank(int valueRank) {
		throw new IllegalArgumentException("Cannot set ValueRank");
	}

	@Override
	public void setWriteMask(EnumSet<WriteAccess> writeMask) {
		throw new IllegalArgumentException("Cannot set WriteMask");
	}

	@Override
	public boolean writeAttribute(UnsignedInteger attributeId, DataValue value)
			throws StatusException {
		logger.error("Cannot write attribute {}", attributeId);
		return false;
	}

	@Override
	protected boolean beforeAddReference(UaReference reference) {
		// Do not store the own HasTypeDefinition reference; it is created on
		// demand
		if (reference.getReferenceTypeId().equals(Identifiers.HasTypeDefinition)
				&& reference.getSourceNode() == this) {
			return false;
		}
		// Save this reference -- see getReference(....)
		if (aggregateReference == null
				&& reference.getReferenceType()
						.inheritsFrom(Identifiers.Aggregates)
				&& reference.getTargetNode() == this) {
			aggregateReference = reference;
			return false;
		} else {
			return super.beforeAddReference(reference);
		}
	}

	/**
	 * Does the actual setting of the value in the instance variable type.
	 * 
	 * @param dv
	 * @throws StatusException
	 */
	protected abstract void doSetValue(DataValue dv) throws StatusException;

	/**
	 * The cache is static, so the manager of the first instance that calls this fixes the
	 * PropertyType node for every instance. A lookup failure becomes a RuntimeException.
	 */
	protected UaType getPropertyTypeNode() {
		if (propertyTypeNode == null) {
			try {
				propertyTypeNode = getNodeManager().getNode(
						Identifiers.PropertyType);
			} catch (final StatusException e) {
				throw new RuntimeException(e);
			}
		}
		return (UaType) propertyTypeNode;
	}

	/**
	 * Also returns the HasTypeDefinition reference and the stored aggregate
	 * reference, when they match the requested direction and types.
	 */
	@Override
	protected List<UaReference> getReferencesAsList(Boolean inverseMatch,
			NodeId... referenceTypeId) {
		final List<UaReference> references = super.getReferencesAsList(inverseMatch,
				referenceTypeId);
		// With no type filter, a null direction adds both the type definition reference and the
		// aggregate reference. False adds only the first, and true only the second.
		if (referenceTypeId == null || referenceTypeId.length == 0) {
			// add the definition type unless it was filtered out
			if (isFalseOrNull(inverseMatch)) {
				references.add(getTypeDefinitionReference());
			}
			if (isTrueOrNull(inverseMatch) && aggregateReference != null) {
				references.add(aggregateReference);
			}
		} else {
			if (isFalseOrNull(inverseMatch)
					&& referenceTypeInherits(Identifiers.HasTypeDefinition,
							referenceTypeId)) {
				references.add(getTypeDefinitionReference());
			}
		}
		// This check runs whether or not a type filter was given. The aggregate reference is added
		// when its type satisfies the filter.
		if (isTrueOrNull(inverseMatch) && aggregateReference != null
				&& referenceTypeInherits(aggregateReference.getReferenceTypeId(), referenceTypeId)) {
			references.add(aggregateReference);
		}
		return references;
	}

	/**
	 * @return the HasTypeDefinition reference, created from getTypeDefinition()
	 *         and this
	 */
	protected UaServerReference getTypeDefinitionReference() {
		// A new reference object is built on every call, so identity comparisons with earlier
		// results never match.
		return new ServerReferenceImpl(Identifiers.HasTypeDefinition, this,
				getTypeDefinition());
	}

}
