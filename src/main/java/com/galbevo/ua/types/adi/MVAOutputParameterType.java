/*
 * Variable type interface extending BaseDataVariableType with limit, alarm-state and error
 * properties. Each property is reached as a UaProperty node, a typed getter and a setter that can
 * throw StatusException. Only the AlarmState trio is marked Mandatory; the others are marked
 * Optional.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.types.opcua.BaseDataVariableType;

import org.opcfoundation.ua.core.Range;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2010")
public interface MVAOutputParameterType extends BaseDataVariableType {

	/**
	 * Name strings for the properties; each matches an accessor stem, e.g. WARNING_LIMITS for
	 * getWarningLimitsNode.
	 */
	public static final String WARNING_LIMITS = "WarningLimits";

	public static final String ALARM_LIMITS = "AlarmLimits";

	public static final String ALARM_STATE = "AlarmState";

	public static final String VENDOR_SPECIFIC_ERROR = "VendorSpecificError";

	public static final String STATISTICS = "Statistics";

	@Optional
	public UaProperty getWarningLimitsNode();

	@Optional
	public Range getWarningLimits();

	@Optional
	public void setWarningLimits(Range value) throws StatusException;

	@Optional
	public UaProperty getAlarmLimitsNode();

	@Optional
	public Range getAlarmLimits();

	@Optional
	public void setAlarmLimits(Range value) throws StatusException;

	@Mandatory
	public UaProperty getAlarmStateNode();

	/**
	 * Typed as AlarmStateEnumeration, unlike the Range values of the two limit properties.
	 */
	@Mandatory
	public AlarmStateEnumeration getAlarmState();

	@Mandatory
	public void setAlarmState(AlarmStateEnumeration value) throws StatusException;

	@Optional
	public UaProperty getVendorSpecificErrorNode();

	@Optional
	public String getVendorSpecificError();

	@Optional
	public void setVendorSpecificError(String value) throws StatusException;

}
