package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCancelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * <em>AuditCancelEventType</em> (i=2078).
 * <p>
 * Audit event for the Cancel Service.
 */
public abstract class AuditCancelEventTypeNodeBase extends
		AuditSessionEventTypeNode implements AuditCancelEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCancelEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Delegates only; keep the super call in any subclass override so inherited setup still
		// runs.
		super.afterCreate();
	}

	/**
	 * Returns the node RequestHandle.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getRequestHandleNode() {
		// Resolved by standard-namespace browse name; returns null if the event node has no
		// RequestHandle.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"RequestHandle"));
	}

	/**
	 * @return The value of the node RequestHandle.
	 */
	@Override
	@Mandatory
	public UnsignedInteger getRequestHandle() {
		final UaVariable n = getRequestHandleNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node RequestHandle does not exist");
		}

		// Held as UnsignedInteger rather than int or long; a value stored with another Java type
		// fails this cast.
		return (UnsignedInteger) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node RequestHandle.
	 */
	@Override
	@Mandatory
	public void setRequestHandle(UnsignedInteger value) {

		final UaVariable n = getRequestHandleNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting RequestHandle failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// StatusException is rethrown unchecked with the original as cause, since this setter
		// declares none.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting RequestHandle failed unexpectedly", e);
		}
	}
}
