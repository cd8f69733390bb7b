/*
 * Abstract layer that places the ParticleSizeMonitorDeviceType interface on the analyser device
 * implementation. It declares no members, so all behaviour of a ParticleSizeMonitorDeviceType node
 * is inherited from AnalyserDeviceTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * ParticleSizeMonitorDeviceType ObjectType
 */
public abstract class ParticleSizeMonitorDeviceTypeImplBase extends AnalyserDeviceTypeImpl
        implements ParticleSizeMonitorDeviceType {
    /** Instantiates an existing node as ParticleSizeMonitorDeviceType */
    protected ParticleSizeMonitorDeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
