/*
 * Gives the client view of a DI device every topology element getter by inheritance and adds
 * nothing of its own. It extends the concrete TopologyElementTypeImpl rather than its abstract
 * base.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.di.DeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI DeviceType. It adds no members to the topology element.
 */
public abstract class DeviceTypeImplBase extends TopologyElementTypeImpl implements DeviceType {
    /**
     * Passes all four arguments up unchanged and is protected, so only subclasses such as
     * DeviceTypeImpl create instances.
     */
    protected DeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
