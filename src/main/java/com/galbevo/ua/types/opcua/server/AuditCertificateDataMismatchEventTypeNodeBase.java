package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCertificateDataMismatchEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <em>AuditCertificateDataMismatchEventType</em> (i=2082).
 * <p>
 * An event indicating one or both of the Application Uri or the
 * hostname in the certificate provided by the remote application
 * did not match the actual values.
 */
public abstract class AuditCertificateDataMismatchEventTypeNodeBase extends
		AuditCertificateEventTypeNode implements AuditCertificateDataMismatchEventType {

	/**
	 * Constructor.
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected AuditCertificateDataMismatchEventTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Forwards only; InvalidHostname and InvalidUri are read from child properties on demand.
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Adds nothing; subclass overrides must call super so the inherited setup still runs.
		super.afterCreate();
	}

	/**
	 * Returns the node InvalidHostname.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getInvalidHostnameNode() {
		// Null when absent; both accessors below treat that as an error rather than returning
		// null.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"InvalidHostname"));
	}

	/**
	 * @return The value of the node InvalidHostname.
	 */
	@Override
	@Mandatory
	public String getInvalidHostname() {
		final UaVariable n = getInvalidHostnameNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node InvalidHostname does not exist");
		}

		// The raw value is cast to String; a value of another type stored in the property fails
		// with ClassCastException.
		return (String) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node InvalidHostname.
	 */
	@Override
	@Mandatory
	public void setInvalidHostname(String value) {

		final UaVariable n = getInvalidHostnameNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting InvalidHostname failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// The checked StatusException becomes unchecked with its cause, because the setter
		// declares no throws clause.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting InvalidHostname failed unexpectedly", e);
		}
	}

	/**
	 * Returns the node InvalidUri.
	 * 
	 * @return null if the node does not exist, or the node is of different
	 *         class.
	 */
	@Override
	@Mandatory
	public UaProperty getInvalidUriNode() {
		// Same lookup as InvalidHostname, in the same standard namespace, keyed on InvalidUri.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/",
		"InvalidUri"));
	}

	/**
	 * @return The value of the node InvalidUri.
	 */
	@Override
	@Mandatory
	public String getInvalidUri() {
		final UaVariable n = getInvalidUriNode();
		if (n == null) {
			throw new RuntimeException(
			"Mandatory node InvalidUri does not exist");
		}

		return (String) n.getValue().getValue().getValue();
	}

	/**
	 * Sets the value of the node InvalidUri.
	 */
	@Override
	@Mandatory
	public void setInvalidUri(String value) {

		final UaVariable n = getInvalidUriNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting InvalidUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// Wrapped the same way as setInvalidHostname, so failures surface as RuntimeException.
		try {
			n.setValue(value);
		} catch (final StatusException e) {
			throw new RuntimeException(
					"Setting InvalidUri failed unexpectedly", e);
		}
	}
}
