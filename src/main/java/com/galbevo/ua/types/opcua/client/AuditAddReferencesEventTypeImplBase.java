/*
 * Gives typed access to the ReferencesToAdd property of a client-side audit event node as an
 * AddReferencesItem array. Lookup, read and write share one path. getReferencesToAddNode finds the
 * property by qualified name in the standard OPC UA namespace, and the getter and setter call it
 * again each time.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditAddReferencesEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AddReferencesItem;

public abstract class AuditAddReferencesEventTypeImplBase extends
		AuditNodeManagementEventTypeImpl implements AuditAddReferencesEventType {
	protected AuditAddReferencesEventTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] ReferencesToAdd
	 */
	@Override
	@Mandatory
	public UaProperty getReferencesToAddNode() {
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ReferencesToAdd"));
	}

	/**
	 * [MANDATORY] ReferencesToAdd
	 */
	@Override
	@Mandatory
	public AddReferencesItem[] getReferencesToAdd() {
		UaProperty node = getReferencesToAddNode();
		// If the property is missing, the getter returns null rather than throwing.
		if (node == null)
			return null;
		// Three chained getValue calls reach the raw stored object. A null value casts to null,
		// and any type other than the array throws ClassCastException.
		final Object value = node.getValue().getValue().getValue();
		return (AddReferencesItem[])value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] ReferencesToAdd
	 */
	@Override
	@Mandatory
	public void setReferencesToAdd(AddReferencesItem[] referencesToAdd)
			throws StatusException {
		UaVariable node = this.getReferencesToAddNode();
		// A missing property surfaces here as an unchecked RuntimeException.
		if (node == null)
			throw new RuntimeException(
					"Setting ReferencesToAdd failed, the Optional node does not exist");
		node.setValue(referencesToAdd);
	}
}
