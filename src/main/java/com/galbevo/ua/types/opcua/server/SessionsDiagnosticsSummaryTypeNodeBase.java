/*
 * Exposes the two diagnostics arrays of a sessions diagnostics summary as typed properties over
 * child variable nodes, found by browse name in the OPC UA namespace. Each array has a node getter
 * and a value getter, and the value getter returns null when the node is absent. Each array also
 * has a setter, which throws RuntimeException when the node is absent or when the write reports a
 * StatusException. afterCreate runs the parent's setup and then passes both array nodes to
 * callAfterCreateIfExists.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionsDiagnosticsSummaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;

public abstract class SessionsDiagnosticsSummaryTypeNodeBase extends BaseObjectTypeNode implements SessionsDiagnosticsSummaryType {
    protected SessionsDiagnosticsSummaryTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        callAfterCreateIfExists( getSessionDiagnosticsArrayNode());
        callAfterCreateIfExists( getSessionSecurityDiagnosticsArrayNode());
    }

    @Override
    @Mandatory
    public SessionDiagnosticsArrayTypeNode getSessionDiagnosticsArrayNode() {
        // The node is cast to the specific array node type so that
        // SessionsDiagnosticsSummaryTypeNode can call add and remove on it; a same-named child of
        // another type throws ClassCastException.
        return (SessionDiagnosticsArrayTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "SessionDiagnosticsArray"));
    }

    @Override
    @Mandatory
    public SessionDiagnosticsDataType[] getSessionDiagnosticsArray() {
        UaVariable n = getSessionDiagnosticsArrayNode();
        if (n==null) return null;
		// The whole array is read back and cast, so its runtime type must be exactly
		// SessionDiagnosticsDataType[].
		return (SessionDiagnosticsDataType[]) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setSessionDiagnosticsArray(SessionDiagnosticsDataType[] value) {
        UaVariable n = getSessionDiagnosticsArrayNode();
        if (n==null) throw new RuntimeException("Setting SessionDiagnosticsArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            // The entire array is replaced in one write, which is how clear in the subclass
            // empties it.
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting SessionDiagnosticsArray failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public SessionSecurityDiagnosticsArrayTypeNode getSessionSecurityDiagnosticsArrayNode() {
        // The lookup works the same way as the session diagnostics array, under the
        // SessionSecurityDiagnosticsArray browse name.
        return (SessionSecurityDiagnosticsArrayTypeNode) getComponent( getQualifiedName("http://opcfoundation.org/UA/", "SessionSecurityDiagnosticsArray"));
    }

    @Override
    @Mandatory
    public SessionSecurityDiagnosticsDataType[] getSessionSecurityDiagnosticsArray() {
        UaVariable n = getSessionSecurityDiagnosticsArrayNode();
        if (n==null) return null;
		return (SessionSecurityDiagnosticsDataType[]) n.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setSessionSecurityDiagnosticsArray(SessionSecurityDiagnosticsDataType[] value) {
        UaVariable n = getSessionSecurityDiagnosticsArrayNode();
        if (n==null) throw new RuntimeException("Setting SessionSecurityDiagnosticsArray failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        try {
            n.setValue(value);
        } catch (StatusException e) {
            // This should not happen
            throw new RuntimeException("Setting SessionSecurityDiagnosticsArray failed unexpectedly", e);
        }
    }
}
