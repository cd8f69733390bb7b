package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link LimitAlarmType}.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2955")
public class LimitAlarmTypeNode extends LimitAlarmTypeNodeBase {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected LimitAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		// The @TypeDefinitionId annotation binds this class to the standard LimitAlarmType. All
		// property access is inherited from the base class.
		super(nodeManager, nodeId, browseName, displayName);
	}
}
