/*
 * Gives typed access to four properties of an audit create-session event: SecureChannelId,
 * ClientCertificate, ClientCertificateThumbprint and RevisedSessionTimeout. It builds on the
 * inherited audit session event node. Every property goes through the same three steps: find the
 * property by its qualified name in the standard OPC UA namespace, then either unwrap and cast the
 * stored value or write a new one. A missing property, or a StatusException while writing, ends in
 * a RuntimeException. No state is kept between calls, so the methods can be called in any order.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.AuditCreateSessionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AuditCreateSessionEventTypeNodeBase extends AuditSessionEventTypeNode implements AuditCreateSessionEventType {
	protected AuditCreateSessionEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName)
	{
		super(nodeManager, nodeId, browseName, displayName);
	}

	/*
	* Retrieves node SecureChannelId
	*/
	@Override
	@Mandatory
	public UaProperty getSecureChannelIdNode()
	{
		// The name string must match the property's browse name exactly; a mismatch makes this
		// return whatever getProperty yields for an unknown name, which the accessors below treat
		// as null.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SecureChannelId"));
	}

	/*
	* Retrieves value of the node SecureChannelId
	*/
	@Override
	@Mandatory
	public String getSecureChannelId()
	{
		UaProperty node = getSecureChannelIdNode();
		if (node == null)
		{
			// Throwing here means a null result from the getter can only come from a property
			// whose stored value is null, never from a missing property.
			throw new RuntimeException("Mandatory node SecureChannelId does not exist");
		}
		// Unwraps three nested value layers down to the raw Java object held by the property.
		Object value = node.getValue().getValue().getValue();
		// A null stored value comes back as null; a value of any other type makes this cast throw
		// ClassCastException.
		return (String) (value);
	}

	/*
	* Sets value of the node SecureChannelId
	*/
	@Override
	@Mandatory
	public void setSecureChannelId(String value)
	{
		UaProperty node = getSecureChannelIdNode();
		if(node == null)
			throw new RuntimeException("Setting SecureChannelId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			// This method itself does no null or format check; it hands any value, including null,
			// straight to setValue.
			node.setValue(value);
		}
		catch(StatusException e)
		{
			// The StatusException is kept as the cause, so callers only have to handle an
			// unchecked exception.
			throw new RuntimeException("Setting SecureChannelId failed unexpectedly", e);
		}
	}

	/*
	* Retrieves node ClientCertificate
	*/
	@Override
	@Mandatory
	public UaProperty getClientCertificateNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificate"));
	}

	/*
	* Retrieves value of the node ClientCertificate
	*/
	@Override
	@Mandatory
	public byte[] getClientCertificate()
	{
		UaProperty node = getClientCertificateNode();
		if (node == null)
		{
			throw new RuntimeException("Mandatory node ClientCertificate does not exist");
		}
		Object value = node.getValue().getValue().getValue();
		// The property must hold a byte[]; any other stored type makes this cast throw
		// ClassCastException.
		return (byte[]) (value);
	}

	/*
	* Sets value of the node ClientCertificate
	*/
	@Override
	@Mandatory
	public void setClientCertificate(byte[] value)
	{
		UaProperty node = getClientCertificateNode();
		if(node == null)
			throw new RuntimeException("Setting ClientCertificate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			// The array reference is passed to setValue as given; this method does not copy it or
			// check it for null.
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting ClientCertificate failed unexpectedly", e);
		}
	}

	/*
	* Retrieves node ClientCertificateThumbprint
	*/
	@Override
	@Mandatory
	public UaProperty getClientCertificateThumbprintNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificateThumbprint"));
	}

	/*
	* Retrieves value of the node ClientCertificateThumbprint
	*/
	@Override
	@Mandatory
	public String getClientCertificateThumbprint()
	{
		UaProperty node = getClientCertificateThumbprintNode();
		if (node == null)
		{
			throw new RuntimeException("Mandatory node ClientCertificateThumbprint does not exist");
		}
		Object value = node.getValue().getValue().getValue();
		// Cast to String, so a thumbprint stored in any other form, for example as a byte[], makes
		// this cast throw ClassCastException.
		return (String) (value);
	}

	/*
	* Sets value of the node ClientCertificateThumbprint
	*/
	@Override
	@Mandatory
	public void setClientCertificateThumbprint(String value)
	{
		UaProperty node = getClientCertificateThumbprintNode();
		if(node == null)
			throw new RuntimeException("Setting ClientCertificateThumbprint failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting ClientCertificateThumbprint failed unexpectedly", e);
		}
	}

	/*
	* Retrieves node RevisedSessionTimeout
	*/
	@Override
	@Mandatory
	public UaProperty getRevisedSessionTimeoutNode()
	{
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "RevisedSessionTimeout"));
	}

	/*
	* Retrieves value of the node RevisedSessionTimeout
	*/
	@Override
	@Mandatory
	public Double getRevisedSessionTimeout()
	{
		UaProperty node = getRevisedSessionTimeoutNode();
		if (node == null)
		{
			throw new RuntimeException("Mandatory node RevisedSessionTimeout does not exist");
		}
		Object value = node.getValue().getValue().getValue();
		// The stored value must be a Double; a number boxed as another type, such as Integer or
		// Float, makes this cast throw ClassCastException.
		return (Double) (value);
	}

	/*
	* Sets value of the node RevisedSessionTimeout
	*/
	@Override
	@Mandatory
	public void setRevisedSessionTimeout(Double value)
	{
		UaProperty node = getRevisedSessionTimeoutNode();
		if(node == null)
			throw new RuntimeException("Setting RevisedSessionTimeout failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		try
		{
			// Autoboxing is not involved here, so a null Double reaches setValue as null.
			node.setValue(value);
		}
		catch(StatusException e)
		{
			throw new RuntimeException("Setting RevisedSessionTimeout failed unexpectedly", e);
		}
	}

	/**
	 * Overrides only to delegate, so the parent's post-creation step still runs unchanged.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
