/*
 * Gives the transition object node, built on BaseObjectTypeNode, typed access to its
 * TransitionNumber property, found by browse name in the standard UA namespace on each call. The
 * getter throws instead of returning null when the property is missing, and the setter throws in
 * that case too.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TransitionType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class TransitionTypeNodeBase extends BaseObjectTypeNode implements TransitionType {

    protected TransitionTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
    }

    @Override
    @Mandatory
    public UaProperty getTransitionNumberNode() {
        // Null when the property was not created; both accessors guard against that.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "TransitionNumber"));
    }

    @Override
    @Mandatory
    public UnsignedInteger getTransitionNumber() {
        UaVariable node = getTransitionNumberNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node TransitionNumber does not exist");
        }
        // Casts the unwrapped raw value to UnsignedInteger; a stored value of another class fails
        // the cast.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setTransitionNumber(UnsignedInteger value) {
        UaVariable node = getTransitionNumberNode();
        if (node == null) {
            throw new RuntimeException("Setting TransitionNumber failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            // Wraps the checked StatusException unchecked, keeping it as the cause.
            throw new RuntimeException("Setting TransitionNumber failed unexpectedly", e);
        }
    }
}
