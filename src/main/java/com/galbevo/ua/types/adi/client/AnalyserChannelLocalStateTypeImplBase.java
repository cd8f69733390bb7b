/*
 * Abstract layer that ties the generic StateTypeImpl to the AnalyserChannelLocalStateType
 * interface; it declares no members, so a local state node behaves as a plain state node.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserChannelLocalStateType;
import com.galbevo.ua.types.opcua.client.StateTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class AnalyserChannelLocalStateTypeImplBase extends
		StateTypeImpl implements AnalyserChannelLocalStateType {

	/**
	 * Reached only through subclasses, since the class is abstract.
	 */
	protected AnalyserChannelLocalStateTypeImplBase(AddressSpace addressSpace,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
