/*
 * Builds one CodegenModel for the ADI namespace when the class is loaded, pairing its server node
 * classes with Serializers.SERIALIZERS. The static block fills a local list with class literals
 * and passes it, together with the serializers, to the CodegenModel constructor. The result is
 * kept in the final MODEL field, so the model is built once and shared by every caller, and the
 * class holds no other state.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.types.adi.Serializers;

import java.util.ArrayList;

/**
 * Server-side information model for the http://opcfoundation.org/UA/ADI/ namespace.
 */
public class InformationModel {

  /** A CodegenModel with the node classes and serializers of the namespace. */
  public static final CodegenModel MODEL;

  static {
    // Node classes registered with the model
    ArrayList<Class<? extends com.galbevo.ua.nodes.UaInstance>> list = new ArrayList<>();
    // Every entry must be a subtype of UaInstance to fit the list's element type, so a class
    // outside that hierarchy fails to compile here; a new node class has to be added in this block
    // to reach the model.
    list.add(AnalyserDeviceTypeNode.class);
    list.add(AnalyserDeviceStateMachineTypeNode.class);
    list.add(AnalyserChannelTypeNode.class);
    list.add(AnalyserChannelOperatingStateTypeNode.class);
    list.add(AnalyserChannelLocalStateTypeNode.class);
    list.add(AnalyserChannelMaintenanceStateTypeNode.class);
    list.add(AnalyserChannelStateMachineTypeNode.class);
    list.add(AnalyserChannelOperatingExecuteStateTypeNode.class);
    list.add(AnalyserChannel_OperatingModeSubStateMachineTypeNode.class);
    list.add(AnalyserChannel_OperatingModeExecuteSubStateMachineTypeNode.class);
    list.add(StreamTypeNode.class);
    list.add(SpectrometerDeviceStreamTypeNode.class);
    list.add(MassSpectrometerDeviceStreamTypeNode.class);
    list.add(ParticleSizeMonitorDeviceStreamTypeNode.class);
    list.add(AcousticSpectrometerDeviceStreamTypeNode.class);
    list.add(ChromatographDeviceStreamTypeNode.class);
    list.add(MNRDeviceStreamTypeNode.class);
    list.add(SpectrometerDeviceTypeNode.class);
    list.add(ParticleSizeMonitorDeviceTypeNode.class);
    list.add(ChromatographDeviceTypeNode.class);
    list.add(MassSpectrometerDeviceTypeNode.class);
    list.add(AcousticSpectrometerDeviceTypeNode.class);
    list.add(NMRDeviceTypeNode.class);
    list.add(AccessorySlotTypeNode.class);
    list.add(AccessorySlotStateMachineTypeNode.class);
    list.add(AccessoryTypeNode.class);
    list.add(DetectorTypeNode.class);
    list.add(SmartSamplingSystemTypeNode.class);
    list.add(SourceTypeNode.class);
    list.add(GcOvenTypeNode.class);
    list.add(EngineeringValueTypeNode.class);
    list.add(ChemometricModelTypeNode.class);
    list.add(ProcessVariableTypeNode.class);
    list.add(MVAModelTypeNode.class);
    list.add(MVAOutputParameterTypeNode.class);
    // MODEL is assigned only after the last add, so the constructor receives the complete list;
    // since MODEL is final, this is the only place it can be set.
    MODEL = new CodegenModel(list, Serializers.SERIALIZERS);
  }
}
