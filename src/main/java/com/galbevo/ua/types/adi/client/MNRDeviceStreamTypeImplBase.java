/*
 * Abstract layer that attaches the MNRDeviceStreamType interface to the stream implementation. It
 * declares no members, so every accessor a caller uses on an MNRDeviceStreamType node comes from
 * StreamTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.MNRDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * MNRDeviceStreamType ObjectType
 */
public abstract class MNRDeviceStreamTypeImplBase extends StreamTypeImpl implements MNRDeviceStreamType {
    /** Instantiates an existing node as MNRDeviceStreamType */
    protected MNRDeviceStreamTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
