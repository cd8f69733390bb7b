package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * The HistoryServerCapabilitiesType ObjectType defines an interface for
 * reading Server capabilities related to HistoryRead and HistoryUpdate
 * Services.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2330")
public interface HistoryServerCapabilitiesType extends BaseObjectType {
    /**
     * Every capability property of this type is a mandatory Boolean. The two Access flags split
     * retrieval into data and events, so a server may allow one without the other.
     */
    public static final String ACCESS_HISTORY_DATA_CAPABILITY = "AccessHistoryDataCapability";
    public static final String ACCESS_HISTORY_EVENTS_CAPABILITY = "AccessHistoryEventsCapability";
    /**
     * MaxReturnDataValues and MaxReturnEventValues are UnsignedInteger limits on how many values
     * one history read request may return. Values and events have separate limits.
     */
    public static final String MAX_RETURN_DATA_VALUES = "MaxReturnDataValues";
    public static final String MAX_RETURN_EVENT_VALUES = "MaxReturnEventValues";
    /**
     * Insert, Replace and Update are separate flags. A server can, for example, allow inserting
     * data values while refusing to replace existing ones.
     */
    public static final String INSERT_DATA_CAPABILITY = "InsertDataCapability";
    public static final String REPLACE_DATA_CAPABILITY = "ReplaceDataCapability";
    public static final String UPDATE_DATA_CAPABILITY = "UpdateDataCapability";
    /**
     * DeleteRaw covers the deletion of raw data. DeleteAtTime covers the selective deletion of
     * individual data values. Each flag is set on its own.
     */
    public static final String DELETE_RAW_CAPABILITY = "DeleteRawCapability";
    public static final String DELETE_AT_TIME_CAPABILITY = "DeleteAtTimeCapability";
    /**
     * The event capabilities mirror the data ones with Insert, Replace, Update and Delete, and
     * each is an independent flag. Unlike data, events have no separate at-time delete flag.
     */
    public static final String INSERT_EVENT_CAPABILITY = "InsertEventCapability";
    public static final String REPLACE_EVENT_CAPABILITY = "ReplaceEventCapability";
    public static final String UPDATE_EVENT_CAPABILITY = "UpdateEventCapability";
    public static final String DELETE_EVENT_CAPABILITY = "DeleteEventCapability";
    /**
     * Annotations have their own flag, separate from the insert flags for data and for events.
     */
    public static final String INSERT_ANNOTATION_CAPABILITY = "InsertAnnotationCapability";
    /**
     * This folder is mandatory here, though the same name is optional in
     * HistoricalDataConfigurationType. It holds the aggregate functions the server supports.
     */
    public static final String AGGREGATE_FUNCTIONS = "AggregateFunctions";

    /**
     * The Node responsible for reflecting and setting the value of the
     * "AccessHistoryDataCapability" elementary Property.
     */
    @Mandatory
    UaProperty getAccessHistoryDataCapabilityNode();

    /**
     * States whether historical data can be retrieved.
     */
    @Mandatory
    Boolean isAccessHistoryDataCapability();

    /**
     * States whether historical data can be retrieved.
     */
    @Mandatory
    void setAccessHistoryDataCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "AccessHistoryEventsCapability" elementary Property.
     */
    @Mandatory
    UaProperty getAccessHistoryEventsCapabilityNode();

    /**
     * States whether historical events can be retrieved.
     */
    @Mandatory
    Boolean isAccessHistoryEventsCapability();

    /**
     * States whether historical events can be retrieved.
     */
    @Mandatory
    void setAccessHistoryEventsCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "MaxReturnDataValues" elementary Property.
     */
    @Mandatory
    UaProperty getMaxReturnDataValuesNode();

    /**
     * The maximum number of values that can be returned in a history read
     * request for values.
     */
    @Mandatory
    UnsignedInteger getMaxReturnDataValues();

    /**
     * The maximum number of values that can be returned in a history read
     * request for values.
     */
    @Mandatory
    void setMaxReturnDataValues(UnsignedInteger value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "MaxReturnEventValues" elementary Property.
     */
    @Mandatory
    UaProperty getMaxReturnEventValuesNode();

    /**
     * The maximum number of values that can be returned in a history read
     * request for events.
     */
    @Mandatory
    UnsignedInteger getMaxReturnEventValues();

    /**
     * The maximum number of values that can be returned in a history read
     * request for events.
     */
    @Mandatory
    void setMaxReturnEventValues(UnsignedInteger value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "InsertDataCapability" elementary Property.
     */
    @Mandatory
    UaProperty getInsertDataCapabilityNode();

    /**
     * States whether data values can be inserted.
     */
    @Mandatory
    Boolean isInsertDataCapability();

    /**
     * States whether data values can be inserted.
     */
    @Mandatory
    void setInsertDataCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "ReplaceDataCapability" elementary Property.
     */
    @Mandatory
    UaProperty getReplaceDataCapabilityNode();

    /**
     * States whether data values can be replaced.
     */
    @Mandatory
    Boolean isReplaceDataCapability();

    /**
     * States whether data values can be replaced.
     */
    @Mandatory
    void setReplaceDataCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "UpdateDataCapability" elementary Property.
     */
    @Mandatory
    UaProperty getUpdateDataCapabilityNode();

    /**
     * States whether data values can be updated.
     */
    @Mandatory
    Boolean isUpdateDataCapability();

    /**
     * States whether data values can be updated.
     */
    @Mandatory
    void setUpdateDataCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "DeleteRawCapability" elementary Property.
     */
    @Mandatory
    UaProperty getDeleteRawCapabilityNode();

    /**
     * States whether the server permits the deletion of raw data.
     */
    @Mandatory
    Boolean isDeleteRawCapability();

    /**
     * States whether the server permits the deletion of raw data.
     */
    @Mandatory
    void setDeleteRawCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "DeleteAtTimeCapability" elementary Property.
     */
    @Mandatory
    UaProperty getDeleteAtTimeCapabilityNode();

    /**
     * States whether the server permits the selective deletion of data values.
     */
    @Mandatory
    Boolean isDeleteAtTimeCapability();

    /**
     * States whether the server permits the selective deletion of data values.
     */
    @Mandatory
    void setDeleteAtTimeCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "InsertEventCapability" elementary Property.
     */
    @Mandatory
    UaProperty getInsertEventCapabilityNode();

    /**
     * States whether the server permits events to be inserted.
     */
    @Mandatory
    Boolean isInsertEventCapability();

    /**
     * States whether the server permits events to be inserted.
     */
    @Mandatory
    void setInsertEventCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "ReplaceEventCapability" elementary Property.
     */
    @Mandatory
    UaProperty getReplaceEventCapabilityNode();

    /**
     * States whether the server permits an event to be replaced.
     */
    @Mandatory
    Boolean isReplaceEventCapability();

    /**
     * States whether the server permits an event to be replaced.
     */
    @Mandatory
    void setReplaceEventCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "UpdateEventCapability" elementary Property.
     */
    @Mandatory
    UaProperty getUpdateEventCapabilityNode();

    /**
     * States whether the server permits an event to be updated.
     */
    @Mandatory
    Boolean isUpdateEventCapability();

    /**
     * States whether the server permits an event to be updated.
     */
    @Mandatory
    void setUpdateEventCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "DeleteEventCapability" elementary Property.
     */
    @Mandatory
    UaProperty getDeleteEventCapabilityNode();

    /**
     * States whether the server permits an event to be deleted.
     */
    @Mandatory
    Boolean isDeleteEventCapability();

    /**
     * States whether the server permits an event to be deleted.
     */
    @Mandatory
    void setDeleteEventCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "InsertAnnotationCapability" elementary Property.
     */
    @Mandatory
    UaProperty getInsertAnnotationCapabilityNode();

    /**
     * States whether the server permits inserting annotations.
     */
    @Mandatory
    Boolean isInsertAnnotationCapability();

    /**
     * States whether the server permits inserting annotations.
     */
    @Mandatory
    void setInsertAnnotationCapability(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting the value of the
     * "AggregateFunctions" object.
     */
    @Mandatory
    FolderType getAggregateFunctionsNode();
}
