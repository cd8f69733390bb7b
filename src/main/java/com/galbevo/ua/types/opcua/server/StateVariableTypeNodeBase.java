/*
 * Exposes the standard-namespace properties of a state variable node as typed getters and setters:
 * Id is mandatory, while Name, Number and EffectiveDisplayName are optional. Each accessor first
 * finds the property node by its qualified name in the OPC UA namespace, then reads or writes the
 * value that property holds. A missing optional property reads as null, a missing Id throws on
 * read, and writing to any missing property throws.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.StateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * NodeClass : VariableType
 * <p>
 * NodeId : i=2755
 */
public abstract class StateVariableTypeNodeBase extends BaseDataVariableTypeNode implements StateVariableType {

	/**
	 * @param nodeManager Reference to the node manager.
	 * @param nodeId NodeId of the node,
	 * @param browseName QualifiedName of the node.
	 * @param displayName LocalizedText of the node.
	 */
	protected StateVariableTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/** {@inheritDoc} */
	@Override
	public void afterCreate() {
		// Adds no setup of its own; the four properties are looked up by the accessors below on
		// every call rather than cached here.
		super.afterCreate();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public UaProperty getIdNode() {
		// The lookup runs on each call with no caching; null means the node has no Id property.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Id"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public Object getId() {
		UaVariable n = getIdNode();
		if (n == null) {
			// Unlike the optional getters below, a missing mandatory property is not reported as
			// null but as an unchecked exception.
			throw new RuntimeException("Mandatory node Id does not exist");
		}
		// Unwraps the data value, then the variant, to reach the stored object; no cast is done,
		// so the caller gets whatever type the property holds.
		return n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Mandatory
	public void setId(Object value) {
		UaVariable n = getIdNode();
		if (n == null) {
			// Setters throw even for missing optional properties, so when a property may be absent
			// the node getter must be checked before writing.
			throw new RuntimeException("Setting Id failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// A StatusException from the write is rethrown unchecked, so the setter needs no
			// throws clause.
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting Id failed unexpectedly", e);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public UaProperty getNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Name"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public QualifiedName getName() {
		UaVariable n = getNameNode();
		if (n == null) {
			// An absent optional property reads as null instead of throwing, unlike getId.
			return null;
		}
		// The cast throws ClassCastException if the property holds a value whose type is not
		// QualifiedName.
		return (QualifiedName)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public void setName(QualifiedName value) {
		UaVariable n = getNameNode();
		if (n == null) {
			throw new RuntimeException("Setting Name failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting Name failed unexpectedly", e);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public UaProperty getNumberNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Number"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public UnsignedInteger getNumber() {
		UaVariable n = getNumberNode();
		if (n == null) {
			return null;
		}
		// The stored value is returned as is; a value stored as another numeric type fails this
		// cast rather than being converted.
		return (UnsignedInteger)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public void setNumber(UnsignedInteger value) {
		UaVariable n = getNumberNode();
		if (n == null) {
			throw new RuntimeException("Setting Number failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting Number failed unexpectedly", e);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public UaProperty getEffectiveDisplayNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EffectiveDisplayName"));
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public LocalizedText getEffectiveDisplayName() {
		UaVariable n = getEffectiveDisplayNameNode();
		if (n == null) {
			return null;
		}
		// Same unwrapping as the other getters; the cast requires the stored value to be a
		// LocalizedText.
		return (LocalizedText)n.getValue().getValue().getValue();
	}
	
	/** {@inheritDoc} */
	@Override
	@Optional
	public void setEffectiveDisplayName(LocalizedText value) {
		UaVariable n = getEffectiveDisplayNameNode();
		if (n == null) {
			// Same rule as the other setters: the property must have been created with the node,
			// or this throws.
			throw new RuntimeException("Setting EffectiveDisplayName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// Not expected to happen
			throw new RuntimeException("Setting EffectiveDisplayName failed unexpectedly", e);
		}
	}
	
}
