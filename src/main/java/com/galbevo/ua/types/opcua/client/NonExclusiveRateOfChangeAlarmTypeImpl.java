/*
 * Concrete client-side node class for a non-exclusive rate-of-change alarm. The TypeDefinitionId
 * annotation binds it to a type in the OPC UA namespace, and every accessor it has is inherited.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * class NonExclusiveRateOfChangeAlarmType 
 * @see com.galbevo.ua.types.opcua.NonExclusiveRateOfChangeAlarmType
 **/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=10214")
public class NonExclusiveRateOfChangeAlarmTypeImpl extends NonExclusiveRateOfChangeAlarmTypeImplBase {
    /**
     * Forwards the address space and the node's id, browse name and display name unchanged to the
     * base constructor.
     */
    public NonExclusiveRateOfChangeAlarmTypeImpl(final AddressSpace addressSpace,
        final NodeId nodeId, final QualifiedName browseName, final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
