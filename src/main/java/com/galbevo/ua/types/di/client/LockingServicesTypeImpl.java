/*
 * Provides the concrete client class for DI locking services. The annotation binds it to the
 * LockingServicesType definition, and InformationModel lists this class for that type.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Binds this class to this DI type definition. The namespace is given by URI rather than index, so
 * the binding does not depend on a server's namespace table.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/DI/;i=6388")
public class LockingServicesTypeImpl extends LockingServicesTypeImplBase {
    /**
     * This constructor is public while the base constructor is protected, so only this class can
     * be created directly.
     */
    public LockingServicesTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }
}
