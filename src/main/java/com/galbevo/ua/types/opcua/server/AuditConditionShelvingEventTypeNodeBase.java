/*
 * Gives the ShelvingTime property of an audit condition shelving event typed access, extending the
 * audit condition event node. The getter finds the property by name in the standard OPC UA
 * namespace, unwraps its value and casts it to Double. The setter writes through the same lookup,
 * and any failure ends in a RuntimeException.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditConditionShelvingEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditConditionShelvingEventTypeNodeBase extends AuditConditionEventTypeNode implements AuditConditionShelvingEventType {
	protected AuditConditionShelvingEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}

	/*
	* Retrieves node ShelvingTime
	*/
	@Override
	@Mandatory
	public UaProperty getShelvingTimeNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ShelvingTime"));
	}

	/*
	* Retrieves value of the node ShelvingTime
	*/
	@Override
	@Mandatory
	public Double getShelvingTime()
	{
		UaProperty node = getShelvingTimeNode();
		if (node == null)
		{
			// Throwing here means a null result from the getter can only come from a property
			// whose stored value is null, never from a missing property.
			throw new RuntimeException("Mandatory node ShelvingTime does not exist");
		}
		Object value = node.getValue().getValue().getValue();
		// A stored value that is not a Double, even a numeric one such as an Integer, makes this
		// cast throw ClassCastException.
		return (Double) (value);
	}

	/*
	* Sets value of the node ShelvingTime
	*/
	@Override
	@Mandatory
	public void setShelvingTime(Double value)
	{
		// The lookup runs on every call because the class keeps no fields holding property
		// references.
		UaProperty node = getShelvingTimeNode();
		if(node == null)
			throw new RuntimeException("Setting ShelvingTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting ShelvingTime failed unexpectedly", e);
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
