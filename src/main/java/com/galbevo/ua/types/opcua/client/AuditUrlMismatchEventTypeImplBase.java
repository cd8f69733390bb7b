package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AuditUrlMismatchEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model. Use
 * component and property methods to access the child nodes defined for this
 * type.
 * </p>
 *
 * @see AuditUrlMismatchEventTypeImpl
 */
public abstract class AuditUrlMismatchEventTypeImplBase extends AuditCreateSessionEventTypeImpl implements
		AuditUrlMismatchEventType {

	/**
	 * Only forwards to the base. This type adds just the EndpointUrl accessors, and the
	 * session-audit properties come from the superclass.
	 */
	protected AuditUrlMismatchEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public UaProperty getEndpointUrlNode() {
		// The property is found by browse name in the standard namespace, so a child under any
		// other name or namespace counts as absent.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EndpointUrl"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public String getEndpointUrl() {
		final UaProperty child = getEndpointUrlNode();
		if (child == null) {
			return null;
		}
		// This unwraps the property value to the plain object. A non-String value throws
		// ClassCastException, and a null intermediate step throws NullPointerException.
		final String value = (String) child.getValue().getValue().getValue();
		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Mandatory
	public void setEndpointUrl(String value) throws StatusException {
		final UaVariable child = getEndpointUrlNode();
		if (child == null) {
			// A missing property gives an unchecked RuntimeException, which the declared
			// StatusException does not cover.
			throw new RuntimeException("Setting EndpointUrl failed, the Optional node does not exist");
		} else {
			child.setValue(value);
		}
	}
}
