/*
 * Concrete client-side class for MNRDeviceStreamType nodes; it only forwards the constructor
 * arguments to its abstract base.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Expanded node id, in nsu=<namespace URI>;i=<number> form, of this class's type in the ADI
 * namespace.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1035")
public class MNRDeviceStreamTypeImpl extends MNRDeviceStreamTypeImplBase {
    public MNRDeviceStreamTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
