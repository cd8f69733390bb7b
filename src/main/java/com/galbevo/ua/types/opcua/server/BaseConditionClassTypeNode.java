/*
 * Concrete node class for the object type named in its TypeDefinitionId annotation, whose base
 * adds no properties and whose afterCreate only calls the BaseObjectTypeNode version.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition BaseConditionClassType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11163")
public class BaseConditionClassTypeNode extends BaseConditionClassTypeNodeBase {

	/**
	 * Constructor.
	 *
        * @param nodeManager
        * @param nodeId
     * @param name
     * @param displayName
	 */
	protected BaseConditionClassTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// The arguments reach BaseObjectTypeNode through the base class unchanged, so this class
		// holds no state of its own.
		super(nodeManager, nodeId, name, displayName);
	}
}
