/*
 * Concrete client-side class for condition variables, chosen by its TypeDefinitionId.
 * ConditionTypeImplBase reads its Quality, LastSeverity and Comment components as
 * ConditionVariableType nodes.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* ConditionVariableType provides the components of a variable used in a Condition.
*
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9002")
public class ConditionVariableTypeImpl extends ConditionVariableTypeImplBase {

	/**
	 * Takes only the four node-identity arguments and passes them unchanged to
	 * ConditionVariableTypeImplBase.
	 */
	public ConditionVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}}
