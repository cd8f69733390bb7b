package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "VariableType", TypeDefinition BaseDataVariableType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=63")
public class BaseDataVariableTypeNode extends BaseDataVariableTypeNodeBase {

	/**
	 * Constructor.
	 *
        * @param nodeManager
        * @param nodeId
     * @param name
     * @param displayName
	 */
	protected BaseDataVariableTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Protected constructor. The annotation above binds this VariableType class to i=63 in the
		// standard namespace.
		super(nodeManager, nodeId, name, displayName);
	}
}
