/*
 * Declares the ADI operating-mode sub-state machine of a channel as a FiniteStateMachineType. Its
 * constants name seventeen states and their transitions, and its one accessor returns the nested
 * execute machine. As in the execute machine, each To-named transition value spells out its source
 * and target. The normal path runs Stopped, Resetting, Idle, Starting, Execute, Completing,
 * Complete and back to Stopped. Holding and Suspending loops leave Execute and return to it, most
 * states can enter Stopping or Aborting, and Aborted is left only through Clearing.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

/**
 * Id 1008 in the ADI namespace, one below the execute sub-machine that this type nests.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1008")
public interface AnalyserChannel_OperatingModeSubStateMachineType
    extends FiniteStateMachineType {

  /**
   * Name of the child returned by getOperatingExecuteSubStateMachineNode(), which is marked
   * Mandatory and typed as the execute sub-machine interface, linking the two machines.
   */
  String OPERATING_EXECUTE_SUB_STATE_MACHINE = "OperatingExecuteSubStateMachine";

  String STOPPED = "Stopped";

  String RESETTING = "Resetting";

  String IDLE = "Idle";

  String STARTING = "Starting";

  String EXECUTE = "Execute";

  String COMPLETING = "Completing";

  String COMPLETE = "Complete";

  String SUSPENDING = "Suspending";

  String SUSPENDED = "Suspended";

  String UNSUSPENDING = "Unsuspending";

  String HOLDING = "Holding";

  String HELD = "Held";

  String UNHOLDING = "Unholding";

  String STOPPING = "Stopping";

  String ABORTING = "Aborting";

  String ABORTED = "Aborted";

  String CLEARING = "Clearing";

  String STOPPED_TO_RESETTING_TRANSITION = "StoppedToResettingTransition";

  /**
   * Single-state transition names exist only for Resetting, Starting, Completing, Holding,
   * Unholding, Suspending and Unsuspending.
   */
  String RESETTING_TRANSITION = "ResettingTransition";

  String RESETTING_TO_IDLE_TRANSITION = "ResettingToIdleTransition";

  String IDLE_TO_STARTING_TRANSITION = "IdleToStartingTransition";

  String STARTING_TRANSITION = "StartingTransition";

  String STARTING_TO_EXECUTE_TRANSITION = "StartingToExecuteTransition";

  String EXECUTE_TO_COMPLETING_TRANSITION = "ExecuteToCompletingTransition";

  String COMPLETING_TRANSITION = "CompletingTransition";

  String COMPLETING_TO_COMPLETE_TRANSITION = "CompletingToCompleteTransition";

  String COMPLETE_TO_STOPPED_TRANSITION = "CompleteToStoppedTransition";

  String EXECUTE_TO_HOLDING_TRANSITION = "ExecuteToHoldingTransition";

  String HOLDING_TRANSITION = "HoldingTransition";

  String HOLDING_TO_HELD_TRANSITION = "HoldingToHeldTransition";

  String HELD_TO_UNHOLDING_TRANSITION = "HeldToUnholdingTransition";

  String UNHOLDING_TRANSITION = "UnholdingTransition";

  /**
   * Back edge from Unholding to Holding, so an unhold can return to the holding path instead of
   * reaching Execute; the suspend loop has the same shape through
   * UnsuspendingToSuspendingTransition.
   */
  String UNHOLDING_TO_HOLDING_TRANSITION = "UnholdingToHoldingTransition";

  String UNHOLDING_TO_EXECUTE_TRANSITION = "UnholdingToExecuteTransition";

  String EXECUTE_TO_SUSPENDING_TRANSITION = "ExecuteToSuspendingTransition";

  String SUSPENDING_TRANSITION = "SuspendingTransition";

  String SUSPENDING_TO_SUSPENDED_TRANSITION = "SuspendingToSuspendedTransition";

  String SUSPENDED_TO_UNSUSPENDING_TRANSITION = "SuspendedToUnsuspendingTransition";

  String UNSUSPENDING_TRANSITION = "UnsuspendingTransition";

  String UNSUSPENDING_TO_SUSPENDING_TRANSITION = "UnsuspendingToSuspendingTransition";

  String UNSUSPENDING_TO_EXECUTE_TRANSITION = "UnsuspendingToExecuteTransition";

  /**
   * Stopping has just two exits: to Stopped here, or to Aborting.
   */
  String STOPPING_TO_STOPPED_TRANSITION = "StoppingToStoppedTransition";

  String ABORTING_TO_ABORTED_TRANSITION = "AbortingToAbortedTransition";

  String ABORTED_TO_CLEARING_TRANSITION = "AbortedToClearingTransition";

  String CLEARING_TO_STOPPED_TRANSITION = "ClearingToStoppedTransition";

  /**
   * Twelve states lead to Stopping: every state except Stopped, Stopping, Aborting, Aborted and
   * Clearing.
   */
  String RESETTING_TO_STOPPING_TRANSITION = "ResettingToStoppingTransition";

  String IDLE_TO_STOPPING_TRANSITION = "IdleToStoppingTransition";

  String STARTING_TO_STOPPING_TRANSITION = "StartingToStoppingTransition";

  String EXECUTE_TO_STOPPING_TRANSITION = "ExecuteToStoppingTransition";

  String COMPLETING_TO_STOPPING_TRANSITION = "CompletingToStoppingTransition";

  String COMPLETE_TO_STOPPING_TRANSITION = "CompleteToStoppingTransition";

  String SUSPENDING_TO_STOPPING_TRANSITION = "SuspendingToStoppingTransition";

  String SUSPENDED_TO_STOPPING_TRANSITION = "SuspendedToStoppingTransition";

  String UNSUSPENDING_TO_STOPPING_TRANSITION = "UnsuspendingToStoppingTransition";

  String HOLDING_TO_STOPPING_TRANSITION = "HoldingToStoppingTransition";

  String HELD_TO_STOPPING_TRANSITION = "HeldToStoppingTransition";

  String UNHOLDING_TO_STOPPING_TRANSITION = "UnholdingToStoppingTransition";

  /**
   * Fourteen states lead to Aborting, all but Aborting, Aborted and Clearing; Aborted leaves only
   * through Clearing, which returns to Stopped.
   */
  String STOPPED_TO_ABORTING_TRANSITION = "StoppedToAbortingTransition";

  String RESETTING_TO_ABORTING_TRANSITION = "ResettingToAbortingTransition";

  String IDLE_TO_ABORTING_TRANSITION = "IdleToAbortingTransition";

  String STARTING_TO_ABORTING_TRANSITION = "StartingToAbortingTransition";

  String EXECUTE_TO_ABORTING_TRANSITION = "ExecuteToAbortingTransition";

  String COMPLETING_TO_ABORTING_TRANSITION = "CompletingToAbortingTransition";

  String COMPLETE_TO_ABORTING_TRANSITION = "CompleteToAbortingTransition";

  String SUSPENDING_TO_ABORTING_TRANSITION = "SuspendingToAbortingTransition";

  String SUSPENDED_TO_ABORTING_TRANSITION = "SuspendedToAbortingTransition";

  String UNSUSPENDING_TO_ABORTING_TRANSITION = "UnsuspendingToAbortingTransition";

  String HOLDING_TO_ABORTING_TRANSITION = "HoldingToAbortingTransition";

  String HELD_TO_ABORTING_TRANSITION = "HeldToAbortingTransition";

  String UNHOLDING_TO_ABORTING_TRANSITION = "UnholdingToAbortingTransition";

  String STOPPING_TO_ABORTING_TRANSITION = "StoppingToAbortingTransition";

  /**
   * Mandatory nested state machine defining the execute process of the
   * channel.
   */
  @com.galbevo.ua.nodes.Mandatory
  AnalyserChannel_OperatingModeExecuteSubStateMachineType getOperatingExecuteSubStateMachineNode();

}
