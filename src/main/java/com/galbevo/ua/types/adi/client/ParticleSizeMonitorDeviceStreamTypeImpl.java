/*
 * Concrete client-side class for ParticleSizeMonitorDeviceStreamType nodes; it only forwards its
 * constructor arguments to its abstract base.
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
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=1032")
public class ParticleSizeMonitorDeviceStreamTypeImpl extends ParticleSizeMonitorDeviceStreamTypeImplBase {
    public ParticleSizeMonitorDeviceStreamTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
