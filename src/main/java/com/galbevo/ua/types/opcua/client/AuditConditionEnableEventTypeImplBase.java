/*
 * Declares AuditConditionEnableEventType but adds no properties of its own. The constructor passes
 * its arguments up to AuditConditionEventTypeImpl, so every accessor comes from the inherited
 * chain.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.AuditConditionEnableEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Abstract so that only AuditConditionEnableEventTypeImpl, which carries the type-definition
 * annotation, is instantiated.
 */
public abstract class AuditConditionEnableEventTypeImplBase extends AuditConditionEventTypeImpl implements AuditConditionEnableEventType {
    protected AuditConditionEnableEventTypeImplBase(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName typeName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, typeName, displayName);
    }
}
