package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ServiceCounterDataType;

/**
 * For each browse name below there is a node getter plus a typed value getter and setter; most
 * service counters use ServiceCounterDataType.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2197")
public interface SessionDiagnosticsVariableType extends BaseDataVariableType {

    /**
     * Browse name for the SessionId node
     */
    public static final String SESSION_ID = "SessionId";

    /**
     * Browse name for the SessionName node
     */
    public static final String SESSION_NAME = "SessionName";

    /**
     * Browse name for the ClientDescription node
     */
    public static final String CLIENT_DESCRIPTION = "ClientDescription";

    /**
     * Browse name for the ServerUri node
     */
    public static final String SERVER_URI = "ServerUri";

    /**
     * Browse name for the EndpointUrl node
     */
    public static final String ENDPOINT_URL = "EndpointUrl";

    /**
     * Browse name for the LocaleIds node
     */
    public static final String LOCALE_IDS = "LocaleIds";

    /**
     * Browse name for the ActualSessionTimeout node
     */
    public static final String ACTUAL_SESSION_TIMEOUT = "ActualSessionTimeout";

    /**
     * Browse name for the MaxResponseMessageSize node
     */
    public static final String MAX_RESPONSE_MESSAGE_SIZE = "MaxResponseMessageSize";

    /**
     * Browse name for the ClientConnectionTime node
     */
    public static final String CLIENT_CONNECTION_TIME = "ClientConnectionTime";

    /**
     * Browse name for the ClientLastContactTime node
     */
    public static final String CLIENT_LAST_CONTACT_TIME = "ClientLastContactTime";

    /**
     * Browse name for the CurrentSubscriptionsCount node
     */
    public static final String CURRENT_SUBSCRIPTIONS_COUNT = "CurrentSubscriptionsCount";

    /**
     * Browse name for the CurrentMonitoredItemsCount node
     */
    public static final String CURRENT_MONITORED_ITEMS_COUNT = "CurrentMonitoredItemsCount";

    /**
     * Browse name for the CurrentPublishRequestsInQueue node
     */
    public static final String CURRENT_PUBLISH_REQUESTS_IN_QUEUE = "CurrentPublishRequestsInQueue";

    /**
     * Browse name for the TotalRequestCount node
     */
    public static final String TOTAL_REQUEST_COUNT = "TotalRequestCount";

    /**
     * Browse name for the UnauthorizedRequestCount node
     */
    public static final String UNAUTHORIZED_REQUEST_COUNT = "UnauthorizedRequestCount";

    /**
     * Browse name for the ReadCount node
     */
    public static final String READ_COUNT = "ReadCount";

    /**
     * Browse name for the HistoryReadCount node
     */
    public static final String HISTORY_READ_COUNT = "HistoryReadCount";

    /**
     * Browse name for the WriteCount node
     */
    public static final String WRITE_COUNT = "WriteCount";

    /**
     * Browse name for the HistoryUpdateCount node
     */
    public static final String HISTORY_UPDATE_COUNT = "HistoryUpdateCount";

    /**
     * Browse name for the CallCount node
     */
    public static final String CALL_COUNT = "CallCount";

    /**
     * Browse name for the CreateMonitoredItemsCount node
     */
    public static final String CREATE_MONITORED_ITEMS_COUNT = "CreateMonitoredItemsCount";

    /**
     * Browse name for the ModifyMonitoredItemsCount node
     */
    public static final String MODIFY_MONITORED_ITEMS_COUNT = "ModifyMonitoredItemsCount";

    /**
     * Browse name for the SetMonitoringModeCount node
     */
    public static final String SET_MONITORING_MODE_COUNT = "SetMonitoringModeCount";

    /**
     * Browse name for the SetTriggeringCount node
     */
    public static final String SET_TRIGGERING_COUNT = "SetTriggeringCount";

    /**
     * Browse name for the DeleteMonitoredItemsCount node
     */
    public static final String DELETE_MONITORED_ITEMS_COUNT = "DeleteMonitoredItemsCount";

    /**
     * Browse name for the CreateSubscriptionCount node
     */
    public static final String CREATE_SUBSCRIPTION_COUNT = "CreateSubscriptionCount";

    /**
     * Browse name for the ModifySubscriptionCount node
     */
    public static final String MODIFY_SUBSCRIPTION_COUNT = "ModifySubscriptionCount";

    /**
     * Browse name for the SetPublishingModeCount node
     */
    public static final String SET_PUBLISHING_MODE_COUNT = "SetPublishingModeCount";

    /**
     * Browse name for the PublishCount node
     */
    public static final String PUBLISH_COUNT = "PublishCount";

    /**
     * Browse name for the RepublishCount node
     */
    public static final String REPUBLISH_COUNT = "RepublishCount";

    /**
     * Browse name for the TransferSubscriptionsCount node
     */
    public static final String TRANSFER_SUBSCRIPTIONS_COUNT = "TransferSubscriptionsCount";

    /**
     * Browse name for the DeleteSubscriptionsCount node
     */
    public static final String DELETE_SUBSCRIPTIONS_COUNT = "DeleteSubscriptionsCount";

    /**
     * Browse name for the AddNodesCount node
     */
    public static final String ADD_NODES_COUNT = "AddNodesCount";

    /**
     * Browse name for the AddReferencesCount node
     */
    public static final String ADD_REFERENCES_COUNT = "AddReferencesCount";

    /**
     * Browse name for the DeleteNodesCount node
     */
    public static final String DELETE_NODES_COUNT = "DeleteNodesCount";

    /**
     * Browse name for the DeleteReferencesCount node
     */
    public static final String DELETE_REFERENCES_COUNT = "DeleteReferencesCount";

    /**
     * Browse name for the BrowseCount node
     */
    public static final String BROWSE_COUNT = "BrowseCount";

    /**
     * Browse name for the BrowseNextCount node
     */
    public static final String BROWSE_NEXT_COUNT = "BrowseNextCount";

    /**
     * Browse name for the TranslateBrowsePathsToNodeIdsCount node
     */
    public static final String TRANSLATE_BROWSE_PATHS_TO_NODE_IDS_COUNT = "TranslateBrowsePathsToNodeIdsCount";

    /**
     * Browse name for the QueryFirstCount node
     */
    public static final String QUERY_FIRST_COUNT = "QueryFirstCount";

    /**
     * Browse name for the QueryNextCount node
     */
    public static final String QUERY_NEXT_COUNT = "QueryNextCount";

    /**
     * Browse name for the RegisterNodesCount node
     */
    public static final String REGISTER_NODES_COUNT = "RegisterNodesCount";

    /**
     * Browse name for the UnregisterNodesCount node
     */
    public static final String UNREGISTER_NODES_COUNT = "UnregisterNodesCount";

    /**
     * The node represented by the browse name {@link #SESSION_ID};
     */
    @Mandatory
    public BaseDataVariableType getSessionIdNode();

    /**
     * Takes a NodeId, not a String, so the session id keeps its namespace index and identifier
     * type.
     */
    @Mandatory
    public void setSessionId(NodeId value) throws StatusException;

    /**
     * Returns the session id in NodeId form.
     */
    @Mandatory
    public NodeId getSessionId();

    /**
     * The node represented by the browse name {@link #SESSION_NAME};
     */
    @Mandatory
    public BaseDataVariableType getSessionNameNode();

    /**
     * Plain String value; callers must handle the declared StatusException.
     */
    @Mandatory
    public void setSessionName(String value) throws StatusException;

    /**
     * String form, unlike the NodeId used for SessionId.
     */
    @Mandatory
    public String getSessionName();

    /**
     * The node represented by the browse name {@link #CLIENT_DESCRIPTION};
     */
    @Mandatory
    public BaseDataVariableType getClientDescriptionNode();

    /**
     * The whole ApplicationDescription structure is replaced in one write.
     */
    @Mandatory
    public void setClientDescription(ApplicationDescription value)
            throws StatusException;

    /**
     * Returns the client description as one ApplicationDescription structure.
     */
    @Mandatory
    public ApplicationDescription getClientDescription();

    /**
     * The node represented by the browse name {@link #SERVER_URI};
     */
    @Mandatory
    public BaseDataVariableType getServerUriNode();

    /**
     * URI held as a plain String; no parsing happens in this interface.
     */
    @Mandatory
    public void setServerUri(String value) throws StatusException;

    /**
     * Returns the URI as a String.
     */
    @Mandatory
    public String getServerUri();

    /**
     * The node represented by the browse name {@link #ENDPOINT_URL};
     */
    @Mandatory
    public BaseDataVariableType getEndpointUrlNode();

    /**
     * URL held as a plain String, not a java.net type.
     */
    @Mandatory
    public void setEndpointUrl(String value) throws StatusException;

    /**
     * Returns the URL as a String.
     */
    @Mandatory
    public String getEndpointUrl();

    /**
     * The node represented by the browse name {@link #LOCALE_IDS};
     */
    @Mandatory
    public BaseDataVariableType getLocaleIdsNode();

    /**
     * Array of locale ids; the whole array is replaced in one write.
     */
    @Mandatory
    public void setLocaleIds(String[] value) throws StatusException;

    /**
     * Returns every locale id together as one array.
     */
    @Mandatory
    public String[] getLocaleIds();

    /**
     * The node represented by the browse name {@link #ACTUAL_SESSION_TIMEOUT};
     */
    @Mandatory
    public BaseDataVariableType getActualSessionTimeoutNode();

    /**
     * Boxed Double, so a null value passes the signature; the unit is not stated here.
     */
    @Mandatory
    public void setActualSessionTimeout(Double value) throws StatusException;

    /**
     * Boxed Double; unboxing a null return throws NullPointerException.
     */
    @Mandatory
    public Double getActualSessionTimeout();

    /**
     * The node represented by the browse name {@link #MAX_RESPONSE_MESSAGE_SIZE};
     */
    @Mandatory
    public BaseDataVariableType getMaxResponseMessageSizeNode();

    /**
     * UnsignedInteger covers 0 to 4294967295, beyond Integer.MAX_VALUE of 2147483647.
     */
    @Mandatory
    public void setMaxResponseMessageSize(UnsignedInteger value)
            throws StatusException;

    /**
     * Values above 2147483647 do not fit a Java int, so keep them as UnsignedInteger or long.
     */
    @Mandatory
    public UnsignedInteger getMaxResponseMessageSize();

    /**
     * The node represented by the browse name {@link #CLIENT_CONNECTION_TIME};
     */
    @Mandatory
    public BaseDataVariableType getClientConnectionTimeNode();

    /**
     * Timestamp uses the stack's DateTime, not java.util.Date.
     */
    @Mandatory
    public void setClientConnectionTime(DateTime value) throws StatusException;

    /**
     * Returns the stack's DateTime type.
     */
    @Mandatory
    public DateTime getClientConnectionTime();

    /**
     * The node represented by the browse name {@link #CLIENT_LAST_CONTACT_TIME};
     */
    @Mandatory
    public BaseDataVariableType getClientLastContactTimeNode();

    /**
     * Same DateTime type as ClientConnectionTime.
     */
    @Mandatory
    public void setClientLastContactTime(DateTime value) throws StatusException;

    /**
     * Returns the last contact time as a DateTime.
     */
    @Mandatory
    public DateTime getClientLastContactTime();

    /**
     * The node represented by the browse name {@link #CURRENT_SUBSCRIPTIONS_COUNT}
     * ;
     */
    @Mandatory
    public BaseDataVariableType getCurrentSubscriptionsCountNode();

    /**
     * Current count, a plain UnsignedInteger rather than a ServiceCounterDataType.
     */
    @Mandatory
    public void setCurrentSubscriptionsCount(UnsignedInteger value)
            throws StatusException;

    /**
     * A count of 3000000000 is valid here but overflows a Java int.
     */
    @Mandatory
    public UnsignedInteger getCurrentSubscriptionsCount();

    /**
     * The node represented by the browse name {@link #CURRENT_MONITORED_ITEMS_COUNT
     * };
     */
    @Mandatory
    public BaseDataVariableType getCurrentMonitoredItemsCountNode();

    /**
     * Plain UnsignedInteger gauge, like CurrentSubscriptionsCount.
     */
    @Mandatory
    public void setCurrentMonitoredItemsCount(UnsignedInteger value)
            throws StatusException;

    /**
     * Keep as UnsignedInteger; converting to int overflows above 2147483647.
     */
    @Mandatory
    public UnsignedInteger getCurrentMonitoredItemsCount();

    /**
     * The node represented by the browse name
     * {@link #CURRENT_PUBLISH_REQUESTS_IN_QUEUE};
     */
    @Mandatory
    public BaseDataVariableType getCurrentPublishRequestsInQueueNode();

    /**
     * Plain UnsignedInteger gauge, not a service counter.
     */
    @Mandatory
    public void setCurrentPublishRequestsInQueue(UnsignedInteger value)
            throws StatusException;

    /**
     * Returns the queue length as an UnsignedInteger.
     */
    @Mandatory
    public UnsignedInteger getCurrentPublishRequestsInQueue();

    /**
     * The node represented by the browse name {@link #TOTAL_REQUEST_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getTotalRequestCountNode();

    /**
     * ServiceCounterDataType carries a total count and an error count together, so both are
     * replaced by one write.
     */
    @Mandatory
    public void setTotalRequestCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Both counts come back in one structure.
     */
    @Mandatory
    public ServiceCounterDataType getTotalRequestCount();

    /**
     * The node represented by the browse name
     * {@link #UNAUTHORIZED_REQUEST_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getUnauthorizedRequestCountNode();

    /**
     * Unlike the neighbouring counters, this is a single UnsignedInteger with no error count.
     */
    @Mandatory
    public void setUnauthorizedRequestCount(UnsignedInteger value)
            throws StatusException;

    /**
     * Returns a plain UnsignedInteger, not a ServiceCounterDataType.
     */
    @Mandatory
    public UnsignedInteger getUnauthorizedRequestCount();

    /**
     * The node represented by the browse name {@link #READ_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getReadCountNode();

    /**
     * Whole counter structure; to change one count, read, modify and write back.
     */
    @Mandatory
    public void setReadCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the total and error counts together.
     */
    @Mandatory
    public ServiceCounterDataType getReadCount();

    /**
     * The node represented by the browse name {@link #HISTORY_READ_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getHistoryReadCountNode();

    /**
     * Same ServiceCounterDataType pattern as ReadCount.
     */
    @Mandatory
    public void setHistoryReadCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the history read counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getHistoryReadCount();

    /**
     * The node represented by the browse name {@link #WRITE_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getWriteCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setWriteCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the write counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getWriteCount();

    /**
     * The node represented by the browse name {@link #HISTORY_UPDATE_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getHistoryUpdateCountNode();

    /**
     * Same ServiceCounterDataType pattern as the other service counters.
     */
    @Mandatory
    public void setHistoryUpdateCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the history update counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getHistoryUpdateCount();

    /**
     * The node represented by the browse name {@link #CALL_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getCallCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setCallCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the call counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getCallCount();

    /**
     * The node represented by the browse name {@link #CREATE_MONITORED_ITEMS_COUNT}
     * ;
     */
    @Mandatory
    public BaseDataVariableType getCreateMonitoredItemsCountNode();

    /**
     * ServiceCounterDataType; both counts are replaced together.
     */
    @Mandatory
    public void setCreateMonitoredItemsCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the counter structure for monitored item creation.
     */
    @Mandatory
    public ServiceCounterDataType getCreateMonitoredItemsCount();

    /**
     * The node represented by the browse name {@link #MODIFY_MONITORED_ITEMS_COUNT}
     * ;
     */
    @Mandatory
    public BaseDataVariableType getModifyMonitoredItemsCountNode();

    /**
     * ServiceCounterDataType; both counts are replaced together.
     */
    @Mandatory
    public void setModifyMonitoredItemsCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the counter structure for monitored item modification.
     */
    @Mandatory
    public ServiceCounterDataType getModifyMonitoredItemsCount();

    /**
     * The node represented by the browse name {@link #SET_MONITORING_MODE_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getSetMonitoringModeCountNode();

    /**
     * The doubled "Set" comes from prefixing the SetMonitoringMode browse name with set.
     */
    @Mandatory
    public void setSetMonitoringModeCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Getter for the SetMonitoringModeCount counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getSetMonitoringModeCount();

    /**
     * The node represented by the browse name {@link #SET_TRIGGERING_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getSetTriggeringCountNode();

    /**
     * The doubled "Set" comes from the SetTriggering browse name.
     */
    @Mandatory
    public void setSetTriggeringCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Getter for the SetTriggeringCount counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getSetTriggeringCount();

    /**
     * The node represented by the browse name {@link #DELETE_MONITORED_ITEMS_COUNT}
     * ;
     */
    @Mandatory
    public BaseDataVariableType getDeleteMonitoredItemsCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setDeleteMonitoredItemsCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the counter structure for monitored item deletion.
     */
    @Mandatory
    public ServiceCounterDataType getDeleteMonitoredItemsCount();

    /**
     * The node represented by the browse name {@link #CREATE_SUBSCRIPTION_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getCreateSubscriptionCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setCreateSubscriptionCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the subscription creation counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getCreateSubscriptionCount();

    /**
     * The node represented by the browse name {@link #MODIFY_SUBSCRIPTION_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getModifySubscriptionCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setModifySubscriptionCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the subscription modification counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getModifySubscriptionCount();

    /**
     * The node represented by the browse name {@link #SET_PUBLISHING_MODE_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getSetPublishingModeCountNode();

    /**
     * The doubled "Set" comes from the SetPublishingMode browse name.
     */
    @Mandatory
    public void setSetPublishingModeCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Getter for the SetPublishingModeCount counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getSetPublishingModeCount();

    /**
     * The node represented by the browse name {@link #PUBLISH_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getPublishCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setPublishCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the publish counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getPublishCount();

    /**
     * The node represented by the browse name {@link #REPUBLISH_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getRepublishCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setRepublishCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the republish counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getRepublishCount();

    /**
     * The node represented by the browse name {@link #TRANSFER_SUBSCRIPTIONS_COUNT}
     * ;
     */
    @Mandatory
    public BaseDataVariableType getTransferSubscriptionsCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setTransferSubscriptionsCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the subscription transfer counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getTransferSubscriptionsCount();

    /**
     * The node represented by the browse name {@link #DELETE_SUBSCRIPTIONS_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getDeleteSubscriptionsCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setDeleteSubscriptionsCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the subscription deletion counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getDeleteSubscriptionsCount();

    /**
     * The node represented by the browse name {@link #ADD_NODES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getAddNodesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setAddNodesCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the add nodes counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getAddNodesCount();

    /**
     * The node represented by the browse name {@link #ADD_REFERENCES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getAddReferencesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setAddReferencesCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the add references counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getAddReferencesCount();

    /**
     * The node represented by the browse name {@link #DELETE_NODES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getDeleteNodesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setDeleteNodesCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the delete nodes counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getDeleteNodesCount();

    /**
     * The node represented by the browse name {@link #DELETE_REFERENCES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getDeleteReferencesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setDeleteReferencesCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the delete references counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getDeleteReferencesCount();

    /**
     * The node represented by the browse name {@link #BROWSE_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getBrowseCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setBrowseCount(ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the browse counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getBrowseCount();

    /**
     * The node represented by the browse name {@link #BROWSE_NEXT_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getBrowseNextCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setBrowseNextCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the browse next counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getBrowseNextCount();

    /**
     * The node represented by the browse name
     * {@link #TRANSLATE_BROWSE_PATHS_TO_NODE_IDS_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getTranslateBrowsePathsToNodeIdsCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setTranslateBrowsePathsToNodeIdsCount(
            ServiceCounterDataType value) throws StatusException;

    /**
     * Returns the translate browse paths counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getTranslateBrowsePathsToNodeIdsCount();

    /**
     * The node represented by the browse name {@link #QUERY_FIRST_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getQueryFirstCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setQueryFirstCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the query first counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getQueryFirstCount();

    /**
     * The node represented by the browse name {@link #QUERY_NEXT_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getQueryNextCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setQueryNextCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the query next counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getQueryNextCount();

    /**
     * The node represented by the browse name {@link #REGISTER_NODES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getRegisterNodesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setRegisterNodesCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the register nodes counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getRegisterNodesCount();

    /**
     * The node represented by the browse name {@link #UNREGISTER_NODES_COUNT};
     */
    @Mandatory
    public BaseDataVariableType getUnregisterNodesCountNode();

    /**
     * Whole counter structure written at once.
     */
    @Mandatory
    public void setUnregisterNodesCount(ServiceCounterDataType value)
            throws StatusException;

    /**
     * Returns the unregister nodes counter structure.
     */
    @Mandatory
    public ServiceCounterDataType getUnregisterNodesCount();
}
