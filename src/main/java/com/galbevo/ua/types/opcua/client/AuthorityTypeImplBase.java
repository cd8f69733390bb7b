package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuthorityType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Base class of the proxy to a type defined by the information model.
 * </p>
 *
 * @see AuthorityTypeImpl
 */
public abstract class AuthorityTypeImplBase extends BaseObjectTypeImpl implements AuthorityType {

	/**
	 * This type declares no child accessors, so all behaviour comes from BaseObjectTypeImpl.
	 */
	protected AuthorityTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
