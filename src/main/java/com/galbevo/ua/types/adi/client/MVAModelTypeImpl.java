/*
 * Concrete client-side class for MVAModelType nodes; it adds nothing and forwards the constructor
 * arguments to its base.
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
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2009")
public class MVAModelTypeImpl extends MVAModelTypeImplBase {
    public MVAModelTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
            LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
