package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * A TwoStateVariable is a specialization of the StateVariableType. It represents the ConditionVariables of an Condition that can be in
 * one of two fixed states.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=8995")
public interface TwoStateVariableType extends StateVariableType {
    /**
     * Browse names of this variable's child properties. Id is a Boolean: TRUE means the condition
     * variable is in TrueState and FALSE means FalseState. Id and the state text are set
     * separately, so keeping them in agreement is up to the caller.
     */
    static final String ID = "Id";
    /**
     * TransitionTime is optional and records when the state last changed. Its getter returns null
     * both when the value is unset and when the node is missing, so null cannot tell the two cases
     * apart.
     */
    static final String TRANSITION_TIME = "TransitionTime";
    /**
     * EffectiveTransitionTime is a separate optional property holding the effective time of the
     * last transition. The same null ambiguity applies to it.
     */
    static final String EFFECTIVE_TRANSITION_TIME = "EffectiveTransitionTime";
    /**
     * TrueState and FalseState are optional here. In TwoStateDiscreteType the same names are
     * mandatory, so code shared between the two types must allow for a missing node.
     */
    static final String TRUE_STATE = "TrueState";
    /**
     * FalseState is the text paired with Id FALSE, just as TrueState is paired with Id TRUE.
     */
    static final String FALSE_STATE = "FalseState";

    /**
     * <b>Id</b> If TRUE then the corresponding ConditionVariable is in the TrueState,
     * if FALSE then the corresponding ConditionVariable is in the FalseState.
     *
     * @return the component, or null if not found.
     */
    @Override
    @Mandatory
    UaProperty getIdNode();

    /**
     * Get the value of the Mandatory <b>Id</b>.
     * If TRUE then the corresponding ConditionVariable is in the TrueState,
     * if FALSE then the corresponding ConditionVariable is in the FalseState.
     * <p>
     *
     * @return the value or null if not set.
     */
    @Mandatory
    Boolean isId();

    /**
     * Set the value of the Mandatory <b>Id</b>.
     * To remove a Mandatory Component (instance declaration), make
     * it non-Mandatory in the information model or ignore Mandatory Children from the type generator.
     * <p>
     * If TRUE then the corresponding ConditionVariable is in the TrueState,
     * if FALSE then the corresponding ConditionVariable is in the FalseState.
     *
     * @param ID
     * @throws StatusException if the operation fails.
     */
    @Mandatory
    void setId(Boolean ID) throws StatusException;

    /**
     * <b>TransitionTime</b>
     * The time of last state transition.
     *
     * @return the component, or null if not found.
     */
    @Optional
    UaProperty getTransitionTimeNode();

    /**
     * Get the value of the Optional <b>TransitionTime</b>.
     * A null return value may also indicate that the Optional node does not exist.
     * <p>
     * The time of last state transition.
     *
     * @return the value or null if not set.
     */
    @Optional
    DateTime getTransitionTime();

    /**
     * Set the value of the Optional <b>TransitionTime</b>.
     * To remove a Optional Component (instance declaration), make
     * it non-Mandatory in the information model or disable Optional Children from the type generator.
     * <p>
     * The time of last state transition.
     *
     * @param transitionTime
     * @throws StatusException if the operation fails.
     */
    @Optional
    void setTransitionTime(DateTime transitionTime) throws StatusException;

    /**
     * <b>EffectiveTransitionTime</b>
     * The effective time of last state transition.
     *
     * @return the component, or null if not found.
     */
    @Optional
    UaProperty getEffectiveTransitionTimeNode();

    /**
     * Get the value of the Optional <b>EffectiveTransitionTime</b>.
     * A null return value may also indicate that the Optional node does not exist.
     * <p>
     * The effective time of last state transition.
     *
     * @return the value or null if not set.
     */
    @Optional
    DateTime getEffectiveTransitionTime();

    /**
     * Set the value of the Optional <b>EffectiveTransitionTime</b>.
     * To remove a Optional Component (instance declaration), make
     * it non-Mandatory in the information model or disable Optional Children from the type generator.
     * <p>
     * The effective time of last state transition.
     *
     * @param effectiveTransitionTime
     * @throws StatusException if the operation fails.
     */
    @Optional
    void setEffectiveTransitionTime(DateTime effectiveTransitionTime) throws StatusException;

    /**
     * <b>TrueState</b>
     * The text description of the TRUE state.
     *
     * @return the component, or null if not found.
     */
    @Optional
    UaProperty getTrueStateNode();

    /**
     * Get the value of the Optional <b>TrueState</b>.
     * A null return value may also indicate that the Optional node does not exist.
     * <p>
     * The text description of the TRUE state.
     *
     * @return the value or null if not set.
     */
    @Optional
    LocalizedText getTrueState();

    /**
     * Set the value of the Optional <b>TrueState</b>.
     * To remove a Optional Component (instance declaration), make
     * it non-Mandatory in the information model or disable Optional Children from the type generator.
     * <p>
     * The text description of the TRUE state.
     *
     * @param trueState
     * @throws StatusException if the operation fails.
     */
    @Optional
    void setTrueState(LocalizedText trueState) throws StatusException;

    /**
     * <b>FalseState</b>
     * The text description of the FALSE state.
     *
     * @return the component, or null if not found.
     */
    @Optional
    UaProperty getFalseStateNode();

    /**
     * Get the value of the Optional <b>FalseState</b>.
     * A null return value may also indicate that the Optional node does not exist.
     * <p>
     * The text description of the FALSE state.
     *
     * @return the value or null if not set.
     */
    @Optional
    LocalizedText getFalseState();

    /**
     * Set the value of the Optional <b>FalseState</b>.
     * To remove a Optional Component (instance declaration), make
     * it non-Mandatory in the information model or disable Optional Children from the type generator.
     * <p>
     * The text description of the FALSE state.
     *
     * @param falseState
     * @throws StatusException if the operation fails.
     */
    @Optional
    void setFalseState(LocalizedText falseState) throws StatusException;

}
