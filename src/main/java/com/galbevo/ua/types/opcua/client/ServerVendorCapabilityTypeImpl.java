/*
 * Concrete, instantiable vendor-capability variable view with no behaviour of its own; the
 * constructor only forwards its four arguments to ServerVendorCapabilityTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2137")
public class ServerVendorCapabilityTypeImpl extends ServerVendorCapabilityTypeImplBase {

    public ServerVendorCapabilityTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
