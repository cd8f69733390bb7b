/*
 * Concrete node class for the event type named in its TypeDefinitionId annotation, inheriting the
 * AttributeId, IndexRange, OldValue and NewValue property accessors, which look each property up
 * by qualified name and throw when it is missing.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition AuditWriteUpdateEventType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2100")
public class AuditWriteUpdateEventTypeNode extends AuditWriteUpdateEventTypeNodeBase {

	/**
	 * Constructor.
	 *
        * @param nodeManager
        * @param nodeId
     * @param name
     * @param displayName
	 */
	protected AuditWriteUpdateEventTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Delegates straight to the base constructor, which forwards the same arguments to
		// AuditUpdateEventTypeNode without changing them.
		super(nodeManager, nodeId, name, displayName);
	}
}
