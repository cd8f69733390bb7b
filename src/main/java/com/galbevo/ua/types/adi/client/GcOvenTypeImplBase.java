/*
 * Abstract layer that places the GcOvenType interface on top of the accessory implementation. It
 * declares no members of its own, so all behaviour of a GcOvenType node is inherited from
 * AccessoryTypeImpl.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.GcOvenType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * GcOvenType ObjectType
 */
public abstract class GcOvenTypeImplBase extends AccessoryTypeImpl implements GcOvenType {
    /** Instantiates an existing node as GcOvenType */
    protected GcOvenTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
