package com.galbevo.ua.types.adi;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;

public class Ids {

	/** The identifier for AnalyserDeviceType */
	public static final ExpandedNodeId AnalyserDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1001");

	/** The identifier for AnalyserDeviceStateMachineType */
	public static final ExpandedNodeId AnalyserDeviceStateMachineType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1002");

	/** The identifier for AnalyserChannelType */
	public static final ExpandedNodeId AnalyserChannelType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1003");

	/** The identifier for AnalyserChannelOperatingStateType */
	public static final ExpandedNodeId AnalyserChannelOperatingStateType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1004");

	/** The identifier for AnalyserChannelLocalStateType */
	public static final ExpandedNodeId AnalyserChannelLocalStateType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1005");

	/** The identifier for AnalyserChannelMaintenanceStateType */
	public static final ExpandedNodeId AnalyserChannelMaintenanceStateType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1006");

	/** The identifier for AnalyserChannelStateMachineType */
	public static final ExpandedNodeId AnalyserChannelStateMachineType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1007");

	/** The identifier for AnalyserChannelOperatingExecuteStateType */
	public static final ExpandedNodeId AnalyserChannelOperatingExecuteStateType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=8964");

	/** The identifier for AnalyserChannel_OperatingModeSubStateMachineType */
	public static final ExpandedNodeId AnalyserChannel_OperatingModeSubStateMachineType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1008");

	/** The identifier for AnalyserChannel_OperatingModeExecuteSubStateMachineType */
	public static final ExpandedNodeId AnalyserChannel_OperatingModeExecuteSubStateMachineType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1009");

	/** The identifier for StreamType */
	public static final ExpandedNodeId StreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1010");

	/** The identifier for SpectrometerDeviceStreamType */
	public static final ExpandedNodeId SpectrometerDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1030");

	/** The identifier for MassSpectrometerDeviceStreamType */
	public static final ExpandedNodeId MassSpectrometerDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1031");

	/** The identifier for ParticleSizeMonitorDeviceStreamType */
	public static final ExpandedNodeId ParticleSizeMonitorDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1032");

	/** The identifier for AcousticSpectrometerDeviceStreamType */
	public static final ExpandedNodeId AcousticSpectrometerDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1033");

	/** The identifier for ChromatographDeviceStreamType */
	public static final ExpandedNodeId ChromatographDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1034");

	/** The identifier for MNRDeviceStreamType */
	public static final ExpandedNodeId MNRDeviceStreamType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1035");

	/** The identifier for SpectrometerDeviceType */
	public static final ExpandedNodeId SpectrometerDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1011");

	/** The identifier for ParticleSizeMonitorDeviceType */
	public static final ExpandedNodeId ParticleSizeMonitorDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1012");

	/** The identifier for ChromatographDeviceType */
	public static final ExpandedNodeId ChromatographDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1013");

	/** The identifier for MassSpectrometerDeviceType */
	public static final ExpandedNodeId MassSpectrometerDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1014");

	/** The identifier for AcousticSpectrometerDeviceType */
	public static final ExpandedNodeId AcousticSpectrometerDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1015");

	/** The identifier for NMRDeviceType */
	public static final ExpandedNodeId NMRDeviceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1016");

	/** The identifier for AccessorySlotType */
	public static final ExpandedNodeId AccessorySlotType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1017");

	/** The identifier for AccessorySlotStateMachineType */
	public static final ExpandedNodeId AccessorySlotStateMachineType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1018");

	/** The identifier for AccessoryType */
	public static final ExpandedNodeId AccessoryType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1019");

	/** The identifier for DetectorType */
	public static final ExpandedNodeId DetectorType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=9350");

	/** The identifier for SmartSamplingSystemType */
	public static final ExpandedNodeId SmartSamplingSystemType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=9359");

	/** The identifier for SourceType */
	public static final ExpandedNodeId SourceType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=9368");

	/** The identifier for GcOvenType */
	public static final ExpandedNodeId GcOvenType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=1020");

	/** The identifier for EngineeringValueType */
	public static final ExpandedNodeId EngineeringValueType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=9380");

	/** The identifier for ChemometricModelType */
	public static final ExpandedNodeId ChemometricModelType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=2007");

	/** The identifier for ProcessVariableType */
	public static final ExpandedNodeId ProcessVariableType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=2008");

	/** The identifier for MVAModelType */
	public static final ExpandedNodeId MVAModelType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=2009");

	/** The identifier for MVAOutputParameterType */
	public static final ExpandedNodeId MVAOutputParameterType = ExpandedNodeId
			.parseExpandedNodeId("nsu=http://opcfoundation.org/UA/ADI/;i=2010");
}
