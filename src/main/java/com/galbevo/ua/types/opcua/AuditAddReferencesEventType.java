/*
 * Typed view of an audit event recording a reference-addition request, exposing the Mandatory
 * ReferencesToAdd property as an AddReferencesItem array through a node getter and a value getter
 * and setter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AddReferencesItem;

/**
 * Type definition for AuditAddReferencesEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2095")
public interface AuditAddReferencesEventType extends
    AuditNodeManagementEventType {

/**
 * Mandatory InstanceDeclaration AuditAddReferencesEventType.ReferencesToAdd
 */
    public static final String REFERENCES_TO_ADD = "ReferencesToAdd";

    @Mandatory
    public UaProperty getReferencesToAddNode();

    /**
     * This is a whole-array accessor; the setter replaces every item together.
     */
    @Mandatory
    public AddReferencesItem[] getReferencesToAdd();

    @Mandatory
    public void setReferencesToAdd(AddReferencesItem[] value) throws StatusException;

}
