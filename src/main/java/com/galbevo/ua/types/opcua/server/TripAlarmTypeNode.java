package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A Java representation of the <a href=
 * "http://opcfoundation.org/UA/" >TripAlarmType
 * ObjectType</a>.
 * 
 * You may extend this class to implement the behavior for the node
 * {@link TypeDefinitionId}.
 * 
 * @see com.galbevo.ua.types.opcua.server.TripAlarmTypeNodeBase
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10751")
public class TripAlarmTypeNode extends TripAlarmTypeNodeBase {

	/**
	 * Only subclasses and this package can call this constructor. Extend the class to add behavior
	 * for the type definition named in the annotation.
	 */
	protected TripAlarmTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
