/*
 * Gives typed access to the RequestHandle property of a client-side cancel audit event, read and
 * written as an UnsignedInteger, on top of the session audit event implementation. The getter and
 * the setter both obtain the property through getRequestHandleNode. That method looks it up by
 * qualified name in the standard OPC UA namespace on every call.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditCancelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class AuditCancelEventTypeImplBase extends
		AuditSessionEventTypeImpl implements AuditCancelEventType {
	protected AuditCancelEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] RequestHandle
	 */
	@Override
	@Mandatory
	public UaProperty getRequestHandleNode() {
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RequestHandle"));
	}

	/**
	 * [MANDATORY] RequestHandle
	 */
	@Override
	@Mandatory
	public UnsignedInteger getRequestHandle() {
		UaProperty node = getRequestHandleNode();
		// A missing property yields null, so callers cannot tell it apart from a stored null
		// value.
		if (node == null)
			return null;
		final Object value = node.getValue().getValue().getValue();
		return (UnsignedInteger)value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] RequestHandle
	 */
	@Override
	@Mandatory
	public void setRequestHandle(UnsignedInteger requestHandle)
			throws StatusException {
		UaVariable node = this.getRequestHandleNode();
		// Unlike the getter, the setter throws an unchecked RuntimeException when the property is
		// missing.
		if (node == null)
			throw new RuntimeException(
					"Setting RequestHandle failed, the Optional node does not exist");
		node.setValue(requestHandle);
	}
}
