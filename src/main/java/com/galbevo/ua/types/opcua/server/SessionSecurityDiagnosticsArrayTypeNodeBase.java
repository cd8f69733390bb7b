package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * SessionSecurityDiagnosticsArrayType
 * <p>
 * This ArrayType defines a DataType for an array of SessionDiagnosticsArrays.
 * Each element in the array is a SessionSecurityDiagnosticsType Variable.
 * <p>
 * Only a partial implementation is provided here; the subclass that
 * implements this type must complete it.
 */
public abstract class SessionSecurityDiagnosticsArrayTypeNodeBase extends
		BaseDataVariableTypeNode implements SessionSecurityDiagnosticsArrayType {

	protected SessionSecurityDiagnosticsArrayTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds no child setup of its own. The subclass fills the array value and components through
	 * add and remove.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
