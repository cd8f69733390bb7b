/*
 * Abstract server node for DataItemType variables that exposes two optional properties, Definition
 * and ValuePrecision. Each property has three parts: a lookup of the child by qualified name in
 * the standard namespace, a getter that yields null when the child is absent, and a setter that
 * throws RuntimeException when it is absent. Setters also wrap the checked StatusException from
 * setValue in a RuntimeException, so none of these accessors declares a checked exception.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.DataItemType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link DataItemType}.
 */
public abstract class DataItemTypeNodeBase extends BaseDataVariableTypeNode implements
		DataItemType {

	protected DataItemTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The type declares only properties, which need no afterCreate of their own.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	@Override
	@Optional
	public UaProperty getDefinitionNode() {
		// The child is looked up by browse name on every call; nothing is cached. Callers treat a
		// null result as the optional property not having been created.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Definition"));
	}

	@Override
	@Optional
	public String getDefinition() {
		UaVariable n = getDefinitionNode();
		// For a getter, absence is not an error: null means the property was never configured.
		if (n == null) {
			return null;
		}
		// Three getValue steps go from the variable to its stored value to the raw Java object.
		// The cast throws ClassCastException if the property holds anything but a String.
		return (String) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setDefinition(String value) {
		UaVariable n = getDefinitionNode();
		// Setters cannot create a missing optional node, so absence is an error here, unlike in
		// the getter.
		if (n == null) {
			throw new RuntimeException("Setting Definition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// The original StatusException is kept as the cause so its status code stays available
			// to the caller.
			throw new RuntimeException("Setting Definition failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getValuePrecisionNode() {
		// Same lookup pattern as Definition, with the ValuePrecision browse name.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ValuePrecision"));
	}

	@Override
	@Optional
	public Double getValuePrecision() {
		UaVariable n = getValuePrecisionNode();
		if (n == null) {
			return null;
		}
		// The stored value must be a Double; any other type fails the cast.
		return (Double) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setValuePrecision(Double value) {
		UaVariable n = getValuePrecisionNode();
		if (n == null) {
			throw new RuntimeException("Setting ValuePrecision failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// Any StatusException raised by setValue is rethrown below as an unchecked exception.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting ValuePrecision failed unexpectedly", e);
		}
	}
}
