/*
 * Abstract layer that attaches the MassSpectrometerDeviceStreamType interface to the stream
 * implementation. It declares no members, so every read or write on such a node goes through
 * StreamTypeImpl and its ancestors.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.MassSpectrometerDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * MassSpectrometerDeviceStreamType ObjectType
 */
public abstract class MassSpectrometerDeviceStreamTypeImplBase extends StreamTypeImpl
        implements MassSpectrometerDeviceStreamType {
    /** Instantiates an existing node as MassSpectrometerDeviceStreamType */
    protected MassSpectrometerDeviceStreamTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
            QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
