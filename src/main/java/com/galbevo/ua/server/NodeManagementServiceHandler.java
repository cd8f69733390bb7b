package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddNodesRequest;
import org.opcfoundation.ua.core.AddNodesResponse;
import org.opcfoundation.ua.core.AddNodesResult;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.opcfoundation.ua.core.AddReferencesRequest;
import org.opcfoundation.ua.core.AddReferencesResponse;
import org.opcfoundation.ua.core.BrowseDescription;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowseNextRequest;
import org.opcfoundation.ua.core.BrowseNextResponse;
import org.opcfoundation.ua.core.BrowsePathResult;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.BrowseRequest;
import org.opcfoundation.ua.core.BrowseResponse;
import org.opcfoundation.ua.core.BrowseResult;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.CallMethodRequest;
import org.opcfoundation.ua.core.CallMethodResult;
import org.opcfoundation.ua.core.CallRequest;
import org.opcfoundation.ua.core.CallResponse;
import org.opcfoundation.ua.core.DeleteNodesItem;
import org.opcfoundation.ua.core.DeleteNodesRequest;
import org.opcfoundation.ua.core.DeleteNodesResponse;
import org.opcfoundation.ua.core.DeleteReferencesItem;
import org.opcfoundation.ua.core.DeleteReferencesRequest;
import org.opcfoundation.ua.core.DeleteReferencesResponse;
import org.opcfoundation.ua.core.MethodServiceSetHandler;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.NodeManagementServiceSetHandler;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.RegisterNodesRequest;
import org.opcfoundation.ua.core.RegisterNodesResponse;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.opcfoundation.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.opcfoundation.ua.core.UnregisterNodesRequest;
import org.opcfoundation.ua.core.UnregisterNodesResponse;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service handler for the NodeManagement service set
 * 
 */
public class NodeManagementServiceHandler extends ServiceHandler implements
		MethodServiceSetHandler, NodeManagementServiceSetHandler {
	private static Logger logger = LoggerFactory
			.getLogger(NodeManagementServiceHandler.class);

	/**
	 * Server-side cap on references returned per node by one Browse call; the default is 10000.
	 * The setter stores any int without a range check.
	 */
	private int maxReferencesPerNode = 10000;

	/**
	 * Create a new instance of this service handler, to be used with the given
	 * session manager and node manager table (service set).
	 * 
	 * @param sessionManager
	 * @param nodeManagerTable
	 */
	public NodeManagementServiceHandler(SessionManager sessionManager,
			NodeManagerTable nodeManagerTable) {
		super(sessionManager, nodeManagerTable);
	}

	/**
	 * @return the max operations limit for Browse service call
	 */
	public int getMaxNodesPerBrowse() {
		// The getters and setters below read and write the shared operation limits, which
		// checkRequestLength uses to bound each request.
		return getOperationLimits().getMaxNodesPerBrowse().intValue();
	}

	/**
	 * @return the max operations limit for Call service call
	 */
	public int getMaxNodesPerMethodCall() {
		return getOperationLimits().getMaxNodesPerMethodCall().intValue();
	}

	/**
	 * @return the max operations limit for NodeManagement service calls
	 */
	public int getMaxNodesPerNodeManagement() {
		return getOperationLimits().getMaxNodesPerNodeManagement().intValue();
	}

	/**
	 * @return the max operations limit for RegisterNodes service call
	 */
	public int getMaxNodesPerRegisterNodes() {
		return getOperationLimits().getMaxNodesPerRegisterNodes().intValue();
	}

	/**
	 * @return the max operations limit for TranslateBrowsePathsToNodeIds
	 *         service call
	 */
	public int getMaxNodesPerTranslateBrowsePathsToNodeIds() {
		return getOperationLimits()
				.getMaxNodesPerTranslateBrowsePathsToNodeIds().intValue();
	}

	/**
	 * @return the maxReferencesPerNode
	 */
	public int getMaxReferencesPerNode() {
		return maxReferencesPerNode;
	}

	/**
	 * The on* entry points are final. Subclasses change service behaviour by overriding the
	 * protected per-service methods such as addNodes or addNode.
	 */
	@Override
	public final void onAddNodes(
			EndpointServiceRequest<AddNodesRequest, AddNodesResponse> req)
			throws ServiceFaultException {
		AddNodesRequest request = req.getRequest();
		AddNodesResponse response = new AddNodesResponse();
		// sc stays null when validateRequest throws. validateResponse is still called with that
		// null context, and a response is always sent, carrying the service result from
		// handleServiceResultException.
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			addNodes(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	@Override
	public final void onAddReferences(
			EndpointServiceRequest<AddReferencesRequest, AddReferencesResponse> req)
			throws ServiceFaultException {
		AddReferencesRequest request = req.getRequest();
		AddReferencesResponse response = new AddReferencesResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			addReferences(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	/**
	 * onBrowse, onBrowseNext and onCall store the diagnostics returned by validateResponse back on
	 * the response. The other handlers ignore that return value.
	 */
	public final void onBrowse(
			EndpointServiceRequest<BrowseRequest, BrowseResponse> req)
			throws ServiceFaultException {
		BrowseRequest request = req.getRequest();
		BrowseResponse response = new BrowseResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			browse(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		response.setDiagnosticInfos(validateResponse(request, response, sc,
				response.getDiagnosticInfos()));
		/* Send response */
		req.sendResponse(response);
	}

	public final void onBrowseNext(
			EndpointServiceRequest<BrowseNextRequest, BrowseNextResponse> req)
			throws ServiceFaultException {
		BrowseNextRequest request = req.getRequest();
		BrowseNextResponse response = new BrowseNextResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			browseNext(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		response.setDiagnosticInfos(validateResponse(request, response, sc,
				response.getDiagnosticInfos()));
		/* Send response */
		req.sendResponse(response);
	}

	@Override
	public final void onCall(
			EndpointServiceRequest<CallRequest, CallResponse> req)
			throws ServiceFaultException {
		CallRequest request = req.getRequest();
		CallResponse response = new CallResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			call(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		response.setDiagnosticInfos(validateResponse(request, response, sc,
				response.getDiagnosticInfos()));
		/* Send response */
		req.sendResponse(response);
	}

	@Override
	public final void onDeleteNodes(
			EndpointServiceRequest<DeleteNodesRequest, DeleteNodesResponse> req)
			throws ServiceFaultException {
		DeleteNodesRequest request = req.getRequest();
		DeleteNodesResponse response = new DeleteNodesResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			deleteNodes(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	@Override
	public final void onDeleteReferences(
			EndpointServiceRequest<DeleteReferencesRequest, DeleteReferencesResponse> req)
			throws ServiceFaultException {
		DeleteReferencesRequest request = req.getRequest();
		DeleteReferencesResponse response = new DeleteReferencesResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			deleteReferences(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	public final void onQueryFirst(
			EndpointServiceRequest<QueryFirstRequest, QueryFirstResponse> req)
			throws ServiceFaultException {
		QueryFirstRequest request = req.getRequest();
		QueryFirstResponse response = new QueryFirstResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			queryFirst(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	public final void onQueryNext(
			EndpointServiceRequest<QueryNextRequest, QueryNextResponse> req)
			throws ServiceFaultException {
		QueryNextRequest request = req.getRequest();
		QueryNextResponse response = new QueryNextResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			queryNext(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	public final void onRegisterNodes(
			EndpointServiceRequest<RegisterNodesRequest, RegisterNodesResponse> req)
			throws ServiceFaultException {
		RegisterNodesRequest request = req.getRequest();
		RegisterNodesResponse response = new RegisterNodesResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			registerNodes(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	public final void onTranslateBrowsePathsToNodeIds(
			EndpointServiceRequest<TranslateBrowsePathsToNodeIdsRequest, TranslateBrowsePathsToNodeIdsResponse> req)
			throws ServiceFaultException {
		TranslateBrowsePathsToNodeIdsRequest request = req.getRequest();
		TranslateBrowsePathsToNodeIdsResponse response = new TranslateBrowsePathsToNodeIdsResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			translateBrowsePathsToNodeIds(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		// Operational diagnostics are filtered against the request after the general validation.
		// The string table is attached only when diagnostic infos remain.
		response.setDiagnosticInfos(validateOperationalDiagnostics(request,
				response.getDiagnosticInfos()));
		if (response.getDiagnosticInfos() != null) {
			response.getResponseHeader().setStringTable(stringTable);
		}
		/* Send response */
		req.sendResponse(response);
	}

	public final void onUnregisterNodes(
			EndpointServiceRequest<UnregisterNodesRequest, UnregisterNodesResponse> req)
			throws ServiceFaultException {
		UnregisterNodesRequest request = req.getRequest();
		UnregisterNodesResponse response = new UnregisterNodesResponse();
		ServiceContext sc = null;
		try {
			/* Validate request */
			sc = validateRequest(request, req.getChannel());
			/* Execute */
			unregisterNodes(sc, request, response);
		} catch (ServiceException e) {
			handleServiceResultException(response, e);
		}
		/* Validate response */
		validateResponse(request, response, sc);
		/* Send response */
		req.sendResponse(response);
	}

	/**
	 * Set the max operations limit for Browse service call
	 */
	public void setMaxNodesPerBrowse(int max) {
		getOperationLimits().setMaxNodesPerBrowse(UnsignedInteger.valueOf(max));
	}

	/**
	 * Set the max operations limit for Call service call
	 */
	public void setMaxNodesPerMethodCall(int max) {
		getOperationLimits().setMaxNodesPerMethodCall(
				UnsignedInteger.valueOf(max));
	}

	/**
	 * Set the max operations limit for NodeManagement service calls
	 */
	public void setMaxNodesPerNodeManagement(int max) {
		getOperationLimits().setMaxNodesPerNodeManagement(
				UnsignedInteger.valueOf(max));
	}

	/**
	 * Set the max operations limit for RegisterNodes service call
	 */
	public void setMaxNodesPerRegisterNodes(int max) {
		getOperationLimits().setMaxNodesPerRegisterNodes(
				UnsignedInteger.valueOf(max));
	}

	/**
	 * Set the max operations limit for TranslateBrowsePathsToNodeIds service
	 * call
	 */
	public void setMaxNodesPerTranslateBrowsePathsToNodeIds(int max) {
		getOperationLimits().setMaxNodesPerTranslateBrowsePathsToNodeIds(
				UnsignedInteger.valueOf(max));
	}

	/**
	 * @param maxReferencesPerNode
	 *            the maxReferencesPerNode to set
	 */
	public void setMaxReferencesPerNode(int maxReferencesPerNode) {
		this.maxReferencesPerNode = maxReferencesPerNode;
	}

	/**
	 * Starts the node manager table.
	 */
	public void start() throws StatusException, UaNodeFactoryException {
		// Starts the node manager table that every service method delegates to.
		getNodeManagerTable().start();
	}

	/**
	 * Add node (add references and values) to internal namespace.
	 * 
	 * @param context
	 * @param addRequest
	 * @return addedNodeId
	 * @throws StatusException
	 * @throws ServiceException
	 * @throws UaNodeFactoryException
	 */
	protected NodeId addNode(ServiceContext context, AddNodesItem addRequest)
			throws StatusException, ServiceException, UaNodeFactoryException {
		return getNodeManagerTable().addNode(context, addRequest);
	}

	/**
	 * Add multiple nodes (add references and values) internally.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void addNodes(ServiceContext context, AddNodesRequest request,
			AddNodesResponse response) throws ServiceException {
		/* Check length of request */
		final AddNodesItem[] addRequests = request.getNodesToAdd();
		// If this length check throws, no item is processed and onAddNodes turns the exception
		// into the service result.
		checkRequestLength(addRequests, getMaxNodesPerNodeManagement());
		/* Create results and/or diagnostic infos arrays */
		AddNodesResult[] results = new AddNodesResult[addRequests.length];
		// Results and infos share the request's indexes; infos holds null for items that
		// succeeded.
		DiagnosticInfo[] infos = new DiagnosticInfo[addRequests.length];
		/* Handle each request */
		for (int i = 0; i < addRequests.length; i++) {
			results[i] = new AddNodesResult();
			try {
				// Each item is added on its own. A failure affects only its own result slot, and
				// nodes added before it stay added.
				NodeId addedNodeId = addNode(context, addRequests[i]);
				results[i].setAddedNodeId(addedNodeId);
				results[i].setStatusCode(StatusCode.GOOD);
			} catch (StatusException e) {
				logger.warn("StatusException: ", e);
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			} catch (UaNodeFactoryException e) {
				logger.error("UaNodeFactoryException: ", e);
				// Factory failures are reported as Bad_NodeClassInvalid, with no diagnostic info
				// for the item.
				results[i].setStatusCode(new StatusCode(
						StatusCodes.Bad_NodeClassInvalid));
			}

		}
		/* Set results to the response */
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Add a reference to internal namespace.
	 * 
	 * @param context
	 * @param addRequest
	 * @throws StatusException
	 */
	protected void addReference(ServiceContext context, AddReferencesItem addRequest) throws StatusException {
		getNodeManagerTable().addReference(context, addRequest);
	}

	/**
	 * Add multiple references to internal namespace.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void addReferences(ServiceContext context,
			AddReferencesRequest request, AddReferencesResponse response)
			throws ServiceException {
		/* Check length of request */
		final AddReferencesItem[] addRequests = request.getReferencesToAdd();
		checkRequestLength(addRequests, getMaxNodesPerNodeManagement());
		/* Create results and/or diagnostic infos arrays */
		StatusCode[] results = new StatusCode[addRequests.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[addRequests.length];
		/* Handle each request */
		for (int i = 0; i < addRequests.length; i++) {
			try {
				addReference(context, addRequests[i]);
				results[i] = StatusCode.GOOD;
			} catch (StatusException e) {
				logger.warn("StatusException: ", e);
				results[i] = e.getStatusCode();
				infos[i] = e.getDiagnosticInfo();
			}
		}
		/* Set results to the response */
		response.setResults(results);
		// Results and infos share the request's indexes; a failed reference does not stop the
		// remaining ones.
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Browse into internal namespace from given (possibly multiple) start
	 * nodes.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void browse(ServiceContext context, BrowseRequest request,
			BrowseResponse response) throws ServiceException {
		/* Check length of request */
		final BrowseDescription[] browseDescriptions = request
				.getNodesToBrowse();
		checkRequestLength(browseDescriptions, getMaxNodesPerBrowse());
		/* get view if given */
		ViewDescription vd = request.getView();
		// A view is only looked up when a ViewDescription with a non-null ViewId is given. getView
		// runs outside the per-item loop, so its ServiceException fails the whole Browse call
		// rather than single items. browseNode receives vd, not the resolved view.
		UaView view = (vd != null && !NodeId.isNull(vd.getViewId())) ? getView(
				vd.getViewId(), vd.getViewVersion(), vd.getTimestamp()) : null;
		// The limit computed next is the smaller of the client's RequestedMaxReferencesPerNode and
		// maxReferencesPerNode. The comparison uses getValue() before intValue(), so a request
		// above Integer.MAX_VALUE is compared as a long and never converted. For example, 500
		// gives 500, 20000 gives 10000 and 0 gives 0.
		logger.debug("browse: view={}", view);
		/* min the given value and the server max value */
		int requestedMaxRefs = request.getRequestedMaxReferencesPerNode()
				.getValue() < maxReferencesPerNode ? request
				.getRequestedMaxReferencesPerNode().intValue()
				: maxReferencesPerNode;
		// Add ReferenceDescriptions in response's results
		BrowseResult[] results = new BrowseResult[browseDescriptions.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[browseDescriptions.length];
		for (int i = 0; i < results.length; i++) {
			try {
				// The result object is created first inside the try so that both catch blocks can
				// always set a status on it.
				results[i] = new BrowseResult();
				final List<ReferenceDescription> refs = new ArrayList<ReferenceDescription>();
				final BrowseDescription bd = browseDescriptions[i];
				// A zero NodeClassMask means every node class. A zero ResultMask means no optional
				// fields are requested.
				final EnumSet<NodeClass> nodeClassMask = bd.getNodeClassMask()
						.getValue() == 0 ? NodeClass.ALL : NodeClass.getSet(bd
						.getNodeClassMask());
				final EnumSet<BrowseResultMask> resultMask = bd.getResultMask()
						.getValue() == 0 ? BrowseResultMask.NONE
						: BrowseResultMask.getSet(bd.getResultMask());
				// Check arguments
				if (bd.getBrowseDirection() == null) {
					throw new StatusException("BrowseDirection==null",
							StatusCodes.Bad_BrowseDirectionInvalid);
				}
				// Browse references
				BrowseContinuationPoint continuationPoint = browseNode(
						context, refs, bd.getNodeId(), requestedMaxRefs,
						bd.getBrowseDirection(), bd.getReferenceTypeId(),
						bd.getIncludeSubtypes(), nodeClassMask, resultMask,
						vd, 0);
				// The continuation point is kept in the session and the client receives only the
				// token returned by addBrowseContinuationPoint. Later BrowseNext calls need that
				// token to resume.
				if (continuationPoint != null) {
					results[i]
							.setContinuationPoint(context.getSession()
									.addBrowseContinuationPoint(
											continuationPoint));
				}
				// Set results
				ReferenceDescription[] rdArray = new ReferenceDescription[refs
						.size()];
				results[i].setReferences(refs.toArray(rdArray));
				results[i].setStatusCode(StatusCode.GOOD);
				// Browse for references complete
			} catch (ServiceException e) {
				logger.debug("ServiceException: ", e);
				results[i].setStatusCode(e.getServiceResult());
				infos[i] = e.getDiagnosticInfo();
				response.setDiagnosticInfos(infos);
				continue;
			} catch (StatusException e) {
				logger.debug("StatusException: ", e);
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
				response.setDiagnosticInfos(infos);
				continue;
			}
		}
		// Set the response's data
		response.setResults(results);
	}

	/**
	 * Continue browsing from existing continuation points. If
	 * releaseContinuationPoints==true, continuationPoints are just released and
	 * no results returned.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void browseNext(ServiceContext context,
			BrowseNextRequest request, BrowseNextResponse response)
			throws ServiceException {
		/* Check length of request */
		final byte[][] continuationPoints = request.getContinuationPoints();
		checkRequestLength(continuationPoints, getMaxNodesPerBrowse());
		logger.debug(
				"browseNext: continuationPoints={} releaseContinuationPoints={}",
				Arrays.toString(continuationPoints),
				request.getReleaseContinuationPoints());
		// Add ReferenceDescriptions in response's results
		BrowseResult[] results = new BrowseResult[continuationPoints.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[continuationPoints.length];
		for (int i = 0; i < results.length; i++) {
			try {
				results[i] = new BrowseResult();
				Session session = context.getSession();
				// The point is looked up in the caller's session. Each entry of continuationPoints
				// maps to the result with the same index.
				final BrowseContinuationPoint c = session
						.getBrowseContinuationPoint(continuationPoints[i]);
				// Browse references
				if (!request.getReleaseContinuationPoints()) {
					logger.debug("browseNext: c={}", c);
					final List<ReferenceDescription> refs = new ArrayList<ReferenceDescription>();
					// Browsing resumes from the saved index with the parameters stored in the
					// point, including its own maximum result count. maxReferencesPerNode is not
					// applied again here.
					BrowseContinuationPoint nc = browseNode(context, refs,
							c.getNodeId(), c.getMaxResultsToReturn(),
							c.getBrowseDirection(), c.getReferenceTypeId(),
							c.isIncludeSubtypes(), c.getNodeClassMask(),
							c.getResultMask(), c.getView(), c.getIndex());
					// Set results
					if (nc != null) {
						results[i].setContinuationPoint(session
								.addBrowseContinuationPoint(nc));
					}
					ReferenceDescription[] rdArray = new ReferenceDescription[refs
							.size()];
					results[i].setReferences(refs.toArray(rdArray));
					// Browse complete
				}
				results[i].setStatusCode(StatusCode.GOOD);
			} catch (StatusException e) {
				logger.debug("StatusException: ", e);
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
				continue;
			}
		}
		// Set the response's data
		response.setResults(results);
		// Infos is set even when no item failed; entries for successful items are null.
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Browses references from given node. Add reference descriptions to given
	 * list. If number of nodes exceeds given ceiling, create and return a
	 * ContinuationPoint, which holds the browse context.
	 * 
	 * @param context
	 * @param references
	 *            where add references
	 * @param node
	 *            to browse
	 * @param maxRefsPerNode
	 *            the maximum number of ReferencesDescriptions to return
	 * @param referenceDirection
	 *            Inverse, Forward or Both
	 * @param referenceId
	 *            the ReferenceType to follow. null or NULL_NODEID signifies no
	 *            limit
	 * @param includeSubtypes
	 * @param nodeClassMask
	 * @param resultMask
	 * @param view
	 * @param index
	 * @return ContinuationPoint for this node and given references. If
	 *         references fit into maxReferencesPerNode nodes, null is returned.
	 * @throws ServiceException 
	 * @throws StatusException
	 */
	protected BrowseContinuationPoint browseNode(ServiceContext context,
			List<ReferenceDescription> references, NodeId node,
			int maxRefsPerNode, BrowseDirection referenceDirection,
			NodeId referenceId, Boolean includeSubtypes,
			EnumSet<NodeClass> nodeClassMask,
			EnumSet<BrowseResultMask> resultMask, ViewDescription view,
			int index) throws ServiceException, StatusException {
		// Browses a single node through the node manager table. Returning null means all matching
		// references fitted into maxRefsPerNode.
		return getNodeManagerTable().browseNode(context, references, node, maxRefsPerNode,
				referenceDirection, referenceId, includeSubtypes, null,
				nodeClassMask, resultMask, view, index);
	}

	/**
	 * Method call
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException 
	 */
	protected void call(ServiceContext context, CallRequest request,
			CallResponse response) throws ServiceException {
		/* Check length of request */
		final CallMethodRequest[] requests = request.getMethodsToCall();
		checkRequestLength(requests, getMaxNodesPerMethodCall());
		/* Create results and/or diagnostic infos arrays */
		CallMethodResult[] results = new CallMethodResult[requests.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[requests.length];
		for (int i = 0; i < requests.length; ++i) {
			/* Call method */
			CallMethodRequest cmr = requests[i];
			Variant[] inputArgs = cmr.getInputArguments();
			results[i] = new CallMethodResult();
			// Both per-argument arrays are null when there are no input arguments; otherwise they
			// have one slot per argument. callMethod fills them in the order of inputArguments.
			StatusCode[] argResults = inputArgs == null ? null
					: new StatusCode[inputArgs == null ? 0 : inputArgs.length];
			DiagnosticInfo[] argResultInfos = inputArgs == null ? null
					: new DiagnosticInfo[inputArgs == null ? 0 : inputArgs.length];
			try {
				Variant[] outputArgs = callMethod(context, cmr.getObjectId(),
						cmr.getMethodId(), inputArgs, argResults, argResultInfos);
				results[i].setOutputArguments(outputArgs);
				results[i].setStatusCode(StatusCode.GOOD);
			} catch (StatusException e) {
				logger.debug("Call failed", e);
				/* Call failed: set invalid result */
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			}
			// These are set after the try, so per-argument codes written before a StatusException
			// still reach the client.
			results[i].setInputArgumentResults(argResults);
			results[i].setInputArgumentDiagnosticInfos(validateOperationalDiagnostics(request, argResultInfos));
		}
		/* Set results diagnostic infos to the response */
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Handle the method call/invoke and return the results in an array of
	 * Variants. Errors should be handled by throwing a StatusException
	 * 
	 * @param context
	 * @param objectId
	 * @param methodId
	 * @param inputArguments
	 * @param argResults
	 *            holds the individual StatusCodes for each argument (same order
	 *            used as in inputArguments)
	 * @param argResultInfos
	 *            holds the DiagnosticInfos for each argument (same order used
	 *            as in inputArguments).
	 * @return
	 * @throws StatusException
	 */
	protected Variant[] callMethod(ServiceContext context, NodeId objectId,
			NodeId methodId, Variant[] inputArguments, StatusCode[] argResults,
			DiagnosticInfo[] argResultInfos) throws StatusException {
		return getNodeManagerTable().callMethod(context, objectId, methodId, inputArguments,
				argResults, argResultInfos);
	}

	/**
	 * Delete node from internal namespace. If deleteTargetReferences==true,
	 * also remove references targeting given node.
	 * 
	 * @param context
	 * @param deleteRequest
	 * @throws StatusException
	 */
	protected void deleteNode(ServiceContext context, DeleteNodesItem deleteRequest) throws StatusException {
		// deleteTargetReferences is passed through so that references pointing at the node can be
		// removed as well.
		getNodeManagerTable().deleteNode(context, deleteRequest.getNodeId(), deleteRequest.getDeleteTargetReferences());
	}

	/**
	 * Delete multiple nodes from internal namespace.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void deleteNodes(ServiceContext context,
			DeleteNodesRequest request, DeleteNodesResponse response)
			throws ServiceException {
		/* Check length of request */
		final DeleteNodesItem[] deleteRequests = request.getNodesToDelete();
		// Items are deleted one by one. An earlier success is not undone when a later item fails.
		checkRequestLength(deleteRequests, getMaxNodesPerNodeManagement());
		/* Create results and/or diagnostic infos arrays */
		StatusCode[] results = new StatusCode[deleteRequests.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[deleteRequests.length];
		/* Handle each request */
		for (int i = 0; i < deleteRequests.length; i++) {
			try {
				deleteNode(context, deleteRequests[i]);
				results[i] = StatusCode.GOOD;
			} catch (StatusException e) {
				logger.warn("StatusException: ", e);
				results[i] = e.getStatusCode();
				infos[i] = e.getDiagnosticInfo();
			}
		}
		/* Set results to the response */
		response.setResults(results);
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Deletes reference between source and target nodes.
	 * 
	 * @param context
	 * @param deleteReferenceRequest
	 * @throws StatusException
	 */
	protected void deleteReference(ServiceContext context, DeleteReferencesItem deleteReferenceRequest)
			throws StatusException {
		// Direction and the bidirectional flag come straight from the request item.
		getNodeManagerTable().deleteReference(context,
				deleteReferenceRequest.getSourceNodeId(),
				deleteReferenceRequest.getTargetNodeId(),
				deleteReferenceRequest.getReferenceTypeId(),
				deleteReferenceRequest.getIsForward(),
				deleteReferenceRequest.getDeleteBidirectional());
	}

	/**
	 * Delete multiple references from internal namespace.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void deleteReferences(ServiceContext context,
			DeleteReferencesRequest request, DeleteReferencesResponse response)
			throws ServiceException {
		/* Check length of request */
		final DeleteReferencesItem[] deleteRequests = request
				.getReferencesToDelete();
		checkRequestLength(deleteRequests, getMaxNodesPerNodeManagement());
		/* Create results and/or diagnostic infos arrays */
		StatusCode[] results = new StatusCode[deleteRequests.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[deleteRequests.length];
		/* Handle each request */
		for (int i = 0; i < deleteRequests.length; i++) {
			try {
				deleteReference(context, deleteRequests[i]);
				results[i] = StatusCode.GOOD;
			} catch (StatusException e) {
				logger.warn("StatusException: ", e);
				results[i] = e.getStatusCode();
				infos[i] = e.getDiagnosticInfo();
			}
		}
		/* Set results to the response */
		response.setResults(results);
		// Results and infos share the request's indexes; each failed deletion reports its own
		// status.
		response.setDiagnosticInfos(infos);
	}

	/**
	 * @see com.galbevo.ua.server.ServiceHandler#getLogger()
	 */
	@Override
	protected Logger getLogger() {
		return logger;
	}

	/**
	 * Used to get views implemented by this server
	 * 
	 * @param viewId
	 * @param viewVersion
	 * @param timestamp
	 * @throws ServiceException
	 */
	protected UaView getView(NodeId viewId, UnsignedInteger viewVersion,
			DateTime timestamp) throws ServiceException {
		// By default no view is supported: any non-null ViewId fails Browse with
		// Bad_ViewIdUnknown. Subclasses override this to provide views.
		throw new ServiceException(StatusCodes.Bad_ViewIdUnknown);
	}

	/**
	 * Called when a client starts a new query.
	 * 
	 * The request can specify multiple views and node type filters.
	 * 
	 * The response can return a continuation point if not all of the data was
	 * returned.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException 
	 */
	protected void queryFirst(ServiceContext context,
			QueryFirstRequest request, QueryFirstResponse response)
			throws ServiceException {
		// Query handling is delegated entirely to the node manager table, including any
		// continuation points.
		getNodeManagerTable().queryFirst(context, request, response);
	}

	/**
	 * Called when a client continues a query.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException 
	 */
	protected void queryNext(ServiceContext context, QueryNextRequest request,
			QueryNextResponse response) throws ServiceException {
		getNodeManagerTable().queryNext(context, request, response);
	}

	/**
	 * Register a single node.
	 * 
	 * @param context
	 * @param nodeToRegister
	 * @return registeredNodeId
	 * @throws StatusException
	 */
	protected NodeId registerNode(ServiceContext context, NodeId nodeToRegister)
			throws StatusException {
		return getNodeManagerTable().registerNode(context, nodeToRegister);
	}

	/**
	 * Register multiple nodes. If a node cannot be registered, the original
	 * nodeId is returned for it.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException 
	 */
	protected void registerNodes(ServiceContext context,
			RegisterNodesRequest request, RegisterNodesResponse response)
			throws ServiceException {
		/* Check length of request */
		final NodeId[] nodesToRegister = request.getNodesToRegister();
		checkRequestLength(nodesToRegister, getMaxNodesPerRegisterNodes());
		/* Create results array */
		NodeId[] registeredNodeIds = new NodeId[nodesToRegister.length];
		for (int i = 0; i < nodesToRegister.length; i++) {
			try {
				registeredNodeIds[i] = registerNode(context, nodesToRegister[i]);
			} catch (StatusException e) {
				logger.debug("StatusException: ", e);
				// A node that cannot be registered keeps its original NodeId, so the result array
				// always matches the request one-to-one.
				registeredNodeIds[i] = nodesToRegister[i];
			}
		}
		response.setRegisteredNodeIds(registeredNodeIds);
	}

	/**
	 * Search for given relative path, starting from given node.
	 * 
	 * @param context
	 * @param startNode
	 *            to start the search from
	 * @param relativePath
	 *            to follow
	 * @return path targets
	 */
	protected BrowsePathTarget[] translateBrowsePath(ServiceContext context,
			NodeId startNode, RelativePath relativePath) throws StatusException {
		try {
			return getNodeManagerTable().translateBrowsePath(context, startNode, relativePath);
		} catch (ServiceException e) {
			// Converted so that one failing path becomes a per-path status instead of failing the
			// whole call. Only the service result is carried over.
			throw new StatusException(e.getServiceResult());
		}
	}

	/**
	 * Translate given (possibly multiple) relative paths into matching node
	 * ids.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void translateBrowsePathsToNodeIds(ServiceContext context,
			TranslateBrowsePathsToNodeIdsRequest request,
			TranslateBrowsePathsToNodeIdsResponse response)
			throws ServiceException {
		/* Check length of request */
		final org.opcfoundation.ua.core.BrowsePath[] browsePaths = request.getBrowsePaths();
		// The length check uses the TranslateBrowsePathsToNodeIds limit.
		checkRequestLength(browsePaths,
				getMaxNodesPerTranslateBrowsePathsToNodeIds());
		/* Create results and/or diagnostic infos arrays */
		BrowsePathResult[] results = new BrowsePathResult[browsePaths.length];
		DiagnosticInfo[] infos = new DiagnosticInfo[browsePaths.length];
		for (int i = 0; i < browsePaths.length; i++) {
			results[i] = new BrowsePathResult();
			try {
				RelativePathElement[] elements = browsePaths[i]
						.getRelativePath().getElements();
				// A path with a null or empty element list fails only this item, with
				// Bad_NothingToDo.
				if (elements == null || elements.length == 0) {
					throw new StatusException("no elements",
							StatusCodes.Bad_NothingToDo);
				}
				// Every element must have a non-null, non-empty target name. One bad element
				// rejects the whole path with Bad_BrowseNameInvalid before any translation is
				// attempted.
				for (RelativePathElement element : elements) {
					QualifiedName targetName = element.getTargetName();
					if (QualifiedName.isNull(targetName)
							|| targetName.getName().isEmpty()) {
						throw new StatusException(
								StatusCodes.Bad_BrowseNameInvalid);
					}
				}
				final BrowsePathTarget[] targets = translateBrowsePath(
						context, 
						browsePaths[i].getStartingNode(),
						browsePaths[i].getRelativePath());
				results[i].setTargets(targets);
				results[i].setStatusCode(StatusCode.GOOD);
			} catch (StatusException e) {
				logger.debug("StatusException: ", e);
				results[i].setStatusCode(e.getStatusCode());
				infos[i] = e.getDiagnosticInfo();
			}
		}
		/* Set results to the response */
		response.setResults(results);
		// Results and infos share the indexes of browsePaths.
		response.setDiagnosticInfos(infos);
	}

	/**
	 * Unregister given nodeId
	 * 
	 * @param context
	 * @param nodeToUnregister
	 * 
	 * @throws StatusException
	 */
	protected void unregisterNode(ServiceContext context, NodeId nodeToUnregister) throws StatusException {
		getNodeManagerTable().unregisterNode(context, nodeToUnregister);
	}

	/**
	 * Unregister multiple nodes from internal namespace.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @throws ServiceException
	 */
	protected void unregisterNodes(ServiceContext context,
			UnregisterNodesRequest request, UnregisterNodesResponse response)
			throws ServiceException {
		/* Check length of request */
		final NodeId[] nodesToUnregister = request.getNodesToUnregister();
		// Unregistering uses the RegisterNodes limit. The response has no per-node results, so
		// failures are only logged.
		checkRequestLength(nodesToUnregister, getMaxNodesPerRegisterNodes());
		/* Unregister each node */
		for (int i = 0; i < nodesToUnregister.length; i++) {
			try {
				unregisterNode(context, nodesToUnregister[i]);
			} catch (StatusException e) {
				logger.debug("StatusException: ", e);
			}
		}
	}

	/**
	 * Initializes the node manager table.
	 */
	final void initialize() throws StatusException, UaNodeFactoryException {
		// Package-private and final, so only the server package can initialise the table, and
		// subclasses cannot replace this step.
		getNodeManagerTable().init();
	}
}
