/*
 * Declares the analyser-level mode machine, made up of name constants for five states and ten
 * transitions. Powerup leads only to Operating. Operating, Local and Maintenance are joined
 * pairwise in both directions, and each of the three can move to Shutdown, which has no outgoing
 * transition.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

/**
 * A state machine describing the operating modes of the analyser.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1002")
public interface AnalyserDeviceStateMachineType extends FiniteStateMachineType {

  String POWERUP = "Powerup";

  String OPERATING = "Operating";

  String LOCAL = "Local";

  String MAINTENANCE = "Maintenance";

  String SHUTDOWN = "Shutdown";

  String POWERUP_TO_OPERATING_TRANSITION = "PowerupToOperatingTransition";

  /**
   * Six transitions connect the three working modes, one for each ordered pair.
   */
  String OPERATING_TO_LOCAL_TRANSITION = "OperatingToLocalTransition";

  String OPERATING_TO_MAINTENANCE_TRANSITION = "OperatingToMaintenanceTransition";

  String LOCAL_TO_OPERATING_TRANSITION = "LocalToOperatingTransition";

  String LOCAL_TO_MAINTENANCE_TRANSITION = "LocalToMaintenanceTransition";

  String MAINTENANCE_TO_OPERATING_TRANSITION = "MaintenanceToOperatingTransition";

  String MAINTENANCE_TO_LOCAL_TRANSITION = "MaintenanceToLocalTransition";

  String OPERATING_TO_SHUTDOWN_TRANSITION = "OperatingToShutdownTransition";

  String LOCAL_TO_SHUTDOWN_TRANSITION = "LocalToShutdownTransition";

  String MAINTENANCE_TO_SHUTDOWN_TRANSITION = "MaintenanceToShutdownTransition";

}
