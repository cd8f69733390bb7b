/*
 * Sets all twelve operation-limit properties of a newly created operation-limits node to zero once
 * the inherited creation step has run. Each setter throws a RuntimeException when its optional
 * property was not built. Node creation therefore fails unless all twelve properties are present.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Binds this class to the type definition with this numeric id in the OPC UA namespace.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11564")
public class OperationLimitsTypeNode extends OperationLimitsTypeNodeBase {

	protected OperationLimitsTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Runs the inherited post-creation steps before any limit is written.
		super.afterCreate();
		// Initialize every operation limit to zero.
		final UnsignedInteger noLimit = UnsignedInteger.ZERO;
		// One shared ZERO instance is passed to every setter, and the setters run in this order,
		// so a missing property stops the sequence partway.
		setMaxMonitoredItemsPerCall(noLimit);
		setMaxNodesPerBrowse(noLimit);
		setMaxNodesPerHistoryReadData(noLimit);
		setMaxNodesPerHistoryReadEvents(noLimit);
		setMaxNodesPerHistoryUpdateData(noLimit);
		setMaxNodesPerHistoryUpdateEvents(noLimit);
		setMaxNodesPerMethodCall(noLimit);
		setMaxNodesPerNodeManagement(noLimit);
		setMaxNodesPerRead(noLimit);
		setMaxNodesPerRegisterNodes(noLimit);
		setMaxNodesPerTranslateBrowsePathsToNodeIds(noLimit);
		setMaxNodesPerWrite(noLimit);
	}


}
