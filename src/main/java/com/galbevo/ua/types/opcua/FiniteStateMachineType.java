package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * The FiniteStateMachineType is the formal definition of a finite state
 * machine instance.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2771")
public interface FiniteStateMachineType extends StateMachineType {
    /**
     * This component is mandatory. Its getter and setter deal in LocalizedText, while the node is
     * a FiniteStateVariableType that also carries the state's Id.
     */
    public static final String CURRENT_STATE = "CurrentState";
    /**
     * This component is optional, so an instance may lack it and callers must allow for its
     * absence.
     */
    public static final String LAST_TRANSITION = "LastTransition";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "CurrentState" component.
     */
    @Mandatory
    FiniteStateVariableType getCurrentStateNode();

    /**
     * The current state of the state machine.
     */
    @Override
    @Mandatory
    void setCurrentState(LocalizedText value) throws StatusException;

    /**
     * The current state of the state machine.
     */
    @Override
    @Mandatory
    LocalizedText getCurrentState();

    /**
     * The Node responsible for reflecting and setting the value of the
     * "LastTransition" component.
     */
    @Optional
    FiniteTransitionVariableType getLastTransitionNode();

    /**
     * The last transition executed by the state machine.
     */
    @Override
    @Optional
    void setLastTransition(LocalizedText value) throws StatusException;

    /**
     * The last transition executed by the state machine.
     */
    @Override
    @Optional
    LocalizedText getLastTransition();
}
