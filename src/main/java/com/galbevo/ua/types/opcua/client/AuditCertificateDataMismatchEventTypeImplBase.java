package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditCertificateDataMismatchEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Adds InvalidHostname and InvalidUri to the certificate properties inherited from
 * AuditCertificateEventTypeImpl.
 */
public abstract class AuditCertificateDataMismatchEventTypeImplBase extends
		AuditCertificateEventTypeImpl implements
		AuditCertificateDataMismatchEventType {
	protected AuditCertificateDataMismatchEventTypeImplBase(
			AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] InvalidHostname
	 */
	@Override
	@Mandatory
	public UaProperty getInvalidHostnameNode() {
		// Both properties here are found by namespace URI and browse name, so the server's
		// namespace index does not matter.
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InvalidHostname"));
	}

	/**
	 * [MANDATORY] InvalidHostname
	 */
	@Override
	@Mandatory
	public String getInvalidHostname() {
		// A null return means this property node is absent from the event.
		UaProperty node = getInvalidHostnameNode();
		if (node == null)
			return null;
		final Object value = node.getValue().getValue().getValue();
		// A stored value that is not a String throws ClassCastException here.
		return (String)value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] InvalidHostname
	 */
	@Override
	@Mandatory
	public void setInvalidHostname(String invalidHostname)
			throws StatusException {
		UaVariable node = this.getInvalidHostnameNode();
		// The setter throws an unchecked exception when the node is absent, where the getter
		// returns null.
		if (node == null)
			throw new RuntimeException(
					"Setting InvalidHostname failed, the Optional node does not exist");
		node.setValue(invalidHostname);
	}

	/**
	 * Proxy method for getting the property node of [MANDATORY] InvalidUri
	 */
	@Override
	@Mandatory
	public UaProperty getInvalidUriNode() {
		return
		getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InvalidUri"));
	}

	/**
	 * [MANDATORY] InvalidUri
	 */
	@Override
	@Mandatory
	public String getInvalidUri() {
		UaProperty node = getInvalidUriNode();
		if (node == null)
			return null;
		final Object value = node.getValue().getValue().getValue();
		// A stored value that is not a String throws ClassCastException here.
		return (String)value;
	}

	/**
	 * Proxy method for setting the value of the property node of [MANDATORY] InvalidUri
	 */
	@Override
	@Mandatory
	public void setInvalidUri(String invalidUri) throws StatusException {
		UaVariable node = this.getInvalidUriNode();
		// The setter throws an unchecked exception when the node is absent, where the getter
		// returns null.
		if (node == null)
			throw new RuntimeException(
					"Setting InvalidUri failed, the Optional node does not exist");
		node.setValue(invalidUri);
	}
}
