/*
 * A base class for address-space file nodes that adds a single ExportNamespace method on top of
 * FileTypeNode. callMethod checks whether the called id is this object's ExportNamespace component
 * and, if so, runs the abstract onExportNamespace hook. Any other id goes to FileTypeNode.
 * exportNamespace() reaches the same hook with the internal context.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.types.opcua.AddressSpaceFileType;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Variant;

public abstract class AddressSpaceFileTypeNodeBase extends FileTypeNode
		implements AddressSpaceFileType {

	protected AddressSpaceFileTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		// Adds no setup of its own; all initialisation comes from FileTypeNode.
		super.afterCreate();
	}

	@Override
	public Variant[] callMethod(ServiceContext serviceContext, NodeId objectId,
			Variant[] inputArguments, StatusCode[] inputArgumentResults,
			DiagnosticInfo[] inputArgumentDiag) throws StatusException {
		// The method component is optional, so it is null-checked before its node id is compared.
		// Input arguments are ignored because the hook takes none, and null is returned with no
		// output values.
		if (getComponent(
				getQualifiedName("http://opcfoundation.org/UA/", "ExportNamespace")) != null
				&& getComponent(
				getQualifiedName("http://opcfoundation.org/UA/", "ExportNamespace"))
				.getNodeId().equals(objectId)) {
			onExportNamespace(serviceContext);
			return null;
		}
		return super.callMethod(serviceContext, objectId, inputArguments,
				inputArgumentResults, inputArgumentDiag);
	}

	@Override
	public void exportNamespace() throws StatusException {
		// Server-side callers go through the same hook as clients, using the internal operation
		// context.
		onExportNamespace(ServiceContext.INTERNAL_OPERATION_CONTEXT);
	}

	protected abstract void onExportNamespace(ServiceContext serviceContext)
			throws StatusException;
}
