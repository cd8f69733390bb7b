/*
 * Concrete implementation of the server diagnostics object type, bound by TypeDefinitionId to
 * numeric id 2020 in the standard namespace; all its behaviour comes from
 * ServerDiagnosticsTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * ServerDiagnosticsType type implementation
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2020")
public class ServerDiagnosticsTypeImpl extends ServerDiagnosticsTypeImplBase {
	/**
	 * Public so that the class can be instantiated directly; it only forwards the node identity to
	 * the base.
	 */
	public ServerDiagnosticsTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
