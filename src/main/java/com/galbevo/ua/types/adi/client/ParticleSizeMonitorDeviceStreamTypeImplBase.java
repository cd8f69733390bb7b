/*
 * Extends the stream implementation with typed access to two child components, ParameterSet and
 * AcquisitionData. Each is fetched by qualified name on every call and cast to its interface type,
 * with nothing cached between calls.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.types.adi.ParticleSizeMonitorDeviceStreamType;
import com.galbevo.ua.types.di.FunctionalGroupType;
import com.galbevo.ua.types.opcua.BaseObjectType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * ParticleSizeMonitorDeviceStreamType ObjectType
 */
public abstract class ParticleSizeMonitorDeviceStreamTypeImplBase extends StreamTypeImpl
        implements ParticleSizeMonitorDeviceStreamType {
    /** Instantiates an existing node as ParticleSizeMonitorDeviceStreamType */
    protected ParticleSizeMonitorDeviceStreamTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    @Override
    @Optional
    public BaseObjectType getParameterSetNode() {
        // ParameterSet is looked up in the DI namespace, not the ADI one, and a different URI
        // would give a different qualified name; a null result casts to null, while a component of
        // another type throws ClassCastException.
        return (BaseObjectType) getComponent(getQualifiedName("http://opcfoundation.org/UA/DI/", "ParameterSet"));
    }

    @Override
    @Mandatory
    public FunctionalGroupType getAcquisitionDataNode() {
        return (FunctionalGroupType) getComponent(getQualifiedName("http://opcfoundation.org/UA/ADI/", "AcquisitionData"));
    }
}
