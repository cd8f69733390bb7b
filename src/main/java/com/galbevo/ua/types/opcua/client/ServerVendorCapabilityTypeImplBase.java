/*
 * Abstract link between the generic data-variable implementation and the
 * ServerVendorCapabilityType interface. It declares only a constructor, so everything the view
 * offers comes from BaseDataVariableTypeImpl or the interface.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.ServerVendorCapabilityType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class ServerVendorCapabilityTypeImplBase extends
        BaseDataVariableTypeImpl implements ServerVendorCapabilityType {

    /**
     * Protected, so only subclasses such as ServerVendorCapabilityTypeImpl can build it; the
     * arguments pass through unchanged.
     */
    protected ServerVendorCapabilityTypeImplBase(
            final AddressSpace addressSpace, final NodeId nodeId,
            final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
