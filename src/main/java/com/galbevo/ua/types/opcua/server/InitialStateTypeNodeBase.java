package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.InitialStateType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link InitialStateType}.
 */
public abstract class InitialStateTypeNodeBase extends StateTypeNode implements
		InitialStateType {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected InitialStateTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * This only chains to StateTypeNode. Keep the super call if type-specific setup is added, so
	 * the inherited post-creation steps still run.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
