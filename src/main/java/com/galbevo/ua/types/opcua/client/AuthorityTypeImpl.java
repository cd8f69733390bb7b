package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Proxy class to the AuthorityType defined in the information model.
 * </p>
 *
 * @see AuthorityTypeImplBase
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12555")
public class AuthorityTypeImpl extends AuthorityTypeImplBase {

	/**
	 * Only forwards to the base. The class annotation names the type definition node that this
	 * proxy class represents.
	 */
	public AuthorityTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
