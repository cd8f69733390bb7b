/*
 * Instantiation strategy that creates a CallbackInstanceProperty for the requested node id, tied
 * to the instance declaration's node id, and attaches the callback given to the constructor. A
 * StatusException during creation is rethrown as a UaInstantiationException that carries the
 * cause.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.nodes.CallbackInstanceProperty;
import com.galbevo.ua.server.nodes.UaVariableCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallbackInstancePropertyInstantiationStrategy implements InstantiationStrategy {

    private static final Logger logger = LoggerFactory.getLogger(CallbackInstancePropertyInstantiationStrategy.class);

    /**
     * The same callback object is given to every property this strategy creates.
     */
    private final UaVariableCallback callback;

    public CallbackInstancePropertyInstantiationStrategy(final UaVariableCallback callback) {
        this.callback = callback;
    }

    @Override
    public UaNode createInstance(
            InstantiationParameters params) {
        logger.debug("Creating CallbackInstanceProperty");

        try {
            CallbackInstanceProperty property = new CallbackInstanceProperty(params.getNodeManager(), params.getNodeId(), params.getInstanceDeclaration().getNodeId());

            property.setCallback(this.callback);

            return property;
        } catch (StatusException e) {
            throw new UaInstantiationException("", e);
        }
    }

    @Override
    public boolean createsCompleteHierarchy() {
        return true;
    }
}
