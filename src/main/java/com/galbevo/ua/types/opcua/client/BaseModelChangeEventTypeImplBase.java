package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.BaseModelChangeEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model.
 * </p>
 *
 * @see BaseModelChangeEventTypeImpl
 */
public abstract class BaseModelChangeEventTypeImplBase extends BaseEventTypeImpl implements BaseModelChangeEventType {

	/**
	 * This type adds no children, so the event property accessors all come from BaseEventTypeImpl.
	 */
	protected BaseModelChangeEventTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
