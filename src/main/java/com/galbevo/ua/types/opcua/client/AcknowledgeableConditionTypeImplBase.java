package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.AcknowledgeableConditionType;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Objects of this ObjectType represent the current state of a Condition or can
 * be used in an Event to acknowledge a state of condition.
 */
public abstract class AcknowledgeableConditionTypeImplBase extends ConditionTypeImpl implements AcknowledgeableConditionType {

    protected AcknowledgeableConditionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * <b>EnabledState</b> Contains the enable state for the condition.
     *
     * @return the component, or null if not found.
     */
    @Override
    @Mandatory
    public TwoStateVariableType getEnabledStateNode() {
        // Looks the child up as a component in the standard UA namespace. If a node that is not a
        // TwoStateVariableType is stored under this name, the cast throws ClassCastException.
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnabledState"));
    }

    /**
     * Get the value of the Mandatory <b>EnabledState</b>.
     * <p>
     * Contains the enable state for the condition.
     *
     * @return the value or null if not set.
     * @throws RuntimeException
     *             if the node does not exist.
     */
    @Override
    @Mandatory
    public LocalizedText getEnabledState() {
        UaVariable node = getEnabledStateNode();
        // Unlike the optional getters, this getter reports a missing mandatory node by throwing
        // rather than by returning null.
        if (node == null) {
            throw new RuntimeException("Mandatory node EnabledState does not exist");
        }
        // Unwraps the DataValue, then the Variant, to reach the raw object. A value of any type
        // other than LocalizedText makes the cast below throw ClassCastException.
        Object value = node.getValue().getValue().getValue();
        return (LocalizedText) value;
    }

    /**
     * Set the value of the Mandatory <b>EnabledState</b>. To remove a Mandatory
     * Component (instance declaration), make it non-Mandatory in the
     * information model or ignore Mandatory Children from the type generator.
     * <p>
     * Contains the enable state for the condition.
     *
     * @param enabledState
     * @throws StatusException
     *             if the operation fails.
     */
    @Override
    @Mandatory
    public void setEnabledState(LocalizedText enabledState) throws StatusException {
        UaVariable node = getEnabledStateNode();
        // A missing node raises an unchecked RuntimeException rather than the declared
        // StatusException. Callers that catch only StatusException will not see it.
        if (node == null) {
            throw new RuntimeException("Setting EnabledState failed, the Optional node does not exist");
        }
        // Only the text is written here. The Id of the two-state variable is left untouched, so
        // the two can disagree after this call.
        node.setValue(enabledState);
    }

    /**
     * <b>AckedState</b> Contains the acknowledge state of the condition.
     *
     * @return the component, or null if not found.
     */
    @Override
    @Mandatory
    public TwoStateVariableType getAckedStateNode() {
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AckedState"));
    }

    /**
     * Get the value of the Mandatory <b>AckedState</b>.
     * <p>
     * Contains the acknowledge state of the condition.
     *
     * @return the value or null if not set.
     * @throws RuntimeException
     *             if the node does not exist.
     */
    @Override
    @Mandatory
    public LocalizedText getAckedState() {
        UaVariable node = getAckedStateNode();
        // Same rule as for EnabledState: a missing mandatory node throws instead of returning
        // null.
        if (node == null) {
            throw new RuntimeException("Mandatory node AckedState does not exist");
        }
        Object value = node.getValue().getValue().getValue();
        return (LocalizedText) value;
    }

    /**
     * Set the value of the Mandatory <b>AckedState</b>. To remove a Mandatory
     * Component (instance declaration), make it non-Mandatory in the
     * information model or ignore Mandatory Children from the type generator.
     * <p>
     * Contains the acknowledge state of the condition.
     *
     * @param ackedState
     * @throws StatusException
     *             if the operation fails.
     */
    @Override
    @Mandatory
    public void setAckedState(LocalizedText ackedState) throws StatusException {
        UaVariable node = getAckedStateNode();
        if (node == null) {
            // A missing node throws an unchecked RuntimeException, not the declared
            // StatusException.
            throw new RuntimeException("Setting AckedState failed, the Optional node does not exist");
        }
        node.setValue(ackedState);
    }

    /**
     * <b>ConfirmedState</b> Contains the confirm state of the condition.
     *
     * @return the component, or null if not found.
     */
    @Override
    @Optional
    public TwoStateVariableType getConfirmedStateNode() {
        // ConfirmedState is optional, so a null result from this lookup is an expected outcome.
        return (TwoStateVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ConfirmedState"));
    }

    /**
     * Get the value of the Optional <b>ConfirmedState</b>. A null return value
     * may also indicate that the Optional node does not exist.
     * <p>
     * Contains the confirm state of the condition.
     *
     * @return the value or null if not set.
     */
    @Override
    @Optional
    public LocalizedText getConfirmedState() {
        UaVariable node = getConfirmedStateNode();
        // For this optional node, absence returns null, which is the same result as an unset
        // value.
        if (node == null) {
            return null;
        }
        Object value = node.getValue().getValue().getValue();
        return (LocalizedText) value;
    }

    /**
     * Set the value of the Optional <b>ConfirmedState</b>. To remove a Optional
     * Component (instance declaration), make it non-Mandatory in the
     * information model or disable Optional Children from the type generator.
     * <p>
     * Contains the confirm state of the condition.
     *
     * @param confirmedState
     * @throws StatusException
     *             if the operation fails.
     */
    @Override
    @Optional
    public void setConfirmedState(LocalizedText confirmedState) throws StatusException {
        UaVariable node = getConfirmedStateNode();
        // Even though the node is optional, setting it when it is absent throws rather than doing
        // nothing.
        if (node == null) {
            throw new RuntimeException("Setting ConfirmedState failed, the Optional node does not exist");
        }
        node.setValue(confirmedState);
    }

    /**
     * This method is used to acknowledge a condition.
     *
     * @param eventId
     *            See Acknowledge definition for details.
     * @param comment
     *            See Acknowledge definition for details.
     * @throws MethodCallStatusException
     *             if the method is called and it fails.
     * @throws ServiceException
     *             if there is an error while preparing or invoking the method.
     */
    @Override
    public void acknowledge(byte[] eventId, LocalizedText comment) throws MethodCallStatusException, ServiceException {
        // The arguments are passed in the method's input order: event id first, then comment.
        Object[] args = new Object[] { eventId, comment };
        // Resolves the Acknowledge method by browse name in the standard UA namespace and calls it
        // on this condition.
        callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Acknowledge"), args);
    }

    /**
     * This method is used to confirm a condition.
     *
     * @param eventId
     *            See Confirm definition for details.
     * @param comment
     *            See Confirm definition for details.
     * @throws MethodCallStatusException
     *             if the method is called and it fails.
     * @throws ServiceException
     *             if there is an error while preparing or invoking the method.
     */
    @Override
    public void confirm(byte[] eventId, LocalizedText comment) throws MethodCallStatusException, ServiceException {
        // Same argument order as Acknowledge: event id, then comment.
        Object[] args = new Object[] { eventId, comment };
        callMethod(getQualifiedName("http://opcfoundation.org/UA/", "Confirm"), args);
    }

}
