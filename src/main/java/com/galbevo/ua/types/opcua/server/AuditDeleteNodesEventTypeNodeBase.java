/*
 * Gives the NodesToDelete property of an audit delete-nodes event typed access, extending the
 * audit node management event node. The property holds an array of DeleteNodesItem. The getter
 * finds the property by name in the standard OPC UA namespace, unwraps the stored value and casts
 * it to that array type. The setter writes through the same lookup, and a missing property or a
 * StatusException ends in a RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditDeleteNodesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.DeleteNodesItem;

public abstract class AuditDeleteNodesEventTypeNodeBase extends AuditNodeManagementEventTypeNode implements AuditDeleteNodesEventType {
	protected AuditDeleteNodesEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}

	/*
	* Retrieves node NodesToDelete
	*/
	@Override
	@Mandatory
	public UaProperty getNodesToDeleteNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NodesToDelete"));
	}

	/*
	* Retrieves value of the node NodesToDelete
	*/
	@Override
	@Mandatory
	public DeleteNodesItem[] getNodesToDelete()
	{
		UaProperty node = getNodesToDeleteNode();
		if (node == null)
		{
			throw new RuntimeException("Mandatory node NodesToDelete does not exist");
		}
		// Unwraps three nested value layers down to the raw Java object held by the property.
		Object value = node.getValue().getValue().getValue();
		// Only a DeleteNodesItem[] passes this cast; an Object[] holding the same items, or any
		// other type, throws ClassCastException, and a null value comes back as null.
		return (DeleteNodesItem[]) (value);
	}

	/*
	* Sets value of the node NodesToDelete
	*/
	@Override
	@Mandatory
	public void setNodesToDelete(DeleteNodesItem[] value)
	{
		UaProperty node = getNodesToDeleteNode();
		if(node == null)
			throw new RuntimeException("Setting NodesToDelete failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			// An empty array and null are both handed to setValue unchanged; this method does not
			// check either case.
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting NodesToDelete failed unexpectedly", e);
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
