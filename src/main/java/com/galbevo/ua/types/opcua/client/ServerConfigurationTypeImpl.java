/*
 * Makes the abstract ServerConfigurationTypeImplBase instantiable and tags it with a type
 * definition id in the standard OPC UA namespace; all property accessors and method calls are
 * inherited unchanged.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * TrustList specifies a TrustListType object that contains the Trust List for
 * the Server.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12581")
public class ServerConfigurationTypeImpl extends ServerConfigurationTypeImplBase {

	public ServerConfigurationTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		// Passes all four arguments straight through, since the base constructor is protected and
		// the base class is abstract.
		super(addressSpace, nodeId, browseName, displayName);
	}
}
