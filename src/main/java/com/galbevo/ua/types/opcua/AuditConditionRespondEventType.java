/*
 * Typed view of the audit event for a response to a condition, adding one Mandatory
 * SelectedResponse property with a node getter, a value getter and a setter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

/**
 * Type definition for AuditConditionRespondEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8927")
public interface AuditConditionRespondEventType extends
    AuditConditionEventType {

/**
 * Mandatory InstanceDeclaration AuditConditionRespondEventType.SelectedResponse
 */
    public static final String SELECTED_RESPONSE = "SelectedResponse";

    @Mandatory
    public UaProperty getSelectedResponseNode();

    /**
     * The selected response is a boxed Integer, so null can be represented and is distinct from
     * zero.
     */
    @Mandatory
    public Integer getSelectedResponse();

    @Mandatory
    public void setSelectedResponse(Integer value) throws StatusException;

}
