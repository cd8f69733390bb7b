package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A Java representation of the <a href=
 * "http://opcfoundation.org/UA/" >TwoStateDiscreteType
 * VariableType</a>.
 * 
 * You may extend this class to implement the behavior for the node
 * {@link TypeDefinitionId}.
 * 
 * @see com.galbevo.ua.types.opcua.server.TwoStateDiscreteTypeNodeBase
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2373")
public class TwoStateDiscreteTypeNode extends TwoStateDiscreteTypeNodeBase {

	/**
	 * Only subclasses and this package can call this constructor. Extend the class to add behavior
	 * for the type definition given in the annotation.
	 */
	protected TwoStateDiscreteTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
