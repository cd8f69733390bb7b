package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.MaintenanceConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base class for instances of the 'MaintenanceConditionClassType'
 * ObjectType subtype of the 'BaseConditionClassType' information model
 * type.
 */
public abstract class MaintenanceConditionClassTypeImplBase extends BaseConditionClassTypeImpl implements MaintenanceConditionClassType {

	/**
	 * Adds only the MaintenanceConditionClassType interface to BaseConditionClassTypeImpl. All
	 * arguments are passed on unchanged.
	 */
	protected MaintenanceConditionClassTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
