/*
 * Concrete node class for the analyser channel operating state type, tied to its type definition
 * by the TypeDefinitionId annotation. It adds nothing to its base, and its protected constructor
 * only forwards its arguments.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link com.galbevo.ua.types.adi.AnalyserChannelOperatingStateType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1004")
public class AnalyserChannelOperatingStateTypeNode extends AnalyserChannelOperatingStateTypeNodeBase {

	protected AnalyserChannelOperatingStateTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
