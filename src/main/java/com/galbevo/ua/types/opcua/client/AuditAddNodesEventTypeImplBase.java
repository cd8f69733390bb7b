/*
 * Gives typed access to the NodesToAdd property of a client-side audit event node, read and
 * written as an AddNodesItem array. The getter and the setter both reach the property through
 * getNodesToAddNode on every call. That method looks the property up by qualified name in the
 * standard OPC UA namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditAddNodesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AddNodesItem;

public abstract class AuditAddNodesEventTypeImplBase extends
		AuditNodeManagementEventTypeImpl implements AuditAddNodesEventType {
	protected AuditAddNodesEventTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] NodesToAdd
	 */
	@Override
	@Mandatory
	public UaProperty getNodesToAddNode() {
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "NodesToAdd"));
	}

	/**
	 * [MANDATORY] NodesToAdd
	 */
	@Override
	@Mandatory
	public AddNodesItem[] getNodesToAdd() {
		UaProperty node = getNodesToAddNode();
		// If the property is missing, the getter returns null instead of failing, unlike the
		// setter.
		if (node == null)
			return null;
		// Three chained getValue calls reach the raw stored object. A null value casts to null,
		// and any other non-array type makes the cast throw ClassCastException.
		final Object value = node.getValue().getValue().getValue();
		return (AddNodesItem[])value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] NodesToAdd
	 */
	@Override
	@Mandatory
	public void setNodesToAdd(AddNodesItem[] nodesToAdd)
			throws StatusException {
		UaVariable node = this.getNodesToAddNode();
		// If the property is absent, this throws an unchecked RuntimeException, not the declared
		// StatusException.
		if (node == null)
			throw new RuntimeException(
					"Setting NodesToAdd failed, the Optional node does not exist");
		node.setValue(nodesToAdd);
	}
}
