/*
 * Abstract base for analyser channel operating state nodes. It extends StateTypeNode and
 * implements the matching interface, so all of its behaviour is the inherited state node
 * behaviour. The protected constructor forwards the node manager, id and names unchanged.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AnalyserChannelOperatingStateType;
import com.galbevo.ua.types.opcua.server.StateTypeNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link AnalyserChannelOperatingStateType}.
 */
public abstract class AnalyserChannelOperatingStateTypeNodeBase extends StateTypeNode implements
		AnalyserChannelOperatingStateType {

	protected AnalyserChannelOperatingStateTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The type declares no children of its own, so only the inherited setup runs.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
