/*
 * Maps each exclusive limit state to the NodeId of its standard state node, with None for the case
 * of no limit state.
 */
package com.galbevo.ua.types.opcua.server;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.Identifiers;

public enum ExclusiveLimitState {
	High(Identifiers.ExclusiveLimitStateMachineType_High),
	HighHigh(Identifiers.ExclusiveLimitStateMachineType_HighHigh),
	Low(Identifiers.ExclusiveLimitStateMachineType_Low),
	LowLow(Identifiers.ExclusiveLimitStateMachineType_LowLow),
	/**
	 * None carries no NodeId, so getNodeId returns null for it and callers must check for null
	 * before using the id.
	 */
	None(null);
	
	private NodeId identifier;
	
	private ExclusiveLimitState(NodeId identifier) {
		this.identifier = identifier;
	}
	
	public final NodeId getNodeId() {
		return this.identifier;
	}
}
