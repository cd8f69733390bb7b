/*
 * Concrete client-side class for the analyser channel local state type; it adds no behaviour and
 * only pins the type definition and exposes a public constructor.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Namespace URI and numeric id of the matching type definition.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1005")
public class AnalyserChannelLocalStateTypeImpl extends
		AnalyserChannelLocalStateTypeImplBase {

	/**
	 * Forwards all arguments unchanged to the base.
	 */
	public AnalyserChannelLocalStateTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
