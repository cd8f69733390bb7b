/*
 * Concrete node class for the event type named in its TypeDefinitionId annotation, adding nothing
 * to AuditUrlMismatchEventTypeNodeBase, which supplies the EndpointUrl property accessors that
 * throw RuntimeException when that property node is absent.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition AuditUrlMismatchEventType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2748")
public class AuditUrlMismatchEventTypeNode extends AuditUrlMismatchEventTypeNodeBase {

	/**
	 * Constructor.
	 *
        * @param nodeManager
        * @param nodeId
     * @param name
     * @param displayName
	 */
	protected AuditUrlMismatchEventTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Arguments pass unchanged through the base constructor to
		// AuditCreateSessionEventTypeNode, since this class holds no state of its own.
		super(nodeManager, nodeId, name, displayName);
	}
}
