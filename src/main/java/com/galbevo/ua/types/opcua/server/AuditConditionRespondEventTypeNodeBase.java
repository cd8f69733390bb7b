/*
 * Gives the SelectedResponse property of an audit condition respond event typed access on top of
 * the inherited audit condition event node. Each call looks the property up again by its qualified
 * name in the standard OPC UA namespace. The getter unwraps the stored value and casts it to
 * Integer. The setter writes a new value and turns a missing property or a StatusException into a
 * RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionRespondEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionRespondEventTypeNodeBase extends AuditConditionEventTypeNode implements AuditConditionRespondEventType {
	protected AuditConditionRespondEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}

	/*
	* Retrieves node SelectedResponse
	*/
	@Override
	@Mandatory
	public UaProperty getSelectedResponseNode()
	{
		// Returns whatever getProperty yields for this name; both accessors below treat that
		// result as possibly null.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SelectedResponse"));
	}

	/*
	* Retrieves value of the node SelectedResponse
	*/
	@Override
	@Mandatory
	public Integer getSelectedResponse()
	{
		UaProperty node = getSelectedResponseNode();
		if (node == null)
		{
			throw new RuntimeException("Mandatory node SelectedResponse does not exist");
		}
		// Unwraps three nested value layers down to the raw Java object held by the property.
		Object value = node.getValue().getValue().getValue();
		// A null stored value comes back as null; a stored value of any other type makes this cast
		// throw ClassCastException.
		return (Integer) (value);
	}

	/*
	* Sets value of the node SelectedResponse
	*/
	@Override
	@Mandatory
	public void setSelectedResponse(Integer value)
	{
		UaProperty node = getSelectedResponseNode();
		if(node == null)
			throw new RuntimeException("Setting SelectedResponse failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			node.setValue(value);
		}
		catch(StatusException e)
		{
			// The StatusException is kept as the cause, so callers only have to handle an
			// unchecked exception.
			throw new RuntimeException("Setting SelectedResponse failed unexpectedly", e);
		}
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
