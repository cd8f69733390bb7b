/*
 * Abstract layer that places the NMRDeviceType interface on the analyser device implementation. It
 * declares no members, so every accessor on an NMRDeviceType node comes from
 * AnalyserDeviceTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.NMRDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * NMRDeviceType ObjectType
 */
public abstract class NMRDeviceTypeImplBase extends AnalyserDeviceTypeImpl implements NMRDeviceType {
    /** Instantiates an existing node as NMRDeviceType */
    protected NMRDeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
