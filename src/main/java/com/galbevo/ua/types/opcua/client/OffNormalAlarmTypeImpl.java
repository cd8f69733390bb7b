/*
 * Concrete client-side node class for an off-normal alarm. The TypeDefinitionId annotation links
 * it to a type in the OPC UA namespace, and its behaviour comes from its base.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class OffNormalAlarmType 
 * @see com.galbevo.ua.types.opcua.OffNormalAlarmType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10637")
public class OffNormalAlarmTypeImpl extends OffNormalAlarmTypeImplBase {
    /**
     * Forwards the owning address space and the node identity unchanged to the base constructor.
     */
    public OffNormalAlarmTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
