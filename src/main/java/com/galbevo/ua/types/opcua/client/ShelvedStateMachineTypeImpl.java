package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation of the ObjectType type 'ShelvedStateMachineType'
 * <p/>
 * Defines a node of type {@link com.galbevo.ua.types.opcua.ShelvedStateMachineType}
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2929")
public class ShelvedStateMachineTypeImpl extends ShelvedStateMachineTypeImplBase {
	
	/**
	 * Only forwards to the base class. The TypeDefinitionId annotation ties this class to the type
	 * node it names in the standard UA namespace.
	 */
	public ShelvedStateMachineTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
}
