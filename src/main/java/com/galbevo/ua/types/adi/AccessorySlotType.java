/*
 * Typed view of an ADI accessory slot object. It declares browse-name constants and, all marked
 * Mandatory, accessors for the IsHotSwappable and IsEnabled properties and the slot's state
 * machine node.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.types.di.ConfigurableObjectType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1017")
public interface AccessorySlotType extends ConfigurableObjectType {
	public static final String IS_HOT_SWAPPABLE = "IsHotSwappable";
	public static final String IS_ENABLED = "IsEnabled";
	public static final String ACCESSORY_SLOT_STATE_MACHINE = "AccessorySlotStateMachine";
	/**
	 * This name is written with HTML entities around it, unlike the plain names above, and no
	 * accessor in this interface uses it.
	 */
	public static final String ACCESSORY_IDENTIFIER = "&lt;AccessoryIdentifier&gt;";

	@Mandatory
	UaProperty getIsHotSwappableNode();

	/**
	 * Each Boolean property has three Mandatory members: the property node, a getter with an isIs
	 * prefix, and a setter that can throw StatusException.
	 */
	@Mandatory
	Boolean isIsHotSwappable();

	@Mandatory
	void setIsHotSwappable(Boolean value) throws StatusException;

	@Mandatory
	UaProperty getIsEnabledNode();

	@Mandatory
	Boolean isIsEnabled();

	@Mandatory
	void setIsEnabled(Boolean value) throws StatusException;

	@Mandatory
	AccessorySlotStateMachineType getAccessorySlotStateMachineNode();
}
