/*
 * Typed view of an ADI accessory slot state machine, bound to its node type by the
 * TypeDefinitionId annotation. It adds only browse-name constants for its states and transitions
 * on top of FiniteStateMachineType.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.types.opcua.FiniteStateMachineType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1018")
public interface AccessorySlotStateMachineType extends FiniteStateMachineType {
	/**
	 * The six state browse names follow, from Powerup through Shutdown.
	 */
	public static final String POWERUP = "Powerup";
	public static final String EMPTY = "Empty";
	public static final String INSERTING = "Inserting";
	public static final String INSTALLED = "Installed";
	public static final String REMOVING = "Removing";
	public static final String SHUTDOWN = "Shutdown";
	/**
	 * Transition browse names mostly take the form FromStateToStateTransition. InsertingTransition
	 * and RemovingTransition name only a single state.
	 */
	public static final String POWERUP_TO_EMPTY_TRANSITION = "PowerupToEmptyTransition";
	public static final String EMPTY_TO_INSERTING_TRANSITION = "EmptyToInsertingTransition";
	public static final String INSERTING_TRANSITION = "InsertingTransition";
	public static final String INSERTING_TO_REMOVING_TRANSITION = "InsertingToRemovingTransition";
	public static final String INSERTING_TO_INSTALLED_TRANSITION = "InsertingToInstalledTransition";
	public static final String INSTALLED_TO_REMOVING_TRANSITION = "InstalledToRemovingTransition";
	public static final String REMOVING_TRANSITION = "RemovingTransition";
	public static final String REMOVING_TO_EMPTY_TRANSITION = "RemovingToEmptyTransition";
	/**
	 * Each of Empty, Inserting, Installed and Removing has a named transition into Shutdown.
	 */
	public static final String EMPTY_TO_SHUTDOWN_TRANSITION = "EmptyToShutdownTransition";
	public static final String INSERTING_TO_SHUTDOWN_TRANSITION = "InsertingToShutdownTransition";
	public static final String INSTALLED_TO_SHUTDOWN_TRANSITION = "InstalledToShutdownTransition";
	public static final String REMOVING_TO_SHUTDOWN_TRANSITION = "RemovingToShutdownTransition";
}
