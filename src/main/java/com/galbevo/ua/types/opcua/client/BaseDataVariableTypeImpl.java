package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * <p>
 * Proxy class to the BaseDataVariableType defined in the information model.
 * </p>
 *
 * @see BaseDataVariableTypeImplBase
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=63")
public class BaseDataVariableTypeImpl extends BaseDataVariableTypeImplBase {

	/**
	 * Only forwards to the base. The class annotation names the type definition node that this
	 * proxy class stands for.
	 */
	public BaseDataVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
