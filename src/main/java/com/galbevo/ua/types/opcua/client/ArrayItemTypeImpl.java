/*
 * Concrete client-side array item node that adds nothing to its abstract base beyond binding the
 * class to a type definition id.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Records the type definition node id, in the standard OPC UA namespace, that this class is
 * registered for.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12021")
public class ArrayItemTypeImpl extends ArrayItemTypeImplBase {
    public ArrayItemTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

}
