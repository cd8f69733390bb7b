package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditAddReferencesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AddReferencesItem;

/**
 * <em>AuditAddReferencesEventType</em> (i=2095).
 */
public abstract class AuditAddReferencesEventTypeNodeBase extends
		AuditNodeManagementEventTypeNode implements AuditAddReferencesEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditAddReferencesEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// No state of its own; the ReferencesToAdd property is resolved on every access.
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Returns the node ReferencesToAdd.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getReferencesToAddNode() {
		// Null when the property is absent; the getter and setter turn that null into an unchecked
		// exception.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"ReferencesToAdd"));
	}

	/**
	 * @return The value of the node ReferencesToAdd.
	 */
	@Override
	@Mandatory
	public AddReferencesItem[] getReferencesToAdd() {
		final UaVariable n = getReferencesToAddNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node ReferencesToAdd does not exist");
		}

		// Three unwraps reach the raw value; the cast needs an AddReferencesItem array, not a
		// single item.
		return (AddReferencesItem[]) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node ReferencesToAdd.
	 */
	@Override
	@Mandatory
	public void setReferencesToAdd(AddReferencesItem[] value) {

		final UaVariable n = getReferencesToAddNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting ReferencesToAdd failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// Wrapping keeps the checked StatusException out of the setter signature while preserving
		// it as cause.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting ReferencesToAdd failed unexpectedly", e);
		}
	}
}
