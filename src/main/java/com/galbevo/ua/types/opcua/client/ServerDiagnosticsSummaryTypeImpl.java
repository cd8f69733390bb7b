/*
 * Concrete client class tied by its annotation to a type definition id in the standard OPC UA
 * namespace; it adds no members of its own.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2150")
public class ServerDiagnosticsSummaryTypeImpl extends
		com.galbevo.ua.types.opcua.client.ServerDiagnosticsSummaryTypeImplBase {

	public ServerDiagnosticsSummaryTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Forwards the arguments unchanged to the base class; no state is kept here.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
