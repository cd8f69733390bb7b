/*
 * Abstract layer that joins the generic finite state machine client code with the
 * AccessorySlotStateMachineType interface; it declares no members of its own, so its state and
 * methods come from FiniteStateMachineTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AccessorySlotStateMachineType;
import com.galbevo.ua.types.opcua.client.FiniteStateMachineTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AccessorySlotStateMachineTypeImplBase extends
		FiniteStateMachineTypeImpl implements AccessorySlotStateMachineType {

	/**
	 * The class is abstract, so instances come only through subclasses such as
	 * AccessorySlotStateMachineTypeImpl.
	 */
	protected AccessorySlotStateMachineTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
