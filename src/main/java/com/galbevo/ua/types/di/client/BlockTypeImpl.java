/*
 * Concrete client node class for the DI block type; it adds no members and only passes its
 * constructor arguments up to BlockTypeImplBase.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation value is an expanded NodeId string, with the namespace URI after nsu= and a
 * numeric identifier after i=.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=1003")
public class BlockTypeImpl extends BlockTypeImplBase {
    public BlockTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
