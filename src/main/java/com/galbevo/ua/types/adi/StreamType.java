package com.galbevo.ua.types.adi;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.di.TopologyElementType;
import com.galbevo.ua.types.opcua.BaseObjectType;

/**
 * Ties this interface to its ADI type definition id. ParameterSet comes from TopologyElementType
 * and is only re-declared here as optional.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1010")
public interface StreamType extends TopologyElementType {

	/**
	 * Browse names of the components below. Each getter name matches its constant.
	 */
	public static final String PARAMETER_SET = "ParameterSet";
	/**
	 * Kept exactly as written. No getter in this interface is paired with it.
	 */
	public static final String GROUP_IDENTIFIER = "&lt;GroupIdentifier&gt;";
	public static final String CONFIGURATION = "Configuration";
	public static final String STATUS = "Status";
	public static final String ACQUISITION_SETTINGS = "AcquisitionSettings";
	public static final String ACQUISITION_STATUS = "AcquisitionStatus";
	public static final String ACQUISITION_DATA = "AcquisitionData";
	public static final String CHEMOMETRIC_MODEL_SETTINGS = "ChemometricModelSettings";
	public static final String CONTEXT = "Context";

	/**
	 * Get the optional ParameterSet node.
	 * 
	 * @return the node, or null if it does not exist
	 */
	@Override
	@Optional
	BaseObjectType getParameterSetNode();

	/**
	 * Get the mandatory Configuration node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getConfigurationNode();

	/**
	 * Get the mandatory Status node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getStatusNode();

	/**
	 * Get the mandatory AcquisitionSettings node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getAcquisitionSettingsNode();

	/**
	 * Get the mandatory AcquisitionStatus node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getAcquisitionStatusNode();

	/**
	 * Get the mandatory AcquisitionData node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getAcquisitionDataNode();

	/**
	 * Get the mandatory ChemometricModelSettings node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getChemometricModelSettingsNode();

	/**
	 * Get the mandatory Context node.
	 * 
	 * @return the node
	 */
	@Mandatory
	FunctionalGroupType getContextNode();

}
