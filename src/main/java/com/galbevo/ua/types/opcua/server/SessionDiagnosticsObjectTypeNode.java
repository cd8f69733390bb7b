/*
 * Session diagnostics object node that is made read-only once created. It reports whether server
 * diagnostics are enabled through a session manager that is supplied after construction via
 * setsessionManager.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.SessionManager;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.AccessLevel;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2029")
public class SessionDiagnosticsObjectTypeNode extends SessionDiagnosticsObjectTypeNodeBase {

	/**
	 * Stays null until setsessionManager is called; isEnabled depends on it.
	 */
	private SessionManager sessionManager = null;

	protected SessionDiagnosticsObjectTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		
		// By default, allow only read access to the diagnostic info
		setAccessLevelRecursively(AccessLevel.READONLY);
		
		// The child components are initialised only after the read-only access level has been set.
		callAfterCreateIfExists(this.getSessionDiagnosticsNode());
		callAfterCreateIfExists(this.getSessionSecurityDiagnosticsNode());
		callAfterCreateIfExists(this.getSubscriptionDiagnosticsArrayNode());
	}

	public boolean isEnabled() {
		try {
			return this.sessionManager.getServerDiagnostics().isEnabled();
		} catch (Exception e) {
			// Any exception gives false, including the one raised while sessionManager is still
			// null, so diagnostics read as disabled until a manager is set.
			return false;
		}
	}

	public void setsessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

}
