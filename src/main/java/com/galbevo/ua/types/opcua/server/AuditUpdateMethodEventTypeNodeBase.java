/*
 * Adds two mandatory properties, MethodId and InputArguments, to an audit event node extending
 * AuditEventTypeNode. Each property is resolved by browse name in the OPC UA standard namespace
 * whenever it is accessed, not held in a field. Getters cast the unwrapped raw value to NodeId or
 * Object[]. Setters pass the argument to the property node. A missing property or a
 * StatusException from the write is rethrown as a RuntimeException with a message naming the
 * property.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditUpdateMethodEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditUpdateMethodEventTypeNodeBase extends AuditEventTypeNode
		implements AuditUpdateMethodEventType {

	protected AuditUpdateMethodEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Only runs the superclass's post-creation step.
	 */
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Returns null if the node was built without this child. getMethodId and setMethodId check
	 * that before use.
	 */
	@Mandatory
	public UaProperty getMethodIdNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "MethodId"));
	}

	/**
	 * Casts the unwrapped raw value to NodeId, so a value of any other type raises
	 * ClassCastException.
	 */
	@Mandatory
	public NodeId getMethodId() {
		UaVariable node = getMethodIdNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node MethodId does not exist");
		}
		return (NodeId) node.getValue().getValue().getValue();
	}

	/**
	 * Wraps a StatusException from the write in a RuntimeException, keeping the cause.
	 */
	@Mandatory
	public void setMethodId(NodeId value) {
		UaVariable node = getMethodIdNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting MethodId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting MethodId failed unexpectedly", e);
		}
	}

	/**
	 * Same per-call lookup, under the InputArguments name.
	 */
	@Mandatory
	public UaProperty getInputArgumentsNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "InputArguments"));
	}

	/**
	 * The cast accepts any array of reference type, because Java arrays are covariant: a stored
	 * String[] of two elements comes back as an Object[] of length two. A primitive array such as
	 * int[] fails the cast with ClassCastException.
	 */
	@Mandatory
	public Object[] getInputArguments() {
		UaVariable node = getInputArgumentsNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node InputArguments does not exist");
		}
		return (Object[]) node.getValue().getValue().getValue();
	}

	/**
	 * The array is passed to setValue as given, and a missing property is reported before any
	 * write.
	 */
	@Mandatory
	public void setInputArguments(Object[] value) {
		UaVariable node = getInputArgumentsNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting InputArguments failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting InputArguments failed unexpectedly", e);
		}
	}
}
