/*
 * Concrete client-side class for the analyser channel state machine type; it adds nothing to
 * AnalyserChannelStateMachineTypeImplBase and only pins the type definition and a public
 * constructor.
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
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1007")
public class AnalyserChannelStateMachineTypeImpl extends
		AnalyserChannelStateMachineTypeImplBase {

	/**
	 * Forwards all arguments unchanged to the base.
	 */
	public AnalyserChannelStateMachineTypeImpl(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
