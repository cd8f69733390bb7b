/*
 * Concrete client class bound by TypeDefinitionId to a node type; it gets its NamingRule accessors
 * from ModellingRuleTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The 'ModellingRuleType' ObjectType subtype of the 'BaseObjectType'
 * information model type.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=77")
public class ModellingRuleTypeImpl extends ModellingRuleTypeImplBase {

	/**
	 * Forwards all four arguments unchanged to ModellingRuleTypeImplBase.
	 */
	public ModellingRuleTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
