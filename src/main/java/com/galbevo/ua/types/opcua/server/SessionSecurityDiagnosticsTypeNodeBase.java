/*
 * Exposes nine session security diagnostics values as typed properties backed by child variable
 * nodes: session id, client user id and its history, authentication mechanism, encoding, transport
 * protocol, security mode, security policy URI and client certificate. Each value has three
 * accessors. A node getter finds the child component by browse name in the OPC UA namespace, a
 * value getter reads that node's value, and a setter writes to it. No state is kept here beyond
 * the component set held by the base node. afterCreate runs the parent's own setup, then passes
 * each of the nine child nodes to callAfterCreateIfExists.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.MessageSecurityMode;

/**
 * Every accessor triple follows one rule. When no child with the browse name exists, the node
 * getter returns null, the value getter returns null, and the setter throws.
 */
public abstract class SessionSecurityDiagnosticsTypeNodeBase extends BaseDataVariableTypeNode implements SessionSecurityDiagnosticsType {
    protected SessionSecurityDiagnosticsTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        // The superclass setup runs first, then the children in accessor order; a child that was
        // never created is passed along as null.
        super.afterCreate();
        callAfterCreateIfExists( getSessionIdNode());
        callAfterCreateIfExists( getClientUserIdOfSessionNode());
        callAfterCreateIfExists( getClientUserIdHistoryNode());
        callAfterCreateIfExists( getAuthenticationMechanismNode());
        callAfterCreateIfExists( getEncodingNode());
        callAfterCreateIfExists( getTransportProtocolNode());
        callAfterCreateIfExists( getSecurityModeNode());
        callAfterCreateIfExists( getSecurityPolicyUriNode());
        callAfterCreateIfExists( getClientCertificateNode());
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getSessionIdNode() {
        // The cast means a component with this name that is not a BaseDataVariableTypeNode throws
        // ClassCastException instead of returning null.
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
    }

    @Override
    @Mandatory
    public NodeId getSessionId() {
        UaVariable n = getSessionIdNode();
        if (n==null) return null;
		// The stored value is unwrapped three levels down to the raw Java object and cast; a null
		// innermost object casts to null, while an object of another type throws
		// ClassCastException.
		return (NodeId) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setSessionId(NodeId value) {
        UaVariable n = getSessionIdNode();
        // A missing child is treated as a configuration error, so a write to a node that was never
        // built fails loudly and names the property.
        if (n==null) throw new RuntimeException("Setting SessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            // StatusException is checked; wrapping it in a RuntimeException keeps the interface
            // setter free of a throws clause while keeping the cause for diagnosis.
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting SessionId failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getClientUserIdOfSessionNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "ClientUserIdOfSession"));
    }

    @Override
    @Mandatory
    public String getClientUserIdOfSession() {
        UaVariable n = getClientUserIdOfSessionNode();
        if (n==null) return null;
		return (String) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setClientUserIdOfSession(String value) {
        UaVariable n = getClientUserIdOfSessionNode();
        if (n==null) throw new RuntimeException("Setting ClientUserIdOfSession failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting ClientUserIdOfSession failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getClientUserIdHistoryNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "ClientUserIdHistory"));
    }

    @Override
    @Mandatory
    public String[] getClientUserIdHistory() {
        UaVariable n = getClientUserIdHistoryNode();
        if (n==null) return null;
		// The cast is to String[] as a whole, so the stored array's runtime type must match
		// exactly; an Object[] holding strings would still throw ClassCastException.
		return (String[]) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setClientUserIdHistory(String[] value) {
        UaVariable n = getClientUserIdHistoryNode();
        if (n==null) throw new RuntimeException("Setting ClientUserIdHistory failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting ClientUserIdHistory failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getAuthenticationMechanismNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "AuthenticationMechanism"));
    }

    @Override
    @Mandatory
    public String getAuthenticationMechanism() {
        UaVariable n = getAuthenticationMechanismNode();
        if (n==null) return null;
		return (String) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setAuthenticationMechanism(String value) {
        UaVariable n = getAuthenticationMechanismNode();
        if (n==null) throw new RuntimeException("Setting AuthenticationMechanism failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting AuthenticationMechanism failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getEncodingNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "Encoding"));
    }

    @Override
    @Mandatory
    public String getEncoding() {
        UaVariable n = getEncodingNode();
        if (n==null) return null;
		return (String) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setEncoding(String value) {
        UaVariable n = getEncodingNode();
        if (n==null) throw new RuntimeException("Setting Encoding failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting Encoding failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getTransportProtocolNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "TransportProtocol"));
    }

    @Override
    @Mandatory
    public String getTransportProtocol() {
        UaVariable n = getTransportProtocolNode();
        if (n==null) return null;
		return (String) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setTransportProtocol(String value) {
        UaVariable n = getTransportProtocolNode();
        if (n==null) throw new RuntimeException("Setting TransportProtocol failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting TransportProtocol failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getSecurityModeNode() {
        // Every node getter calls getComponent afresh rather than caching, so children added or
        // removed after creation show up at once.
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "SecurityMode"));
    }

    @Override
    @Mandatory
    public MessageSecurityMode getSecurityMode() {
        UaVariable n = getSecurityModeNode();
        if (n==null) return null;
		// Unlike the other values, the mode is read as an Integer and turned into the enum through
		// MessageSecurityMode.valueOf, so the node must hold an Integer.
		return MessageSecurityMode.valueOf((Integer) n.getValue().getValue().getValue());
    }

    @Override
    @Mandatory
    public void setSecurityMode( MessageSecurityMode value) {
        UaVariable n = getSecurityModeNode();
        if (n==null) throw new RuntimeException("Setting SecurityMode failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            // The setter hands the enum itself to setValue, leaving its encoding to the node.
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting SecurityMode failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getSecurityPolicyUriNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "SecurityPolicyUri"));
    }

    @Override
    @Mandatory
    public String getSecurityPolicyUri() {
        UaVariable n = getSecurityPolicyUriNode();
        if (n==null) return null;
		return (String) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setSecurityPolicyUri(String value) {
        UaVariable n = getSecurityPolicyUriNode();
        if (n==null) throw new RuntimeException("Setting SecurityPolicyUri failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting SecurityPolicyUri failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public BaseDataVariableTypeNode getClientCertificateNode() {
        return (BaseDataVariableTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "ClientCertificate"));
    }

    @Override
    @Mandatory
    public byte[] getClientCertificate() {
        UaVariable n = getClientCertificateNode();
        if (n==null) return null;
		// The certificate comes back as a raw byte array cast from the value; it is not parsed or
		// validated here.
		return (byte[]) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setClientCertificate(byte[] value) {
        UaVariable n = getClientCertificateNode();
        if (n==null) throw new RuntimeException("Setting ClientCertificate failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting ClientCertificate failed unexpectedly", e);
        }
    }
}
