/*
 * Gives the client view of a DI block every topology element getter by inheritance and adds
 * nothing of its own. It extends the concrete TopologyElementTypeImpl rather than its abstract
 * base.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.di.BlockType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Client side of the DI BlockType. It adds no members to the topology element.
 */
public abstract class BlockTypeImplBase extends TopologyElementTypeImpl implements BlockType {
    /**
     * Passes all four arguments up unchanged and is protected, so only subclasses such as
     * BlockTypeImpl create instances.
     */
    protected BlockTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
