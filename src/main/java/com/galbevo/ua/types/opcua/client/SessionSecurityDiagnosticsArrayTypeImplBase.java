/*
 * Abstract base for session security diagnostics array variables that declares no members of its
 * own. It only joins BaseDataVariableTypeImpl with the SessionSecurityDiagnosticsArrayType
 * interface, so the value methods used on such arrays come from the base class or the interface.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for the VariableType type SessionSecurityDiagnosticsArrayType.
 * 
 * Defines a node of type {@link com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType}
 * 
 */
public abstract class SessionSecurityDiagnosticsArrayTypeImplBase extends BaseDataVariableTypeImpl implements SessionSecurityDiagnosticsArrayType {
	
	/**
	 * Protected so that only a subclass such as SessionSecurityDiagnosticsArrayTypeImpl can build
	 * it; the arguments go straight to the base.
	 */
	protected SessionSecurityDiagnosticsArrayTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
}
