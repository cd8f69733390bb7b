package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * Type definition for AuditConditionEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2790")
public interface AuditConditionEventType extends
    AuditUpdateMethodEventType {

}
