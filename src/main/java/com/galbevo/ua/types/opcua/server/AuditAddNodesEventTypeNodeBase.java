package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditAddNodesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AddNodesItem;

/**
 * <em>AuditAddNodesEventType</em> (i=2091).
 * <p>
 * Audit event type for the AddNodes service.
 */
public abstract class AuditAddNodesEventTypeNodeBase extends
		AuditNodeManagementEventTypeNode implements AuditAddNodesEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditAddNodesEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Only delegates; subclasses overriding afterCreate must call super to keep the inherited
		// setup.
		super.afterCreate();
	}

	/**
	 * Returns the node NodesToAdd.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getNodesToAddNode() {
		// Looked up by browse name in the standard namespace; null if the event node lacks it.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"NodesToAdd"));
	}

	/**
	 * @return The value of the node NodesToAdd.
	 */
	@Override
	@Mandatory
	public AddNodesItem[] getNodesToAdd() {
		final UaVariable n = getNodesToAddNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node NodesToAdd does not exist");
		}

		// Unwraps DataValue, Variant and the raw value; anything but an AddNodesItem array fails
		// with ClassCastException.
		return (AddNodesItem[]) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node NodesToAdd.
	 */
	@Override
	@Mandatory
	public void setNodesToAdd(AddNodesItem[] value) {

		final UaVariable n = getNodesToAddNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting NodesToAdd failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// The checked StatusException is wrapped so the setter stays free of throws clauses; the
		// cause is kept.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException("Setting NodesToAdd failed unexpectedly",
					e);
		}
	}
}
