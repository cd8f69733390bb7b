package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.HistoryServerCapabilitiesType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Class representing Nodes with type HistoryServerCapabilitiesType.
 * <p>
 * Specifies the configurable capabilities of the UA server that provides access to historical data.
 */
public abstract class HistoryServerCapabilitiesTypeNodeBase extends
                BaseObjectTypeNode implements HistoryServerCapabilitiesType {

    /**
     * Protected, so only subclasses and classes in this package can construct it. All arguments go
     * unchanged to the superclass.
     */
    protected HistoryServerCapabilitiesTypeNodeBase(
        final NodeManagerUaNode nodeManager,
        final NodeId nodeId,
        final QualifiedName browseName,
        final LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * Runs after the node and its children are created. The superclass hook goes first, so
     * inherited setup is complete before the AggregateFunctions folder gets its own call.
     */
    @Override
    public void afterCreate() {
        super.afterCreate();

        // Of all the children, only the AggregateFunctions folder is forwarded; the capability
        // properties get no after-create step here. The getter may return null and is passed on
        // anyway, so the helper must accept a missing folder.
        callAfterCreateIfExists(getAggregateFunctionsNode());
    }

    /**
     * AccessHistoryDataCapability - Whether the server is capable of providing access to historical data.
     *
     * @see #isAccessHistoryDataCapability()
     * @return the AccessHistoryDataCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getAccessHistoryDataCapabilityNode() {
        // Children are found by browse name in the standard OPC UA namespace URI, not by node id.
        // A misspelled name or namespace yields null without any error.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "AccessHistoryDataCapability");
        // Searches properties only. A null result goes to the caller unchanged, so callers of the
        // Node getters must test for null themselves.
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the AccessHistoryDataCapability property.
     *
     * @see #getAccessHistoryDataCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isAccessHistoryDataCapability() {
        // The node is mandatory in the type, but an instance can still lack it. This check turns a
        // missing node into a clear RuntimeException instead of a NullPointerException below.
        final UaVariable node = getAccessHistoryDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node AccessHistoryDataCapability does not exist");
        }

        // Unwraps the data value, then its variant, to reach the raw Java object.
        final Object value = node.getValue().getValue().getValue();
        // Returns null rather than false when the node holds no value. A stored value of another
        // type fails here with ClassCastException.
        return (Boolean) value;
    }

    /**
     * Set the value of the AccessHistoryDataCapability property.
     *
     * @see #getAccessHistoryDataCapabilityNode()
     * @see #isAccessHistoryDataCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setAccessHistoryDataCapability(final Boolean value) {
        // The node is looked up again on every call and nothing is cached, so a node removed after
        // creation fails here.
        final UaVariable node = getAccessHistoryDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting AccessHistoryDataCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        // StatusException is checked, so it is wrapped to keep the interface signature free of a
        // throws clause. The original exception stays as the cause.
        try {
            // Null and any Boolean are passed through unchanged; no check on the value is made
            // here.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting AccessHistoryDataCapability failed unexpectedly", e);
        }
    }

    /**
     * AccessHistoryEventsCapability - Whether the server is capable of providing access to historical events.
     *
     * @see #isAccessHistoryEventsCapability()
     * @return the AccessHistoryEventsCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getAccessHistoryEventsCapabilityNode() {
        // Same namespace and lookup rules as AccessHistoryDataCapability. The name must match
        // exactly, including case.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "AccessHistoryEventsCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the AccessHistoryEventsCapability property.
     *
     * @see #getAccessHistoryEventsCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isAccessHistoryEventsCapability() {
        // Throws only for a missing node; a node that is present but holds no value still yields
        // null.
        final UaVariable node = getAccessHistoryEventsCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node AccessHistoryEventsCapability does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the AccessHistoryEventsCapability property.
     *
     * @see #getAccessHistoryEventsCapabilityNode()
     * @see #isAccessHistoryEventsCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setAccessHistoryEventsCapability(final Boolean value) {
        final UaVariable node = getAccessHistoryEventsCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting AccessHistoryEventsCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        // A rejected write surfaces as an unchecked RuntimeException with the StatusException as
        // its cause.
        try {
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting AccessHistoryEventsCapability failed unexpectedly", e);
        }
    }

    /**
     * MaxReturnDataValues - Maximum number of data values that the UA server processes for each read request of historical data.
     *
     * @see #getMaxReturnDataValues()
     * @see #setMaxReturnDataValues(UnsignedInteger)
     * @return the MaxReturnDataValues node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getMaxReturnDataValuesNode() {
        // Returns null when the instance was built without this property.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "MaxReturnDataValues");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the MaxReturnDataValues property.
     *
     * @see #getMaxReturnDataValuesNode()
     * @see #setMaxReturnDataValues(UnsignedInteger)
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public UnsignedInteger getMaxReturnDataValues() {
        // Callers get an exception, not a default limit, when the node is missing.
        final UaVariable node = getMaxReturnDataValuesNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node MaxReturnDataValues does not exist");
        }

        // UnsignedInteger is used because the count is an unsigned 32-bit value. It can hold up to
        // 4294967295, which a Java int cannot.
        final Object value = node.getValue().getValue().getValue();
        // Fails with ClassCastException if the node holds a plain Integer or Long instead of an
        // UnsignedInteger.
        return (UnsignedInteger) value;
    }

    /**
     * Set the value of the MaxReturnDataValues property.
     *
     * @see #getMaxReturnDataValuesNode()
     * @see #getMaxReturnDataValues()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setMaxReturnDataValues(final UnsignedInteger value) {
        final UaVariable node = getMaxReturnDataValuesNode();
        if (node == null) {
            throw new RuntimeException("Setting MaxReturnDataValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // The range is enforced when the UnsignedInteger is built, not here. A null value is
            // passed on as given.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting MaxReturnDataValues failed unexpectedly", e);
        }
    }

    /**
     * MaxReturnEventValues - Maximum number of events that the UA server processes for each read request of historical events
     *
     * @see #getMaxReturnEventValues()
     * @see #setMaxReturnEventValues(UnsignedInteger)
     * @return the MaxReturnEventValues node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getMaxReturnEventValuesNode() {
        // Separate from MaxReturnDataValues, so the two limits can differ; each is looked up by
        // its own browse name.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "MaxReturnEventValues");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the MaxReturnEventValues property.
     *
     * @see #getMaxReturnEventValuesNode()
     * @see #setMaxReturnEventValues(UnsignedInteger)
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public UnsignedInteger getMaxReturnEventValues() {
        final UaVariable node = getMaxReturnEventValuesNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node MaxReturnEventValues does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        // Same type rule as MaxReturnDataValues: only an UnsignedInteger value passes this cast.
        return (UnsignedInteger) value;
    }

    /**
     * Set the value of the MaxReturnEventValues property.
     *
     * @see #getMaxReturnEventValuesNode()
     * @see #getMaxReturnEventValues()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setMaxReturnEventValues(final UnsignedInteger value) {
        final UaVariable node = getMaxReturnEventValuesNode();
        if (node == null) {
            throw new RuntimeException("Setting MaxReturnEventValues failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // No relation to MaxReturnDataValues is checked; either limit may be set alone.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting MaxReturnEventValues failed unexpectedly", e);
        }
    }

    /**
     * InsertDataCapability - Whether the UA server is capable of inserting historical data.
     *
     * @see #isInsertDataCapability()
     * @return the InsertDataCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getInsertDataCapabilityNode() {
        // Each capability is its own property node, so a missing flag does not affect the lookup
        // of the others.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "InsertDataCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the InsertDataCapability property.
     *
     * @see #getInsertDataCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isInsertDataCapability() {
        final UaVariable node = getInsertDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node InsertDataCapability does not exist");
        }

        // Returns whatever the node holds at the time of the call; this class keeps no copy of the
        // value.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the InsertDataCapability property.
     *
     * @see #getInsertDataCapabilityNode()
     * @see #isInsertDataCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setInsertDataCapability(final Boolean value) {
        final UaVariable node = getInsertDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting InsertDataCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Only this node's value changes; no other capability flag is adjusted along with it.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting InsertDataCapability failed unexpectedly", e);
        }
    }

    /**
     * ReplaceDataCapability - Whether the UA server is capable of replacing historical data.
     *
     * @see #isReplaceDataCapability()
     * @return the ReplaceDataCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getReplaceDataCapabilityNode() {
        // Lookup by exact browse name in the standard namespace.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "ReplaceDataCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the ReplaceDataCapability property.
     *
     * @see #getReplaceDataCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isReplaceDataCapability() {
        // Callers that only want to probe for the node should use getReplaceDataCapabilityNode and
        // test for null, because this getter throws.
        final UaVariable node = getReplaceDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node ReplaceDataCapability does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        // Null means the node holds no value.
        return (Boolean) value;
    }

    /**
     * Set the value of the ReplaceDataCapability property.
     *
     * @see #getReplaceDataCapabilityNode()
     * @see #isReplaceDataCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setReplaceDataCapability(final Boolean value) {
        final UaVariable node = getReplaceDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting ReplaceDataCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting ReplaceDataCapability failed unexpectedly", e);
        }
    }

    /**
     * UpdateDataCapability - Whether the UA server is capable of updating historical data.
     *
     * @see #isUpdateDataCapability()
     * @return the UpdateDataCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getUpdateDataCapabilityNode() {
        // Returns null when the property is absent; no exception is thrown from the Node getter.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "UpdateDataCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the UpdateDataCapability property.
     *
     * @see #getUpdateDataCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isUpdateDataCapability() {
        final UaVariable node = getUpdateDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node UpdateDataCapability does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the UpdateDataCapability property.
     *
     * @see #getUpdateDataCapabilityNode()
     * @see #isUpdateDataCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setUpdateDataCapability(final Boolean value) {
        final UaVariable node = getUpdateDataCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting UpdateDataCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        // Failures other than StatusException are not caught here and reach the caller unchanged.
        try {
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting UpdateDataCapability failed unexpectedly", e);
        }
    }

    /**
     * DeleteRawCapability - Whether the UA server is capable of deleting raw historical data.
     *
     * @see #isDeleteRawCapability()
     * @return the DeleteRawCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getDeleteRawCapabilityNode() {
        // Same lookup rules as the other capability properties.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteRawCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the DeleteRawCapability property.
     *
     * @see #getDeleteRawCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isDeleteRawCapability() {
        final UaVariable node = getDeleteRawCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node DeleteRawCapability does not exist");
        }

        // Same unwrap and cast rules as the other Boolean capabilities: null stays null.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the DeleteRawCapability property.
     *
     * @see #getDeleteRawCapabilityNode()
     * @see #isDeleteRawCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setDeleteRawCapability(final Boolean value) {
        final UaVariable node = getDeleteRawCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting DeleteRawCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Null is passed through and stored as given.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting DeleteRawCapability failed unexpectedly", e);
        }
    }

    /**
     * DeleteAtTimeCapability - Whether the UA server is capable of deleting values from history for which the server has an exact timestamp match.
     *
     * @see #isDeleteAtTimeCapability()
     * @return the DeleteAtTimeCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getDeleteAtTimeCapabilityNode() {
        // Found by its exact browse name; nothing here depends on DeleteRawCapability.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteAtTimeCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the DeleteAtTimeCapability property.
     *
     * @see #getDeleteAtTimeCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isDeleteAtTimeCapability() {
        final UaVariable node = getDeleteAtTimeCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node DeleteAtTimeCapability does not exist");
        }

        final Object value = node.getValue().getValue().getValue();
        // A non-Boolean stored value fails with ClassCastException.
        return (Boolean) value;
    }

    /**
     * Set the value of the DeleteAtTimeCapability property.
     *
     * @see #getDeleteAtTimeCapabilityNode()
     * @see #isDeleteAtTimeCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setDeleteAtTimeCapability(final Boolean value) {
        final UaVariable node = getDeleteAtTimeCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting DeleteAtTimeCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // A failure is reported as a RuntimeException carrying the StatusException as its
            // cause.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting DeleteAtTimeCapability failed unexpectedly", e);
        }
    }

    /**
     * InsertEventCapability - Whether the UA server is capable of inserting historical events.
     *
     * @see #isInsertEventCapability()
     * @return the InsertEventCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getInsertEventCapabilityNode() {
        // The event flags use separate nodes from the matching data flags, so each can be set on
        // its own.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "InsertEventCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the InsertEventCapability property.
     *
     * @see #getInsertEventCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isInsertEventCapability() {
        final UaVariable node = getInsertEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node InsertEventCapability does not exist");
        }

        // Unwraps the data value and variant, as for the data capabilities.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the InsertEventCapability property.
     *
     * @see #getInsertEventCapabilityNode()
     * @see #isInsertEventCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setInsertEventCapability(final Boolean value) {
        final UaVariable node = getInsertEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting InsertEventCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Changes only this flag; InsertDataCapability is left as it is.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting InsertEventCapability failed unexpectedly", e);
        }
    }

    /**
     * ReplaceEventCapability - Whether the UA server is capable of replacing historical events.
     *
     * @see #isReplaceEventCapability()
     * @return the ReplaceEventCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getReplaceEventCapabilityNode() {
        // Lookup by exact browse name.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "ReplaceEventCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the ReplaceEventCapability property.
     *
     * @see #getReplaceEventCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isReplaceEventCapability() {
        final UaVariable node = getReplaceEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node ReplaceEventCapability does not exist");
        }

        // A missing value gives null, never a default of false.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the ReplaceEventCapability property.
     *
     * @see #getReplaceEventCapabilityNode()
     * @see #isReplaceEventCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setReplaceEventCapability(final Boolean value) {
        final UaVariable node = getReplaceEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting ReplaceEventCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Passed through without any check on the value.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting ReplaceEventCapability failed unexpectedly", e);
        }
    }

    /**
     * UpdateEventCapability - Whether the UA server is capable of updating historical events.
     *
     * @see #isUpdateEventCapability()
     * @return the UpdateEventCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getUpdateEventCapabilityNode() {
        // Returns null when the instance lacks the property.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "UpdateEventCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the UpdateEventCapability property.
     *
     * @see #getUpdateEventCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isUpdateEventCapability() {
        final UaVariable node = getUpdateEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node UpdateEventCapability does not exist");
        }

        // Same unwrap and cast rules as the other event capabilities.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the UpdateEventCapability property.
     *
     * @see #getUpdateEventCapabilityNode()
     * @see #isUpdateEventCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setUpdateEventCapability(final Boolean value) {
        final UaVariable node = getUpdateEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting UpdateEventCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // A StatusException is wrapped; other exceptions pass through unchanged.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting UpdateEventCapability failed unexpectedly", e);
        }
    }

    /**
     * DeleteEventCapability - Whether the UA server is capable of deleting historical events.
     *
     * @see #isDeleteEventCapability()
     * @return the DeleteEventCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getDeleteEventCapabilityNode() {
        // Lookup by exact browse name in the standard namespace.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteEventCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the DeleteEventCapability property.
     *
     * @see #getDeleteEventCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isDeleteEventCapability() {
        final UaVariable node = getDeleteEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node DeleteEventCapability does not exist");
        }

        // Null when the node holds no value.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the DeleteEventCapability property.
     *
     * @see #getDeleteEventCapabilityNode()
     * @see #isDeleteEventCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setDeleteEventCapability(final Boolean value) {
        final UaVariable node = getDeleteEventCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting DeleteEventCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // Only this flag's node is written.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting DeleteEventCapability failed unexpectedly", e);
        }
    }

    /**
     * InsertAnnotationCapability - Whether the UA server is capable of inserting annotations.
     *
     * @see #isInsertAnnotationCapability()
     * @return the InsertAnnotationCapability node, or null if it does not exist
     */
    @Override
    @Mandatory
    public UaProperty getInsertAnnotationCapabilityNode() {
        // Returns null when the property is absent.
        final QualifiedName browseName = this.getQualifiedName("http://opcfoundation.org/UA/", "InsertAnnotationCapability");
        return this.getProperty(browseName);
    }

    /**
     * Get the value of the InsertAnnotationCapability property.
     *
     * @see #getInsertAnnotationCapabilityNode()
     * @return value of the property
     * @throws RuntimeException if the node does not exist
     */
    @Override
    @Mandatory
    public Boolean isInsertAnnotationCapability() {
        final UaVariable node = getInsertAnnotationCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Mandatory node InsertAnnotationCapability does not exist");
        }

        // Same unwrap and cast rules as the other Boolean capabilities.
        final Object value = node.getValue().getValue().getValue();
        return (Boolean) value;
    }

    /**
     * Set the value of the InsertAnnotationCapability property.
     *
     * @see #getInsertAnnotationCapabilityNode()
     * @see #isInsertAnnotationCapability()
     * @throws RuntimeException if the node does not exist or setting the value fails
     */
    @Override
    @Mandatory
    public void setInsertAnnotationCapability(final Boolean value) {
        final UaVariable node = getInsertAnnotationCapabilityNode();
        if (node == null) {
            throw new RuntimeException("Setting InsertAnnotationCapability failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
        }
        try {
            // A rejected write becomes an unchecked RuntimeException that keeps the
            // StatusException as its cause.
            node.setValue(value);
        } catch (final StatusException e) {
            throw new RuntimeException("Setting InsertAnnotationCapability failed unexpectedly", e);
        }
    }

    /**
     * @return the AggregateFunctions folder node
     */
    @Override
    @Mandatory
    public FolderTypeNode getAggregateFunctionsNode() {
        // The folder is a component, not a property, so it is fetched with getComponent; the
        // namespace is the same standard URI.
        final QualifiedName browsename = this.getQualifiedName("http://opcfoundation.org/UA/", "AggregateFunctions");
        // A missing folder gives null. A component of this name with another node class fails here
        // with ClassCastException, which afterCreate would hit as well.
        return (FolderTypeNode) this.getComponent(browsename);
    }
}
