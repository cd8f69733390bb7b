/*
 * Abstract server variable node for DataTypeDictionaryType that exposes two optional String
 * properties, DataTypeVersion and NamespaceUri. Both follow one pattern: a lookup by
 * standard-namespace browse name, a getter that returns null when the child is absent, and a
 * setter that throws RuntimeException when it is absent or when setValue raises StatusException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.DataTypeDictionaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link DataTypeDictionaryType}.
 */
public abstract class DataTypeDictionaryTypeNodeBase extends BaseDataVariableTypeNode implements
		DataTypeDictionaryType {

	protected DataTypeDictionaryTypeNodeBase(NodeManagerUaNode nodeManager,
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
	public UaProperty getDataTypeVersionNode() {
		// Looked up on each call; a null result means the optional child was not configured for
		// this instance.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "DataTypeVersion"));
	}

	@Override
	@Optional
	public String getDataTypeVersion() {
		UaVariable n = getDataTypeVersionNode();
		if (n == null) {
			return null;
		}
		// The cast requires a String value; any other stored type throws ClassCastException.
		return (String) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setDataTypeVersion(String value) {
		UaVariable n = getDataTypeVersionNode();
		if (n == null) {
			// Setting cannot add a missing optional node, so absence is treated as an error.
			throw new RuntimeException("Setting DataTypeVersion failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			// The StatusException is kept as the cause.
			throw new RuntimeException("Setting DataTypeVersion failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getNamespaceUriNode() {
		// Same lookup pattern, using the NamespaceUri browse name.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NamespaceUri"));
	}

	@Override
	@Optional
	public String getNamespaceUri() {
		UaVariable n = getNamespaceUriNode();
		if (n == null) {
			return null;
		}
		// Unwraps to the raw object and casts it to String, as with DataTypeVersion.
		return (String) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setNamespaceUri(String value) {
		UaVariable n = getNamespaceUriNode();
		if (n == null) {
			throw new RuntimeException("Setting NamespaceUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// Failures from setValue surface below as an unchecked exception.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting NamespaceUri failed unexpectedly", e);
		}
	}
}
