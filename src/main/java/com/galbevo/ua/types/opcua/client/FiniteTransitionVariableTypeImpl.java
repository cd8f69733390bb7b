package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * A transition to a state which represents the state at the end of the
 * transition
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2767")
public class FiniteTransitionVariableTypeImpl extends FiniteTransitionVariableTypeImplBase {

	/**
	 * This constructor only passes its arguments on. The annotation binds this class to its type
	 * definition id.
	 */
	public FiniteTransitionVariableTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
