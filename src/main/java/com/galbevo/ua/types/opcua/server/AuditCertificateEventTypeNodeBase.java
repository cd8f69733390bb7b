package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <em>AuditCertificateEventType</em> (i=2080).
 * <p>
 * The base event for Certificate events.
 */
public abstract class AuditCertificateEventTypeNodeBase extends
		AuditSecurityEventTypeNode implements AuditCertificateEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Delegates only; subclass overrides must call super to keep the inherited setup.
		super.afterCreate();
	}

	/**
	 * Returns the node Certificate.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getCertificateNode() {
		// Property looked up by its standard-namespace browse name; null when absent.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"Certificate"));
	}

	/**
	 * @return The value of the node Certificate.
	 */
	@Override
	@Mandatory
	public byte[] getCertificate() {
		final UaVariable n = getCertificateNode();
		if (n == null) {
			throw new RuntimeException("Mandatory node Certificate does not exist");
		}

		// Returned as raw bytes without parsing; a stored value other than byte[] fails the cast.
		return (byte[]) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node Certificate.
	 */
	@Override
	@Mandatory
	public void setCertificate(byte[] value) {

		final UaVariable n = getCertificateNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting Certificate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// StatusException is rethrown unchecked with its cause, keeping this setter free of
		// checked exceptions.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting Certificate failed unexpectedly", e);
		}
	}
}
