package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.NodeId;

/**
 * The FiniteStateVariableType is subtype of the StateVariableType that
 * exposes the id for uniquely identifying the state.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2760")
public interface FiniteStateVariableType extends StateVariableType {
    /**
     * The transition variable type uses the same string. Here the Id is a NodeId that identifies
     * the state uniquely.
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
     * A unique identifier for the state.
     */
    @Mandatory
    NodeId getId();

    /**
     * A unique identifier for the state.
     */
    @Mandatory
    void setId(NodeId value) throws StatusException;
}
