package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.BaseDataVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model.
 * </p>
 *
 * @see BaseDataVariableTypeImpl
 */
public abstract class BaseDataVariableTypeImplBase extends BaseVariableTypeImpl implements BaseDataVariableType {

	/**
	 * This type adds no children of its own, so all behaviour is inherited from
	 * BaseVariableTypeImpl.
	 */
	protected BaseDataVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
