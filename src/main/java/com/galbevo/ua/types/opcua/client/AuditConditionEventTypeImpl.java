/*
 * Concrete condition audit event node. It is the parent of the acknowledge, comment, confirm,
 * enable, respond and shelving base classes, and its constructor forwards to
 * AuditConditionEventTypeImplBase.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * The annotation ties this class to the type definition named by the namespace URI and numeric id
 * in the string.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2790")
public class AuditConditionEventTypeImpl extends AuditConditionEventTypeImplBase {
    public AuditConditionEventTypeImpl(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }
}
