/*
 * Handles the OPC UA subscription and monitored-item service calls and hands the real work to a
 * SubscriptionManager. Most handlers run on the calling thread in the same order: validate the
 * request to get a ServiceContext, run the service logic, turn a request-level ServiceException
 * into the response status, pass the response through validateResponse, then send it. Publish
 * requests are handled differently. They are queued per Session, and a dedicated worker thread for
 * each session answers them one at a time in arrival order. The two concurrent maps keyed by
 * Session hold each session's queue and worker, and the session-close listener tears both down.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.SubscriptionBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.core.CreateMonitoredItemsRequest;
import org.opcfoundation.ua.core.CreateMonitoredItemsResponse;
import org.opcfoundation.ua.core.CreateSubscriptionRequest;
import org.opcfoundation.ua.core.CreateSubscriptionResponse;
import org.opcfoundation.ua.core.DeleteMonitoredItemsRequest;
import org.opcfoundation.ua.core.DeleteMonitoredItemsResponse;
import org.opcfoundation.ua.core.DeleteSubscriptionsRequest;
import org.opcfoundation.ua.core.DeleteSubscriptionsResponse;
import org.opcfoundation.ua.core.ModifyMonitoredItemsRequest;
import org.opcfoundation.ua.core.ModifyMonitoredItemsResponse;
import org.opcfoundation.ua.core.ModifySubscriptionRequest;
import org.opcfoundation.ua.core.ModifySubscriptionResponse;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemCreateResult;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyResult;
import org.opcfoundation.ua.core.MonitoredItemServiceSetHandler;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RepublishRequest;
import org.opcfoundation.ua.core.RepublishResponse;
import org.opcfoundation.ua.core.SetMonitoringModeRequest;
import org.opcfoundation.ua.core.SetMonitoringModeResponse;
import org.opcfoundation.ua.core.SetPublishingModeRequest;
import org.opcfoundation.ua.core.SetPublishingModeResponse;
import org.opcfoundation.ua.core.SetTriggeringRequest;
import org.opcfoundation.ua.core.SetTriggeringResponse;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.SubscriptionServiceSetHandler;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.TransferResult;
import org.opcfoundation.ua.core.TransferSubscriptionsRequest;
import org.opcfoundation.ua.core.TransferSubscriptionsResponse;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements both the MonitoredItem and Subscription service sets on top of the shared
 * ServiceHandler validation. The only per-instance state beyond the manager is the per-session
 * publish machinery, so every other handler can run concurrently on different request threads.
 */
public class SubscriptionServiceHandler extends ServiceHandler implements MonitoredItemServiceSetHandler,
        SubscriptionServiceSetHandler {

    /**
     * Static logger shared by all instances and returned from getLogger; the publish worker class
     * declares its own logger, which shadows this one inside that class.
     */
    private static Logger logger = LoggerFactory.getLogger(SubscriptionServiceHandler.class);
    /**
     * Pending PublishRequests by Session
     * 
     */
    private final ConcurrentHashMap<Session, LinkedBlockingQueue<PublishRequestEntry>> publishRequestQueues = new ConcurrentHashMap<Session, LinkedBlockingQueue<PublishRequestEntry>>();

    /**
     * Worker thread for each session that has queued at least one PublishRequest. Entries are
     * removed only in onCloseSession. The map is used to interrupt a worker when its session
     * closes or when its last subscription is deleted.
     */
    private final ConcurrentHashMap<Session, Thread> publishThreads = new ConcurrentHashMap<Session, Thread>();

    /**
     * Registered with the session manager in the constructor. It releases a session's publish
     * worker when that session closes, whether it was closed explicitly or because it timed out.
     */
    private final SessionManagerListener sessionListener = new SessionManagerAdapter() {
        @Override
        public final void onCloseSession(Session session, boolean timeout) {
            logger.debug("sessionClose: session={}", session);
            // Removing the queue from the map first means that no later lookup by this session
            // returns the old queue.
            final LinkedBlockingQueue<PublishRequestEntry> removedQueue = publishRequestQueues.remove(session);
            if (removedQueue != null) {
                // Clearing before adding the poison makes the poison the only entry, so the worker
                // stops at its next take instead of first answering requests that were still
                // waiting. Cleared entries get no response from this class.
                removedQueue.clear();
                removedQueue.add(poisonEntry);
            }
            if ( logger.isDebugEnabled())
                logger.debug("sessionClose: publishThreads={}", Arrays.toString(publishThreads.keySet().toArray(new Session[0])));
            // The interrupt covers a worker that is busy or blocked somewhere other than take, for
            // example inside subscriptionManager.publish. run catches an InterruptedException from
            // take and re-checks session.isActive() before waiting again.
            Thread t = publishThreads.remove(session);
            logger.debug("sessionClose: t={}", t);
            if ( t != null)
                t.interrupt();
        }
    };

    /**
     * Sentinel matched by identity (==) in run. Its null context and request are never read,
     * because run breaks before touching them. The listener above reads this field only when a
     * session closes, which is after construction has assigned it, even though it is declared
     * later.
     */
    private final PublishRequestEntry poisonEntry = new PublishRequestEntry(null, null);

    /**
     * Shared by all handlers; every subscription and monitored-item lookup and change goes through
     * it.
     */
    private final SubscriptionManager subscriptionManager;

    /**
     * The base class gets the session manager and node manager table from the subscription
     * manager, so all of them share one session registry. The listener is registered here so that
     * closing sessions clean up their publish state for as long as this handler exists.
     */
    public SubscriptionServiceHandler(SubscriptionManager subscriptionManager) {
        super(subscriptionManager.getSessionManager(), subscriptionManager.getNodeManagerTable());
        this.subscriptionManager = subscriptionManager;
        this.subscriptionManager.getSessionManager().addListener(sessionListener );
    }

    /**
     * Read from the operation limits on every call, so a change made through
     * setMaxMonitoredItemsPerCall applies to the next request that is checked.
     */
    public int getMaxMonitoredItemsPerCall() {
        return getOperationLimits().getMaxMonitoredItemsPerCall().intValue();
    }

    /**
     * The two lists are filled by createMonitoredItems with the ReadValueId and item for each
     * created data item. Here they are local to the call and are discarded once the response is
     * sent.
     */
    @Override
    public final void onCreateMonitoredItems(
            EndpointServiceRequest<CreateMonitoredItemsRequest, CreateMonitoredItemsResponse> req)
            throws ServiceFaultException {
        final CreateMonitoredItemsRequest request = req.getRequest();
        final CreateMonitoredItemsResponse response = new CreateMonitoredItemsResponse();

        // Stays null when validateRequest throws, and is then passed to validateResponse as null.
        ServiceContext context = null;
        final ArrayList<ReadValueId> itemsToMonitor = new ArrayList<ReadValueId>();
        final ArrayList<MonitoredDataItem> monitoredDataItems = new ArrayList<MonitoredDataItem>();

        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            createMonitoredItems(context, request, response, itemsToMonitor, monitoredDataItems);
        } catch (final ServiceException e) {
            // A ServiceException thrown before or outside the per-item loop fails the whole call.
            // Failures of single items are caught inside createMonitoredItems and never reach this
            // catch.
            handleServiceResultException(response, e);
        }
        // validateResponse receives the per-item DiagnosticInfo array and returns the array to
        // store back. For that reason the response's diagnostics are replaced rather than left as
        // createMonitoredItems set them.
        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);

    }

    /**
     * The three-argument validateResponse is used here and its result is ignored, because this
     * response carries no per-item diagnostics array.
     */
    @Override
    public final void onCreateSubscription(
            EndpointServiceRequest<CreateSubscriptionRequest, CreateSubscriptionResponse> req)
            throws ServiceFaultException {
        final CreateSubscriptionRequest request = req.getRequest();
        final CreateSubscriptionResponse response = new CreateSubscriptionResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            createSubscription(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }

        validateResponse(request, response, context);
        req.sendResponse(response);
    }

    /**
     * Same flow as onCreateMonitoredItems. Per-item StatusCodes and diagnostics come from
     * deleteMonitoredItems, and the diagnostics are passed through validateResponse.
     */
    @Override
    public final void onDeleteMonitoredItems(
            EndpointServiceRequest<DeleteMonitoredItemsRequest, DeleteMonitoredItemsResponse> req)
            throws ServiceFaultException {
        final DeleteMonitoredItemsRequest request = req.getRequest();
        final DeleteMonitoredItemsResponse response = new DeleteMonitoredItemsResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            deleteMonitoredItems(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);
    }

    /**
     * Deleting subscriptions can also interrupt the session's publish worker; see
     * deleteSubscriptions.
     */
    @Override
    public final void onDeleteSubscriptions(
            EndpointServiceRequest<DeleteSubscriptionsRequest, DeleteSubscriptionsResponse> req)
            throws ServiceFaultException {
        final DeleteSubscriptionsRequest request = req.getRequest();
        final DeleteSubscriptionsResponse response = new DeleteSubscriptionsResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            deleteSubscriptions(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);

    }

    /**
     * Follows the per-item diagnostics pattern, so validateResponse may replace the DiagnosticInfo
     * array built by modifyMonitoredItems.
     */
    @Override
    public final void onModifyMonitoredItems(
            EndpointServiceRequest<ModifyMonitoredItemsRequest, ModifyMonitoredItemsResponse> req)
            throws ServiceFaultException {
        final ModifyMonitoredItemsRequest request = req.getRequest();
        final ModifyMonitoredItemsResponse response = new ModifyMonitoredItemsResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            modifyMonitoredItems(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }

        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);
    }

    /**
     * Like onCreateSubscription, this has a single result with no per-item diagnostics, so the
     * three-argument validateResponse is used.
     */
    @Override
    public final void onModifySubscription(
            EndpointServiceRequest<ModifySubscriptionRequest, ModifySubscriptionResponse> req)
            throws ServiceFaultException {
        final ModifySubscriptionRequest request = req.getRequest();
        final ModifySubscriptionResponse response = new ModifySubscriptionResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            modifySubscription(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        validateResponse(request, response, context);
        req.sendResponse(response);

    }

    /**
     * On success nothing is sent from here, because the request waits in the session queue and the
     * session's worker thread sends the PublishResponse later. A response is sent on this thread
     * only when validation or queueing throws.
     */
    @Override
    public final void onPublish(EndpointServiceRequest<PublishRequest, PublishResponse> req)
            throws ServiceFaultException {
        final PublishRequest request = req.getRequest();

        ServiceContext context = null;
        try {
            logger.debug("onPublish");
            // Validation and queueing happen under this handler's monitor, so for a given session
            // the check for an existing queue, the creation of a new one and its registration
            // never interleave between two request threads.
            synchronized (this) {
                // Non-Transparent Request handling
                context = validateRequest(request, req.getChannel());

                // Service logic
                addToPublishRequestQueue(context, req);
            }
        } catch (final ServiceException e) {
            // Response to the client
            final PublishResponse response = new PublishResponse();
            // The PublishResponse is built only on the failure path, because the success path
            // produces its response on the worker thread.
            handleServiceResultException(response, e);
            response.setDiagnosticInfos(validateResponse(request, response, context,
                    response.getDiagnosticInfos()));
            req.sendResponse(response);

        }
        logger.debug("onPublish: done");
    }

    /**
     * Queues the PublishRequest for the session of the context, starting a
     * handler thread for the session if it does not have a queue yet.
     */
    private void addToPublishRequestQueue(ServiceContext context,
            EndpointServiceRequest<PublishRequest, PublishResponse> req) throws ServiceException {
        // Queues are keyed by the Session object taken from the validated context, so all
        // PublishRequests of one session share a queue and a worker.
        Session session = context.getSession();
        LinkedBlockingQueue<PublishRequestEntry> queue = publishRequestQueues.get(session);
        logger.debug("addToPublishRequestQueue: queue={}", queue);
        if (queue == null) {
            queue = new LinkedBlockingQueue<PublishRequestEntry>();
            // putIfAbsent returns null only for the call that actually inserted the queue, so only
            // that call starts a worker. This keeps one worker per queue even though the map is
            // also changed by the close listener.
            if (publishRequestQueues.putIfAbsent(session, queue) == null) {
                // Each worker receives its queue directly and never looks it up in the map again.
                // After onCloseSession removes the queue, the worker keeps draining the old
                // instance until it takes the poison entry.
                Thread thread = new Thread(new PublishRequestQueueHandler(session, queue));
                thread.setName("PublishRequestQueue-" + session.getSessionName());
                thread.start();
                if (logger.isDebugEnabled())
                    logger.debug("addToPublishRequestQueue: thread={} session={}", thread.getName(), session);
                // The thread is registered after it starts, so for a short time the worker runs
                // without an entry in publishThreads.
                publishThreads.put(session, thread);
            }
        }
        // An offer that fails, which happens only when the queue is at capacity, is reported to
        // the client as Bad_TooManyPublishRequests through the catch in onPublish.
        if (!queue.offer(new PublishRequestEntry(context, req)))
            throw new ServiceException(StatusCodes.Bad_TooManyPublishRequests);
    }

    /**
     * Unlike Publish, Republish is answered on the request thread by the manager directly, with no
     * queue involved.
     */
    @Override
    public final void onRepublish(EndpointServiceRequest<RepublishRequest, RepublishResponse> req)
            throws ServiceFaultException {
        final RepublishRequest request = req.getRequest();
        final RepublishResponse response = new RepublishResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            subscriptionManager.republish(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        validateResponse(request, response, context);
        req.sendResponse(response);
    }

    /**
     * Per-item results come from setMonitoringMode, and their diagnostics are run through
     * validateResponse.
     */
    @Override
    public final void onSetMonitoringMode(
            EndpointServiceRequest<SetMonitoringModeRequest, SetMonitoringModeResponse> req)
            throws ServiceFaultException {
        final SetMonitoringModeRequest request = req.getRequest();
        final SetMonitoringModeResponse response = new SetMonitoringModeResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            setMonitoringMode(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }

        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);

    }

    @Override
    public final void onSetPublishingMode(
            EndpointServiceRequest<SetPublishingModeRequest, SetPublishingModeResponse> req)
            throws ServiceFaultException {
        final SetPublishingModeRequest request = req.getRequest();
        final SetPublishingModeResponse response = new SetPublishingModeResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            setPublishingMode(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);

    }

    /**
     * Delegated to the manager in one call. The response's own diagnostics are not passed through
     * validateResponse here.
     */
    @Override
    public final void onSetTriggering(
            EndpointServiceRequest<SetTriggeringRequest, SetTriggeringResponse> req)
            throws ServiceFaultException {
        final SetTriggeringRequest request = req.getRequest();
        final SetTriggeringResponse response = new SetTriggeringResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            subscriptionManager.setTriggering(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        validateResponse(request, response, context);
        req.sendResponse(response);

    }

    /**
     * Each subscription is transferred to the calling session independently, so one failed id does
     * not stop the others.
     */
    @Override
    public final void onTransferSubscriptions(
            EndpointServiceRequest<TransferSubscriptionsRequest, TransferSubscriptionsResponse> req)
            throws ServiceFaultException {
        final TransferSubscriptionsRequest request = req.getRequest();
        final TransferSubscriptionsResponse response = new TransferSubscriptionsResponse();
        ServiceContext context = null;
        try {
            // Non-Transparent Request handling
            context = validateRequest(request, req.getChannel());

            // Service logic
            transferSubscriptions(context, request, response);
        } catch (final ServiceException e) {
            handleServiceResultException(response, e);
        }
        response.setDiagnosticInfos(validateResponse(request, response, context,
                response.getDiagnosticInfos()));
        req.sendResponse(response);
    }

    /**
     * Stored in the shared operation limits, so it changes the limit used by every batch check in
     * this handler that reads getMaxMonitoredItemsPerCall.
     */
    public void setMaxMonitoredItemsPerCall(int maxItems) {
        getOperationLimits().setMaxMonitoredItemsPerCall(UnsignedInteger.valueOf(maxItems));
    }

    /**
     * Checks that the TimestampsToReturn is non-null.
     *
     * @param ttr
     *            the TimestampsToReturn value given by the client.
     * @throws ServiceException
     *             with Bad_TimestampsToReturnInvalid when invalid
     */
    private static void checkTimestampsToReturn(TimestampsToReturn ttr) throws ServiceException {
        // Only null is rejected; any non-null TimestampsToReturn value passes this check.
        if (ttr == null)
            throw new ServiceException(StatusCodes.Bad_TimestampsToReturnInvalid);
    }

    /**
     * Creates monitored items
     */
    protected void createMonitoredItems(ServiceContext context, CreateMonitoredItemsRequest request,
            CreateMonitoredItemsResponse response, List<ReadValueId> itemsToMonitor,
            List<MonitoredDataItem> monitoredDataItems) throws ServiceException {
        // Order matters: the batch-size check, the subscription lookup and the TimestampsToReturn
        // check all run before any item is created, so any of them failing rejects the whole
        // request with nothing created.
        final MonitoredItemCreateRequest[] itemsToCreate = request.getItemsToCreate();
        checkRequestLength(itemsToCreate, getMaxMonitoredItemsPerCall());
        Subscription subscription = subscriptionManager.getSubscription(request
                .getSubscriptionId());
        TimestampsToReturn ttr = request.getTimestampsToReturn();
        checkTimestampsToReturn(ttr);

        // Both arrays match the request length. An entry in infos stays null for every item that
        // succeeds, so for three items where only the second fails, infos holds null, a
        // DiagnosticInfo, null.
        final MonitoredItemCreateResult[] results = new MonitoredItemCreateResult[itemsToCreate.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[itemsToCreate.length];
        for (int i = 0; i < itemsToCreate.length; i++) {
            try {
                // The result object is created before anything that can throw, so every catch
                // block below can set a status on it without finding null.
                results[i] = new MonitoredItemCreateResult();

                // Validation
                validateEncoding(itemsToCreate[i].getItemToMonitor());

                // Validation of the item's ReadValueId encoding happens first, so an item with a
                // bad encoding never reaches the manager.
                MonitoredItem item = subscriptionManager.createMonitoredItem(context, subscription, ttr, itemsToCreate[i]);
                results[i].setRevisedQueueSize(UnsignedInteger.valueOf(item.getQueueSize()));
                results[i].setRevisedSamplingInterval(item.getSamplingInterval());
                results[i].setStatusCode(StatusCode.GOOD);
                results[i].setMonitoredItemId(item.getMonitoredItemId());
                MonitoringFilterResult res = item.getFilterResult();
                // A filter result is sent only when the item has one. It is wrapped as a binary
                // ExtensionObject using this handler's encoder context, and an EncodingException
                // here fails only this item.
                if ( res != null)
                    results[i].setFilterResult(ExtensionObject.binaryEncode(res, getEncoderContext()));

                // Only data items are added to the out-lists, so the lists stay aligned with each
                // other but not with the request. For example, three requests where the second
                // fails give two list entries.
                if (item instanceof MonitoredDataItem) {
                    itemsToMonitor.add(itemsToCreate[i].getItemToMonitor());
                    monitoredDataItems.add((MonitoredDataItem) item);
                }
            } catch (ServiceException e) {
                logger.debug("ServiceException: ", e);
                // A ServiceException from one item becomes that item's status, and the loop goes
                // on with the next item.
                results[i].setStatusCode( e.getServiceResult());
                infos[i] = e.getDiagnosticInfo();
            }catch (StatusException e) {
                logger.debug("StatusException: ", e);
                results[i].setStatusCode(e.getStatusCode());
                infos[i] = e.getDiagnosticInfo();
            }
            catch (EncodingException e) {
                results[i].setStatusCode(e.getStatusCode());
                // The encoder's message is carried in the first DiagnosticInfo field; all other
                // fields are left null.
                infos[i] = new DiagnosticInfo(e.getMessage(), null, null, null, null, null, null);
            }
        }

        // Service reports that an activity has occurred for the subscription.
        subscription.resetLastAliveTime();

        // Reaches the response only when no request-level exception escaped, because
        // resetLastAliveTime and these setters follow the loop.
        response.setResults(results);
        response.setDiagnosticInfos(infos);
    }

    /**
     * Reports the values the manager actually applied, which may differ from the requested ones,
     * back to the client.
     */
    protected void createSubscription(ServiceContext context, CreateSubscriptionRequest request,
            CreateSubscriptionResponse response) throws ServiceException {
        SubscriptionBase subscription = subscriptionManager.addSubscription(context, request);

        // Output:
        // Respond with the revised values for the subscription.
        response.setSubscriptionId(subscription.getSubscriptionId());
        response.setRevisedLifetimeCount(UnsignedInteger.valueOf(subscription.getLifetimeCount()));
        response.setRevisedMaxKeepAliveCount(UnsignedInteger.valueOf(subscription
                .getMaxKeepAliveCount()));
        response.setRevisedPublishingInterval(subscription.getPublishingInterval());
    }

    /**
     * Deletes list of monitored items identified by their ids from the
     * subscription.
     *
     * @param request
     *            Includes the Subscription in which the deletions of items
     *            takes place and an UnsignedInteger array containing the items
     *            that are to be deleted.
     * @param response
     *            receives a StatusCode for each item and DiagnosticInfo for
     *            those items that failed.
     */
    protected void deleteMonitoredItems(ServiceContext context,
            DeleteMonitoredItemsRequest request, DeleteMonitoredItemsResponse response)
            throws ServiceException {
        // The subscription is resolved once, before the batch-size check, so an unknown
        // subscription id fails the whole call.
        final Subscription subscription = subscriptionManager.getSubscription(request
                .getSubscriptionId());

        final UnsignedInteger[] itemsToDelete = request.getMonitoredItemIds();
        checkRequestLength(itemsToDelete, getMaxMonitoredItemsPerCall());

        // Array of StatusCodes to be send back.
        final StatusCode[] results = new StatusCode[itemsToDelete.length];

        // Array of diagnosticInfo to be send back.
        final DiagnosticInfo[] infos = new DiagnosticInfo[itemsToDelete.length];

        // Operation
        for (int i = 0; i < itemsToDelete.length; i++) {
            try {
                // Only StatusException is caught per item. Any ServiceException from the manager
                // aborts the loop and reaches onDeleteMonitoredItems as a request-level failure.
                subscriptionManager.deleteMonitoredItem(context, subscription, itemsToDelete[i]);
                results[i] = StatusCode.GOOD;
            } catch (StatusException e) {
                logger.debug("StatusException: ", e);
                results[i] = e.getStatusCode();
                infos[i] = e.getDiagnosticInfo();
            }
        }

        // Service reports that an activity has occurred for the subscription.
        subscription.resetLastAliveTime();
        // Output:
        // Return values are sent inside response.
        response.setResults(results);
        response.setDiagnosticInfos(infos);

    }

    /**
     * Removes subscriptions from the server's Subscription list. Subscriptions
     * are identified by Subscription ids.
     *
     * @param request
     *            DeleteSubscriptionRequest contains Array of
     *            subscriptionIdentifiers that are assigned by the server.
     * @param response
     *            receives an array of StatusCodes that correspond to the list
     *            length and contents of the subscriptionIds received in the
     *            request.
     */
    protected void deleteSubscriptions(ServiceContext context, DeleteSubscriptionsRequest request,
            DeleteSubscriptionsResponse response) throws ServiceException {
        // Each id is resolved inside the loop, so an unknown subscription id fails only its own
        // slot and the rest are still removed.
        logger.debug("deleteSubscriptions");
        final UnsignedInteger[] subscriptionIds = request.getSubscriptionIds();
        // The batch limit applied here is the monitored-items-per-call limit.
        checkRequestLength(subscriptionIds, getMaxMonitoredItemsPerCall());

        final StatusCode[] results = new StatusCode[subscriptionIds.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[subscriptionIds.length];

        for (int i = 0; i < subscriptionIds.length; i++) {
            try {
                final Subscription subscription = subscriptionManager
                        .getSubscription(subscriptionIds[i]);
                subscriptionManager.removeSubscription(context, subscription, true);
                results[i] = StatusCode.GOOD;
            } catch (ServiceException e) {
                logger.debug("ServiceException: ", e);
                results[i] = e.getServiceResult();
                infos[i] = e.getDiagnosticInfo();
            }
        }
        response.setResults(results);
        response.setDiagnosticInfos(infos);
        // The queue lookup is done only for this debug output; the log shows the session's
        // remaining pending publish entries.
        if ( logger.isDebugEnabled()) {
            logger.debug("deleteSubscriptions, remaining requests:{}", this.publishRequestQueues.get(context.getSession()));
            logger.debug("subscriptions left in session:{}", context.getSession().getSubscriptionCount() );
        }
        // Only when the last subscription has been deleted, should the calls waiting for PublishResponses be interrupted 
        if ( context.getSession().getSubscriptionCount() == 0) {
            // Runs after the response arrays are set, but before the response is sent by the
            // caller. It fires only once the session has no subscriptions left, including when
            // this call removed none.
            Thread pubThread = this.publishThreads.get(context.getSession());
            if (  pubThread != null) {
                // The effect depends on where the worker is. In queue.take it loops back and waits
                // again while the session stays active; inside subscriptionManager.publish the
                // outcome rests on that method.
                pubThread.interrupt();
                logger.debug("Interrupted publishThread");
            }
            else
            {
                logger.debug("Could not interrupt publishThread, it is null");                
            }
        }
        
    }

    /**
     * Gives ServiceHandler's shared validation and error handling this class's logger.
     */
    @Override
    protected Logger getLogger() {
        return logger;
    }

    /**
     * Modifies the requested parameters of the given MonitoredItems and
     * returns the revised queue sizes, sampling intervals and filter results.
     *
     * @param request
     * @param response
     * @throws ServiceException
     */
    protected void modifyMonitoredItems(ServiceContext context,
            ModifyMonitoredItemsRequest request, ModifyMonitoredItemsResponse response)
            throws ServiceException {
        // The subscription is resolved and the batch size and TimestampsToReturn are checked
        // before the loop, so a failure in any of them rejects the whole request.
        final Subscription subscription = subscriptionManager.getSubscription(request
                .getSubscriptionId());
        final MonitoredItemModifyRequest[] itemsToModify = request.getItemsToModify();
        checkRequestLength(itemsToModify, getMaxMonitoredItemsPerCall());
        checkTimestampsToReturn(request.getTimestampsToReturn());

        final MonitoredItemModifyResult[] results = new MonitoredItemModifyResult[itemsToModify.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[itemsToModify.length];

        for (int i = 0; i < itemsToModify.length; i++) {
            try {
                results[i] = new MonitoredItemModifyResult();

                // The manager receives both the item's modify request and its requested
                // parameters, along with the request-wide TimestampsToReturn.
                MonitoredItemBase item = subscriptionManager.modifyMonitoredItem(context, subscription, itemsToModify[i], request.getTimestampsToReturn(), itemsToModify[i].getRequestedParameters());
                results[i].setStatusCode(StatusCode.GOOD);					
                results[i].setRevisedQueueSize(UnsignedInteger.valueOf(item.getQueueSize()) );
                results[i].setRevisedSamplingInterval( item.getSamplingInterval() );
                // The filter result is read twice, once to test it and once to encode it. An
                // EncodingException from encoding is caught per item, after the status was already
                // set to GOOD, and then overrides it.
                if (item.getFilterResult() != null)
                    results[i].setFilterResult(ExtensionObject.binaryEncode(item.getFilterResult(), getEncoderContext())); 
            } catch (StatusException e) {
                logger.debug("StatusException: ", e);
                results[i].setStatusCode(e.getStatusCode());
                infos[i] = e.getDiagnosticInfo();
            }
            catch (EncodingException e) {
                results[i].setStatusCode(e.getStatusCode());
                infos[i] = new DiagnosticInfo(e.getMessage(), null, null, null, null, null, null);
            }
        }

        // Service reports that an activity has occurred for the subscription.
        subscription.resetLastAliveTime();

        response.setResults(results);
        response.setDiagnosticInfos(infos);
    }

    /**
     * No subscription id is returned, because the manager locates the subscription from the
     * request itself.
     */
    protected void modifySubscription(ServiceContext context, ModifySubscriptionRequest request,
            ModifySubscriptionResponse response) throws ServiceException {
        SubscriptionBase subscription = subscriptionManager.modifySubscription(context, request);
        response.setRevisedLifetimeCount(UnsignedInteger.valueOf(subscription.getLifetimeCount()));
        response.setRevisedMaxKeepAliveCount(UnsignedInteger.valueOf(subscription
                .getMaxKeepAliveCount()));
        response.setRevisedPublishingInterval(subscription.getPublishingInterval());
    }

    /**
     * Sets the MonitoringMode of the MonitoredItems identified by the
     * monitoredItemIds parameter of the request. The result of each item is
     * returned in the Service response.
     *
     * @param request
     * @param response
     * @throws ServiceException
     */
    protected void setMonitoringMode(ServiceContext context, SetMonitoringModeRequest request,
            SetMonitoringModeResponse response) throws ServiceException {
        // Validation
        final Subscription subscription = subscriptionManager.getSubscription(request
                .getSubscriptionId());
        // The monitoring mode is validated once for the whole request, because every item in the
        // call receives the same mode.
        final UnsignedInteger[] monitoredItemIds = request.getMonitoredItemIds();
        checkRequestLength(monitoredItemIds, getMaxMonitoredItemsPerCall());
        SubscriptionManager.checkMonitoringMode(request.getMonitoringMode());

        final StatusCode[] results = new StatusCode[monitoredItemIds.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[monitoredItemIds.length];

        // Item failures are isolated. Only StatusException is caught per item, so a
        // ServiceException from the manager ends the loop and fails the call.
        for (int i = 0; i < monitoredItemIds.length; i++) {
            try {
                subscriptionManager.setMonitoringMode(context, subscription,
                        monitoredItemIds[i], request.getMonitoringMode());
                results[i] = StatusCode.GOOD;
            } catch (StatusException e) {
                logger.debug("StatusException: ", e);
                results[i] = e.getStatusCode();
                infos[i] = e.getDiagnosticInfo();
            }
        }

        // Service reports that an activity has occurred for the subscription.
        subscription.resetLastAliveTime();

        response.setResults(results);
        response.setDiagnosticInfos(infos);
    }

    /**
     * Enables or disables publishing on the Subscriptions listed in the
     * subscriptionIds parameter of the request. The result for each
     * Subscription is returned in the Service response.
     *
     * @param request
     * @param response
     */
    protected void setPublishingMode(ServiceContext context, SetPublishingModeRequest request,
            SetPublishingModeResponse response) throws ServiceException {
        // There is no up-front subscription lookup. The manager resolves each id, so an unknown id
        // becomes a per-slot ServiceException rather than a request failure.
        final UnsignedInteger[] subscriptionIds = request.getSubscriptionIds();
        checkRequestLength(subscriptionIds, 0);
        final StatusCode[] results = new StatusCode[subscriptionIds.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[subscriptionIds.length];

        // Operation
        for (int i = 0; i < subscriptionIds.length; i++) {
            try {
                subscriptionManager.setPublishingMode(context, subscriptionIds[i],
                        request.getPublishingEnabled());
                // Every id receives the same publishingEnabled flag from the request.
                results[i] = StatusCode.GOOD;
            } catch (ServiceException e) {
                logger.debug("ServiceException: ", e);
                results[i] = e.getServiceResult();
                infos[i] = e.getDiagnosticInfo();
            } catch (StatusException e) {
                logger.debug("StatusException: ", e);
                results[i] = e.getStatusCode();
                infos[i] = e.getDiagnosticInfo();
            }
        }
        response.setResults(results);
        response.setDiagnosticInfos(infos);
    }

    /**
     * Used by a Client to transfer a Subscription and its MonitoredItems from
     * one Session to another. The available sequence numbers of each
     * transferred Subscription are returned in the response.
     *
     * @param request
     * @param response
     */
    protected void transferSubscriptions(ServiceContext context, TransferSubscriptionsRequest request,
            TransferSubscriptionsResponse response) throws ServiceException {
        // The transfer targets the session of the calling context, and each id is handled
        // independently.
        final UnsignedInteger[] subscriptionIds = request.getSubscriptionIds();
        checkRequestLength(subscriptionIds, 0);
        final TransferResult[] results = new TransferResult[subscriptionIds.length];
        final DiagnosticInfo[] infos = new DiagnosticInfo[subscriptionIds.length];

        for (int i = 0; i < subscriptionIds.length; i++) {
            try {
                // The result is created before the transfer so the catch can record the failing
                // status on it.
                results[i] = new TransferResult();
                // Request the SubscriptionManager to transfer
                Subscription subscription = subscriptionManager.transferSubscription(context,
                        subscriptionIds[i]);

                // Service reports that an activity has occurred for the subscription.
                subscription.resetLastAliveTime();
                // The available sequence numbers are taken from the subscription after the
                // transfer and resetLastAliveTime.
                results[i].setStatusCode(StatusCode.GOOD);
                results[i].setAvailableSequenceNumbers(subscription.getAvailableSequenceNumbers());
                logger.debug("transferred: {}", subscription);
            } catch (ServiceException e) {
                logger.debug("ServiceException: ", e);
                results[i].setStatusCode(e.getServiceResult());
                infos[i] = e.getDiagnosticInfo();
            }
        }
        response.setResults(results);
        response.setDiagnosticInfos(infos);
    }

    /**
     * Runs on the thread started in addToPublishRequestQueue, one per session. It answers that
     * session's PublishRequests strictly in queue order, each through subscriptionManager.publish,
     * and sends one response per entry taken.
     */
    private class PublishRequestQueueHandler implements Runnable {

        /**
         * Separate logger keyed to this nested class; inside it, this logger hides the outer
         * class's static one.
         */
        private final Logger logger = LoggerFactory.getLogger(PublishRequestQueueHandler.class);
        private final Session session;

        /**
         * Pending PublishRequests for the Session
         */
        private BlockingQueue<PublishRequestEntry> queue;

        /**
         * The queue is the same instance that was put into publishRequestQueues, so entries
         * offered by onPublish reach this worker.
         */
        public PublishRequestQueueHandler(Session session, LinkedBlockingQueue<PublishRequestEntry> queue) {
            this.session = session;
            this.queue = queue;
        }

        /**
         * The worker exits when the poison entry arrives, or when the loop condition fails at the
         * top of an iteration, for example after an interrupt once the session is no longer
         * active.
         */
        @Override
        public void run() {
            logger.debug("PublishRequestQueueHandler.run");

            // The condition is checked only between entries. A worker blocked in take notices an
            // inactive session only after it is woken by an entry or by an interrupt.
            while (subscriptionManager.isRunning() && session.isActive()) {
                try {
                    if (logger.isDebugEnabled())
                        logger.debug("PublishRequestQueueHandler.run: publishRequestQueue.size={}", queue.size());
                    // Blocks until an entry or an interrupt arrives. If the interrupt flag was set
                    // while the worker was elsewhere, this take throws at once, which clears the
                    // flag.
                    PublishRequestEntry entry = queue.take();

                    // The poison entry is sent to notify of a Session closing
                    if (entry == poisonEntry)
                        break;

                    // get the contents out of PublishRequestEntry
                    EndpointServiceRequest<PublishRequest, PublishResponse> req = entry.request;
                    // The context was captured when the request was queued, so the publish runs
                    // with the validated context from onPublish's thread.
                    PublishRequest request = req.getRequest();
                    PublishResponse response = new PublishResponse();
                    ServiceContext context = entry.context;

                    try {
                        // Any exception becomes a PublishResponse status rather than ending the
                        // worker. Unexpected exceptions are logged and wrapped as a
                        // ServiceFaultException first, so the client still gets an answer for this
                        // request.
                        subscriptionManager.publish(context, request, response);
                    } catch (final ServiceException e) {
                        handleServiceResultException(response, e);
                    } catch (final Exception e) {
                        logger.error("PublishRequestQueueHandler.run", e);
                        handleServiceResultException(response, new ServiceException(new ServiceFaultException(e)));
                    }

                    // The three-argument validateResponse is used, so the publish response's own
                    // diagnostics are left as the manager set them.
                    validateResponse(request, response, context);
                    if (logger.isDebugEnabled())
                        logger.debug("Returning sequence numbers: {}", Arrays.toString(response.getAvailableSequenceNumbers()));
                    // Sent from this worker thread, not from the thread that received the request.
                    req.sendResponse(response);
                } catch (InterruptedException e) {
                    // An interrupt only breaks the current wait. continue jumps back to the loop
                    // condition, so the worker keeps running while the manager runs and the
                    // session is active.
                    logger.debug("PublishRequestQueueHandler: interrupted");
                    continue;
                }
            }
            // Reached after the poison entry or a failed loop condition. Entries still in the
            // queue at that point receive no response from this worker.
            logger.debug("PublishRequestQueueHandler: terminated");
        }

    }

    // Data structure for PublishRequestQueue
    private final class PublishRequestEntry {
        /**
         * The pending request whose sendResponse the worker calls. It is null only in the poison
         * entry.
         */
        final EndpointServiceRequest<PublishRequest, PublishResponse> request;
        final ServiceContext context;

        /**
         * Pairs a PublishRequest with the context validated in onPublish, so the worker can
         * publish later without validating the request again.
         */
        public PublishRequestEntry(ServiceContext context,
                EndpointServiceRequest<PublishRequest, PublishResponse> request) {
            this.context = context;
            this.request = request;
        }
    }

}
