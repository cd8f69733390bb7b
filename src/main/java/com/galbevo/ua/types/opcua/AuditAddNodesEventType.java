/*
 * Typed view of an audit event recording a node-addition request, exposing the Mandatory
 * NodesToAdd property as an AddNodesItem array through a node getter and a value getter and
 * setter.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.core.AddNodesItem;

/**
 * Type definition for AuditAddNodesEventType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2091")
public interface AuditAddNodesEventType extends
    AuditNodeManagementEventType {

/**
 * Mandatory InstanceDeclaration AuditAddNodesEventType.NodesToAdd
 */
    public static final String NODES_TO_ADD = "NodesToAdd";

    @Mandatory
    public UaProperty getNodesToAddNode();

    /**
     * This is a whole-array accessor; the setter replaces every item together.
     */
    @Mandatory
    public AddNodesItem[] getNodesToAdd();

    @Mandatory
    public void setNodesToAdd(AddNodesItem[] value) throws StatusException;

}
