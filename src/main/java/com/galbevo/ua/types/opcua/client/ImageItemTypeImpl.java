/*
 * Concrete image item class, bound by its annotation to a type definition identifier. It adds only
 * a public constructor, so the axis accessors come from ImageItemTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12047")
public class ImageItemTypeImpl extends ImageItemTypeImplBase {
	
	public ImageItemTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
		LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
