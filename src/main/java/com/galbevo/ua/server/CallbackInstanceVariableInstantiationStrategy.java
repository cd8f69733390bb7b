/*
 * Instantiation strategy that creates a CallbackInstanceVariable for the requested node id, tied
 * to the instance declaration's node id, and gives it the constructor's callback. Every variable
 * created shares that one callback object. A StatusException during creation becomes a
 * UaInstantiationException with the original as cause.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.CallbackInstanceVariable;
import com.galbevo.ua.server.nodes.UaVariableCallback;

public class CallbackInstanceVariableInstantiationStrategy
        implements InstantiationStrategy {

    private final UaVariableCallback callback;

    public CallbackInstanceVariableInstantiationStrategy(final UaVariableCallback callback) {
        this.callback = callback;
    }

    @Override
    public UaNode createInstance(
            InstantiationParameters params) {
        try {
            CallbackInstanceVariable variable = new CallbackInstanceVariable(params.getNodeManager(), params.getNodeId(), params.getInstanceDeclaration().getNodeId());

            variable.setCallback(this.callback);

            return variable;
        } catch (StatusException e) {
            throw new UaInstantiationException("", e);
        }
    }

    @Override
    public boolean createsCompleteHierarchy() {
        return true;
    }

}
