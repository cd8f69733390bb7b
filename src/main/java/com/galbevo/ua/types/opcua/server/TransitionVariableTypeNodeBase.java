/*
 * Typed access to the properties of a transition variable node built on BaseDataVariableTypeNode:
 * a mandatory Id and the optional Name, Number, TransitionTime and EffectiveTransitionTime. Every
 * accessor looks its property up by browse name in the standard UA namespace on each call. For the
 * mandatory Id the getter throws when the property is missing; for the optional ones it returns
 * null. All setters throw an unchecked exception on a missing property and wrap a StatusException
 * from the write.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.TransitionVariableType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class TransitionVariableTypeNodeBase extends BaseDataVariableTypeNode implements TransitionVariableType {

    protected TransitionVariableTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    @Override
    public void afterCreate() {
        // No properties are handed on for creation hooks here; only the inherited setup runs.
        super.afterCreate();
    }

    @Override
    @Mandatory
    public UaProperty getIdNode() {
        // Null if the Id property was not created; the accessors below check for that.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Id"));
    }

    @Override
    @Mandatory
    public Object getId() {
        UaVariable node = getIdNode();
        if (node == null) {
            // Id is mandatory, so its absence is an error rather than a null result.
            throw new RuntimeException("Mandatory node Id does not exist");
        }
        // The value is returned uncast as Object, so the caller must know the concrete type
        // stored.
        return node.getValue().getValue().getValue();
    }

    @Override
    @Mandatory
    public void setId(Object value) {
        UaVariable node = getIdNode();
        if (node == null) {
            throw new RuntimeException("Setting Id failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                // The value goes to the property as given, with no type conversion in this method.
                node.setValue(value);
        }
        catch (StatusException e) {
            // The checked StatusException is rethrown unchecked with the cause kept.
            throw new RuntimeException("Setting Id failed unexpectedly", e);
        }
    }

    @Override
    @Optional
    public UaProperty getNameNode() {
        // Optional property: null here is expected when Name was not configured for the node.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Name"));
    }

    @Override
    @Optional
    public QualifiedName getName() {
        UaVariable node = getNameNode();
        if (node == null) {
            // A missing optional property reads as null, not as an error.
            return null;
        }
        // The cast fails if the stored value is not a QualifiedName.
        return (org.opcfoundation.ua.builtintypes.QualifiedName) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setName(QualifiedName value) {
        UaVariable node = getNameNode();
        if (node == null) {
            // Unlike the getter, absence here is an error.
            throw new RuntimeException("Setting Name failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting Name failed unexpectedly", e);
        }
    }

    @Override
    @Optional
    public UaProperty getNumberNode() {
        // Number is looked up the same way, under its own browse name.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Number"));
    }

    @Override
    @Optional
    public UnsignedInteger getNumber() {
        UaVariable node = getNumberNode();
        if (node == null) {
            // Null for an unconfigured Number property.
            return null;
        }
        // Expects an UnsignedInteger stored value.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setNumber(UnsignedInteger value) {
        UaVariable node = getNumberNode();
        if (node == null) {
            // An absent property makes the write fail instead of being ignored.
            throw new RuntimeException("Setting Number failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting Number failed unexpectedly", e);
        }
    }

    @Override
    @Optional
    public UaProperty getTransitionTimeNode() {
        // TransitionTime property, resolved by browse name on each call.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "TransitionTime"));
    }

    @Override
    @Optional
    public DateTime getTransitionTime() {
        UaVariable node = getTransitionTimeNode();
        if (node == null) {
            // Null when TransitionTime is absent.
            return null;
        }
        // The stored value must be a DateTime for the cast to succeed.
        return (org.opcfoundation.ua.builtintypes.DateTime) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setTransitionTime(DateTime value) {
        UaVariable node = getTransitionTimeNode();
        if (node == null) {
            throw new RuntimeException("Setting TransitionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting TransitionTime failed unexpectedly", e);
        }
    }

    @Override
    @Optional
    public UaProperty getEffectiveTransitionTimeNode() {
        // EffectiveTransitionTime is a separate property from TransitionTime, with its own browse
        // name.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "EffectiveTransitionTime"));
    }

    @Override
    @Optional
    public DateTime getEffectiveTransitionTime() {
        UaVariable node = getEffectiveTransitionTimeNode();
        if (node == null) {
            // Returns null when absent, like the other optional getters.
            return null;
        }
        // Cast to DateTime, as for TransitionTime.
        return (org.opcfoundation.ua.builtintypes.DateTime) node.getValue().getValue().getValue();
    }

    @Override
    @Optional
    public void setEffectiveTransitionTime(DateTime value) {
        UaVariable node = getEffectiveTransitionTimeNode();
        if (node == null) {
            // A missing property makes the write throw.
            throw new RuntimeException("Setting EffectiveTransitionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
                node.setValue(value);
        }
        catch (StatusException e) {
            throw new RuntimeException("Setting EffectiveTransitionTime failed unexpectedly", e);
        }
    }
}
