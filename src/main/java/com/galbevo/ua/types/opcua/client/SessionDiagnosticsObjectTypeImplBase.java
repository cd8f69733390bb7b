package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.SessionDiagnosticsObjectType;
import com.galbevo.ua.types.opcua.SessionDiagnosticsVariableType;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;

/**
 * Base class for the ObjectType type SessionDiagnosticsObjectType.
 * 
 * Defines a node of type {@link com.galbevo.ua.types.opcua.SessionDiagnosticsObjectType}
 * 
 */
public abstract class SessionDiagnosticsObjectTypeImplBase extends BaseObjectTypeImpl implements SessionDiagnosticsObjectType {
	
	/**
	 * Protected because the class is abstract, so it is built only from a subclass constructor;
	 * all four arguments pass unchanged to BaseObjectTypeImpl.
	 */
	protected SessionDiagnosticsObjectTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	@Override
	
	@Mandatory
	
	public SessionDiagnosticsVariableType getSessionDiagnosticsNode() {
		// A null result is what the value accessors below treat as a missing node. A component
		// with this browse name but of another node type fails the cast with ClassCastException.
		return (SessionDiagnosticsVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionDiagnostics"));
	}

	@Override
	
	
	@Mandatory
	public SessionDiagnosticsDataType getSessionDiagnostics() {
		com.galbevo.ua.types.opcua.SessionDiagnosticsVariableType r;
		if ((r = getSessionDiagnosticsNode()) == null)
			throw new RuntimeException("Mandatory node SessionDiagnostics does not exist");
			
		// A null at either of the two outer layers raises NullPointerException, and a stored
		// object that is not a SessionDiagnosticsDataType raises ClassCastException. A null
		// innermost value is returned as null.
		return (SessionDiagnosticsDataType)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSessionDiagnostics(SessionDiagnosticsDataType value) throws StatusException {
		com.galbevo.ua.types.opcua.SessionDiagnosticsVariableType variableNode = getSessionDiagnosticsNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SessionDiagnostics failed, the Optional node does not exist");
		// A missing node fails with a RuntimeException before any write happens, so a
		// StatusException can only come from setValue itself.
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public SessionSecurityDiagnosticsType getSessionSecurityDiagnosticsNode() {
		return (SessionSecurityDiagnosticsType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionSecurityDiagnostics"));
	}

	@Override
	
	
	@Mandatory
	public SessionSecurityDiagnosticsDataType getSessionSecurityDiagnostics() {
		com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType r;
		if ((r = getSessionSecurityDiagnosticsNode()) == null)
			throw new RuntimeException("Mandatory node SessionSecurityDiagnostics does not exist");
			
		return (SessionSecurityDiagnosticsDataType)r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSessionSecurityDiagnostics(SessionSecurityDiagnosticsDataType value) throws StatusException {
		com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType variableNode = getSessionSecurityDiagnosticsNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SessionSecurityDiagnostics failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public SubscriptionDiagnosticsArrayType getSubscriptionDiagnosticsArrayNode() {
		return (SubscriptionDiagnosticsArrayType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SubscriptionDiagnosticsArray"));
	}

	@Override
	
	
	@Mandatory
	public SubscriptionDiagnosticsDataType[] getSubscriptionDiagnosticsArray() {
		com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType r;
		if ((r = getSubscriptionDiagnosticsArrayNode()) == null)
			throw new RuntimeException("Mandatory node SubscriptionDiagnosticsArray does not exist");
			
		// The cast is to an array type, so the runtime type of the stored value must be
		// SubscriptionDiagnosticsDataType[] or a subtype. For example, an Object array holding the
		// same entries still fails with ClassCastException.
		return (SubscriptionDiagnosticsDataType[])r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSubscriptionDiagnosticsArray(SubscriptionDiagnosticsDataType[] value) throws StatusException {
		com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType variableNode = getSubscriptionDiagnosticsArrayNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SubscriptionDiagnosticsArray failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
}
