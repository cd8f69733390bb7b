/*
 * Typed view of the audit event for shelving a condition, adding one Mandatory ShelvingTime
 * property held as a Double.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type definition for AuditConditionShelvingEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11093")
public interface AuditConditionShelvingEventType extends
    AuditConditionEventType {

/**
 * Mandatory InstanceDeclaration AuditConditionShelvingEventType.ShelvingTime
 */
    public static final String SHELVING_TIME = "ShelvingTime";

    @Mandatory
    public UaProperty getShelvingTimeNode();

    /**
     * ShelvingTime is a Double, the same type as AlarmConditionType's MaxTimeShelved; neither
     * accessor states a unit.
     */
    @Mandatory
    public Double getShelvingTime();

    @Mandatory
    public void setShelvingTime(Double value) throws StatusException;

}
