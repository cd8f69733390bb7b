/*
 * Gives client code typed access to the two mandatory array children of a sessions diagnostics
 * summary object: the session diagnostics array and the session security diagnostics array. For
 * each child, a Node getter looks it up by browse name in the OPC UA namespace. A value getter
 * unwraps the node's value through three getValue calls and casts it to the matching data type
 * array. A setter hands a new array to the node's setValue. A missing child makes both the getter
 * and the setter throw RuntimeException, and nothing is cached between calls.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.types.opcua.SessionDiagnosticsArrayType;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType;
import com.galbevo.ua.types.opcua.SessionsDiagnosticsSummaryType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;

/**
 * Base class for the ObjectType type SessionsDiagnosticsSummaryType.
 * 
 * Defines a node of type {@link com.galbevo.ua.types.opcua.SessionsDiagnosticsSummaryType}
 * 
 */
public abstract class SessionsDiagnosticsSummaryTypeImplBase extends BaseObjectTypeImpl implements SessionsDiagnosticsSummaryType {
	
	protected SessionsDiagnosticsSummaryTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
	
	@Override
	
	@Mandatory
	
	public SessionDiagnosticsArrayType getSessionDiagnosticsArrayNode() {
		// The cast targets the array variable type, so a component with this browse name but of
		// another node type fails with ClassCastException rather than yielding null.
		return (SessionDiagnosticsArrayType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionDiagnosticsArray"));
	}

	@Override
	
	
	@Mandatory
	public SessionDiagnosticsDataType[] getSessionDiagnosticsArray() {
		com.galbevo.ua.types.opcua.SessionDiagnosticsArrayType r;
		if ((r = getSessionDiagnosticsArrayNode()) == null)
			throw new RuntimeException("Mandatory node SessionDiagnosticsArray does not exist");
			
		return (SessionDiagnosticsDataType[])r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSessionDiagnosticsArray(SessionDiagnosticsDataType[] value) throws StatusException {
		com.galbevo.ua.types.opcua.SessionDiagnosticsArrayType variableNode = getSessionDiagnosticsArrayNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SessionDiagnosticsArray failed, the Optional node does not exist");
		variableNode.setValue(value);
	}
	
	@Override
	
	@Mandatory
	public SessionSecurityDiagnosticsArrayType getSessionSecurityDiagnosticsArrayNode() {
		return (SessionSecurityDiagnosticsArrayType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionSecurityDiagnosticsArray"));
	}

	@Override
	
	
	@Mandatory
	public SessionSecurityDiagnosticsDataType[] getSessionSecurityDiagnosticsArray() {
		com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType r;
		if ((r = getSessionSecurityDiagnosticsArrayNode()) == null)
			throw new RuntimeException("Mandatory node SessionSecurityDiagnosticsArray does not exist");
			
		// The array is read whole: an empty array comes back empty, and a null innermost value
		// comes back as null, so both reach the caller unchanged.
		return (SessionSecurityDiagnosticsDataType[])r.getValue().getValue().getValue();	}

	@Override
	
	
	@Mandatory
	public void setSessionSecurityDiagnosticsArray(SessionSecurityDiagnosticsDataType[] value) throws StatusException {
		com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType variableNode = getSessionSecurityDiagnosticsArrayNode();
		if (variableNode == null)
			throw new RuntimeException("Setting SessionSecurityDiagnosticsArray failed, the Optional node does not exist");
		// Replaces the whole array in one call, and this method does no merging with the entries
		// already stored.
		variableNode.setValue(value);
	}
	
}
