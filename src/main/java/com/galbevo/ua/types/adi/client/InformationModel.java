/*
 * Builds a single CodegenModel for the ADI client types by pairing a list of concrete node classes
 * with the ADI serializers, and holds it in MODEL. createModel runs during static initialization,
 * so MODEL is already built when any code first reads it.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.types.adi.Serializers;

import java.util.ArrayList;

public class InformationModel {
    /**
     * Shared by every caller and built once, when this class initializes.
     */
    public static final CodegenModel MODEL = createModel();

    private static CodegenModel createModel() {
        // Holds concrete Impl classes, not their abstract bases; a type class left out of this
        // list is not among the classes handed to the model.
        ArrayList classes = new ArrayList<>();
        // Thirty-five classes are added, in the order written here.
        classes.add(AnalyserDeviceTypeImpl.class);
        classes.add(AnalyserDeviceStateMachineTypeImpl.class);
        classes.add(AnalyserChannelTypeImpl.class);
        classes.add(AnalyserChannelOperatingStateTypeImpl.class);
        classes.add(AnalyserChannelLocalStateTypeImpl.class);
        classes.add(AnalyserChannelMaintenanceStateTypeImpl.class);
        classes.add(AnalyserChannelStateMachineTypeImpl.class);
        classes.add(AnalyserChannelOperatingExecuteStateTypeImpl.class);
        classes.add(AnalyserChannel_OperatingModeSubStateMachineTypeImpl.class);
        classes.add(AnalyserChannel_OperatingModeExecuteSubStateMachineTypeImpl.class);
        classes.add(StreamTypeImpl.class);
        classes.add(SpectrometerDeviceStreamTypeImpl.class);
        classes.add(MassSpectrometerDeviceStreamTypeImpl.class);
        classes.add(ParticleSizeMonitorDeviceStreamTypeImpl.class);
        classes.add(AcousticSpectrometerDeviceStreamTypeImpl.class);
        classes.add(ChromatographDeviceStreamTypeImpl.class);
        classes.add(MNRDeviceStreamTypeImpl.class);
        classes.add(SpectrometerDeviceTypeImpl.class);
        classes.add(ParticleSizeMonitorDeviceTypeImpl.class);
        classes.add(ChromatographDeviceTypeImpl.class);
        classes.add(MassSpectrometerDeviceTypeImpl.class);
        classes.add(AcousticSpectrometerDeviceTypeImpl.class);
        classes.add(NMRDeviceTypeImpl.class);
        classes.add(AccessorySlotTypeImpl.class);
        classes.add(AccessorySlotStateMachineTypeImpl.class);
        classes.add(AccessoryTypeImpl.class);
        classes.add(DetectorTypeImpl.class);
        classes.add(SmartSamplingSystemTypeImpl.class);
        classes.add(SourceTypeImpl.class);
        classes.add(GcOvenTypeImpl.class);
        classes.add(EngineeringValueTypeImpl.class);
        classes.add(ChemometricModelTypeImpl.class);
        classes.add(ProcessVariableTypeImpl.class);
        classes.add(MVAModelTypeImpl.class);
        classes.add(MVAOutputParameterTypeImpl.class);
        // Hands the class list and Serializers.SERIALIZERS to the CodegenModel constructor
        // together; the result becomes MODEL.
        return new CodegenModel(classes, Serializers.SERIALIZERS);
    }
}
