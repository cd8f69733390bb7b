/*
 * Concrete client class tied by TypeDefinitionId to a node type. Neither it nor
 * MaintenanceConditionClassTypeImplBase adds any member, so all behaviour comes from
 * BaseConditionClassTypeImpl.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The 'MaintenanceConditionClassType' ObjectType subtype of the
 * 'BaseConditionClassType' information model type.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11165")
public class MaintenanceConditionClassTypeImpl extends MaintenanceConditionClassTypeImplBase {

	/**
	 * Only forwards its arguments up the constructor chain.
	 */
	public MaintenanceConditionClassTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
