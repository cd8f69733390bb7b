/*
 * Declares AuditConditionEventType and adds no accessors. The constructor forwards to
 * AuditUpdateMethodEventTypeImpl, so this layer only fixes where the condition audit types sit in
 * the class hierarchy.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuditConditionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract, so the annotated AuditConditionEventTypeImpl is the class actually instantiated.
 */
public abstract class AuditConditionEventTypeImplBase extends AuditUpdateMethodEventTypeImpl implements AuditConditionEventType {
    protected AuditConditionEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }
}
