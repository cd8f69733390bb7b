/*
 * Abstract layer that joins DataItemTypeImpl to the ProcessVariableType interface. It declares no
 * methods or fields of its own, so every behaviour it has comes from DataItemTypeImpl and its
 * ancestors.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.ProcessVariableType;
import com.galbevo.ua.types.opcua.client.DataItemTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ProcessVariableTypeImplBase extends DataItemTypeImpl implements ProcessVariableType {

	protected ProcessVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

}
