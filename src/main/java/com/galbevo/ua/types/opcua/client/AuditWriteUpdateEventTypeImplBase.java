/*
 * Gives typed access to the AttributeId, IndexRange, OldValue and NewValue properties of an audit
 * write-update event node. For each property, a node getter resolves the child by browse name in
 * the OPC UA base namespace. A value getter unwraps and casts that child's stored value, and a
 * setter writes through the same child. A missing child reads as null but makes a write throw an
 * unchecked exception.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditWriteUpdateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model. Use
 * component and property methods to access the child nodes defined for this
 * type.
 * </p>
 *
 * @see AuditWriteUpdateEventTypeImpl
 */
public abstract class AuditWriteUpdateEventTypeImplBase extends AuditUpdateEventTypeImpl implements
		AuditWriteUpdateEventType {

	/**
	 * Inherited audit-update accessors stay reachable through the superclass; this constructor
	 * adds no fields.
	 */
	protected AuditWriteUpdateEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getAttributeIdNode() {
		// The browse name is rebuilt on each call from the namespace URI, so the lookup uses
		// whatever index the address space maps that URI to.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "AttributeId"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UnsignedInteger getAttributeId() {
		final UaProperty child = getAttributeIdNode();
		if (child == null) {
			return null;
		}
		// Three nested getValue calls unwrap the property's stored value; the cast throws
		// ClassCastException if that value is not an UnsignedInteger.
		final UnsignedInteger value = (UnsignedInteger) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setAttributeId(UnsignedInteger value) throws StatusException {
		// A UaProperty is assignable to UaVariable, so the node getter's result can be written to
		// directly.
		final UaVariable child = getAttributeIdNode();
		if (child == null) {
			// A missing child fails loudly with an unchecked exception, unlike getAttributeId,
			// which reports the same condition as null.
			throw new RuntimeException("Setting AttributeId failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getIndexRangeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "IndexRange"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public String getIndexRange() {
		final UaProperty child = getIndexRangeNode();
		if (child == null) {
			return null;
		}
		final String value = (String) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setIndexRange(String value) throws StatusException {
		final UaVariable child = getIndexRangeNode();
		if (child == null) {
			throw new RuntimeException("Setting IndexRange failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getOldValueNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "OldValue"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public Object getOldValue() {
		final UaProperty child = getOldValueNode();
		if (child == null) {
			return null;
		}
		// No cast is applied, so whatever type is stored passes through as Object.
		final Object value = child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setOldValue(Object value) throws StatusException {
		final UaVariable child = getOldValueNode();
		if (child == null) {
			throw new RuntimeException("Setting OldValue failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getNewValueNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NewValue"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public Object getNewValue() {
		final UaProperty child = getNewValueNode();
		if (child == null) {
			return null;
		}
		// NewValue is read the same untyped way as OldValue.
		final Object value = child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setNewValue(Object value) throws StatusException {
		final UaVariable child = getNewValueNode();
		if (child == null) {
			throw new RuntimeException("Setting NewValue failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}
}
