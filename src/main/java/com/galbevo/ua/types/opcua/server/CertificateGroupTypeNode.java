package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Auto-generated class for NodeClass "ObjectType", TypeDefinition CertificateGroupType.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12555")
public class CertificateGroupTypeNode extends CertificateGroupTypeNodeBase {

	/**
	 * Constructor.
	 *
        * @param nodeManager
        * @param nodeId
     * @param name
     * @param displayName
	 */
	protected CertificateGroupTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId,
			final QualifiedName name, final LocalizedText displayName) {
		// Protected constructor. The annotation above binds the class to type i=12555 in the
		// standard namespace.
		super(nodeManager, nodeId, name, displayName);
	}
}
