/*
 * Adds the mandatory SessionId property to a node that extends the concrete security audit node
 * class. The property is looked up by browse name in the OPC UA standard namespace on each access.
 * It is read and written as a NodeId, and a missing child or a failed write is turned into a
 * RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditSessionEventTypeNodeBase extends AuditSecurityEventTypeNode
		implements AuditSessionEventType {

	protected AuditSessionEventTypeNodeBase(NodeManagerUaNode nodeManager,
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
	 * Returns null if the node lacks this child. The typed accessors below turn that into an
	 * exception.
	 */
	@Mandatory
	public UaProperty getSessionIdNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "SessionId"));
	}

	/**
	 * Unwraps the stored value and casts it to NodeId. Any other type raises ClassCastException.
	 */
	@Mandatory
	public NodeId getSessionId() {
		UaVariable node = getSessionIdNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SessionId does not exist");
		}
		return (NodeId) node.getValue().getValue().getValue();
	}

	/**
	 * A StatusException from setValue is rethrown unchecked, with the cause kept.
	 */
	@Mandatory
	public void setSessionId(NodeId value) {
		UaVariable node = getSessionIdNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting SessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SessionId failed unexpectedly", e);
		}
	}
}
