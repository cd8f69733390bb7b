/*
 * Typed view of an ADI analyser channel state machine. It declares browse-name constants for three
 * sub-state machines, four states and the transitions between them, plus accessors for the
 * sub-state machine nodes.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1007")
public interface AnalyserChannelStateMachineType extends FiniteStateMachineType {
	/**
	 * Only the operating sub-state machine is Mandatory and has a specific type. The local and
	 * maintenance ones are Optional and typed as FiniteStateMachineType.
	 */
	public static final String OPERATING_SUB_STATE_MACHINE = "OperatingSubStateMachine";
	public static final String LOCAL_SUB_STATE_MACHINE = "LocalSubStateMachine";
	public static final String MAINTENANCE_SUB_STATE_MACHINE = "MaintenanceSubStateMachine";
	/**
	 * The four state browse names follow.
	 */
	public static final String SLAVE_MODE = "SlaveMode";
	public static final String OPERATING = "Operating";
	public static final String LOCAL = "Local";
	public static final String MAINTENANCE = "Maintenance";
	/**
	 * Operating, Local and Maintenance each have a named transition to both of the other two and
	 * to SlaveMode. SlaveMode has a named transition only to Operating.
	 */
	public static final String SLAVE_MODE_TO_OPERATING_TRANSITION = "SlaveModeToOperatingTransition";
	public static final String OPERATING_TO_LOCAL_TRANSITION = "OperatingToLocalTransition";
	public static final String OPERATING_TO_MAINTENANCE_TRANSITION = "OperatingToMaintenanceTransition";
	public static final String LOCAL_TO_OPERATING_TRANSITION = "LocalToOperatingTransition";
	public static final String LOCAL_TO_MAINTENANCE_TRANSITION = "LocalToMaintenanceTransition";
	public static final String MAINTENANCE_TO_OPERATING_TRANSITION = "MaintenanceToOperatingTransition";
	public static final String MAINTENANCE_TO_LOCAL_TRANSITION = "MaintenanceToLocalTransition";
	public static final String OPERATING_TO_SLAVE_MODE_TRANSITION = "OperatingToSlaveModeTransition";
	public static final String LOCAL_TO_SLAVE_MODE_TRANSITION = "LocalToSlaveModeTransition";
	public static final String MAINTENANCE_TO_SLAVE_MODE_TRANSITION = "MaintenanceToSlaveModeTransition";

	@Mandatory
	AnalyserChannel_OperatingModeSubStateMachineType getOperatingSubStateMachineNode();

	/**
	 * Marked Optional, so an instance of this type need not have this sub-state machine.
	 */
	@Optional
	FiniteStateMachineType getLocalSubStateMachineNode();

	@Optional
	FiniteStateMachineType getMaintenanceSubStateMachineNode();
}
