/*
 * Concrete class tied by its annotation to an ADI type id. It has no members beyond a constructor
 * that forwards the address space, node id, browse name and display name to its base.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Expanded node id string form: the ADI namespace URI after nsu= and the numeric identifier after
 * i=.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9359")
public class SmartSamplingSystemTypeImpl extends SmartSamplingSystemTypeImplBase {

	public SmartSamplingSystemTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
