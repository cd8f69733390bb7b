/*
 * Exposes typed access to the nine mandatory child variables of a session security diagnostics
 * variable as seen from a client. Each child follows one pattern: a Node getter finds the
 * component by browse name in the OPC UA namespace and casts it to BaseDataVariableType. A value
 * getter unwraps that node's value through three getValue calls and casts it to the field's Java
 * type. A setter passes a new value to the node's setValue. Security mode is the only child whose
 * read converts the stored value, from an Integer to MessageSecurityMode. Nothing is cached, so
 * each call looks the child up again.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.MessageSecurityMode;

/**
 * Base class for the VariableType type SessionSecurityDiagnosticsType.
 * 
 * Defines a node of type {@link com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType}
 * 
 */
public abstract class SessionSecurityDiagnosticsTypeImplBase extends BaseDataVariableTypeImpl implements SessionSecurityDiagnosticsType {
	
	/**
	 * Forwards all four arguments to BaseDataVariableTypeImpl. Because the class is abstract, this
	 * runs only from a subclass constructor such as the one in SessionSecurityDiagnosticsTypeImpl.
	 */
	protected SessionSecurityDiagnosticsTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	@Override
	
	@Mandatory
	
	public BaseDataVariableType getSessionIdNode() {
		// Every child is cast to BaseDataVariableType, so this cast succeeds for any data variable
		// with this browse name. The Java type of the value is checked only later, by the value
		// getter's cast.
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
	}

	@Override
	
	@Mandatory
	public NodeId getSessionId() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getSessionIdNode()) == null)
			throw new RuntimeException("Mandatory node SessionId does not exist");
			
		// The session id is read as a NodeId. If the node stores any other kind of object the cast
		// throws ClassCastException, and a null at either outer layer throws NullPointerException.
		return (NodeId)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSessionId(NodeId value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getSessionIdNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SessionId failed, the Optional node does not exist");
		// The null check only guards against a missing child. The value itself, including null, is
		// handed to setValue with no check in this method.
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getClientUserIdOfSessionNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientUserIdOfSession"));
	}

	@Override
	
	@Mandatory
	public String getClientUserIdOfSession() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getClientUserIdOfSessionNode()) == null)
			throw new RuntimeException("Mandatory node ClientUserIdOfSession does not exist");
			
		// The cast makes the read fail with ClassCastException if the node holds anything other
		// than a String. A stored null is returned as null.
		return (String)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setClientUserIdOfSession(String value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getClientUserIdOfSessionNode();
		if (variableNode == null)
			throw new RuntimeException("Setting ClientUserIdOfSession failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getClientUserIdHistoryNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientUserIdHistory"));
	}

	@Override
	
	@Mandatory
	public String[] getClientUserIdHistory() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getClientUserIdHistoryNode()) == null)
			throw new RuntimeException("Mandatory node ClientUserIdHistory does not exist");
			
		// The history is cast as a whole String array, so the runtime array type must be String[].
		// For example, an Object array holding only strings still fails the cast.
		return (String[])r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setClientUserIdHistory(String[] value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getClientUserIdHistoryNode();
		if (variableNode == null)
			throw new RuntimeException("Setting ClientUserIdHistory failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getAuthenticationMechanismNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "AuthenticationMechanism"));
	}

	@Override
	
	@Mandatory
	public String getAuthenticationMechanism() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getAuthenticationMechanismNode()) == null)
			throw new RuntimeException("Mandatory node AuthenticationMechanism does not exist");
			
		return (String)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setAuthenticationMechanism(String value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getAuthenticationMechanismNode();
		if (variableNode == null)
			throw new RuntimeException("Setting AuthenticationMechanism failed, the Optional node does not exist");
		// Here, as in each setter, the RuntimeException for a missing node is thrown before
		// setValue is reached.
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getEncodingNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "Encoding"));
	}

	@Override
	
	@Mandatory
	public String getEncoding() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getEncodingNode()) == null)
			throw new RuntimeException("Mandatory node Encoding does not exist");
			
		return (String)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setEncoding(String value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getEncodingNode();
		if (variableNode == null)
			throw new RuntimeException("Setting Encoding failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getTransportProtocolNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "TransportProtocol"));
	}

	@Override
	
	@Mandatory
	public String getTransportProtocol() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getTransportProtocolNode()) == null)
			throw new RuntimeException("Mandatory node TransportProtocol does not exist");
			
		return (String)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setTransportProtocol(String value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getTransportProtocolNode();
		if (variableNode == null)
			throw new RuntimeException("Setting TransportProtocol failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getSecurityModeNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SecurityMode"));
	}

	@Override
	
	@Mandatory
	public MessageSecurityMode getSecurityMode() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getSecurityModeNode()) == null)
			throw new RuntimeException("Mandatory node SecurityMode does not exist");
			
		// The stored value must be an Integer, which valueOf maps to a MessageSecurityMode. For
		// example, a stored Long fails the Integer cast before any mapping happens.
		return MessageSecurityMode.valueOf((Integer)r.getValue().getValue().getValue());	}

	@Override
	
	
	@Mandatory
	public void setSecurityMode(MessageSecurityMode value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getSecurityModeNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SecurityMode failed, the Optional node does not exist");
		// Unlike the getter, which converts from an Integer, this setter passes the
		// MessageSecurityMode object itself to setValue, with no conversion in this method.
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getSecurityPolicyUriNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SecurityPolicyUri"));
	}

	@Override
	
	@Mandatory
	public String getSecurityPolicyUri() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getSecurityPolicyUriNode()) == null)
			throw new RuntimeException("Mandatory node SecurityPolicyUri does not exist");
			
		return (String)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSecurityPolicyUri(String value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getSecurityPolicyUriNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SecurityPolicyUri failed, the Optional node does not exist");
		// Like the other string children, the URI is written as given, and no format check happens
		// in this method.
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public BaseDataVariableType getClientCertificateNode() {
		return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificate"));
	}

	@Override
	
	@Mandatory
	public byte[] getClientCertificate() {
		com.galbevo.ua.types.opcua.BaseDataVariableType r;
		if ((r = getClientCertificateNode()) == null)
			throw new RuntimeException("Mandatory node ClientCertificate does not exist");
			
		// The certificate comes back as the byte array held at the innermost layer. Nothing here
		// parses or checks it, and a stored null is returned as null.
		return (byte[])r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setClientCertificate(byte[] value) throws StatusException {
		com.galbevo.ua.types.opcua.BaseDataVariableType variableNode = getClientCertificateNode();
		if (variableNode == null)
			throw new RuntimeException("Setting ClientCertificate failed, the Optional node does not exist");
		// A null array is passed on as well, and whether the node accepts it is decided by
		// setValue.
		variableNode.setValue(value);
	}
	
}
