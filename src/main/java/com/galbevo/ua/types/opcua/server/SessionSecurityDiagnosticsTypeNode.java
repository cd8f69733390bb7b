/*
 * On creation, gives the session security diagnostics variable a new, empty
 * SessionSecurityDiagnosticsDataType as its value and rethrows any StatusException unchecked.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2244")
public class SessionSecurityDiagnosticsTypeNode extends SessionSecurityDiagnosticsTypeNodeBase {

	protected SessionSecurityDiagnosticsTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();

		SessionSecurityDiagnosticsDataType diagnostics = new org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType();

		try {
			// This runs after super.afterCreate, and every node created gets its own structure
			// instance.
			setValue(diagnostics);
		} catch (StatusException e1) {
			throw new RuntimeException(e1);
		}
	}

}
