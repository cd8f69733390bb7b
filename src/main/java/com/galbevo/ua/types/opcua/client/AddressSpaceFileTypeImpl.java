/*
 * Concrete client class tied by its type definition id to AddressSpaceFileType; it adds nothing,
 * so it relies on the base class for file access and for the ExportNamespace call, which takes no
 * arguments.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type information class for AddressSpaceFileType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11595")
public class AddressSpaceFileTypeImpl extends AddressSpaceFileTypeImplBase {

	/**
	 * Public, unlike the protected base constructor, so this class is the one to instantiate.
	 */
	public AddressSpaceFileTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
