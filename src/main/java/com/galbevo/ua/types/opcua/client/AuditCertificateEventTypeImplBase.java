/*
 * Gives typed access to the Certificate property of a client-side certificate audit event, read
 * and written as a byte array, on top of the security audit event implementation. The getter and
 * the setter both resolve the property through getCertificateNode, which looks it up by qualified
 * name in the standard OPC UA namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditCertificateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditCertificateEventTypeImplBase extends
		AuditSecurityEventTypeImpl implements AuditCertificateEventType {
	protected AuditCertificateEventTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] Certificate
	 */
	@Override
	@Mandatory
	public UaProperty getCertificateNode() {
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Certificate"));
	}

	/**
	 * [MANDATORY] Certificate
	 */
	@Override
	@Mandatory
	public byte[] getCertificate() {
		UaProperty node = getCertificateNode();
		// If the property is missing, the getter returns null, the same result a stored null value
		// would give.
		if (node == null)
			return null;
		// A stored value of any type other than a byte array makes the cast below throw
		// ClassCastException.
		final Object value = node.getValue().getValue().getValue();
		return (byte[])value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] Certificate
	 */
	@Override
	@Mandatory
	public void setCertificate(byte[] certificate) throws StatusException {
		UaVariable node = this.getCertificateNode();
		// If the property is missing, the setter throws an unchecked RuntimeException instead.
		if (node == null)
			throw new RuntimeException(
					"Setting Certificate failed, the Optional node does not exist");
		node.setValue(certificate);
	}
}
