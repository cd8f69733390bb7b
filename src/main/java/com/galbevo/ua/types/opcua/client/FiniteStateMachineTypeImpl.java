package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * State machine that always has an active state and which uses only
 * FiniteStateVariables and FiniteTransitionVariables
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2771")
public class FiniteStateMachineTypeImpl extends FiniteStateMachineTypeImplBase {

	/**
	 * This constructor only passes its arguments on; all accessors come from the base class. The
	 * annotation binds this class to its type definition id.
	 */
	public FiniteStateMachineTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
