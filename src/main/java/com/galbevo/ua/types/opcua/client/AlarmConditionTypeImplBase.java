/*
 * Gives a client-side alarm condition node typed access to its child nodes, each found by browse
 * name in the standard OPC UA namespace. Each item has a node lookup, and most also have a value
 * getter and a setter. The getter calls the lookup and unwraps the stored value, and the setter
 * calls the same lookup and writes through setValue. Properties come from getProperty, while state
 * components come from getComponent and are cast to TwoStateVariableType or
 * ShelvedStateMachineType. A missing node makes every setter throw a RuntimeException, while
 * getters either return null or throw, depending on the item.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AlarmConditionType;
import com.galbevo.ua.types.opcua.ShelvedStateMachineType;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* The AlarmConditionType contains the basic properties for alarms.
*/
public abstract class AlarmConditionTypeImplBase extends AcknowledgeableConditionTypeImpl implements AlarmConditionType {
    /**
     * Passes the address space, node id, browse name and display name unchanged to the
     * acknowledgeable condition base; this class declares no fields, so all state lives in the
     * base.
     */
    protected AlarmConditionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getInputNodeNode() {
        // The lookup runs on every call and nothing is cached here, so the getter and setter below
        // each repeat it before touching the value.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InputNode"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public NodeId getInputNode() {
        // Returns null when the property is absent rather than throwing, so callers must check for
        // null even though the item is marked Mandatory.
        UaProperty n = getInputNodeNode();
        if (n==null) {
            return null;
        }

        // Unwraps three levels of getValue to reach the raw stored object and casts it to NodeId;
        // a stored object of any other type throws ClassCastException.
        return (NodeId) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setInputNode(NodeId value) throws StatusException {
        UaVariable n = getInputNodeNode();
        if (n==null) {
            // When the node is missing, the setters here throw an unchecked RuntimeException, not
            // StatusException, so a caller that catches only StatusException will not catch this
            // case.
            throw new RuntimeException("Setting InputNode failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Mandatory
    public UaProperty getSuppressedOrShelvedNode() {
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "SuppressedOrShelved"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Mandatory
    public Boolean isSuppressedOrShelved() {
        UaProperty n = getSuppressedOrShelvedNode();
        if (n==null) {
            return null;
        }

        // The wrapper type Boolean is returned so that the absent-node case can be reported as
        // null instead of being forced to true or false.
        return (Boolean) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Mandatory
    public void setSuppressedOrShelved(Boolean value) throws StatusException {
        UaVariable n = getSuppressedOrShelvedNode();
        if (n==null) {
            throw new RuntimeException("Setting SuppressedOrShelved failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Property node.
    */
    @Override
    @Optional
    public UaProperty getMaxTimeShelvedNode() {
        // MaxTimeShelved is marked Optional, and both methods below rely on this lookup, so its
        // absence yields null on read and an exception on write.
        return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxTimeShelved"));
    }

    /**
    * Property value getter.
    */
    @Override
    @Optional
    public Double getMaxTimeShelved() {
        UaProperty n = getMaxTimeShelvedNode();
        if (n==null) {
            return null;
        }

        // The stored object is cast to Double and returned as it is; for example, a stored 3600.0
        // comes back as 3600.0, with no unit conversion done in this method.
        return (Double) n.getValue().getValue().getValue();
    }

    /**
    * Property value setter.
    */
    @Override
    @Optional
    public void setMaxTimeShelved(Double value) throws StatusException {
        UaVariable n = getMaxTimeShelvedNode();
        if (n==null) {
            throw new RuntimeException("Setting MaxTimeShelved failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Component node.
    */
    @Override
    @Mandatory
    public TwoStateVariableType getEnabledStateNode() {
        // State variables are child components rather than properties, so getComponent is used;
        // the cast throws ClassCastException if the child under this name is not a
        // TwoStateVariableType.
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
    }

    /**
    * Component value getter.
    */
    @Override
    @Mandatory
    public LocalizedText getEnabledState() {
        UaVariable n = getEnabledStateNode();
        if (n==null) {
            // Unlike the property getters above, a missing EnabledState makes the getter throw
            // instead of returning null.
            throw new RuntimeException("Mandatory node EnabledState does not exist");
        }

        // Returns the component's own value cast to LocalizedText, the text form of the state that
        // a client would display.
        return (LocalizedText) n.getValue().getValue().getValue();
    }

    /**
    * Component value setter.
    */
    @Override
    @Mandatory
    public void setEnabledState(LocalizedText value) throws StatusException {
        UaVariable n = getEnabledStateNode();
        if (n==null) {
            throw new RuntimeException("Setting EnabledState failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Component node.
    */
    @Override
    @Mandatory
    public TwoStateVariableType getActiveStateNode() {
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ActiveState"));
    }

    /**
    * Component value getter.
    */
    @Override
    @Mandatory
    public LocalizedText getActiveState() {
        UaVariable n = getActiveStateNode();
        if (n==null) {
            // ActiveState follows the same rule as EnabledState: its absence throws a
            // RuntimeException here rather than returning null.
            throw new RuntimeException("Mandatory node ActiveState does not exist");
        }

        return (LocalizedText) n.getValue().getValue().getValue();
    }

    /**
    * Component value setter.
    */
    @Override
    @Mandatory
    public void setActiveState(LocalizedText value) throws StatusException {
        UaVariable n = getActiveStateNode();
        if (n==null) {
            throw new RuntimeException("Setting ActiveState failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Component node.
    */
    @Override
    @Optional
    public TwoStateVariableType getSuppressedStateNode() {
        // SuppressedState is Optional, so its getter returns null when the component is not found,
        // while its setter still throws.
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SuppressedState"));
    }

    /**
    * Component value getter.
    */
    @Override
    @Optional
    public LocalizedText getSuppressedState() {
        UaVariable n = getSuppressedStateNode();
        if (n==null) {
            return null;
        }

        return (LocalizedText) n.getValue().getValue().getValue();
    }

    /**
    * Component value setter.
    */
    @Override
    @Optional
    public void setSuppressedState(LocalizedText value) throws StatusException {
        UaVariable n = getSuppressedStateNode();
        if (n==null) {
            throw new RuntimeException("Setting SuppressedState failed, the Optional node does not exist");
        }
        n.setValue(value);
    }

    /**
    * Component node.
    */
    @Override
    @Optional
    public ShelvedStateMachineType getShelvingStateNode() {
        // ShelvingState is exposed only as a node, with no value getter or setter, so callers work
        // with the returned state machine directly; a null lookup result passes through the cast
        // as null.
        return (ShelvedStateMachineType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ShelvingState"));
    }

}
