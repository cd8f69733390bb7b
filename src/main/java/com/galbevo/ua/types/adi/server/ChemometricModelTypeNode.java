/*
 * Gives the concrete, editable class for the chemometric model variable node, with its property
 * accessors inherited from ChemometricModelTypeNodeBase.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation binds the class to its type definition by namespace URI and numeric identifier.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2007")
public class ChemometricModelTypeNode extends ChemometricModelTypeNodeBase {

	protected ChemometricModelTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Post-creation code should follow this call so the inherited variable setup runs first.
		super.afterCreate();
		
		// Add your post-instance creation code here
	}
	
	// Add your custom methods here
}
