/*
 * Abstract base for session diagnostics array variables, combining BaseDataVariableTypeNode
 * behaviour with the SessionDiagnosticsArrayType interface; it declares nothing of its own, and
 * afterCreate only delegates upward.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SessionDiagnosticsArrayTypeNodeBase extends BaseDataVariableTypeNode implements SessionDiagnosticsArrayType {

	protected SessionDiagnosticsArrayTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
