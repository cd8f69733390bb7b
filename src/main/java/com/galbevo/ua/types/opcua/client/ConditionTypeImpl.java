/*
 * Concrete client-side event class for conditions, chosen by its TypeDefinitionId.
 * ConditionTypeImplBase supplies property getters that return null when the node is absent,
 * component getters that throw, and Enable, Disable, AddComment and ConditionRefresh calls sent
 * through callMethod.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* The ConditionType is the base event type for all Condition events.
*
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2782")
public class ConditionTypeImpl extends ConditionTypeImplBase {

	/**
	 * Adds nothing itself; the arguments go straight to the base constructor.
	 */
	public ConditionTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}}
