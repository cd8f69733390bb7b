/*
 * Abstract layer that places the MassSpectrometerDeviceType interface on the analyser device
 * implementation. It declares no members, so all behaviour of a MassSpectrometerDeviceType node,
 * including any channels or streams it exposes, is inherited from AnalyserDeviceTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.MassSpectrometerDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * MassSpectrometerDeviceType ObjectType
 */
public abstract class MassSpectrometerDeviceTypeImplBase extends AnalyserDeviceTypeImpl
        implements MassSpectrometerDeviceType {
    /** Instantiates an existing node as MassSpectrometerDeviceType */
    protected MassSpectrometerDeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
