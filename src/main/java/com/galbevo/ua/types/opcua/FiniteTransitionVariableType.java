package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * The FiniteTransitionVariableType is subtype of the TransitionVariableType
 * that exposes the id for uniquely identifying the transition.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2767")
public interface FiniteTransitionVariableType extends TransitionVariableType {
    /**
     * The state variable type uses the same string. Here the Id is a NodeId that uniquely
     * identifies a transition rather than a state.
     */
    public static final String ID = "Id";

    /**
     * The Node responsible for reflecting and setting the value of the "Id"
     * elementary Property.
     */
    @Override
    @Mandatory
    UaProperty getIdNode();

    /**
     * A unique identifier for the transition.
     */
    @Mandatory
    NodeId getId();

    /**
     * A unique identifier for the transition.
     */
    @Mandatory
    void setId(NodeId value) throws StatusException;
}
