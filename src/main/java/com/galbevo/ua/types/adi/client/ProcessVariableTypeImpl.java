/*
 * Concrete class that adds no members; its only constructor hands the address space, node id,
 * browse name and display name unchanged to ProcessVariableTypeImplBase.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The id is written as an OPC UA expanded node id string: the ADI namespace URI after nsu= and the
 * numeric identifier after i=.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2008")
public class ProcessVariableTypeImpl extends ProcessVariableTypeImplBase {

	public ProcessVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
