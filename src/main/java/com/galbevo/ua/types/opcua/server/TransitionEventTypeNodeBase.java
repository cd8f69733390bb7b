/*
 * Gives the transition event node typed access to three child components, Transition, FromState
 * and ToState. Each is found by browse name in the standard UA namespace and cast to its node
 * class. Getters return null when a component is absent. Setters throw an unchecked exception in
 * that case and also wrap any StatusException from the write. afterCreate passes each of the three
 * children to callAfterCreateIfExists after the inherited setup.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TransitionEventType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class TransitionEventTypeNodeBase extends BaseEventTypeNode implements TransitionEventType {

    protected TransitionEventTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // The base-class hook runs before any child, then the children follow in the order
        // Transition, FromState, ToState.
        callAfterCreateIfExists(getTransitionNode());
        callAfterCreateIfExists(getFromStateNode());
        callAfterCreateIfExists(getToStateNode());
    }

    @Override
    @Mandatory
    public TransitionVariableTypeNode getTransitionNode() {
        // Casting a null lookup result yields null, so a missing component reaches the callers'
        // null checks; a component of another class would fail the cast.
        return (TransitionVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Transition"));
    }

    @Override
    @Mandatory
    public LocalizedText getTransition() {
        UaVariable node = getTransitionNode();
        if (node == null) {
            // An absent component gives null instead of an exception, unlike the setter below.
            return null;
        }
        // Unwraps the stored value through the nested getValue calls and casts it to
        // LocalizedText.
        return (org.opcfoundation.ua.builtintypes.LocalizedText) node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setTransition(LocalizedText value) {
        UaVariable node = getTransitionNode();
        if (node == null) {
            // Writing needs the component to exist; nothing here creates it on demand.
            throw new RuntimeException("Setting Transition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            // The checked StatusException is wrapped unchecked with the original as cause.
            throw new RuntimeException("Setting Transition failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public StateVariableTypeNode getFromStateNode() {
        // Same lookup pattern as Transition, but the component is cast to StateVariableTypeNode.
        return (StateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "FromState"));
    }

    @Override
    @Mandatory
    public LocalizedText getFromState() {
        UaVariable node = getFromStateNode();
        if (node == null) {
            // Null for a missing FromState component, matching getTransition.
            return null;
        }
        return (org.opcfoundation.ua.builtintypes.LocalizedText) node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setFromState(LocalizedText value) {
        UaVariable node = getFromStateNode();
        if (node == null) {
            throw new RuntimeException("Setting FromState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting FromState failed unexpectedly", e);
        }
    }

    @Override
    @Mandatory
    public StateVariableTypeNode getToStateNode() {
        // ToState is also a StateVariableTypeNode, looked up under its own browse name.
        return (StateVariableTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ToState"));
    }

    @Override
    @Mandatory
    public LocalizedText getToState() {
        UaVariable node = getToStateNode();
        if (node == null) {
            // Returns null rather than throwing when ToState is missing.
            return null;
        }
        return (org.opcfoundation.ua.builtintypes.LocalizedText) node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setToState(LocalizedText value) {
        UaVariable node = getToStateNode();
        if (node == null) {
            throw new RuntimeException("Setting ToState failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting ToState failed unexpectedly", e);
        }
    }
}
