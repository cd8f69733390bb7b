/*
 * Gives the ReferencesToDelete property of an audit delete-references event typed access,
 * extending the audit node management event node. The property holds an array of
 * DeleteReferencesItem. Both accessors find the property by name in the standard OPC UA namespace
 * on every call. The getter casts the unwrapped value to that array type, and the setter writes
 * it. A missing property or a failed write ends in a RuntimeException rather than a checked
 * exception.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditDeleteReferencesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DeleteReferencesItem;

public abstract class AuditDeleteReferencesEventTypeNodeBase extends AuditNodeManagementEventTypeNode implements AuditDeleteReferencesEventType {
	protected AuditDeleteReferencesEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}

	/*
	* Retrieves node ReferencesToDelete
	*/
	@Override
	@Mandatory
	public UaProperty getReferencesToDeleteNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReferencesToDelete"));
	}

	/*
	* Retrieves value of the node ReferencesToDelete
	*/
	@Override
	@Mandatory
	public DeleteReferencesItem[] getReferencesToDelete()
	{
		UaProperty node = getReferencesToDeleteNode();
		if (node == null)
		{
			// Throwing here means a null result from the getter can only come from a property
			// whose stored value is null, never from a missing property.
			throw new RuntimeException("Mandatory node ReferencesToDelete does not exist");
		}
		Object value = node.getValue().getValue().getValue();
		// Only a DeleteReferencesItem[] passes this cast; an Object[] or any other stored type
		// throws ClassCastException.
		return (DeleteReferencesItem[]) (value);
	}

	/*
	* Sets value of the node ReferencesToDelete
	*/
	@Override
	@Mandatory
	public void setReferencesToDelete(DeleteReferencesItem[] value)
	{
		UaProperty node = getReferencesToDeleteNode();
		if(node == null)
			throw new RuntimeException("Setting ReferencesToDelete failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			// The array is handed to setValue as given, whether it is empty, null or has null
			// elements.
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting ReferencesToDelete failed unexpectedly", e);
		}
	}

	/**
	 * Overrides only to delegate, so the parent's post-creation step still runs unchanged.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
