package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.BaseConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model.
 * </p>
 *
 * @see BaseConditionClassTypeImpl
 */
public abstract class BaseConditionClassTypeImplBase extends BaseObjectTypeImpl implements BaseConditionClassType {

	/**
	 * This type adds no properties or components, so every accessor is inherited from
	 * BaseObjectTypeImpl.
	 */
	protected BaseConditionClassTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
