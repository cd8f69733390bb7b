/*
 * Implements the acknowledge and confirm behaviour of a condition. Each operation checks the
 * supplied event id against the current EventId, then checks the Acked and Confirmed two-state
 * variables, flips one of them and records a comment through addComment. Client method calls reach
 * this code through onAcknowledge and onConfirm, which the base class dispatches. Clearing the
 * acked state also clears the confirmed state, so a later confirm needs a fresh acknowledge.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import java.util.Arrays;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.StatusCodes;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2881")
public class AcknowledgeableConditionTypeNode extends AcknowledgeableConditionTypeNodeBase {

	protected AcknowledgeableConditionTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * A null eventId skips the id check, so the current event is assumed; a non-null one must
	 * match getEventId() byte for byte. An unknown id is reported before an already-acked state.
	 * The state is set before the comment is added, so an exception from addComment leaves the
	 * condition acked.
	 */
	public void acknowledge(byte[] eventId, LocalizedText acknowledgeComment,
			DateTime time, byte[] branchId) throws StatusException {
		if ((eventId != null) && (!Arrays.equals(eventId, getEventId()))) {
			throw new StatusException(StatusCodes.Bad_EventIdUnknown);
		} else if (isAcked()) {
			throw new StatusException(
					StatusCodes.Bad_ConditionBranchAlreadyAcked);
		}
		setAcked(true, time);
		addComment(eventId, acknowledgeComment, time, branchId);
	}

	/**
	 * The checks run in a fixed order: event id, then already confirmed, then not acked. For
	 * example, acked=false and confirmed=false gives Bad_InvalidState, while confirmed=true gives
	 * Bad_ConditionBranchAlreadyConfirmed whatever the acked state.
	 */
	public void confirm(byte[] eventId, LocalizedText text, DateTime time,
			byte[] branchId) throws StatusException {
		if ((eventId != null) && (!Arrays.equals(eventId, getEventId()))) {
			throw new StatusException(StatusCodes.Bad_EventIdUnknown);
		} else if (isConfirmed()) {
			throw new StatusException(
					StatusCodes.Bad_ConditionBranchAlreadyConfirmed);
		} else if (!isAcked()) {
			throw new StatusException(
					"Condition can only be confirmed when it is acknowledged.",
					StatusCodes.Bad_InvalidState);
		}
		setConfirmed(true, time);
		addComment(eventId, text, time, branchId);
	}

	/**
	 * @return true if {@link #getAckedStateNode()} returns true
	 */
	public boolean isAcked() {
		return getAckedStateNode().isId();
	}

	/**
	 * @return true if {@link #getConfirmedStateNode()} returns true
	 */
	public boolean isConfirmed() {
		TwoStateVariableTypeNode confirmedStateNode = getConfirmedStateNode();
		// ConfirmedState is optional, so a condition without that node reports not confirmed
		// instead of failing.
		if ((confirmedStateNode == null) || (!confirmedStateNode.isId())) {
			return false;
		}
		return true;
	}

	public void setAcked(boolean acked) {
		setAcked(acked, null);
	}

	public void setAcked(boolean acked, DateTime time) {
		getAckedStateNode().setId(acked, time);
		// Un-acknowledging resets confirmation with the same timestamp, which keeps "confirmed but
		// not acked" from arising through this setter.
		if (!acked) {
			setConfirmed(false, time);
		}
	}

	public void setConfirmed(boolean confirmed) {
		setConfirmed(confirmed, null);
	}

	public void setConfirmed(boolean confirmed, DateTime time) {
		TwoStateVariableTypeNode confirmedStateNode = getConfirmedStateNode();
		// Without the optional ConfirmedState node the call does nothing and raises no error.
		if (confirmedStateNode != null) {
			confirmedStateNode.setId(confirmed, time);
		}
	}

	@Override
	protected void onAcknowledge(ServiceContext serviceContext, byte[] eventId,
			LocalizedText comment) throws StatusException {
		// Method calls pass no time and no branch id.
		acknowledge(eventId, comment, null, null);
	}

	/**
	 * Like onAcknowledge, this passes no time and no branch id, so the checks in confirm apply to
	 * client calls too.
	 */
	@Override
	protected void onConfirm(ServiceContext serviceContext, byte[] eventId,
			LocalizedText comment) throws StatusException {
		confirm(eventId, comment, null, null);
	}
}
