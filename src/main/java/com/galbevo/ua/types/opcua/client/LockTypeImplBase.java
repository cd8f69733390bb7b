/*
 * Exposes two argument-less remote method calls on a lock object, each made through callMethod
 * with the method's browse name in the standard namespace.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.LockType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A base class for instances of the 'Lock' ObjectType subtype of the
 * 'BaseObjectType' information model type.
 */
public abstract class LockTypeImplBase extends BaseObjectTypeImpl implements LockType {

	protected LockTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	@Override
	public void lock() throws MethodCallStatusException, ServiceException {
		// Builds a fresh empty array on each call because the Lock method takes no inputs.
		// Whatever callMethod returns is dropped, and its exceptions propagate unchanged.
		Object[] args = new Object[] {};
		this.callMethod(this.getQualifiedName("http://opcfoundation.org/UA/", "Lock"), args);
	};

	@Override
	public void unlock() throws MethodCallStatusException, ServiceException {
		// Same pattern as lock(); only the browse name differs.
		Object[] args = new Object[] {};
		this.callMethod(this.getQualifiedName("http://opcfoundation.org/UA/", "Unlock"), args);
	};
}
