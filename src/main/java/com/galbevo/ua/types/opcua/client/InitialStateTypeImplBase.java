package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.InitialStateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base class for instances of the 'Initial State' ObjectType subtype of the
 * 'StateType' information model type.
 */
public abstract class InitialStateTypeImplBase extends StateTypeImpl implements InitialStateType {

	/**
	 * Adds only the InitialStateType interface to StateTypeImpl. All arguments are passed on
	 * unchanged.
	 */
	protected InitialStateTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
