package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.MaintenanceConditionClassType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of
 * {@link MaintenanceConditionClassType}.
 */
public abstract class MaintenanceConditionClassTypeNodeBase extends
		BaseConditionClassTypeNode implements MaintenanceConditionClassType {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected MaintenanceConditionClassTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * This only chains to BaseConditionClassTypeNode. Keep the super call if type-specific setup
	 * is added, so the inherited post-creation steps still run.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
