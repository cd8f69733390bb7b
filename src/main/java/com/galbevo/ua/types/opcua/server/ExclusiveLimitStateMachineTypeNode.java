/*
 * Keeps the current limit state of an exclusive limit state machine node and mirrors each change
 * into its LastTransition and CurrentState child nodes. setCurrentLimitState ignores a state equal
 * to the stored one. It names a transition only for the four adjacent moves between Low and LowLow
 * or High and HighHigh.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9318")
public class ExclusiveLimitStateMachineTypeNode extends
		ExclusiveLimitStateMachineTypeNodeBase {
	/**
	 * Starts as null, so the first non-null state passed in always counts as a change.
	 */
	private ExclusiveLimitState currentLimitState;

	protected ExclusiveLimitStateMachineTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Set the current limit state.
	 * <p>
	 * Updates the id of the LastTransition node and then the id of the
	 * CurrentState node.
	 *
	 * @param newState
	 *            the new limit state
	 */
	public void setCurrentLimitState(ExclusiveLimitState newState) {
		final ExclusiveLimitState oldState = this.currentLimitState;

		// Null to null and equal states do nothing; null to a state, a state to null and any
		// differing pair go through.
		if ((newState == null && oldState != null)
				|| (newState != null && !newState.equals(oldState))) {

			// Calculate the id for the corresponding transition node
			NodeId transitionId = null;
			// Any other move, e.g. Low to High, null to Low or HighHigh to null, leaves
			// transitionId null, which clears LastTransition.
			if (ExclusiveLimitState.Low.equals(oldState)
					&& ExclusiveLimitState.LowLow.equals(newState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_LowToLowLow;
			} else if (ExclusiveLimitState.LowLow.equals(oldState)
					&& ExclusiveLimitState.Low.equals(newState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_LowLowToLow;
			} else if (ExclusiveLimitState.High.equals(oldState)
					&& ExclusiveLimitState.HighHigh.equals(newState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_HighToHighHigh;
			} else if (ExclusiveLimitState.HighHigh.equals(oldState)
					&& ExclusiveLimitState.High.equals(newState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_HighHighToHigh;
			}

			getLastTransitionNode().setId(transitionId);

			this.currentLimitState = newState;

			// A null state clears the CurrentState id.
			getCurrentStateNode().setId(newState == null ? null : newState.getNodeId());
		}
	}

}
