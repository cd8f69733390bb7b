package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditActivateSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.core.UserIdentityToken;

/**
 * <em>AuditActivateSessionEventType</em>.
 * <p>
 * Audit event type for the Activate Session Service.
 */
public abstract class AuditActivateSessionEventTypeNodeBase extends
		AuditSessionEventTypeNode implements AuditActivateSessionEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditActivateSessionEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Only forwards the identity; the properties below are read from the node on each call,
		// not cached in fields.
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds nothing to the inherited initialisation; a subclass overriding it must still call super
	 * so that chain runs.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * Returns the node ClientSoftwareCertificates.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getClientSoftwareCertificatesNode() {
		// Matched by browse name in the standard OPC UA namespace URI; returns null when no such
		// property exists.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"ClientSoftwareCertificates"));
	}

	/**
	 * @return The value of the node ClientSoftwareCertificates.
	 */
	@Override
	@Mandatory
	public SignedSoftwareCertificate[] getClientSoftwareCertificates() {
		final UaVariable n = getClientSoftwareCertificatesNode();
		// A missing mandatory property is reported as an unchecked exception instead of a null
		// result.
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node ClientSoftwareCertificates does not exist");
		}

		// Unwraps DataValue, then Variant, then the raw value; a stored value of another type
		// fails here with ClassCastException.
		return (SignedSoftwareCertificate[]) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node ClientSoftwareCertificates.
	 */
	@Override
	@Mandatory
	public void setClientSoftwareCertificates(
			SignedSoftwareCertificate[] value) {

		final UaVariable n = getClientSoftwareCertificatesNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting ClientSoftwareCertificates failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// This setter declares no checked exceptions, so a StatusException from the variable is
		// rethrown unchecked with it as cause.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting ClientSoftwareCertificates failed unexpectedly", e);
		}
	}

	/**
	 * Returns the node UserIdentityToken.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getUserIdentityTokenNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"UserIdentityToken"));
	}

	/**
	 * @return The value of the node UserIdentityToken.
	 */
	@Override
	@Mandatory
	public UserIdentityToken getUserIdentityToken() {
		final UaVariable n = getUserIdentityTokenNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node UserIdentityToken does not exist");
		}

		// The cast is to the base token type, so whichever concrete token subclass is stored comes
		// back unchanged.
		return (UserIdentityToken) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node UserIdentityToken.
	 */
	@Override
	@Mandatory
	public void setUserIdentityToken(UserIdentityToken value) {

		final UaVariable n = getUserIdentityTokenNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting UserIdentityToken failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting UserIdentityToken failed unexpectedly", e);
		}
	}

	/**
	 * Returns the node SecureChannelId.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getSecureChannelIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"SecureChannelId"));
	}

	/**
	 * @return The value of the node SecureChannelId.
	 */
	@Override
	@Mandatory
	public String getSecureChannelId() {
		final UaVariable n = getSecureChannelIdNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node SecureChannelId does not exist");
		}

		// The channel id is stored as a String, so a value written with another type makes this
		// cast fail.
		return (String) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node SecureChannelId.
	 */
	@Override
	@Mandatory
	public void setSecureChannelId(String value) {

		final UaVariable n = getSecureChannelIdNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting SecureChannelId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting SecureChannelId failed unexpectedly", e);
		}
	}
}
