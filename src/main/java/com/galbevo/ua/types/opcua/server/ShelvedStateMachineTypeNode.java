/*
 * Implements the alarm shelving state machine, whose three states (Unshelved, OneShotShelved,
 * TimedShelved) are held as the id of the current-state node. Each client handler reads the
 * current state, switches to its target state and records the matching transition id on the
 * last-transition node. A timed shelve schedules an UnshelveTask on a java.util.Timer, and
 * shelveEndTime lets getUnshelveTime report the remaining milliseconds.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.StatusCodes;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2929")
public class ShelvedStateMachineTypeNode extends ShelvedStateMachineTypeNodeBase {
	private static final Logger logger = Logger.getLogger(ShelvedStateMachineTypeNode.class);

	/**
	 * Runs once when a timed shelve expires and calls unshelve on its owner; run cannot throw the
	 * checked StatusException, so it logs it instead.
	 */
	public class UnshelveTask extends TimerTask {
		private final ShelvedStateMachineTypeNode owner;

		public UnshelveTask(ShelvedStateMachineTypeNode owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			try {
				owner.unshelve();
				logger.info("TimedShelve ended: NodeId=" + owner.getNodeId());
			} catch (StatusException e) {
				logger.error("Timed unshelving failed: " + e);
			}
		}
	}

	private AlarmConditionTypeNode condition;
	private long shelveEndTime;
	private Timer unshelveTimer;

	protected ShelvedStateMachineTypeNode(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// The machine starts in Unshelved, so the first shelve call records an UnshelvedTo
		// transition.
		getCurrentStateNode().setId(
				Identifiers.ShelvedStateMachineType_Unshelved);
	}

	public AlarmConditionTypeNode getCondition() {
		return condition;
	}

	@Override
	public Double getUnshelveTime() {
		long remaining = shelveEndTime - System.currentTimeMillis();
		// With shelveEndTime 5000 ms ahead of now this returns 5000.0; before any timed shelve, or
		// once that moment has passed, it returns 0.
		return (remaining > 0) ? (double) remaining : 0;
	}

	public boolean isOneshotShelved() {
		NodeId id = getCurrentStateNode().getId();
		return NodeId.equals(id,
				Identifiers.ShelvedStateMachineType_OneShotShelved);
	}

	public boolean isShelved() {
		NodeId id = getCurrentStateNode().getId();
		// Both one-shot and timed shelving count as shelved.
		return !NodeId
				.equals(id, Identifiers.ShelvedStateMachineType_Unshelved);
	}

	public void setCondition(AlarmConditionTypeNode condition) {
		this.condition = condition;
	}

	/**
	 * Called when ShelvedStateMachineType.OneShotShelve() is called by the
	 * client.
	 *
	 * @throws StatusException
	 *             if the activation cannot be accepted
	 */
	@Override
	protected void onOneShotShelve(ServiceContext context)
			throws StatusException {
		NodeId id = getCurrentStateNode().getId();
		// Repeating a one-shot shelve is a no-op that leaves the last transition unchanged.
		if (Identifiers.ShelvedStateMachineType_OneShotShelved.equals(id)) {
			return;
		}

		getCurrentStateNode().setId(
				Identifiers.ShelvedStateMachineType_OneShotShelved);

		if (Identifiers.ShelvedStateMachineType_TimedShelved.equals(id)) {
			// The pending task is stopped so it cannot unshelve later, and the timer is dropped
			// because a cancelled Timer rejects new tasks; the next timed shelve then builds a
			// fresh one.
			unshelveTimer.cancel();
			getLastTransitionNode().setId(
					Identifiers.ShelvedStateMachineType_TimedShelvedToOneShotShelved);
			unshelveTimer = null;
		}
		if (Identifiers.ShelvedStateMachineType_Unshelved.equals(id)) {
			getLastTransitionNode().setId(
					Identifiers.ShelvedStateMachineType_UnshelvedToOneShotShelved);
		}
	}

	/**
	 * Called when ShelvedStateMachineType.TimedShelve() is called by the
	 * client.
	 *
	 * @throws StatusException
	 *             if the activation cannot be accepted
	 */
	@Override
	protected void onTimedShelve(ServiceContext context, Double shelvingTime)
			throws StatusException {
		NodeId id = getCurrentStateNode().getId();
		if (Identifiers.ShelvedStateMachineType_TimedShelved.equals(id)) {
			// Unlike the other two handlers, re-entering the current state is an error here, so a
			// running timer is never rescheduled.
			throw new StatusException(
					StatusCodes.Bad_ConditionAlreadyShelved);
		}

		// The value is rounded up to whole milliseconds for Timer.schedule, so a shelvingTime of
		// 1500.2 becomes a delay of 1501.
		long shelvingTimeLong = (long) Math.ceil(shelvingTime);
		getCurrentStateNode().setId(
				Identifiers.ShelvedStateMachineType_TimedShelved);

		if (unshelveTimer == null) {
			unshelveTimer = new Timer("UnshelveTimer");
		}

		try {
			unshelveTimer
					.schedule(new UnshelveTask(this), shelvingTimeLong);
			// Set only after schedule succeeds, so a rejected delay leaves the previous end time
			// unchanged.
			shelveEndTime = System.currentTimeMillis() + shelvingTimeLong;
			logger.info("TimedShelve started: NodeId=" + getNodeId());
		} catch (IllegalArgumentException e) {
			// A negative delay makes Timer.schedule throw IllegalArgumentException; the earlier
			// state is restored before the client gets Bad_ShelvingTimeOutOfRange.
			getCurrentStateNode().setId(id);
			throw new StatusException(
					StatusCodes.Bad_ShelvingTimeOutOfRange);
		}

		if (Identifiers.ShelvedStateMachineType_OneShotShelved.equals(id)) {
			getLastTransitionNode().setId(
					Identifiers.ShelvedStateMachineType_OneShotShelvedToTimedShelved);
		}
		if (Identifiers.ShelvedStateMachineType_Unshelved.equals(id)) {
			getLastTransitionNode().setId(
					Identifiers.ShelvedStateMachineType_UnshelvedToTimedShelved);
		}
	}

	/**
	 * Called when ShelvedStateMachineType.Unshelve() is called by the client.
	 *
	 * @throws StatusException
	 *             if the activation cannot be accepted
	 */
	@Override
	protected void onUnshelve(ServiceContext context) throws StatusException {
		NodeId id = getCurrentStateNode().getId();
		if (Identifiers.ShelvedStateMachineType_Unshelved.equals(id)) {
			return;
		}

		getCurrentStateNode().setId(
				Identifiers.ShelvedStateMachineType_Unshelved);

		if (Identifiers.ShelvedStateMachineType_OneShotShelved.equals(id)) {
			getLastTransitionNode()
					.setId(Identifiers.ShelvedStateMachineType_OneShotShelvedToUnshelved);
		}
		if (Identifiers.ShelvedStateMachineType_TimedShelved.equals(id)) {
			// This uses the same cancel-and-drop sequence as onOneShotShelve, so a later timed
			// shelve gets a new Timer.
			unshelveTimer.cancel();
			getLastTransitionNode()
					.setId(Identifiers.ShelvedStateMachineType_TimedShelvedToUnshelved);
			unshelveTimer = null;
		}
	}
}
