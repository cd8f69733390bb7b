/*
 * Serves the four Attribute services by checking the request and then fanning each item out to the
 * node manager table. Read and Write first find the IoManager of every node, and HistoryRead and
 * HistoryUpdate first find the HistoryManager. Each distinct manager then gets one begin call
 * before the items, and the object that call returns is handed to every item of that manager.
 * After the items, each manager gets one end call with the filled result arrays. Results and
 * diagnostic infos are arrays that run parallel to the request items by index, so a failure of one
 * item becomes its own status and does not stop the other items.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.core.AttributeServiceSetHandler;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.DeleteEventDetails;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.HistoryReadRequest;
import org.opcfoundation.ua.core.HistoryReadResponse;
import org.opcfoundation.ua.core.HistoryReadResult;
import org.opcfoundation.ua.core.HistoryReadValueId;
import org.opcfoundation.ua.core.HistoryUpdateDetails;
import org.opcfoundation.ua.core.HistoryUpdateRequest;
import org.opcfoundation.ua.core.HistoryUpdateResponse;
import org.opcfoundation.ua.core.HistoryUpdateResult;
import org.opcfoundation.ua.core.ReadEventDetails;
import org.opcfoundation.ua.core.ReadProcessedDetails;
import org.opcfoundation.ua.core.ReadRequest;
import org.opcfoundation.ua.core.ReadResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.UpdateEventDetails;
import org.opcfoundation.ua.core.WriteRequest;
import org.opcfoundation.ua.core.WriteResponse;
import org.opcfoundation.ua.core.WriteValue;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service handler for the Attribute service set: Read, Write, HistoryRead and HistoryUpdate. Each
 * operation goes to the NodeManagerTable, which passes it to the IoManager or HistoryManager of
 * the node.
 */
public class AttributeServiceHandler extends ServiceHandler implements AttributeServiceSetHandler {
	/**
	 * Returned by getLogger and used to log failed read and write items at debug level.
	 */
	private static Logger logger = LoggerFactory.getLogger(AttributeServiceHandler.class);

	/**
	 * The server limit of values or events per node in one HistoryRead; 0 leaves the limit to the
	 * client's request.
	 */
	private static final int maxHistoryValuesPerNode = 0;

	/**
	 * Keeps the timestamps that the client asked for. A source timestamp exists only for the Value
	 * attribute. A requested server timestamp that is missing is set to the current time. Removed
	 * timestamps are set to DateTime.MIN_VALUE.
	 */
	private static DataValue applyTimestampsToReturn(DataValue dataValue, TimestampsToReturn timestampsToReturn,
			boolean isValue) {
		// A source timestamp is kept only for the Value attribute. Example: Both on a DisplayName
		// read keeps only the server timestamp.
		final boolean source = isValue
				&& ((timestampsToReturn == TimestampsToReturn.Source) || (timestampsToReturn == TimestampsToReturn.Both));
		final boolean server = (timestampsToReturn == TimestampsToReturn.Server)
				|| (timestampsToReturn == TimestampsToReturn.Both);
		// A server timestamp that is missing or MIN_VALUE counts as unset and is replaced by the
		// current time, but only when the client asked for server timestamps.
		DateTime serverTimestamp = dataValue.getServerTimestamp();
		if (server && ((serverTimestamp == null) || serverTimestamp.equals(DateTime.MIN_VALUE))) {
			serverTimestamp = DateTime.currentTime();
		}
		final DataValue result = new DataValue(dataValue.getValue(), dataValue.getStatusCode(),
				source ? dataValue.getSourceTimestamp() : DateTime.MIN_VALUE,
				server ? serverTimestamp : DateTime.MIN_VALUE);
		if (source) {
			result.setSourcePicoseconds(dataValue.getSourcePicoseconds());
		}
		// This compares references, so it is true only when the timestamp was not replaced above.
		// A freshly taken current time therefore gets no copied picoseconds.
		if (server && (serverTimestamp == dataValue.getServerTimestamp())) {
			result.setServerPicoseconds(dataValue.getServerPicoseconds());
		}
		return result;
	}

	/**
	 * The operation limits are unsigned; an unset limit counts as 0, no limit.
	 */
	private static int limit(UnsignedInteger value) {
		return value == null ? 0 : value.intValue();
	}

	/**
	 * The oldest server timestamp a cached value may have, for the MaxAge of the Read request in
	 * ms. Example: MaxAge 1000 gives the current time less one second; 0 asks for a fresh value.
	 */
	private static DateTime minTimestamp(double maxAge) {
		// MaxAge is compared with the milliseconds since the epoch. A huge or infinite MaxAge
		// would reach back before the epoch, so any cached value is allowed instead.
		final long now = System.currentTimeMillis();
		if (maxAge >= now) {
			return DateTime.MIN_VALUE;
		}
		final Calendar c = Calendar.getInstance();
		// The cast truncates fractional milliseconds. Example: MaxAge 1500.7 subtracts 1500 ms.
		c.setTimeInMillis(now - (long) maxAge);
		return new DateTime(c);
	}

	/**
	 * Null or empty is no range. A range that cannot be parsed gives Bad_IndexRangeInvalid.
	 */
	private static NumericRange parseIndexRange(String indexRange) throws StatusException {
		// A null result means that the whole value is read or written.
		if ((indexRange == null) || indexRange.isEmpty()) {
			return null;
		}
		try {
			// Any parse failure, whatever exception NumericRange throws, becomes the status of
			// this one item.
			return NumericRange.parse(indexRange);
		} catch (final Exception e) {
			throw new StatusException("Invalid IndexRange: " + indexRange, StatusCodes.Bad_IndexRangeInvalid);
		}
	}

	/**
	 * Create a new instance of this service handler, to be used with the given session manager and
	 * node manager table.
	 */
	public AttributeServiceHandler(SessionManager sessionManager, NodeManagerTable nodeManagerTable) {
		super(sessionManager, nodeManagerTable);
	}

	/**
	 * Every handler takes the same steps. A ServiceException from validation or execution goes
	 * into the response through handleServiceResultException. The response is then validated and
	 * sent in all cases, so the client always gets an answer.
	 */
	@Override
	public final void onHistoryRead(EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req)
			throws ServiceFaultException {
		final HistoryReadRequest request = req.getRequest();
		final HistoryReadResponse response = new HistoryReadResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			historyRead(sc, request, response);
		} catch (final ServiceException e) {
			// If validation failed, sc is still null when validateResponse is called below.
			handleServiceResultException(response, e);
		}
		/* Validate response */
		response.setDiagnosticInfos(validateResponse(request, response, sc, response.getDiagnosticInfos()));
		/* Send response */
		req.sendResponse(response);
	}

	/**
	 * Same steps as onHistoryRead, for HistoryUpdate.
	 */
	@Override
	public final void onHistoryUpdate(EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req)
			throws ServiceFaultException {
		final HistoryUpdateRequest request = req.getRequest();
		final HistoryUpdateResponse response = new HistoryUpdateResponse();
		ServiceContext sc = null;
		try {
			sc = validateRequest(request, req.getChannel());
			historyUpdate(sc, request, response);
		} catch (final ServiceException e) {
			handleServiceResultException(response, e);
		}
		response.setDiagnosticInfos(validateResponse(request, response, sc, response.getDiagnosticInfos()));
		req.sendResponse(response);
	}

	/**
	 * Same steps as onHistoryRead, for Read.
	 */
	@Override
	public final void onRead(EndpointServiceRequest<ReadRequest, ReadResponse> req) throws ServiceFaultException {
		final ReadRequest request = req.getRequest();
		final ReadResponse response = new ReadResponse();
		ServiceContext sc = null;
		try {
			sc = validateRequest(request, req.getChannel());
			read(sc, request, response);
		} catch (final ServiceException e) {
			handleServiceResultException(response, e);
		}
		response.setDiagnosticInfos(validateResponse(request, response, sc, response.getDiagnosticInfos()));
		req.sendResponse(response);
	}

	/**
	 * Same steps as onHistoryRead, for Write.
	 */
	@Override
	public final void onWrite(EndpointServiceRequest<WriteRequest, WriteResponse> req) throws ServiceFaultException {
		final WriteRequest request = req.getRequest();
		final WriteResponse response = new WriteResponse();
		ServiceContext sc = null;
		try {
			sc = validateRequest(request, req.getChannel());
			write(sc, request, response);
		} catch (final ServiceException e) {
			handleServiceResultException(response, e);
		}
		response.setDiagnosticInfos(validateResponse(request, response, sc, response.getDiagnosticInfos()));
		req.sendResponse(response);
	}

	/**
	 * A ReadProcessedDetails lists one aggregate per node; each node gets details holding only its
	 * own aggregate. Other details are shared by all nodes.
	 */
	private HistoryReadDetails detailsForNode(HistoryReadDetails details, int index, int nodeCount)
			throws StatusException {
		// Example: for three nodes with aggregates [A, B, C], node 1 gets a copy that lists only
		// [B]. A list of the wrong length fails every node separately with
		// Bad_AggregateListMismatch.
		if (details instanceof ReadProcessedDetails) {
			final ReadProcessedDetails d = (ReadProcessedDetails) details;
			final NodeId[] aggregateTypes = d.getAggregateType();
			if ((aggregateTypes == null) || (aggregateTypes.length != nodeCount)) {
				throw new StatusException(StatusCodes.Bad_AggregateListMismatch);
			}
			return new ReadProcessedDetails(d.getStartTime(), d.getEndTime(), d.getProcessingInterval(),
					new NodeId[] { aggregateTypes[index] }, d.getAggregateConfiguration());
		}
		return details;
	}

	/**
	 * Builds the HistoryReadResult of one node. The read data is encoded as an ExtensionObject and a
	 * continuation point is stored in the session, which returns its id for the client.
	 */
	private HistoryReadResult toHistoryReadResult(ServiceContext context, HistoryResult historyResult) {
		final HistoryReadResult result = new HistoryReadResult();
		// A HistoryResult that has no status code is reported as Good.
		result.setStatusCode(historyResult.getStatusCode() == null ? StatusCode.GOOD : historyResult.getStatusCode());
		try {
			if (historyResult.getHistoryData() != null) {
				result.setHistoryData(toExtensionObject(context, historyResult.getHistoryData(), null,
						getEncoderContext()));
			}
			// The session keeps the continuation point and returns the id bytes that the client
			// will send back to resume the read.
			if (historyResult.getContinuationPoint() != null) {
				result.setContinuationPoint(context.getSession().addHistoryContinuationPoint(
						historyResult.getContinuationPoint()));
			}
		} catch (final ServiceException e) {
			result.setStatusCode(e.getServiceResult());
		} catch (final StatusException e) {
			result.setStatusCode(e.getStatusCode());
		}
		return result;
	}

	@Override
	protected Logger getLogger() {
		return logger;
	}

	/**
	 * Reads the history of the nodes, or releases their continuation points. The HistoryManager of
	 * each node is told when the request begins and ends.
	 */
	protected void historyRead(ServiceContext context, HistoryReadRequest request, HistoryReadResponse response)
			throws ServiceException {
		final HistoryReadDetails details;
		try {
			// A details object that cannot be decoded, or that is not a HistoryReadDetails, fails
			// the whole request rather than single nodes.
			details = request.getHistoryReadDetails() == null ? null : (HistoryReadDetails) request
					.getHistoryReadDetails().decode(getEncoderContext());
		} catch (final DecodingException e) {
			throw new ServiceException(StatusCodes.Bad_HistoryOperationInvalid);
		} catch (final ClassCastException e) {
			throw new ServiceException(StatusCodes.Bad_HistoryOperationInvalid);
		}
		if (details == null) {
			throw new ServiceException(StatusCodes.Bad_HistoryOperationInvalid);
		}
		final HistoryReadValueId[] nodesToRead = request.getNodesToRead();
		// Event reads and data reads have separate node limits, chosen from the kind of details.
		checkRequestLength(nodesToRead, details instanceof ReadEventDetails ? limit(getOperationLimits()
				.getMaxNodesPerHistoryReadEvents()) : limit(getOperationLimits().getMaxNodesPerHistoryReadData()));
		final TimestampsToReturn timestampsToReturn = request.getTimestampsToReturn();
		if (timestampsToReturn == null) {
			throw new ServiceException(StatusCodes.Bad_TimestampsToReturnInvalid);
		}

		final int n = nodesToRead.length;
		final HistoryReadResult[] results = new HistoryReadResult[n];
		final DiagnosticInfo[] infos = new DiagnosticInfo[n];

		// When releasing, no history is read: each continuation point is only handed back through
		// the node manager table, and each node gets its own status.
		if (Boolean.TRUE.equals(request.getReleaseContinuationPoints())) {
			for (int i = 0; i < n; i++) {
				results[i] = new HistoryReadResult();
				try {
					getNodeManagerTable().releaseHistoryContinuationPoint(context, nodesToRead[i].getNodeId(),
							nodesToRead[i].getContinuationPoint());
					results[i].setStatusCode(StatusCode.GOOD);
				} catch (final StatusException e) {
					results[i].setStatusCode(e.getStatusCode());
					infos[i] = e.getDiagnosticInfo();
				}
			}
		} else {
			// These are parallel per-node arrays. A non-null resultData entry marks a node that
			// has already failed, and the read loop below skips it.
			final HistoryContinuationPoint[] continuationPoints = new HistoryContinuationPoint[n];
			final HistoryResult[] resultData = new HistoryResult[n];
			final HistoryReadDetails[] nodeDetails = new HistoryReadDetails[n];
			final NumericRange[] indexRanges = new NumericRange[n];
			final HistoryManager[] historyManagers = new HistoryManager[n];
			for (int i = 0; i < n; i++) {
				final HistoryReadValueId nodeToRead = nodesToRead[i];
				try {
					// The checks run in this order, and the first failure stops the remaining
					// steps for the node, which leaves its manager null.
					if (NodeId.isNull(nodeToRead.getNodeId())) {
						throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
					}
					indexRanges[i] = parseIndexRange(nodeToRead.getIndexRange());
					nodeDetails[i] = detailsForNode(details, i, n);
					final byte[] cp = nodeToRead.getContinuationPoint();
					// An absent or empty continuation point means that the read starts from the
					// beginning.
					if ((cp != null) && (cp.length > 0)) {
						// Taking the point removes it from the session; a new one is stored if the
						// read stops again.
						continuationPoints[i] = context.getSession().getHistoryContinuationPoint(cp);
					}
					historyManagers[i] = getNodeManagerTable().getHistoryManager(nodeToRead.getNodeId());
				} catch (final StatusException e) {
					resultData[i] = new HistoryResult(e.getStatusCode());
					infos[i] = e.getDiagnosticInfo();
				}
			}

			// The insertion order keeps the begin and end calls in the order in which managers
			// first appear. Each manager is called once, however many nodes it serves.
			final Map<HistoryManager, Object> historyContexts = new LinkedHashMap<HistoryManager, Object>();
			for (final HistoryManager hm : historyManagers) {
				if ((hm != null) && !historyContexts.containsKey(hm)) {
					// Begin sees the full arrays, including the entries of nodes that have already
					// failed. Its return value is the context passed to every read and to the end
					// call of that manager.
					historyContexts.put(hm, hm.beginHistoryRead(context, details, timestampsToReturn, nodesToRead,
							continuationPoints, resultData));
				}
			}
			for (int i = 0; i < n; i++) {
				// Skips nodes that failed in the first pass.
				if ((historyManagers[i] == null) || (resultData[i] != null)) {
					continue;
				}
				try {
					final HistoryResult r = getNodeManagerTable().historyRead(context,
							historyContexts.get(historyManagers[i]), timestampsToReturn, nodesToRead[i].getNodeId(),
							indexRanges[i], continuationPoints[i], nodeDetails[i], maxHistoryValuesPerNode);
					// A null result counts as an empty read with Good status.
					resultData[i] = r == null ? new HistoryResult() : r;
				} catch (final StatusException e) {
					resultData[i] = new HistoryResult(e.getStatusCode());
					infos[i] = e.getDiagnosticInfo();
				}
			}
			// End runs only after all nodes have been read, so each manager sees the final
			// resultData of the whole request.
			for (final Map.Entry<HistoryManager, Object> e : historyContexts.entrySet()) {
				e.getKey().endHistoryRead(context, e.getValue(), details, timestampsToReturn, nodesToRead,
						continuationPoints, resultData);
			}
			// Converting after the end calls means that new continuation points are stored only
			// after the managers have finished.
			for (int i = 0; i < n; i++) {
				results[i] = toHistoryReadResult(context, resultData[i]);
			}
		}
		response.setResults(results);
		// Infos stay null for nodes that did not fail.
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Updates or deletes the history as each of the details requests. The HistoryManager of each
	 * node is told when the request begins and ends.
	 */
	protected void historyUpdate(ServiceContext context, HistoryUpdateRequest request,
			HistoryUpdateResponse response) throws ServiceException {
		final ExtensionObject[] updateDetails = request.getHistoryUpdateDetails();
		// No overall limit is passed here. The data and event limits are checked separately once
		// the details have been counted.
		checkRequestLength(updateDetails, 0);
		final int n = updateDetails.length;
		final HistoryUpdateDetails[] details = new HistoryUpdateDetails[n];
		final HistoryUpdateResult[] results = new HistoryUpdateResult[n];
		final DiagnosticInfo[] infos = new DiagnosticInfo[n];
		final HistoryManager[] historyManagers = new HistoryManager[n];
		int eventOperations = 0;
		for (int i = 0; i < n; i++) {
			// Each result starts as Good and is overwritten if its item fails.
			results[i] = new HistoryUpdateResult();
			results[i].setStatusCode(StatusCode.GOOD);
			try {
				try {
					details[i] = updateDetails[i] == null ? null : (HistoryUpdateDetails) updateDetails[i]
							.decode(getEncoderContext());
				} catch (final DecodingException e) {
					throw new StatusException(StatusCodes.Bad_HistoryOperationInvalid);
				} catch (final ClassCastException e) {
					throw new StatusException(StatusCodes.Bad_HistoryOperationInvalid);
				}
				if (details[i] == null) {
					throw new StatusException(StatusCodes.Bad_HistoryOperationInvalid);
				}
				// Only details that decode successfully are counted as events. Example: five
				// details with two UpdateEventDetails and one undecodable entry give two event
				// operations and three data operations.
				if ((details[i] instanceof UpdateEventDetails) || (details[i] instanceof DeleteEventDetails)) {
					eventOperations++;
				}
				if (NodeId.isNull(details[i].getNodeId())) {
					throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
				}
				historyManagers[i] = getNodeManagerTable().getHistoryManager(details[i].getNodeId());
			} catch (final StatusException e) {
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			}
		}
		// The data and event operations have limits of their own.
		final int maxEvents = limit(getOperationLimits().getMaxNodesPerHistoryUpdateEvents());
		final int maxData = limit(getOperationLimits().getMaxNodesPerHistoryUpdateData());
		// Exceeding either limit fails the whole request even though the per-item work above has
		// already run. Example: a data limit of 2 with three data operations gives
		// Bad_TooManyOperations.
		if (((maxEvents > 0) && (eventOperations > maxEvents)) || ((maxData > 0) && (n - eventOperations > maxData))) {
			throw new ServiceException(StatusCodes.Bad_TooManyOperations);
		}

		final Map<HistoryManager, Object> historyContexts = new LinkedHashMap<HistoryManager, Object>();
		for (final HistoryManager hm : historyManagers) {
			if ((hm != null) && !historyContexts.containsKey(hm)) {
				// Begin receives all details and results, so a manager can work on its whole batch
				// at once.
				historyContexts.put(hm, hm.beginHistoryUpdate(context, details, results, infos));
			}
		}
		for (int i = 0; i < n; i++) {
			// Items without a manager already carry their failure status from the first loop.
			if (historyManagers[i] == null) {
				continue;
			}
			try {
				// The node manager table fills in the result object of this item directly.
				getNodeManagerTable().historyUpdate(context, historyContexts.get(historyManagers[i]), details[i],
						results[i]);
			} catch (final StatusException e) {
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			}
		}
		for (final Map.Entry<HistoryManager, Object> e : historyContexts.entrySet()) {
			e.getKey().endHistoryUpdate(context, e.getValue(), details, results, infos);
		}
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Reads the attributes. Values may come from a cache no older than MaxAge. The IoManager of each
	 * node is told when the request begins and ends, and the timestamps are filtered as requested.
	 */
	protected void read(ServiceContext context, ReadRequest request, ReadResponse response) throws ServiceException {
		final ReadValueId[] nodesToRead = request.getNodesToRead();
		// A limit of 0 from an unset operation limit leaves the number of nodes unchecked here.
		checkRequestLength(nodesToRead, limit(getOperationLimits().getMaxNodesPerRead()));
		final Double maxAge = request.getMaxAge();
		// Null, negative and NaN MaxAge fail the whole request. Infinity passes and makes
		// minTimestamp return MIN_VALUE.
		if ((maxAge == null) || (maxAge < 0) || maxAge.isNaN()) {
			throw new ServiceException(StatusCodes.Bad_MaxAgeInvalid);
		}
		final TimestampsToReturn timestampsToReturn = request.getTimestampsToReturn();
		if (timestampsToReturn == null) {
			throw new ServiceException(StatusCodes.Bad_TimestampsToReturnInvalid);
		}
		// Computed once, so every item of the request uses the same cut-off time.
		final DateTime minTimestamp = minTimestamp(maxAge);

		final int n = nodesToRead.length;
		final DataValue[] results = new DataValue[n];
		final DiagnosticInfo[] infos = new DiagnosticInfo[n];
		final IoManager[] ioManagers = new IoManager[n];
		// The first pass only finds the managers, so that begin can be called before any item is
		// read.
		for (int i = 0; i < n; i++) {
			try {
				if (!NodeId.isNull(nodesToRead[i].getNodeId())) {
					ioManagers[i] = getNodeManagerTable().getIoManager(nodesToRead[i].getNodeId());
				}
			} catch (final StatusException e) {
				// Reported for the item below
			}
		}
		// Begin gets the results and infos arrays that the item loop will fill, once per distinct
		// manager in first-seen order.
		final Map<IoManager, Object> operations = new LinkedHashMap<IoManager, Object>();
		for (final IoManager iom : ioManagers) {
			if ((iom != null) && !operations.containsKey(iom)) {
				operations.put(iom, iom.beginRead(context, nodesToRead, timestampsToReturn, minTimestamp, results,
						infos));
			}
		}
		for (int i = 0; i < n; i++) {
			final ReadValueId item = nodesToRead[i];
			DataValue dv = new DataValue();
			try {
				// Checks run in the order node id, attribute id, encoding, and index range, and
				// the first one that fails decides the status of the item.
				if (NodeId.isNull(item.getNodeId())) {
					throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
				}
				if (item.getAttributeId() == null) {
					throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
				}
				validateEncoding(item);
				final NumericRange indexRange = parseIndexRange(item.getIndexRange());
				// When the manager lookup failed, ioManagers[i] is null and the map returns null
				// as the context.
				getNodeManagerTable().readAttribute(context, operations.get(ioManagers[i]), item.getNodeId(),
						item.getAttributeId(), indexRange, timestampsToReturn, minTimestamp, dv);
				// A value left without a status by readAttribute is reported as Good.
				if (dv.getStatusCode() == null) {
					dv.setStatusCode(StatusCode.GOOD);
				}
			} catch (final StatusException e) {
				logger.debug("read: nodeId={} attributeId={} failed: {}", item.getNodeId(), item.getAttributeId(),
						e.getStatusCode());
				// A failed item returns only its status code, with no value.
				dv = new DataValue(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			}
			// The timestamp filtering applies to both successful and failed items.
			results[i] = applyTimestampsToReturn(dv, timestampsToReturn, Attributes.Value.equals(item.getAttributeId()));
		}
		// End runs after every item, with the final results, so a manager can act on the complete
		// batch.
		for (final Map.Entry<IoManager, Object> e : operations.entrySet()) {
			e.getKey().endRead(context, e.getValue(), nodesToRead, timestampsToReturn, minTimestamp, results, infos);
		}
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Writes the attributes. The IoManager of each node is told when the request begins and ends.
	 */
	protected void write(ServiceContext context, WriteRequest request, WriteResponse response)
			throws ServiceException {
		final WriteValue[] nodesToWrite = request.getNodesToWrite();
		// Same limit handling as read, with the write limit.
		checkRequestLength(nodesToWrite, limit(getOperationLimits().getMaxNodesPerWrite()));
		final int n = nodesToWrite.length;
		final StatusCode[] results = new StatusCode[n];
		final DiagnosticInfo[] infos = new DiagnosticInfo[n];
		final IoManager[] ioManagers = new IoManager[n];
		for (int i = 0; i < n; i++) {
			try {
				if (!NodeId.isNull(nodesToWrite[i].getNodeId())) {
					ioManagers[i] = getNodeManagerTable().getIoManager(nodesToWrite[i].getNodeId());
				}
			} catch (final StatusException e) {
				// Reported for the item below
			}
		}
		final Map<IoManager, Object> operations = new LinkedHashMap<IoManager, Object>();
		for (final IoManager iom : ioManagers) {
			if ((iom != null) && !operations.containsKey(iom)) {
				operations.put(iom, iom.beginWrite(context, nodesToWrite, results, infos));
			}
		}
		for (int i = 0; i < n; i++) {
			final WriteValue item = nodesToWrite[i];
			try {
				if (NodeId.isNull(item.getNodeId())) {
					throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
				}
				if (item.getAttributeId() == null) {
					throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
				}
				// A write with no DataValue is reported as a type mismatch rather than an invalid
				// attribute.
				if (item.getValue() == null) {
					throw new StatusException(StatusCodes.Bad_TypeMismatch);
				}
				final NumericRange indexRange = parseIndexRange(item.getIndexRange());
				final boolean written = getNodeManagerTable().writeAttribute(context, operations.get(ioManagers[i]),
						item.getNodeId(), item.getAttributeId(), indexRange, item.getValue());
				// A false return from writeAttribute means the attribute could not be written, and
				// becomes Bad_WriteNotSupported.
				results[i] = written ? StatusCode.GOOD : new StatusCode(StatusCodes.Bad_WriteNotSupported);
			} catch (final StatusException e) {
				logger.debug("write: nodeId={} attributeId={} failed: {}", item.getNodeId(), item.getAttributeId(),
						e.getStatusCode());
				results[i] = e.getStatusCode();
				infos[i] = e.getDiagnosticInfo();
			}
		}
		// End is called once per manager after all items have their status.
		for (final Map.Entry<IoManager, Object> e : operations.entrySet()) {
			e.getKey().endWrite(context, e.getValue(), nodesToWrite, results, infos);
		}
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}
}
