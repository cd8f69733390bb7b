package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AggregateConfiguration;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.HistoryData;
import org.opcfoundation.ua.core.HistoryEvent;
import org.opcfoundation.ua.core.HistoryModifiedData;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.HistoryReadValueId;
import org.opcfoundation.ua.core.HistoryUpdateDetails;
import org.opcfoundation.ua.core.HistoryUpdateResult;
import org.opcfoundation.ua.core.PerformUpdateType;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * Events sent to a HistoryManager listener when the history management is called
 * by the clients for a specific NodeId.
 */
public interface HistoryManagerListener {

    /**
     * Called to start the history read cycle.
     *
     * <p>
     * This method is called by the <code>HistoryManager</code> once, when the
     * reading of history starts. After this, the service is making
     * <code>onRead*</code> calls which add results to the result data.
     *
     * <p>
     * The state object returned may be used in the requests as needed.
     * In addition, the resultData array can be used to modify the results.
     *
     * @param context the service context, which contains info on the user
     * session etc.
     * @param request the details of the history read
     * @param timestampsToReturn timestamps to return
     * @param nodesToRead The readValueIds array
     * @param continuationPoints the continuationPoints array from the request
     * @param resultData the resultData array passed to the service
     * @throws ServiceException if there is a problem with the request
     * @return an application-specific state, which will be passed to the other
     *         calls for the current request.
     */
    public Object onBeginHistoryRead(ServiceContext context,
            HistoryReadDetails request, TimestampsToReturn timestampsToReturn,
            HistoryReadValueId[] nodesToRead,
            HistoryContinuationPoint[] continuationPoints,
            HistoryResult[] resultData) throws ServiceException;

    /**
     * Called to start the history update cycle.
     *
     * <p>
     * This method is called by the <code>HistoryManager</code> once, when the
     * update of history starts. After this, the service is making
     * <code>onUpdate*</code> calls which add results to the
     * result data. The state object returned may be
     * used in those requests as needed. In addition, the resultData array
     * can be used to modify the results.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param request the details of the history update
     * @param resultData the resultData array passed to the service
     * @param diagnosticInfos the diagnosticInfos array
     * @throws ServiceException if there is a problem with the request
     * @return an application-specific state, which will be passed to the other
     *         calls for the current request.
     */
    public Object onBeginHistoryUpdate(ServiceContext context,
            HistoryUpdateDetails[] request, HistoryUpdateResult[] resultData,
            DiagnosticInfo[] diagnosticInfos) throws ServiceException;

    /**
     * Called to delete the values at the given times.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context, as returned by
     *            {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the variable for which the values are being
     *            deleted
     * @param node a reference to the actual node instance
     * @param requestedTimes the times that should be deleted
     * @param operationResults the operationResults array
     * @param diagnosticInfos the diagnosticInfos array
     * @throws StatusException if there is an error in the delete
     */
    public void onDeleteAtTimes(ServiceContext context,
            Object hContext, NodeId nodeId, UaNode node, DateTime[] requestedTimes, StatusCode[] operationResults,
            DiagnosticInfo[] diagnosticInfos) throws StatusException;

    /**
     * Called to delete events for the given node and event entries.
     * The history manager should go through the eventIds array and process each item by checking if the eventId is known.
     * If the eventId is known, the operationResult should be OK. If not, it must be BadEventIdUnknown.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the node for which the events are being
     *            deleted
     * @param node a reference to the actual node instance
     * @param eventIds the events to delete
     * @param operationResults the operationResults array
     * @param diagnosticInfos the diagnosticInfos array
     * @throws StatusException if there is an error in the delete
     */
    public void onDeleteEvents(ServiceContext context,
            Object hContext, NodeId nodeId, UaNode node,
            byte[][] eventIds, StatusCode[] operationResults,
            DiagnosticInfo[] diagnosticInfos) throws StatusException;

    /**
     * Called to delete modified values for the given node and time period.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the variable for which the values are being
     *            deleted
     * @param node a reference to the actual node instance
     * @param startTime the start time of the period for which the values are
     *            being deleted
     * @param endTime the end time of the period for which the values are being
     *            deleted
     * @throws StatusException if there is an error in the delete
     */
    public void onDeleteModified(ServiceContext context,
            Object hContext, NodeId nodeId, UaNode node, DateTime startTime,
            DateTime endTime) throws StatusException;

    /**
     * Called to delete values for the given node and time period.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the variable for which the values are being
     *            deleted
     * @param node a reference to the actual node instance
     * @param startTime the start time of the period for which the values are
     *            being deleted
     * @param endTime the end time of the period for which the values are being
     *            deleted
     * @throws StatusException if there is an error in the delete
     */
    public void onDeleteRaw(ServiceContext context,
            Object hContext, NodeId nodeId, UaNode node, DateTime startTime,
            DateTime endTime) throws StatusException;

    /**
     * Called to finish and close the history read cycle.
     *
     * <p>
     * This method is called by the <code>HistoryManager</code> once, when the
     * reading of the history is finished. The history manager should
     * free any resources reserved in
     * <code>onBeginHistoryRead</code> or <code>onRead*</code> calls.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param request the details of the history read
     * @param timestampsToReturn timestamps to return
     * @param nodesToRead The readValueIds array
     * @param continuationPoints the continuationPoints array from the request
     * @param resultData the resultData array passed to the service
     * @throws ServiceException if there is a problem with the request
     */
    public void onEndHistoryRead(ServiceContext context, Object hContext,
            HistoryReadDetails request, TimestampsToReturn timestampsToReturn,
            HistoryReadValueId[] nodesToRead,
            HistoryContinuationPoint[] continuationPoints,
            HistoryResult[] resultData) throws ServiceException;

    /**
     * Called to finish and close the history update cycle.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param requests the details of the request
     * @param operationResults the operationResults array
     * @param diagnosticInfos the diagnosticInfos array
     * @throws ServiceException if there is a problem with the request
     */
    public void onEndHistoryUpdate(ServiceContext context, Object hContext,
            HistoryUpdateDetails[] requests,
            HistoryUpdateResult[] operationResults,
            DiagnosticInfo[] diagnosticInfos) throws ServiceException;

    /**
     * Called to read in values for reading at the given times
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param timestampsToReturn timestamps to return
     * @param nodeId the NodeId of the variable for which the values are being
     *            read
     * @param node a reference to the actual node instance
     * @param lastContinuationPoint the ContinuationPoint from the previous call
     *            of onRead...( ) (may be null)
     * @param requestedTimes the times for which the values are asked
     * @param indexRange optional array range. Not used with scalar values,
     *            and null will return the entire array value.
     * @param results the results where the value is accumulated
     * @return the continuationPoint received from the history manager, or null,
     *         which indicates that there's nothing more left to be read in the
     *         request.
     * @throws StatusException if there is an error in the read
     */
    public Object onReadAtTimes(ServiceContext context, Object hContext,
            TimestampsToReturn timestampsToReturn, NodeId nodeId, UaNode node,
            Object lastContinuationPoint, DateTime[] requestedTimes,
            NumericRange indexRange, HistoryData results)
            throws StatusException;

    /**
     * Called to read in events for the given node and time period
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param nodeId the NodeId of the node for which the events are being
     *            read
     * @param node a reference to the actual node instance
     * @param lastContinuationPoint the ContinuationPoint from the previous call
     *            of onRead...( ) (may be null)
     * @param startTime the start time for the events
     * @param endTime the end time for the events
     * @param maxEventsPerNode the max number of events allowed to be returned
     * @param filter the specific event filter for the request
     * @param results the results where the value is accumulated
     * @return the continuationPoint received from the history manager, or null,
     *         which indicates that there's nothing more left to be read in the
     *         request.
     * @throws StatusException if there is an error in the read
     */
    public Object onReadEvents(ServiceContext context, Object hContext,
            NodeId nodeId, UaNode node, Object lastContinuationPoint,
            DateTime startTime, DateTime endTime,
            UnsignedInteger maxEventsPerNode, EventFilter filter,
            HistoryEvent results) throws StatusException;

    /**
     * Called to read in values for the given node and time period, including
     * modification information.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param timestampsToReturn timestamps to return
     * @param nodeId the NodeId of the variable for which the values are being
     *            read
     * @param node a reference to the actual node instance
     * @param lastContinuationPoint the ContinuationPoint from the previous call
     *            of onRead...( ) (may be null)
     * @param startTime the start time for the values
     * @param endTime the end time for the values
     * @param numValuesPerNode the max number of values allowed to be returned
     * @param indexRange optional array range. Not used with scalar values,
     *            and null will return the entire array value.
     * @param results the results where the value is accumulated
     * @return the continuationPoint received from the history manager, or null,
     *         which indicates that there's nothing more left to be read in the
     *         request.
     * @throws StatusException if there is an error in the read
     */
    public Object onReadModified(ServiceContext context, Object hContext,
            TimestampsToReturn timestampsToReturn, NodeId nodeId, UaNode node,
            Object lastContinuationPoint, DateTime startTime, DateTime endTime,
            UnsignedInteger numValuesPerNode, NumericRange indexRange,
            HistoryModifiedData results) throws StatusException;

    /**
     * Called to read in values for the given node and time period, aggregated
     * with processing functions, with the given resampling interval.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param timestampsToReturn timestamps to return
     * @param nodeId the NodeId of the variable for which the values are being
     *            read
     * @param node a reference to the actual node instance
     * @param lastContinuationPoint the ContinuationPoint from the previous call
     *            of onRead...( ) (may be null)
     * @param startTime the start time for the values
     * @param endTime the end time for the values
     * @param resampleInterval the resampling interval
     * @param aggregateType the type of the aggregate calculation
     * @param aggregateConfiguration configuration for the particular aggregate
     *            calculation
     * @param indexRange optional array range. Not used with scalar values,
     *            and null will return the entire array value.
     * @param results the results where the value is accumulated
     * @return the continuationPoint received from the history manager, or null,
     *         which indicates that there's nothing more left to be read in the
     *         request.
     * @throws StatusException if there is an error in the read
     */
    public Object onReadProcessed(ServiceContext context, Object hContext,
            TimestampsToReturn timestampsToReturn, NodeId nodeId, UaNode node,
            Object lastContinuationPoint, DateTime startTime, DateTime endTime,
            Double resampleInterval, NodeId aggregateType,
            AggregateConfiguration aggregateConfiguration,
            NumericRange indexRange, HistoryData results)
            throws StatusException;

    /**
     * Called to read in values for the given node and time period.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryRead(ServiceContext, HistoryReadDetails, TimestampsToReturn, HistoryReadValueId[], HistoryContinuationPoint[], HistoryResult[])}
     * @param timestampsToReturn timestamps to return
     * @param nodeId the NodeId of the variable for which the values are being
     *            read
     * @param node a reference to the actual node instance
     * @param lastContinuationPoint the ContinuationPoint from the previous call
     *            of onRead...( ) (may be null)
     * @param startTime the start time for the values
     * @param endTime the end time for the values
     * @param numValuesPerNode the max number of values allowed to be returned
     * @param returnBounds if true, the boundaries to the data are returned.
     * @param indexRange optional array range. Not used with scalar values,
     *            and null will return the entire array value.
     * @param results the results where the value is accumulated
     * @return the continuationPoint received from the history manager, or null,
     *         which indicates that there's nothing more left to be read in the
     *         request.
     * @throws StatusException if there is an error in the read
     */
    public Object onReadRaw(ServiceContext context, Object hContext,
            TimestampsToReturn timestampsToReturn, NodeId nodeId, UaNode node,
            Object lastContinuationPoint, DateTime startTime, DateTime endTime,
            UnsignedInteger numValuesPerNode, Boolean returnBounds,
            NumericRange indexRange, HistoryData results)
            throws StatusException;

    /**
     * Called to update values, as requested by the given update type.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the variable for which the values are being
     *            updated
     * @param node a reference to the actual node instance
     * @param value the DataValues to include in the update
     * @param performUpdateType the requested update type
     * @param operationResult the operationResult, the HistoryManager should set
     *                        to StatusCode.GOOD if successful
     * @param diagnosticInfo the DiagnosticInfo to set, if there is a problem
     * @throws StatusException if there is an error in the update
     */
    public void onUpdateData(ServiceContext context, Object hContext,
            NodeId nodeId, UaNode node, DataValue[] value,
            PerformUpdateType performUpdateType, StatusCode[] operationResult,
            DiagnosticInfo[] diagnosticInfo) throws StatusException;

    /**
     * Called to update an event
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the node for which the events are being
     *            updated
     * @param node a reference to the actual node instance
     * @param eventData the EventFields to include in the update
     * @param filter the EventFilter to accompany the update
     * @param performUpdateType the update type to perform
     * @param operationResult the operationResult, the HistoryManager should set
     *                        to StatusCode.GOOD if successful
     * @param diagnosticInfo the DiagnosticInfo to set, if there is a problem
     * @throws StatusException if there is an error in the update
     */
    public void onUpdateEvent(ServiceContext context, Object hContext,
            NodeId nodeId, UaNode node, Variant[] eventData,
            EventFilter filter, PerformUpdateType performUpdateType,
            StatusCode[] operationResult, DiagnosticInfo[] diagnosticInfo)
            throws StatusException;

    /**
     * Called to handle an update of structure data items, as requested by the
     * given update type.
     *
     * @param context the service context, which contains info on the user
     *            session etc.
     * @param hContext the history continuation context,
     *            as returned by {@link #onBeginHistoryUpdate(ServiceContext, HistoryUpdateDetails[], HistoryUpdateResult[], DiagnosticInfo[])}
     * @param nodeId the NodeId of the variable for which the values are being
     *            updated
     * @param node a reference to the actual node instance
     * @param updateValue the DataValues to include in the update
     * @param performUpdateType the requested update type
     * @param operationResult the operationResult, the HistoryManager should set
     *                        to StatusCode.GOOD if successful
     * @param diagnosticInfo the DiagnosticInfo to set, if there is a problem
     * @throws StatusException if there is an error in the update
     */
    public void onUpdateStructureData(ServiceContext context, Object hContext,
            NodeId nodeId, UaNode node, DataValue[] updateValue,
            PerformUpdateType performUpdateType, StatusCode[] operationResult,
            DiagnosticInfo[] diagnosticInfo) throws StatusException;
}
