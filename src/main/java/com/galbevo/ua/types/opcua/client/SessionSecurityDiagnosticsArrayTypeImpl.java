/*
 * Concrete client-side class for session security diagnostics array variables. The
 * TypeDefinitionId annotation ties it to the type definition named by that namespace URI and
 * numeric identifier, and everything else comes from SessionSecurityDiagnosticsArrayTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation of the VariableType type 'SessionSecurityDiagnosticsArrayType'
 * <p/>
 * Defines a node of type {@link com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType}
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2243")
public class SessionSecurityDiagnosticsArrayTypeImpl extends SessionSecurityDiagnosticsArrayTypeImplBase {
	
	public SessionSecurityDiagnosticsArrayTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
}
