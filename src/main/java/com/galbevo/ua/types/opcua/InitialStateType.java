package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

/**
 * The InitialState is a StateType Node representing the start state of a
 * state machine.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2309")
public interface InitialStateType extends StateType {
}
