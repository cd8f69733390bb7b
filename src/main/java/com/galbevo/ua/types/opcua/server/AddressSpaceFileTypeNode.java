/*
 * A concrete address-space file node whose only added behaviour is refusing ExportNamespace. Both
 * a client method call and an internal exportNamespace() call reach onExportNamespace, which
 * throws Bad_NotSupported.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11595")
public class AddressSpaceFileTypeNode extends AddressSpaceFileTypeNodeBase {

	protected AddressSpaceFileTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	protected void onExportNamespace(ServiceContext serviceContext)
			throws StatusException {
		// The exception propagates out of callMethod, so the client receives this status code as
		// the method result.
		throw new StatusException(StatusCodes.Bad_NotSupported);
	}
}
