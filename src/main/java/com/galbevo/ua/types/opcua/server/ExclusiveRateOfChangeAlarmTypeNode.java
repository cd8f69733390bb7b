/*
 * Concrete node class for exclusive rate-of-change alarms, tied to its type definition by the
 * annotation; it adds no behaviour and only forwards its constructor arguments to the base class.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9623")
public class ExclusiveRateOfChangeAlarmTypeNode extends
	ExclusiveRateOfChangeAlarmTypeNodeBase {
	protected ExclusiveRateOfChangeAlarmTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}
}
