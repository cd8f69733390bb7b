package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;

/**
 * Setting the same state again, or null while already null, changes nothing; only a real change
 * updates LastTransition and CurrentState.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=9318")
public class ExclusiveLimitStateMachineTypeNode extends
		ExclusiveLimitStateMachineTypeNodeBase {
	private ExclusiveLimitState currentLimitState;

	protected ExclusiveLimitStateMachineTypeNode(NodeManagerUaNode nmgr,
			NodeId id, QualifiedName browseName, LocalizedText displayName) {
		super(nmgr, id, browseName, displayName);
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

		if ((newState == null && oldState != null)
				|| (newState != null && !newState.equals(oldState))) {

			final ExclusiveLimitState fOldState = oldState;
			final ExclusiveLimitState fNewState = newState;
			final ExclusiveLimitStateMachineTypeNode fThis = this;

			// Calculate the id for the corresponding transition node
			NodeId transitionId = null;
			// Only the four adjacent moves (Low and LowLow, High and HighHigh) have a transition
			// node. Any other change, such as Low to High, into null or out of null, sets the
			// LastTransition id to null.
			if (ExclusiveLimitState.Low.equals(fOldState)
					&& ExclusiveLimitState.LowLow.equals(fNewState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_LowToLowLow;
			} else if (ExclusiveLimitState.LowLow.equals(fOldState)
					&& ExclusiveLimitState.Low.equals(fNewState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_LowLowToLow;
			} else if (ExclusiveLimitState.High.equals(fOldState)
					&& ExclusiveLimitState.HighHigh.equals(fNewState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_HighToHighHigh;
			} else if (ExclusiveLimitState.HighHigh.equals(fOldState)
					&& ExclusiveLimitState.High.equals(fNewState)) {
				transitionId = Identifiers.ExclusiveLimitStateMachineType_HighHighToHigh;
			}
			final NodeId tid = transitionId;

			// LastTransition is updated before the stored state and CurrentState, in the order the
			// method documentation gives.
			fThis.getLastTransitionNode().setId(tid);

			this.currentLimitState = newState;

			// A null state clears the CurrentState id.
			final NodeId nid = newState == null ? null : newState.getNodeId();

			getCurrentStateNode().setId(nid);
		}
	}

}
