/*
 * Extends the acknowledgeable condition with alarm-specific children: a NodeId input node, a
 * suppressed-or-shelved flag, an optional maximum shelving time, an optional shelving state
 * machine, and the ActiveState and SuppressedState two-state variables. Property children are
 * reached through UaProperty getters. Two-state children are reached through TwoStateVariableType
 * getters whose value accessors use LocalizedText. Setters can throw StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * Type definition for AlarmConditionType interface
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2915")
public interface AlarmConditionType extends
    AcknowledgeableConditionType {

/**
 * Mandatory InstanceDeclaration AlarmConditionType.InputNode
 */
    public static final String INPUT_NODE = "InputNode";

    /**
     * The name ends in NodeNode because the child is itself called InputNode and the pattern
     * appends Node; this method returns the property node, while getInputNode returns its NodeId
     * value.
     */
    @Mandatory
    public UaProperty getInputNodeNode();

    @Mandatory
    public NodeId getInputNode();

    @Mandatory
    public void setInputNode(NodeId value) throws StatusException;

/**
 * Mandatory InstanceDeclaration AlarmConditionType.SuppressedOrShelved
 */
    public static final String SUPPRESSED_OR_SHELVED = "SuppressedOrShelved";

    @Mandatory
    public UaProperty getSuppressedOrShelvedNode();

    @Mandatory
    public Boolean isSuppressedOrShelved();

    @Mandatory
    public void setSuppressedOrShelved(Boolean value) throws StatusException;

/**
 * Optional InstanceDeclaration AlarmConditionType.MaxTimeShelved
 */
    public static final String MAX_TIME_SHELVED = "MaxTimeShelved";

    /**
     * MaxTimeShelved, ShelvingState and SuppressedState are marked Optional, so a given alarm
     * instance may lack them.
     */
    @Optional
    public UaProperty getMaxTimeShelvedNode();

    @Optional
    public Double getMaxTimeShelved();

    @Optional
    public void setMaxTimeShelved(Double value) throws StatusException;

/**
 * Optional InstanceDeclaration AlarmConditionType.ShelvingState
 */
    public static final String SHELVING_STATE = "ShelvingState";

    /**
     * ShelvingState has only a node getter, with no value getter or setter, because its type is a
     * state machine object rather than a single variable.
     */
    @Optional
    public ShelvedStateMachineType getShelvingStateNode();

/**
 * Mandatory InstanceDeclaration AlarmConditionType.EnabledState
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
 * Mandatory InstanceDeclaration AlarmConditionType.ActiveState
 */
    public static final String ACTIVE_STATE = "ActiveState";

    /**
     * ActiveState is Mandatory and is read and written as LocalizedText through its
     * TwoStateVariableType node.
     */
    @Mandatory
    public TwoStateVariableType getActiveStateNode();

    @Mandatory
    public void setActiveState(LocalizedText value) throws StatusException;

    @Mandatory
    public LocalizedText getActiveState();

/**
 * Optional InstanceDeclaration AlarmConditionType.SuppressedState
 */
    public static final String SUPPRESSED_STATE = "SuppressedState";

    @Optional
    public TwoStateVariableType getSuppressedStateNode();

    @Optional
    public void setSuppressedState(LocalizedText value) throws StatusException;

    @Optional
    public LocalizedText getSuppressedState();

}
