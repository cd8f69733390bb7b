/*
 * Gives the concrete, editable class for the analyser channel node, with all component access
 * inherited from AnalyserChannelTypeNodeBase.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation ties this class to the type definition given as namespace URI plus numeric
 * identifier.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1003")
public class AnalyserChannelTypeNode extends AnalyserChannelTypeNodeBase {

	protected AnalyserChannelTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Custom code should follow this call so that inherited setup and child hooks have already
		// run.
		super.afterCreate();
		
		// Add your post-instance creation code here
	}
	
	// Add your custom methods here
}
