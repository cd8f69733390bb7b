/*
 * Concrete node class for the exclusive level alarm type. It adds nothing to its base, so it is
 * the place to put behaviour specific to this type.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation gives the type definition NodeId in namespace-URI string form.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9482")
public class ExclusiveLevelAlarmTypeNode extends ExclusiveLevelAlarmTypeNodeBase {

	/**
	 * The constructor is protected, so instances come only from subclasses or from code in this
	 * package.
	 */
	protected ExclusiveLevelAlarmTypeNode(com.galbevo.ua.server.NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
