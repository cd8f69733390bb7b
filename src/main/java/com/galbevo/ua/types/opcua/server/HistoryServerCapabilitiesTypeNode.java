/*
 * Concrete node class for the HistoryServerCapabilitiesType object type, tied to it by the type
 * definition id annotation; it adds no members, and its constructor only passes the node manager,
 * id and names upward.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2330")
public class HistoryServerCapabilitiesTypeNode extends
		HistoryServerCapabilitiesTypeNodeBase {

	protected HistoryServerCapabilitiesTypeNode(
			final NodeManagerUaNode nodeManager, final NodeId nodeId, final QualifiedName browseName,
			final LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

}
