package com.galbevo.ua.types.adi;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.TopologyElementType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1019")
public interface AccessoryType extends TopologyElementType {
	/**
	 * Whether the Accessory is designed to be hot swappable.
	 *
	 */
	public static final String IS_HOT_SWAPPABLE = "IsHotSwappable";
	/**
	 * The Accessory is operational.
	 *
	 */
	public static final String IS_READY = "IsReady";
	/**
	 * Node grouping the Configuration values of the Accessory.
	 *
	 */
	public static final String CONFIGURATION = "Configuration";
	/**
	 * Node grouping the status values of the Accessory.
	 *
	 */
	public static final String STATUS = "Status";
	/**
	 * Node grouping the Factory settings of the Accessory.
	 *
	 */
	public static final String FACTORY_SETTINGS = "FactorySettings";

	/**
	 * Every member is mandatory. Configuration, Status and FactorySettings are FunctionalGroupType
	 * children, not properties.
	 */
	@Mandatory
	UaProperty getIsHotSwappableNode();

	@Mandatory
	Boolean isIsHotSwappable();

	@Mandatory
	void setIsHotSwappable(Boolean value) throws StatusException;

	@Mandatory
	UaProperty getIsReadyNode();

	@Mandatory
	Boolean isIsReady();

	@Mandatory
	void setIsReady(Boolean value) throws StatusException;

	@Mandatory
	FunctionalGroupType getConfigurationNode();

	@Mandatory
	FunctionalGroupType getStatusNode();

	@Mandatory
	FunctionalGroupType getFactorySettingsNode();
}
