/*
 * Declares the typed view of an acknowledgeable condition node, bound to its type definition
 * through the TypeDefinitionId annotation. Each child has a String name constant and three
 * accessors: a getter for the child node, plus a value getter and a setter that read and write its
 * LocalizedText value. The setters can throw StatusException. Acknowledge and Confirm each take an
 * event id and a comment, and may throw StatusException or ServiceException. EnabledState comes
 * from ConditionType and is re-declared here with the Mandatory marker.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * Type definition for AcknowledgeableConditionType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2881")
public interface AcknowledgeableConditionType extends
    ConditionType {

/**
 * Mandatory InstanceDeclaration AcknowledgeableConditionType.EnabledState
 */
    public static final String ENABLED_STATE = "EnabledState";

    @Override
    @Mandatory
    public TwoStateVariableType getEnabledStateNode();

    @Override
    @Mandatory
    public void setEnabledState(LocalizedText value) throws StatusException;

    @Override
    @Mandatory
    public LocalizedText getEnabledState();

/**
 * Mandatory InstanceDeclaration AcknowledgeableConditionType.AckedState
 */
    public static final String ACKED_STATE = "AckedState";

    /**
     * AckedState is reached as a TwoStateVariableType node, while its value getter and setter deal
     * in that state's LocalizedText.
     */
    @Mandatory
    public TwoStateVariableType getAckedStateNode();

    @Mandatory
    public void setAckedState(LocalizedText value) throws StatusException;

    @Mandatory
    public LocalizedText getAckedState();

/**
 * Optional InstanceDeclaration AcknowledgeableConditionType.ConfirmedState
 */
    public static final String CONFIRMED_STATE = "ConfirmedState";

    /**
     * ConfirmedState is marked Optional, so an instance may lack this child, and callers should
     * not assume the node exists.
     */
    @Optional
    public TwoStateVariableType getConfirmedStateNode();

    @Optional
    public void setConfirmedState(LocalizedText value) throws StatusException;

    @Optional
    public LocalizedText getConfirmedState();

/**
 * InstanceDeclaration AcknowledgeableConditionType.Acknowledge
 */
    public static final String ACKNOWLEDGE = "Acknowledge";

    /**
     * Calls the Acknowledge Method. The declaring type for this method is AcknowledgeableConditionType.
     */
    public void acknowledge(byte[] EventId, LocalizedText Comment) throws StatusException, ServiceException;

/**
 * InstanceDeclaration AcknowledgeableConditionType.Confirm
 */
    public static final String CONFIRM = "Confirm";

    /**
     * Calls the Confirm Method. The declaring type for this method is AcknowledgeableConditionType.
     */
    public void confirm(byte[] EventId, LocalizedText Comment) throws StatusException, ServiceException;

}
