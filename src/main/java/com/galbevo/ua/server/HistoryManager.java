/*
 * Runs HistoryRead and HistoryUpdate for the nodes of one NodeManager by passing each operation to
 * a single HistoryManagerListener. For each request the service handler calls beginHistoryRead or
 * beginHistoryUpdate once, then historyRead or historyUpdate once per node with the listener's
 * returned hContext, then the matching end method. Reads pick the listener method by the class of
 * their details, cap value and event counts at the server limit, and store the listener's
 * continuation object in a HistoryContinuationPoint. Updates collect one status per value, event
 * or time, and empty slots become Good. The constructor attaches the manager to its NodeManager,
 * and the listener can be swapped at any time.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.DeleteAtTimeDetails;
import org.opcfoundation.ua.core.DeleteEventDetails;
import org.opcfoundation.ua.core.DeleteRawModifiedDetails;
import org.opcfoundation.ua.core.HistoryData;
import org.opcfoundation.ua.core.HistoryEvent;
import org.opcfoundation.ua.core.HistoryEventFieldList;
import org.opcfoundation.ua.core.HistoryModifiedData;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.HistoryReadValueId;
import org.opcfoundation.ua.core.HistoryUpdateDetails;
import org.opcfoundation.ua.core.HistoryUpdateResult;
import org.opcfoundation.ua.core.ReadAtTimeDetails;
import org.opcfoundation.ua.core.ReadEventDetails;
import org.opcfoundation.ua.core.ReadProcessedDetails;
import org.opcfoundation.ua.core.ReadRawModifiedDetails;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.UpdateDataDetails;
import org.opcfoundation.ua.core.UpdateEventDetails;
import org.opcfoundation.ua.core.UpdateStructureDataDetails;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the history of the nodes of one NodeManager. The reads and updates are dispatched, by
 * the type of their details, to the {@link HistoryManagerListener}, which holds the actual
 * history. Without a listener, every operation fails with Bad_HistoryOperationUnsupported.
 */
public class HistoryManager extends ServiceManagerBase {
	private static final Logger logger = LoggerFactory.getLogger(HistoryManager.class);

	/**
	 * Returns the smaller of the requested count and the server limit; 0 means no limit in both.
	 * Example: requested 0 and limit 100 give 100, requested 50 and limit 100 give 50.
	 */
	private static UnsignedInteger limitCount(UnsignedInteger requested, int highestNumberToReturn) {
		// A limit of zero or less means the server sets no cap, so the client's count passes
		// through unchanged, even when it is null.
		if (highestNumberToReturn <= 0) {
			return requested;
		}
		// A null or zero request means "no limit" from the client, so the server limit takes its
		// place; requested 200 with limit 100 also gives 100.
		if (requested == null || requested.longValue() == 0 || requested.longValue() > highestNumberToReturn) {
			return UnsignedInteger.valueOf(highestNumberToReturn);
		}
		return requested;
	}

	/**
	 * Volatile so a listener set from another thread is seen; every method reads it once into a
	 * local, so setting null during a call cannot make that call fail halfway.
	 */
	private volatile HistoryManagerListener listener;

	/**
	 * Supplies the IoManager for the access checks; getServer is taken from it before this field
	 * is set.
	 */
	private final NodeManager nodeManager;

	/**
	 * Creates the history manager of the node manager and registers it there.
	 */
	public HistoryManager(NodeManager nodeManager) {
		super(nodeManager.getServer());
		this.nodeManager = nodeManager;
		// Registration happens in the constructor, so building a HistoryManager is enough to
		// attach it, and the node manager then refers to this instance.
		nodeManager.setHistoryManager(this);
	}

	/**
	 * Sets the listener that holds the history of the nodes. Null removes it, after which the
	 * history services fail with Bad_HistoryOperationUnsupported.
	 */
	public void setListener(HistoryManagerListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns the listener, or fails when none is set.
	 */
	private HistoryManagerListener requireListener() throws StatusException {
		final HistoryManagerListener l = listener;
		if (l == null) {
			throw new StatusException("No HistoryManagerListener defined",
					StatusCodes.Bad_HistoryOperationUnsupported);
		}
		return l;
	}

	/**
	 * Variables must allow the access in their AccessLevel and UserAccessLevel. Other nodes (event
	 * notifiers) are not checked here.
	 */
	private void checkAccess(ServiceContext context, NodeId nodeId, UaNode node, AccessLevel accessLevel)
			throws StatusException {
		// With no IoManager on the node manager, no access-level check is made at all.
		final IoManager ioManager = nodeManager.getIoManager();
		if (ioManager != null && node instanceof UaVariable) {
			ioManager.checkAccessLevel(context, null, nodeId, (UaVariable) node, accessLevel);
		}
	}

	/**
	 * Called once, before the nodes of a HistoryRead request that this manager serves are read.
	 *
	 * @return the state object of the listener, passed to the reads as hContext
	 */
	protected Object beginHistoryRead(ServiceContext context, HistoryReadDetails details,
			TimestampsToReturn timestampsToReturn, HistoryReadValueId[] nodesToRead,
			HistoryContinuationPoint[] continuationPoints, HistoryResult[] resultData) throws ServiceException {
		// Without a listener the begin step does not fail; historyRead then reports
		// Bad_HistoryOperationUnsupported for each node, and the end step does nothing.
		final HistoryManagerListener l = listener;
		if (l == null) {
			return null;
		}
		return l.onBeginHistoryRead(context, details, timestampsToReturn, nodesToRead, continuationPoints,
				resultData);
	}

	/**
	 * Called once, before the details of a HistoryUpdate request that this manager serves are
	 * handled.
	 *
	 * @return the state object of the listener, passed to the updates as hContext
	 */
	protected Object beginHistoryUpdate(ServiceContext context, HistoryUpdateDetails[] details,
			HistoryUpdateResult[] results, DiagnosticInfo[] diagnosticInfos) throws ServiceException {
		final HistoryManagerListener l = listener;
		if (l == null) {
			return null;
		}
		return l.onBeginHistoryUpdate(context, details, results, diagnosticInfos);
	}

	/**
	 * Called once, after the nodes of a HistoryRead request were read.
	 */
	protected void endHistoryRead(ServiceContext context, Object hContext, HistoryReadDetails details,
			TimestampsToReturn timestampsToReturn, HistoryReadValueId[] nodesToRead,
			HistoryContinuationPoint[] continuationPoints, HistoryResult[] resultData) throws ServiceException {
		final HistoryManagerListener l = listener;
		if (l != null) {
			l.onEndHistoryRead(context, hContext, details, timestampsToReturn, nodesToRead, continuationPoints,
					resultData);
		}
	}

	/**
	 * Called once, after the details of a HistoryUpdate request were handled.
	 */
	protected void endHistoryUpdate(ServiceContext context, Object hContext, HistoryUpdateDetails[] details,
			HistoryUpdateResult[] results, DiagnosticInfo[] diagnosticInfos) throws ServiceException {
		final HistoryManagerListener l = listener;
		if (l != null) {
			l.onEndHistoryUpdate(context, hContext, details, results, diagnosticInfos);
		}
	}

	/**
	 * Reads the history of one node. The listener method is chosen by the type of the details. A
	 * continuation point from an earlier read must belong to the same node and kind of read; its
	 * stored listener object is passed on as lastContinuationPoint. When the listener returns a new
	 * continuation object, the result carries a new HistoryContinuationPoint holding it.
	 *
	 * @param highestNumberToReturn
	 *            the server limit of values or events per node, 0 for no limit
	 */
	protected HistoryResult historyRead(ServiceContext context, Object hContext,
			TimestampsToReturn timestampsToReturn, NodeId nodeId, NumericRange indexRange,
			HistoryContinuationPoint continuationPoint, HistoryReadDetails details, int highestNumberToReturn)
					throws StatusException {
		final HistoryManagerListener l = requireListener();
		// Null details are rejected before the node is looked up.
		if (details == null) {
			throw new StatusException(StatusCodes.Bad_HistoryOperationInvalid);
		}
		final UaNode node = getNode(nodeId);
		// Event reads skip the HistoryRead access check even when the node is a variable.
		if (!(details instanceof ReadEventDetails)) {
			checkAccess(context, nodeId, node, AccessLevel.HistoryRead);
		}

		// Stays null for a first read, telling the listener to start from the beginning.
		Object lastContinuationPoint = null;
		if (continuationPoint != null) {
			// A continuation point resumes only the same kind of read of the same node.
			if (!nodeId.equals(continuationPoint.getNodeId()) || (continuationPoint.getDetails() == null)
					|| !continuationPoint.getDetails().getClass().equals(details.getClass())) {
				// The stored details class must match exactly; for example, a point made by a
				// ReadRawModifiedDetails read and presented with ReadProcessedDetails fails, as
				// does a point whose details were never stored.
				throw new StatusException(StatusCodes.Bad_ContinuationPointInvalid);
			}
			// Handed back to the listener unchanged; what it holds is up to the listener.
			lastContinuationPoint = continuationPoint.getData();
		}
		logger.debug("historyRead: nodeId={} details={} continuation={}", nodeId, details, lastContinuationPoint);

		final HistoryResult result = new HistoryResult();
		// Each branch assigns it exactly once; a non-null value means the listener has more data
		// for this node.
		final Object next;
		if (details instanceof ReadRawModifiedDetails) {
			final ReadRawModifiedDetails d = (ReadRawModifiedDetails) details;
			// Only raw or modified reads and event reads are capped; processed and at-time reads
			// pass no count.
			final UnsignedInteger numValuesPerNode = limitCount(d.getNumValuesPerNode(), highestNumberToReturn);
			// A null IsReadModified flag counts as false, so the read is raw.
			if (Boolean.TRUE.equals(d.getIsReadModified())) {
				final HistoryModifiedData data = new HistoryModifiedData();
				next = l.onReadModified(context, hContext, timestampsToReturn, nodeId, node, lastContinuationPoint,
						d.getStartTime(), d.getEndTime(), numValuesPerNode, indexRange, data);
				result.setHistoryData(data);
			} else {
				final HistoryData data = new HistoryData();
				next = l.onReadRaw(context, hContext, timestampsToReturn, nodeId, node, lastContinuationPoint,
						d.getStartTime(), d.getEndTime(), numValuesPerNode, d.getReturnBounds(), indexRange, data);
				result.setHistoryData(data);
			}
		} else if (details instanceof ReadProcessedDetails) {
			final ReadProcessedDetails d = (ReadProcessedDetails) details;
			// The service handler gives each node its own details, holding the aggregate of that
			// node only.
			final NodeId[] aggregateTypes = d.getAggregateType();
			// Only the first aggregate is used, and a null or empty array passes a null aggregate
			// to the listener.
			final NodeId aggregateType = (aggregateTypes == null) || (aggregateTypes.length == 0) ? null
					: aggregateTypes[0];
			final HistoryData data = new HistoryData();
			next = l.onReadProcessed(context, hContext, timestampsToReturn, nodeId, node, lastContinuationPoint,
					d.getStartTime(), d.getEndTime(), d.getProcessingInterval(), aggregateType,
					d.getAggregateConfiguration(), indexRange, data);
			result.setHistoryData(data);
		} else if (details instanceof ReadAtTimeDetails) {
			final ReadAtTimeDetails d = (ReadAtTimeDetails) details;
			final HistoryData data = new HistoryData();
			next = l.onReadAtTimes(context, hContext, timestampsToReturn, nodeId, node, lastContinuationPoint,
					d.getReqTimes(), indexRange, data);
			result.setHistoryData(data);
		} else if (details instanceof ReadEventDetails) {
			final ReadEventDetails d = (ReadEventDetails) details;
			final HistoryEvent data = new HistoryEvent();
			next = l.onReadEvents(context, hContext, nodeId, node, lastContinuationPoint, d.getStartTime(),
					d.getEndTime(), limitCount(d.getNumValuesPerNode(), highestNumberToReturn), d.getFilter(), data);
			result.setHistoryData(data);
		} else {
			throw new StatusException("Unsupported HistoryReadDetails: " + details.getClass().getSimpleName(),
					StatusCodes.Bad_HistoryOperationInvalid);
		}

		// The new point stores this call's details, node, timestamps and index range, so the next
		// call with it passes the node and details-class check above.
		if (next != null) {
			final HistoryContinuationPoint cp = new HistoryContinuationPoint(context);
			cp.setNodeId(nodeId);
			cp.setDetails(details);
			cp.setTimestampsToReturn(timestampsToReturn);
			cp.setIndexRange(indexRange);
			cp.setData(next);
			result.setContinuationPoint(cp);
		}
		return result;
	}

	/**
	 * Updates or deletes the history of one node, as the type of the details requests. The status
	 * of each value or event goes to the operation results of the result.
	 */
	protected void historyUpdate(ServiceContext context, Object hContext, HistoryUpdateDetails details,
			HistoryUpdateResult result) throws StatusException {
		// The listener is required before the node is looked up or access is checked.
		final HistoryManagerListener l = requireListener();
		final NodeId nodeId = details.getNodeId();
		final UaNode node = getNode(nodeId);
		// Event updates and deletes skip the HistoryWrite check, like event reads skip
		// HistoryRead.
		if (!(details instanceof UpdateEventDetails) && !(details instanceof DeleteEventDetails)) {
			checkAccess(context, nodeId, node, AccessLevel.HistoryWrite);
		}
		logger.debug("historyUpdate: nodeId={} details={}", nodeId, details);

		if (details instanceof UpdateDataDetails) {
			final UpdateDataDetails d = (UpdateDataDetails) details;
			final DataValue[] values = d.getUpdateValues();
			// A null value array gives zero-length result arrays, so the result holds empty
			// operation results.
			final int n = values == null ? 0 : values.length;
			final StatusCode[] operationResults = new StatusCode[n];
			final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[n];
			l.onUpdateData(context, hContext, nodeId, node, values, d.getPerformInsertReplace(), operationResults,
					diagnosticInfos);
			setOperationResults(result, operationResults, diagnosticInfos);
		} else if (details instanceof UpdateStructureDataDetails) {
			final UpdateStructureDataDetails d = (UpdateStructureDataDetails) details;
			final DataValue[] values = d.getUpdateValues();
			final int n = values == null ? 0 : values.length;
			final StatusCode[] operationResults = new StatusCode[n];
			final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[n];
			l.onUpdateStructureData(context, hContext, nodeId, node, values, d.getPerformInsertReplace(),
					operationResults, diagnosticInfos);
			setOperationResults(result, operationResults, diagnosticInfos);
		} else if (details instanceof UpdateEventDetails) {
			final UpdateEventDetails d = (UpdateEventDetails) details;
			final HistoryEventFieldList[] events = d.getEventData();
			final int n = events == null ? 0 : events.length;
			final StatusCode[] operationResults = new StatusCode[n];
			final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[n];
			// The listener updates one event at a time, so each call gets a one-slot result.
			for (int i = 0; i < n; i++) {
				final StatusCode[] eventResult = new StatusCode[1];
				final DiagnosticInfo[] eventDiagnostics = new DiagnosticInfo[1];
				try {
					// A null entry in the event list is passed on as null fields rather than
					// skipped.
					l.onUpdateEvent(context, hContext, nodeId, node,
							events[i] == null ? null : events[i].getEventFields(), d.getFilter(),
							d.getPerformInsertReplace(), eventResult, eventDiagnostics);
					// A slot the listener leaves null counts as Good here, before
					// setOperationResults sees it.
					operationResults[i] = eventResult[0] == null ? StatusCode.GOOD : eventResult[0];
					diagnosticInfos[i] = eventDiagnostics[0];
				} catch (final StatusException e) {
					// A failing event records its own status and diagnostics, and the loop goes on
					// with the next event, so one bad event does not stop the rest.
					operationResults[i] = e.getStatusCode();
					diagnosticInfos[i] = e.getDiagnosticInfo();
				}
			}
			setOperationResults(result, operationResults, diagnosticInfos);
		} else if (details instanceof DeleteRawModifiedDetails) {
			final DeleteRawModifiedDetails d = (DeleteRawModifiedDetails) details;
			// A null IsDeleteModified flag counts as false, so raw values are deleted; neither
			// delete fills operation results, so the result is left as given.
			if (Boolean.TRUE.equals(d.getIsDeleteModified())) {
				l.onDeleteModified(context, hContext, nodeId, node, d.getStartTime(), d.getEndTime());
			} else {
				l.onDeleteRaw(context, hContext, nodeId, node, d.getStartTime(), d.getEndTime());
			}
		} else if (details instanceof DeleteAtTimeDetails) {
			final DeleteAtTimeDetails d = (DeleteAtTimeDetails) details;
			// One result slot per requested time, so the statuses line up with the times by index.
			final int n = d.getReqTimes() == null ? 0 : d.getReqTimes().length;
			final StatusCode[] operationResults = new StatusCode[n];
			final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[n];
			l.onDeleteAtTimes(context, hContext, nodeId, node, d.getReqTimes(), operationResults, diagnosticInfos);
			setOperationResults(result, operationResults, diagnosticInfos);
		} else if (details instanceof DeleteEventDetails) {
			final DeleteEventDetails d = (DeleteEventDetails) details;
			final byte[][] eventIds = d.getEventIds();
			// One result slot per event id, so a null id array gives empty results.
			final int n = eventIds == null ? 0 : eventIds.length;
			final StatusCode[] operationResults = new StatusCode[n];
			final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[n];
			l.onDeleteEvents(context, hContext, nodeId, node, eventIds, operationResults, diagnosticInfos);
			setOperationResults(result, operationResults, diagnosticInfos);
		} else {
			throw new StatusException("Unsupported HistoryUpdateDetails: " + details.getClass().getSimpleName(),
					StatusCodes.Bad_HistoryOperationInvalid);
		}
	}

	/**
	 * Releases a continuation point of an earlier HistoryRead. The point is removed from the session
	 * of the context.
	 */
	protected void releaseHistoryContinuationPoint(ServiceContext context, NodeId nodeId, byte[] continuationPoint)
			throws StatusException {
		// Without a session there is no place where the point could have been stored.
		final Session session = context.getSession();
		if (session == null) {
			throw new StatusException(StatusCodes.Bad_ContinuationPointInvalid);
		}
		final HistoryContinuationPoint cp = session.getHistoryContinuationPoint(continuationPoint);
		// A point that stores no NodeId is accepted for any node; one made for node A and released
		// for node B fails.
		if ((cp.getNodeId() != null) && !cp.getNodeId().equals(nodeId)) {
			throw new StatusException(StatusCodes.Bad_ContinuationPointInvalid);
		}
		logger.debug("releaseHistoryContinuationPoint: nodeId={} cp={}", nodeId, cp);
	}

	/**
	 * Slots the listener left empty count as Good, so every value or event has a result.
	 */
	private static void setOperationResults(HistoryUpdateResult result, StatusCode[] operationResults,
			DiagnosticInfo[] diagnosticInfos) {
		// Diagnostics are sent only when at least one slot is set; for example, three results with
		// no diagnostics leave the diagnostic infos null.
		boolean hasDiagnostics = false;
		for (int i = 0; i < operationResults.length; i++) {
			if (operationResults[i] == null) {
				operationResults[i] = StatusCode.GOOD;
			}
			if (diagnosticInfos[i] != null) {
				hasDiagnostics = true;
			}
		}
		// The arrays are filled in place and then handed to the result as they are.
		result.setOperationResults(operationResults);
		result.setDiagnosticInfos(hasDiagnostics ? diagnosticInfos : null);
	}
}
