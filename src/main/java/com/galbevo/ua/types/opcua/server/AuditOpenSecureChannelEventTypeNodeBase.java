/*
 * Typed access to the properties an audit event node carries about opening a secure channel:
 * client certificate, certificate thumbprint, request type, security policy URI, security mode and
 * requested lifetime. Each property is found by its browse name in the OPC UA standard namespace
 * at the time of the call, not cached. Each getter unwraps the stored value and casts it. Each
 * setter writes through the property node. A missing property or a StatusException becomes a
 * RuntimeException, so callers need no checked exception handling. Channel-level properties come
 * from AuditChannelEventTypeNode, which this class extends.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditOpenSecureChannelEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.SecurityTokenRequestType;

public abstract class AuditOpenSecureChannelEventTypeNodeBase extends
		AuditChannelEventTypeNode implements AuditOpenSecureChannelEventType {

	protected AuditOpenSecureChannelEventTypeNodeBase(
			NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds no setup of its own and only runs the superclass's post-creation step.
	 */
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Looks the property up among this node's children by qualified name on every call. It may
	 * return null when the node was built without it, and every accessor below checks for that.
	 */
	@Mandatory
	public UaProperty getClientCertificateNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "ClientCertificate"));
	}

	/**
	 * The three nested getValue calls peel the stored value down to the raw Java object, which is
	 * cast to byte[]. If a different type is stored, a ClassCastException follows.
	 */
	@Mandatory
	public byte[] getClientCertificate() {
		UaVariable node = getClientCertificateNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node ClientCertificate does not exist");
		}
		return (byte[]) node.getValue().getValue().getValue();
	}

	/**
	 * A missing property throws before any write. A StatusException from the write is wrapped with
	 * the original kept as its cause.
	 */
	@Mandatory
	public void setClientCertificate(byte[] value) {
		UaVariable node = getClientCertificateNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting ClientCertificate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting ClientCertificate failed unexpectedly", e);
		}
	}

	/**
	 * Same lookup as the certificate property, but under the ClientCertificateThumbprint name.
	 */
	@Mandatory
	public UaProperty getClientCertificateThumbprintNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "ClientCertificateThumbprint"));
	}

	/**
	 * Expects the stored raw value to be a String.
	 */
	@Mandatory
	public String getClientCertificateThumbprint() {
		UaVariable node = getClientCertificateThumbprintNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node ClientCertificateThumbprint does not exist");
		}
		return (String) node.getValue().getValue().getValue();
	}

	/**
	 * Fails in the same two ways as setClientCertificate.
	 */
	@Mandatory
	public void setClientCertificateThumbprint(String value) {
		UaVariable node = getClientCertificateThumbprintNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting ClientCertificateThumbprint failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting ClientCertificateThumbprint failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getRequestTypeNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "RequestType"));
	}

	/**
	 * The stored raw value must be an Integer code. valueOf turns it into the enum constant, so a
	 * stored value of another type fails at the cast.
	 */
	@Mandatory
	public SecurityTokenRequestType getRequestType() {
		UaVariable node = getRequestTypeNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node RequestType does not exist");
		}
		return SecurityTokenRequestType.valueOf((Integer) node.getValue().getValue()
				.getValue());
	}

	/**
	 * The enum value is handed to setValue as given. Errors are wrapped as in the other setters.
	 */
	@Mandatory
	public void setRequestType(SecurityTokenRequestType value) {
		UaVariable node = getRequestTypeNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting RequestType failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting RequestType failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getSecurityPolicyUriNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "SecurityPolicyUri"));
	}

	/**
	 * Expects the stored raw value to be a String.
	 */
	@Mandatory
	public String getSecurityPolicyUri() {
		UaVariable node = getSecurityPolicyUriNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node SecurityPolicyUri does not exist");
		}
		return (String) node.getValue().getValue().getValue();
	}

	/**
	 * Writes the policy URI string as given.
	 */
	@Mandatory
	public void setSecurityPolicyUri(String value) {
		UaVariable node = getSecurityPolicyUriNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting SecurityPolicyUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting SecurityPolicyUri failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getSecurityModeNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "SecurityMode"));
	}

	/**
	 * Like getRequestType, this converts a stored Integer code with valueOf, here into a
	 * MessageSecurityMode.
	 */
	@Mandatory
	public MessageSecurityMode getSecurityMode() {
		UaVariable node = getSecurityModeNode();
		if (node == null) {
			throw new RuntimeException("Mandatory node SecurityMode does not exist");
		}
		return MessageSecurityMode.valueOf((Integer) node.getValue().getValue()
				.getValue());
	}

	/**
	 * Passes the enum value to setValue as given.
	 */
	@Mandatory
	public void setSecurityMode(MessageSecurityMode value) {
		UaVariable node = getSecurityModeNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting SecurityMode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting SecurityMode failed unexpectedly", e);
		}
	}

	@Mandatory
	public UaProperty getRequestedLifetimeNode() {
		return getProperty(this.getQualifiedName(
				"http://opcfoundation.org/UA/", "RequestedLifetime"));
	}

	/**
	 * Returns the boxed Double as stored, so it is not unboxed here.
	 */
	@Mandatory
	public Double getRequestedLifetime() {
		UaVariable node = getRequestedLifetimeNode();
		if (node == null) {
			throw new RuntimeException(
					"Mandatory node RequestedLifetime does not exist");
		}
		return (Double) node.getValue().getValue().getValue();
	}

	/**
	 * A null argument is passed on to setValue unchanged.
	 */
	@Mandatory
	public void setRequestedLifetime(Double value) {
		UaVariable node = getRequestedLifetimeNode();
		if (node == null) {
			throw new RuntimeException(
					"Setting RequestedLifetime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			node.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting RequestedLifetime failed unexpectedly", e);
		}
	}
}
