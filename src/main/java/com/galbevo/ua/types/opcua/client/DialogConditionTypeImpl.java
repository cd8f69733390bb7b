/*
 * Concrete client-side class for dialog condition nodes that only forwards its constructor; the
 * TypeDefinitionId annotation binds it to a type definition given as a namespace URI and a numeric
 * id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client-side implementation for DialogConditionType.
 * 
 * @see com.galbevo.ua.types.opcua.DialogConditionType DialogConditionType in
 *      the specification.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2830")
public class DialogConditionTypeImpl
	extends
		com.galbevo.ua.types.opcua.client.DialogConditionTypeImplBase {
	public DialogConditionTypeImpl(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
