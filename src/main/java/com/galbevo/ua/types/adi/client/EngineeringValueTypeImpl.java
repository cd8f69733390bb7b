/*
 * Concrete client-side class for EngineeringValueType nodes; it adds no behaviour to its abstract
 * base and only forwards its four constructor arguments.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Expanded node id in the standard nsu=<namespace URI>;i=<number> form, naming this class's type
 * in the ADI namespace.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=9380")
public class EngineeringValueTypeImpl extends EngineeringValueTypeImplBase {
    public EngineeringValueTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
