/*
 * Keeps a sessions diagnostics summary in step with live sessions. Adding a session links its
 * diagnostics and security diagnostics nodes into the two array nodes and attaches its diagnostics
 * object as a component. Removing a session undoes the same three steps in the same order.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.Session;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;

@TypeDefinitionId( "nsu=http://opcfoundation.org/UA/;i=2026")
public class SessionsDiagnosticsSummaryTypeNode extends SessionsDiagnosticsSummaryTypeNodeBase {
    protected SessionsDiagnosticsSummaryTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    public void addSession(Session session){
    	// Every step reads through session.getDiagnostics(), so the session must already carry its
    	// diagnostics object when it is added or removed.
    	this.getSessionDiagnosticsArrayNode().add(session.getDiagnostics().getSessionDiagnosticsNode());
    	this.getSessionSecurityDiagnosticsArrayNode().add(session.getDiagnostics().getSessionSecurityDiagnosticsNode());
    	addComponent(session.getDiagnostics());
    }

    @Override 
    public void afterCreate() {
    	super.afterCreate();
    }

    public void clear(){
    	// Writes an empty array as the whole value of the session diagnostics array node.
    	this.setSessionDiagnosticsArray(new SessionDiagnosticsDataType[0]);
    }

    public void removeSession(Session session){
    	// Removal passes the same node objects that addSession added, so the same session instance
    	// should be used for both.
    	this.getSessionDiagnosticsArrayNode().remove(session.getDiagnostics().getSessionDiagnosticsNode());
    	this.getSessionSecurityDiagnosticsArrayNode().remove(session.getDiagnostics().getSessionSecurityDiagnosticsNode());
    	this.removeComponent(session.getDiagnostics());
    }
}
