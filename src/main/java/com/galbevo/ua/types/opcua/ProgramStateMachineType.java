/*
 * Extends a finite state machine with what a program needs: mandatory Deletable and RecycleCount
 * properties, current state and last transition accessors re-declared with finite variable node
 * types, optional diagnostics and final result data, and five control methods. The string
 * constants name the states Ready, Running, Suspended and Halted, the transitions between them,
 * and the Start, Suspend, Resume, Halt and Reset methods.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.ProgramDiagnosticDataType;

/**
 * An extension of the FiniteStateMachine that supports Programs.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2391")
public interface ProgramStateMachineType extends FiniteStateMachineType {
	String CREATABLE = "Creatable";
	String DELETABLE = "Deletable";
	String AUTO_DELETE = "AutoDelete";
	String RECYCLE_COUNT = "RecycleCount";
	String INSTANCE_COUNT = "InstanceCount";
	String MAX_INSTANCE_COUNT = "MaxInstanceCount";
	String MAX_RECYCLE_COUNT = "MaxRecycleCount";
	String FINAL_RESULT_DATA = "FinalResultData";
	String READY = "Ready";
	String RUNNING = "Running";
	String SUSPENDED = "Suspended";
	String HALTED = "Halted";
	/**
	 * Transition names follow the pattern of source state then target state, e.g.
	 * RUNNING_TO_SUSPENDED names the move from Running to Suspended and SUSPENDED_TO_RUNNING names
	 * the reverse.
	 */
	String HALTED_TO_READY = "HaltedToReady";
	String READY_TO_RUNNING = "ReadyToRunning";
	String RUNNING_TO_HALTED = "RunningToHalted";
	String RUNNING_TO_READY = "RunningToReady";
	String RUNNING_TO_SUSPENDED = "RunningToSuspended";
	String SUSPENDED_TO_RUNNING = "SuspendedToRunning";
	String SUSPENDED_TO_HALTED = "SuspendedToHalted";
	String SUSPENDED_TO_READY = "SuspendedToReady";
	String READY_TO_HALTED = "ReadyToHalted";
	String CURRENT_STATE = "CurrentState";
	String LAST_TRANSITION = "LastTransition";
	String PROGRAM_DIAGNOSTICS = "ProgramDiagnostics";
	String START = "Start";
	String SUSPEND = "Suspend";
	String RESUME = "Resume";
	String HALT = "Halt";
	String RESET = "Reset";
	@Mandatory
	UaProperty getDeletableNode();
	@Mandatory
	Boolean isDeletable();
	@Mandatory
	void setDeletable(Boolean value) throws StatusException;
	@Mandatory
	UaProperty getRecycleCountNode();
	@Mandatory
	Integer getRecycleCount();
	@Mandatory
	void setRecycleCount(Integer value) throws StatusException;
	/**
	 * Re-declared from FiniteStateMachineType and marked mandatory, with the node typed
	 * FiniteStateVariableType; the LocalizedText setter and getter below, and the last transition
	 * trio, are re-declared the same way.
	 */
	@Mandatory
	@Override
	FiniteStateVariableType getCurrentStateNode();
	@Mandatory
	@Override
	void setCurrentState(LocalizedText value) throws StatusException;
	@Mandatory
	@Override
	LocalizedText getCurrentState();
	@Mandatory
	@Override
	FiniteTransitionVariableType getLastTransitionNode();
	@Mandatory
	@Override
	void setLastTransition(LocalizedText value) throws StatusException;
	@Mandatory
	@Override
	LocalizedText getLastTransition();
	/**
	 * Diagnostics are reachable both as a ProgramDiagnosticType node and as one
	 * ProgramDiagnosticDataType value that the getter and setter below read or write as a whole.
	 */
	@Optional
	ProgramDiagnosticType getProgramDiagnosticsNode();
	@Optional
	void setProgramDiagnostics(ProgramDiagnosticDataType value)
			throws StatusException;
	@Optional
	ProgramDiagnosticDataType getProgramDiagnostics();
	@Optional
	BaseObjectType getFinalResultDataNode();
	/**
	 * Each control method declares both StatusException and ServiceException, so a caller of
	 * start, suspend, resume, halt or reset has to handle both.
	 */
	void start() throws StatusException, ServiceException;
	void suspend() throws StatusException, ServiceException;
	void resume() throws StatusException, ServiceException;
	void halt() throws StatusException, ServiceException;
	void reset() throws StatusException, ServiceException;
}
