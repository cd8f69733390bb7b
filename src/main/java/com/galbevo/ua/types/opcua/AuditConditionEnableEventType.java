package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AuditConditionEnableEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2803")
public interface AuditConditionEnableEventType extends
    AuditConditionEventType {

}
