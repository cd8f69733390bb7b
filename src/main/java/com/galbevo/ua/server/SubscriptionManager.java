/*
 * Serves the OPC UA subscription services on the server side: it creates, modifies, transfers and
 * removes subscriptions, manages their monitored items and triggering links, and answers Publish
 * and Republish requests. Each service call revises or validates the request against the manager's
 * limits and checks that the calling session owns the subscription. It then notifies the node
 * managers in nodeManagerTable and afterwards the registered listeners, either of which can stop a
 * change by throwing. Live subscriptions sit in an id-keyed concurrent map, and each session has a
 * priority blocking queue from which publish takes the next subscription to answer. start() must
 * run before monitored items are created or deleted and before Publish is served, because it sets
 * up the diagnostics nodes those paths update and sets the running flag. A session-close listener
 * registered in the constructor drops the closing session's queue and, when asked, its
 * subscriptions.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.SubscriptionBase;
import com.galbevo.ua.nodes.DataChangeListener;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.types.opcua.server.ServerDiagnosticsTypeNode;
import com.galbevo.ua.types.opcua.server.SessionDiagnosticsVariableTypeNode;
import com.galbevo.ua.types.opcua.server.SubscriptionDiagnosticsArrayTypeNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AggregateFilter;
import org.opcfoundation.ua.core.AggregateFilterResult;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.ContentFilterResult;
import org.opcfoundation.ua.core.CreateSubscriptionRequest;
import org.opcfoundation.ua.core.DataChangeFilter;
import org.opcfoundation.ua.core.DataChangeNotification;
import org.opcfoundation.ua.core.DeadbandType;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ModifySubscriptionRequest;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;
import org.opcfoundation.ua.core.MonitoredItemNotification;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.NotificationMessage;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RepublishRequest;
import org.opcfoundation.ua.core.RepublishResponse;
import org.opcfoundation.ua.core.SetTriggeringRequest;
import org.opcfoundation.ua.core.SetTriggeringResponse;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.SubscriptionAcknowledgement;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Services for managing Subscriptions and MonitoredItems.
 *
 * @see Subscription
 * @see MonitoredItem
 */
public class SubscriptionManager {
    /**
     * Default publishing-interval bounds in milliseconds: 60 * 60 * 1000 = 3,600,000 ms (one hour)
     * for the maximum and 100 ms for the minimum; they seed the instance fields
     * maxPublishingInterval and minPublishingInterval.
     */
    private static int defaultMaxPublishingInterval = 60 * 60 * 1000;
    private static int defaultMinPublishingInterval = 100;
    private static Logger logger = LoggerFactory
            .getLogger(SubscriptionManager.class);

    /**
     * Upper bound for a revised MaxKeepAliveCount. UnsignedInteger.MAX_VALUE is 4,294,967,295, and
     * dividing by 3 gives exactly 1,431,655,765. Capping keep-alive there keeps the lifetime count
     * of 3 * keep-alive computed by reviseLifetimeCount inside the UInt32 range, since 3 *
     * 1,431,655,765 = 4,294,967,295.
     */
    private static final long maxCountLimit = (long) Math.floor(UnsignedInteger.MAX_VALUE.doubleValue() / 3.0);

    /**
     * Builds a log fragment of the prefix followed by the timestamp rendered in the JVM default
     * time zone. A null or DateTime.MIN_VALUE timestamp yields an empty string, dropping the
     * prefix too, so describeNotification omits the whole field. Picoseconds are appended as "/N
     * picos" only when present and non-zero.
     */
    private static String appendTimestamp(String string, DateTime timestamp, UnsignedShort picoseconds) {
        if (timestamp == null || timestamp.equals(DateTime.MIN_VALUE)) {
            return "";
        }
        // A fresh formatter per call, because SimpleDateFormat instances are not thread-safe and
        // none is shared between calls.
        SimpleDateFormat f = new SimpleDateFormat("yyyy MMM dd (zzz) HH:mm:ss.SSS");
        StringBuilder s = new StringBuilder(string);
        s.append(f.format(timestamp.getCalendar(TimeZone.getDefault()).getTime()));
        if (picoseconds != null && !picoseconds.equals(UnsignedShort.ZERO))
            s.append(String.format("/%d picos", picoseconds.getValue()));
        return s.toString();
    }

    /**
     * Source of subscription ids, advanced only in the synchronized nextSubscriptionId with a
     * pre-increment, so the first id issued is 1 and 0 is never handed out; getSubscription relies
     * on that by rejecting 0 outright.
     */
    private int subscriptionIdCounter = 0;

    /*
     * Default limits for Subscription
     */
    private int maxNotificationsPerPublish = 50000;
    /**
     * Instance limits that the revise methods and applyMonitoringParameters clamp requests
     * against. The setters below may change them at any time, and requests processed afterwards
     * see the new values.
     */
    private double maxPublishingInterval = defaultMaxPublishingInterval;
    private int maxRetransmissionQueueSize = 10;
    private double maxSamplingInterval = 60 * 60 * 1000;

    /**
     * Compared in addSubscription against the calling session's own subscription count, so it caps
     * subscriptions per session, not server-wide.
     */
    private int maxSubscriptionCount = Integer.MAX_VALUE;

    private double minPublishingInterval = defaultMinPublishingInterval;

    /**
     * Lower clamp in milliseconds for explicitly requested MonitoredItem sampling intervals; under
     * the default a requested 0 becomes 1.
     */
    private double minSamplingInterval = 1;

    /**
     * One queue per session, keyed by the session's authentication token. Queues are created
     * lazily by getPublishQueue, drained by getNextSubscriptionToPublish and dropped when the
     * session closes. PriorityBlockingQueue hands out elements by their natural ordering, so the
     * subscription taken first is the one that ordering ranks first, not the one offered first.
     */
    private final ConcurrentHashMap<NodeId, SessionPublishQueue<SubscriptionBase>> publishQueues = new ConcurrentHashMap<NodeId, SessionPublishQueue<SubscriptionBase>>();
    /**
     * Set true by start() and false by close(); volatile so a publishing thread sees the change
     * without locking. While false, getNextSubscriptionToPublish refuses every Publish with
     * Bad_NoSubscription.
     */
    private volatile boolean running = false;

    /**
     * Assigned in initDiagnostics during start() and null before that. addSubscriptionDiagnostics,
     * createMonitoredItem and deleteMonitoredItem dereference it without a null check, so they
     * depend on start() having run.
     */
    private ServerDiagnosticsTypeNode serverDiagnostics;
    /**
     * Registered with the SessionManager in the constructor. It reacts to a closing session by
     * discarding that session's publish queue and detaching its subscriptions.
     */
    private final SessionManagerListener sessionListener = new SessionManagerAdapter() {

        @Override
        public final void onCloseSession(Session session, boolean deleteSubscriptions) {
            SubscriptionBase subscription;
            if (logger.isDebugEnabled() && logger.isDebugEnabled())
                logger.debug("sessionClose: " + session);
            BlockingQueue<SubscriptionBase> queue;

            subscription = null;
            logger.debug("removePublishQueue: session={} subscription={}", session, subscription);
            // The key matches the one getPublishQueue uses, so a later getPublishQueue call for
            // the same session would build a fresh, empty queue.
            if ((queue = publishQueues.remove(session.getAuthenticationToken())) != null) {
                if (logger.isDebugEnabled())
                    logger.debug("removePublishQueue: queue={}", Arrays.toString(queue.toArray()));
            }

            if (queue != null && queue.isEmpty() && subscription != null) {
                queue.offer(subscription);
            }
            // Every subscription still owned by the closing session loses its publish queue. With
            // deleteSubscriptions set, each one is also removed through the internal context,
            // which skips removeSubscription's session check. A ServiceException for one
            // subscription is logged and printed, and the loop moves on to the next. Removing
            // entries while iterating is allowed because ConcurrentHashMap iterators are weakly
            // consistent.
            for (Subscription other : subscriptions.values()) {
                if (session.equals(other.getSession())) {
                    other.setPublishQueue(null);
                    if (deleteSubscriptions)
                        try {
                            removeSubscription(ServiceContext.INTERNAL_OPERATION_CONTEXT, other, false);
                        } catch (ServiceException e) {
                            if (logger.isDebugEnabled())
                                logger.debug("sessionClose(" + session + ")" + e);
                            e.printStackTrace();
                        }
                }
            }
        }

    };

    private SubscriptionDiagnosticsArrayTypeNode subscriptionDiagnosticsArray;

    /**
     * All live subscriptions of every session, keyed by id. Entries are added in addSubscription
     * and removed only in removeSubscription; close() closes subscriptions but leaves them in the
     * map.
     */
    private final Map<UnsignedInteger, Subscription> subscriptions = new ConcurrentHashMap<UnsignedInteger, Subscription>();

    /**
     * Copy-on-write, so the notify loops iterate a snapshot. A listener added or removed during a
     * notification neither throws ConcurrentModificationException nor affects the loop in
     * progress.
     */
    protected final List<SubscriptionManagerListener> listeners = new CopyOnWriteArrayList<SubscriptionManagerListener>();
    protected final NodeManagerTable nodeManagerTable;
    protected final SessionManager sessionManager;

    /**
     * Constructor.
     *
     * @param sessionManager
     */
    public SubscriptionManager(final SessionManager sessionManager,
            final NodeManagerTable nodeManagerTable) {
        this.sessionManager = sessionManager;
        this.nodeManagerTable = nodeManagerTable;
        // Registering here means session closes reach this manager from construction on, even
        // before start() is called.
        sessionManager.addListener(sessionListener);
    }

    /**
     * Add a listener to listen to the Subscriptions handled by this Subscription
     * Manager.
     *
     * @param listener
     *            The listener to be added.
     */
    public void addListener(final SubscriptionManagerListener listener) {
        // hasListener throws NullPointerException for null, so a null listener is rejected here. A
        // listener that is already present is not added twice, so it gets one call per event.
        if (!hasListener(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Returns the maxNotificationsPerPublish.
     *
     * @return the maxNotificationsPerPublish
     */
    public int getMaxNotificationsPerPublish() {
        return maxNotificationsPerPublish;
    }

    /**
     * @return the maxPublishingInterval
     */
    public double getMaxPublishingInterval() {
        return maxPublishingInterval;
    }

    /**
     * Returns the maxRetransmissionQueueSize.
     *
     * @return the maxRetransmissionQueueSize
     */
    public int getMaxRetransmissionQueueSize() {
        return maxRetransmissionQueueSize;
    }

    /**
     * Returns the maxSamplingInterval.
     * <p>
     * By default, maxSamplingInterval = 3600000 (1 hour).
     *
     * @return the maxSamplingInterval
     */
    public double getMaxSamplingInterval() {
        return maxSamplingInterval;
    }

    /**
     * Returns the maxSubscriptionCount.
     *
     * @return the maxSubscriptionCount
     */
    public int getMaxSubscriptionCount() {
        return maxSubscriptionCount;
    }

    /**
     * Gets the minimum publishing interval.
     *
     * @return the minimum number of milliseconds a subscription is allowed to have
     *         between publishings.
     */
    public double getMinPublishingInterval() {
        return minPublishingInterval;
    }

    /**
     * Get the minimum sampling interval, which is used for validating the
     * MonitoredItem sampling rates.
     *
     * @return the minimum sampling interval in milliseconds.
     */
    public double getMinSamplingInterval() {
        return minSamplingInterval;
    }

    /**
     * Returns the nodeManagerTable.
     *
     * @return the nodeManagerTable
     */
    public NodeManagerTable getNodeManagerTable() {
        return nodeManagerTable;
    }

    /**
     * @return the sessionManager
     */
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Gets the Subscription by the given id.
     *
     * @param subscriptionId
     * @return the subscription by id
     * @throws ServiceException
     *             (Bad_SubscriptionIdInvalid) if the subscriptionId is not valid
     */
    public Subscription getSubscription(final UnsignedInteger subscriptionId)
            throws ServiceException {
        final Subscription s;
        // Null and zero are rejected up front with the same status as an unknown id; ids start at
        // 1, so 0 can never match an entry.
        if ((subscriptionId == null)
                || subscriptionId.equals(UnsignedInteger.ZERO)) {
            logger.debug("SubscriptionId {} not found:", subscriptionId);
            throw new ServiceException(StatusCodes.Bad_SubscriptionIdInvalid);
        }
        if ((s = subscriptions.get(subscriptionId)) == null) {
            logger.debug("SubscriptionId {} not found:", subscriptionId);
            throw new ServiceException(StatusCodes.Bad_SubscriptionIdInvalid);
        }
        return s;
    }

    /**
     *
     * Returns the current subscription count.
     *
     * @return the subscriptionCount
     */
    public int getSubscriptionCount() {
        // Counts the subscriptions of all sessions. updateDiagnosticsOnRemove subtracts 1 from it
        // because it runs while the removed subscription is still in the map.
        return subscriptions.size();
    }

    /**
     * Checks if the listener has been added to this manager.
     *
     * @param listener
     *            The listener to be checked.
     * @return True, if the listener has been added to this manager. False,
     *         otherwise.
     */
    public boolean hasListener(final SubscriptionManagerListener listener) {
        // The explicit check makes a null listener fail here instead of being reported as absent
        // by contains.
        if (listener == null) {
            throw new NullPointerException("null listener not allowed");
        }
        return listeners.contains(listener);
    }

    /**
     * Returns true if this Subscription Manager implementation is active. I.e.
     * running in a Server.
     *
     * @return true, if this SubscriptionManager is being used and has server side
     *         Subscriptions.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Removes the listener from this manager.
     *
     * @param listener
     *            The listener to be removed.
     */
    public void removeListener(final SubscriptionManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sets the maxNotificationsPerPublish.
     * <p>
     * This parameter defines the maximum number of notifications that are
     * returned in one Publish Service call (included in one NotificationMessage).
     * <p>
     * By default, maxNotificationsPerPublish = 50000.
     *
     * @param maxNotificationsPerPublish
     *            the maxNotificationsPerPublish to set
     */
    public void setMaxNotificationsPerPublish(
            final int maxNotificationsPerPublish) {
        this.maxNotificationsPerPublish = maxNotificationsPerPublish;
    }

    /**
     * Sets the maxPublishingInterval.
     * <p>
     * This parameter defines the global maximum publish interval for a Subscription
     * (in milliseconds).
     * <p>
     * By default, maxPublishingInterval = 3600000 (1 hour).
     *
     * @param maxPublishingInterval
     *            the maxPublishingInterval to set
     */
    public void setMaxPublishingInterval(final double maxPublishingInterval) {
        this.maxPublishingInterval = maxPublishingInterval;
    }

    /**
     * Sets the maxRetransmissionQueueSize.
     *
     * @param maxRetransmissionQueueSize
     *            the maxRetransmissionQueueSize to set
     */
    public void setMaxRetransmissionQueueSize(
            final int maxRetransmissionQueueSize) {
        this.maxRetransmissionQueueSize = maxRetransmissionQueueSize;
    }

    /**
     * Sets the maxSamplingInterval.
     * <p>
     * This parameter defines the global maximum sampling interval for
     * MonitoredItems (in milliseconds).
     * <p>
     * By default, maxSamplingInterval = 3600000 (1 hour).
     *
     * @param maxSamplingInterval
     *            the maxSamplingInterval to set
     */
    public void setMaxSamplingInterval(final double maxSamplingInterval) {
        this.maxSamplingInterval = maxSamplingInterval;
    }

    /**
     * Sets the maxSubscriptionCount.
     * <p>
     * This parameter defines the maximum number of subscriptions for a Session.
     * <p>
     * By default, maxSubscriptionCount = Integer.MAX_VALUE.
     *
     * @param maxSubscriptionCount
     *            the maxSubscriptionCount to set
     */
    public void setMaxSubscriptionCount(final int maxSubscriptionCount) {
        this.maxSubscriptionCount = maxSubscriptionCount;
    }

    /**
     * Sets the minimum publishing interval.
     * <p>
     * This parameter defines the global minimum publish interval for a Subscription
     * (in milliseconds).
     *
     * @param minPublishingInterval
     *            the minPublishingInterval to set (in milliseconds)
     */
    public void setMinPublishingInterval(final double minPublishingInterval) {
        // Only this setter validates its argument. A positive minimum matters because
        // revisePublishingInterval substitutes it for requests of 0 or NaN; with a minimum of 0
        // those requests would be granted a 0 ms interval.
        if (minPublishingInterval <= 0) {
            throw new IllegalArgumentException(
                    "minPublishingInterval must be greater than 0");
        }
        this.minPublishingInterval = minPublishingInterval;
    }

    /**
     * Sets the minimum sampling interval.
     * <p>
     * This parameter defines the global minimum sampling interval for
     * MonitoredItems (in milliseconds).
     *
     * @param minSamplingInterval
     *            the minSamplingInterval to set
     */
    public void setMinSamplingInterval(final double minSamplingInterval) {
        this.minSamplingInterval = minSamplingInterval;
    }

    /**
     * Adds the Subscription to the server and session diagnostics, if
     * diagnostics are enabled.
     *
     * @param subscription
     *            the subscription to add
     */
    private synchronized void addSubscriptionDiagnostics(
            final Subscription subscription) {
        // Nothing is recorded while diagnostics are disabled. When the enabled flag turns true,
        // refreshDiagnostics rebuilds the counts from the subscription map, so subscriptions
        // skipped here are counted then.
        if (!serverDiagnostics.isEnabledFlag()) {
            return;
        }

        // Updates four records in step: the diagnostics array, the server's cumulated and current
        // subscription counts, and the owning session's current count. updateDiagnosticsOnRemove
        // undoes the array entry and both current counts.
        subscriptionDiagnosticsArray.addSubscription(subscription);
        serverDiagnostics.getServerDiagnosticsSummaryNode()
        .incCumulatedSubscriptionCount();
        serverDiagnostics.getServerDiagnosticsSummaryNode()
        .incCurrentSubscriptionCount();
        subscriptionSessionDiagnostics(subscription)
        .incCurrentSubscriptionsCount();
    }

    /**
     * Revises the LifetimeCount to be at least 3 * MaxKeepAliveCount.
     *
     * @param requestedLifetimeCount
     * @param maxKeepAliveCount
     * @return LifetimeCount < 3 * MaxKeepAliveCount ? 3 *
     *         MaxKeepAliveCount : LifetimeCount
     */
    private static UnsignedInteger reviseLifetimeCount(
            final UnsignedInteger requestedLifetimeCount,
            final UnsignedInteger maxKeepAliveCount) {
        // Computed in long arithmetic so 3 * keep-alive cannot overflow. With keep-alive 5, a
        // requested lifetime of 10 becomes 15, while a requested 100 is kept. Keep-alive is
        // already capped at maxCountLimit, so 3 * keep-alive is at most 4,294,967,295 and still
        // fits an UnsignedInteger.
        if (requestedLifetimeCount.longValue() < 3L * maxKeepAliveCount
                .longValue()) {
            return UnsignedInteger.valueOf(3L * maxKeepAliveCount.longValue());
        } else {
            return requestedLifetimeCount;
        }
    }

    private static UnsignedInteger reviseMaxKeepAliveCount(
            final UnsignedInteger maxKeepAliveCount) {
        // A keep-alive count of 0 becomes 1, and anything above maxCountLimit is capped. A request
        // of 2,000,000,000 is revised to 1,431,655,765, while 10 passes through unchanged.
        if (maxKeepAliveCount.longValue() <= 0) {
            return UnsignedInteger.valueOf(1L);
        } else if (maxKeepAliveCount.longValue() > maxCountLimit) {
            return UnsignedInteger.valueOf(maxCountLimit);
        } else {
            return maxKeepAliveCount;
        }
    }

    private double revisePublishingInterval(final Double publishingInterval) {
        // Clamps to [minPublishingInterval, maxPublishingInterval]. Double.equals treats NaN as
        // equal to NaN, so a NaN request is caught here; the comparisons below are all false for
        // NaN and would let it through. With the defaults 100 and 3,600,000: NaN, 0 and 50 all
        // give 100, 500 stays 500, and 7,200,000 becomes 3,600,000.
        if (publishingInterval.equals(Double.NaN)) {
            return getMinPublishingInterval();
        }
        if (publishingInterval.equals((double) 0)) {
            return getMinPublishingInterval();
        }
        if (publishingInterval < getMinPublishingInterval()) {
            return getMinPublishingInterval();
        }
        if (publishingInterval > getMaxPublishingInterval()) {
            return getMaxPublishingInterval();
        }
        return publishingInterval;
    }

    /**
     * Attempt to decodes the filter object
     *
     * @param monitoringParameters
     * @throws StatusException
     *             if filter cannot be decoded. Status code =
     *             BAD_MonitoredItemFilterInvalid.
     */
    private MonitoringFilter decodeMonitoringFilter(
            final MonitoringParameters monitoringParameters)
                    throws StatusException {
        MonitoringFilter monitoringFilter;
        try {
            // A missing filter yields null, which callers treat as no filter. The ExtensionObject
            // is decoded with the node manager table's encoder context, and a DecodingException
            // becomes Bad_MonitoredItemFilterInvalid so it can be reported for the one item.
            monitoringFilter = monitoringParameters.getFilter() == null ? null
                    : (MonitoringFilter) monitoringParameters.getFilter()
                    .decode(nodeManagerTable.getEncoderContext());
        } catch (final DecodingException e) {
            throw new StatusException(
                    StatusCodes.Bad_MonitoredItemFilterInvalid, e);
        }
        return monitoringFilter;
    }

    private void notifyAddSubscription(final ServiceContext context,
            final Subscription subscription) throws ServiceException {
        // Runs before addSubscription stores the subscription or gives it a session.
        // logListenerException rethrows, so the first listener that throws a RuntimeException ends
        // the loop and aborts the creation; later listeners are not called. The other notify loops
        // below follow the same rule.
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onAddSubscription(context, subscription);
                } catch (final RuntimeException e) {
                    logListenerException("onAddSubscription", listener, e);
                }
            }
        }
    }

    private void notifyAfterCreateMonitoredItem(final ServiceContext context,
            final Subscription subscription, final MonitoredItem monitoredItem)
                    throws StatusException {
        // Node managers are told first, with the event or data variant chosen by the item's
        // runtime class. A StatusException from them propagates before any listener is called.
        if (monitoredItem instanceof MonitoredEventItem) {
            nodeManagerTable.afterCreateMonitoredEventItem(context,
                    subscription, (MonitoredEventItem) monitoredItem);
        } else {
            nodeManagerTable.afterCreateMonitoredDataItem(context,
                    subscription, (MonitoredDataItem) monitoredItem);
        }
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onAfterCreateMonitoredItem(context, subscription,
                            monitoredItem);
                } catch (final RuntimeException e) {
                    logListenerException("onAfterCreateMonitoredItem", listener, e);
                }
            }
        }
    }

    private void notifyAfterDeleteMonitoredItem(final ServiceContext context,
            final Subscription subscription, final MonitoredItem monitoredItem)
                    throws StatusException {
        // Runs after the item has been removed from its subscription, so node managers and
        // listeners see an item that is already gone.
        nodeManagerTable.afterDeleteMonitoredItem(context, subscription,
                monitoredItem);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onAfterDeleteMonitoredItem(context, subscription,
                            monitoredItem);
                } catch (final RuntimeException e) {
                    logListenerException("onAfterCreateMonitoredItem", listener, e);
                }
            }
        }
    }

    private void notifyAfterModifyDataItem(final ServiceContext context,
            final Subscription subscription,
            final MonitoredDataItem monitoredItem) throws StatusException {
        // Shared by modifyMonitoredItem and setMonitoringMode for data items: node managers are
        // told first, then listeners.
        nodeManagerTable.afterModifyMonitoredDataItem(context, subscription,
                monitoredItem);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onAfterModifyMonitoredItem(context, subscription,
                            monitoredItem);
                } catch (final RuntimeException e) {
                    logListenerException("onAfterCreateMonitoredItem", listener, e);
                }
            }
        }
    }

    private void notifyAfterModifyEventItem(final ServiceContext context,
            final Subscription subscription,
            final MonitoredEventItem monitoredItem) throws StatusException {
        nodeManagerTable.afterModifyMonitoredEventItem(context, subscription,
                monitoredItem);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onAfterModifyMonitoredItem(context, subscription,
                            monitoredItem);
                } catch (final RuntimeException e) {
                    logListenerException("onAfterCreateMonitoredItem", listener, e);
                }
            }
        }
    }

    private void notifyCreateDataItem(final ServiceContext context,
            final Subscription subscription, final NodeId nodeId,
            final UnsignedInteger attributeId, final NumericRange indexRange,
            final MonitoringParameters monitoringParameters,
            final MonitoringFilter monitoringFilter,
            final AggregateFilterResult result) throws StatusException {
        // Runs before the item exists. Node managers can refuse it by throwing a StatusException,
        // and for aggregate filters they can fill in the AggregateFilterResult that
        // createMonitoredDataItem later attaches to the item.
        nodeManagerTable.createMonitoredDataItem(context, subscription, nodeId,
                attributeId, indexRange, monitoringParameters, monitoringFilter,
                result);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onCreateMonitoredDataItem(context, subscription, nodeId,
                            attributeId, indexRange, monitoringParameters,
                            monitoringFilter, result);
                } catch (final RuntimeException e) {
                    logListenerException("onCreateMonitoredDataItem", listener, e);
                }
            }
        }
    }

    private void notifyCreateEventItem(final ServiceContext context,
            final Subscription subscription, final EventFilter filter,
            final NodeId nodeId, final EventFilterResult result)
                    throws StatusException {
        // Node managers receive the pre-sized EventFilterResult and can record per-clause results
        // in it before the item is created with it.
        nodeManagerTable.createMonitoredEventItem(context, subscription, nodeId,
                filter, result);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onCreateMonitoredEventItem(context, subscription, nodeId,
                            filter, result);
                } catch (final RuntimeException e) {
                    logListenerException("onCreateMonitoredEventItem", listener, e);
                }
            }
        }
    }

    private void notifyDeleteMonitoredItem(final ServiceContext context,
            final Subscription subscription, final MonitoredItem monitoredItem)
                    throws StatusException {
        // Runs while the item is still in its subscription; a StatusException here leaves the item
        // in place because deleteMonitoredItem has not removed it yet.
        nodeManagerTable.deleteMonitoredItem(context, subscription,
                monitoredItem);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onDeleteMonitoredItem(context, subscription,
                            monitoredItem);
                } catch (final RuntimeException e) {
                    logListenerException("onDeleteMonitoredItem", listener, e);
                }
            }
        }
    }

    private void notifyModifyDataItem(final ServiceContext context,
            final Subscription subscription,
            final MonitoredDataItem monitoredItem,
            final MonitoringParameters monitoringParameters,
            final MonitoringFilter monitoringFilter,
            final AggregateFilterResult result) throws StatusException {
        // Node managers see the new parameters and the decoded filter before
        // applyMonitoringParameters changes the item, and a StatusException from them stops the
        // modification before anything is applied.
        nodeManagerTable.modifyMonitoredDataItem(context, subscription,
                monitoredItem, monitoringParameters, monitoringFilter, result);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onModifyMonitoredDataItem(context, subscription,
                            monitoredItem, monitoringParameters,
                            monitoringFilter, result);
                } catch (final RuntimeException e) {
                    logListenerException("onModifyMonitoredDataItem", listener, e);
                }
            }
        }
    }

    private void notifyModifyEventItem(final ServiceContext context,
            final Subscription subscription,
            final MonitoredEventItem monitoredItem,
            final EventFilter eventFilter, final EventFilterResult result)
                    throws StatusException {
        // Runs before the new filter and result are stored on the item, so a refusal leaves the
        // item's previous filter in place.
        nodeManagerTable.modifyMonitoredEventItem(context, subscription,
                monitoredItem, eventFilter, result);
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onModifyMonitoredEventItem(context, subscription,
                            monitoredItem, eventFilter, result);
                } catch (final RuntimeException e) {
                    logListenerException("onModifyMonitoredEventItem", listener, e);
                }
            }
        }
    }

    private void notifyRemoveSubscription(final ServiceContext context,
            final Subscription subscription) throws ServiceException {
        // Runs before the subscription is closed and removed, while it is still fully registered.
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onRemoveSubscription(context, subscription);
                } catch (final RuntimeException e) {
                    logListenerException("onRemoveSubscription", listener, e);
                }
            }
        }
    }

    private synchronized SessionDiagnosticsVariableTypeNode sessionDiagnostics(
            final Session session) {
        // Synchronized on the manager like the other diagnostics methods, so lookups of a
        // session's diagnostics node share the lock used for the count updates.
        return session.getDiagnostics().getSessionDiagnosticsNode();
    }

    private SessionDiagnosticsVariableTypeNode subscriptionSessionDiagnostics(
            final Subscription subscription) {
        return sessionDiagnostics(subscription.getSession());
    }

    private synchronized void initDiagnostics() {
        // Must run before anything touches serverDiagnostics or subscriptionDiagnosticsArray;
        // start() calls it before setting running. The registered listener refreshes only when the
        // enabled value changes to a non-null true, so turning diagnostics off leaves the counts
        // as they were.
        serverDiagnostics = sessionManager.getServerDiagnostics();
        // Start listening to enable flag changes in diagnostics
        serverDiagnostics.addEnabledChangeListener(new DataChangeListener() {

            @Override
            public final void onDataChange(final UaNode sender,
                    final DataValue oldValue, final DataValue value) {
                // Refresh diagnostics when the enabled flag is set to true.
                if (!value.isNull() && value.getValue().booleanValue()) {
                    refreshDiagnostics();
                }
            }
        });
        subscriptionDiagnosticsArray = serverDiagnostics
                .getSubscriptionDiagnosticsArrayNode();
    }

    /**
     * Called by internal subscription methods to add the subscription with the
     * correct PublishQueue.
     *
     * @param subscription
     * @param session
     */
    private void assignPublishQueue(final Subscription subscription,
            final Session session) {
        // A null session gets a null queue from getPublishQueue, which leaves the subscription
        // without a publish queue.
        subscription.setPublishQueue(getPublishQueue(session));
    }

    private static void logListenerException(final String message,
            final Object listener, final RuntimeException e) {
        // Logs with the listener's identity and then rethrows the same exception, so a failing
        // listener is both recorded and propagated to the service call.
        logger.error("Exception while calling " + message + " on object "
                + listener, e);
        throw e;
    }

    private String describeNotification(final NotificationMessage notification) {
        // Summarises only the first monitored item of the first notification data element, read as
        // a data change. Any failure, such as an event notification failing the cast, an empty
        // array or a message without data, is caught and gives an empty string, so the debug line
        // in publish never breaks a Publish.
        final ExtensionObject[] t = notification.getNotificationData();
        try {
            final DataChangeNotification nt = (DataChangeNotification) t[0]
                    .decode(nodeManagerTable.getEncoderContext());
            final MonitoredItemNotification item = nt.getMonitoredItems()[0];
            final DataValue dv = item.getValue();
            final StringBuilder s = new StringBuilder();
            s.append(" Status: ");
            s.append(dv.getStatusCode());
            // Values are printed only for statuses that are not bad. Arrays, including
            // multi-dimensional ones, go through MultiDimensionArrayUtils so that their contents
            // are shown rather than an array identity.
            if (dv.getStatusCode().isNotBad()) {
                s.append(" | Value: ");
                if (dv.isNull()) {
                    s.append("NULL");
                } else {
                    final Variant v = dv.getValue();
                    s.append("(" + v.getCompositeClass() + ")");
                    final Object value = dv.getValue().getValue();
                    if (dv.getValue().isArray()) {
                        s.append(MultiDimensionArrayUtils.toString(value));
                    } else {
                        s.append(value);
                    }
                }
            }
            s.append(appendTimestamp(
                    " | ServerTimestamp: ",
                    dv.getServerTimestamp(),
                    dv.getServerPicoseconds()));
            s.append(appendTimestamp(
                    " | SourceTimestamp: ",
                    dv.getSourceTimestamp(),
                    dv.getSourcePicoseconds()));
            return s.toString();
        } catch (final Exception e) {
            return "";
        }
    }

    private synchronized void updateDiagnosticsOnRemove(
            final Subscription subscription) {
        // The null check allows a subscription to be removed before start() has set up
        // diagnostics. Example: with 3 subscriptions in the map, the current count is set to 2.
        if (serverDiagnostics == null || !serverDiagnostics.isEnabledFlag()) {
            return;
        }
        subscriptionDiagnosticsArray.removeSubscription(subscription);
        // The subscription leaves the map only after this, so it is not counted.
        serverDiagnostics.getServerDiagnosticsSummaryNode()
        .setCurrentSubscriptionCount(getSubscriptionCount() - 1);
        subscriptionSessionDiagnostics(subscription)
        .decCurrentSubscriptionsCount();
    }

    /**
     * The server's and the per-session counts are zeroed first because addSubscriptionDiagnostics
     * increments them. Each subscription then adds 1 back, so a session with 3 subscriptions ends
     * at 3, not at its old value plus 3.
     */
    private synchronized void refreshDiagnostics() {
        getSessionManager().getServerDiagnostics()
        .getServerDiagnosticsSummaryNode()
        .setCurrentSubscriptionCount(0);
        // The first pass zeroes every session that owns a subscription. Doing it in a separate
        // loop means no session is reset after some of its subscriptions have already been
        // counted.
        for (final Subscription s : subscriptions.values()) {
            subscriptionSessionDiagnostics(s).setCurrentSubscriptionsCount(0);
        }
        for (final Subscription s : subscriptions.values()) {
            addSubscriptionDiagnostics(s);
            // The monitored-item count is set directly from the subscription's item count rather
            // than incremented.
            subscriptionSessionDiagnostics(s).setCurrentMonitoredItemsCount(
                    s.getItemCount());
        }
    }

    /**
     * Applies the specified MonitoringParameter parameters to the monitored item
     *
     * @param monitoredItem
     *            the item being created
     * @param requestedParameters
     *            the parameters, e.g. createdClientHandle etc.
     * @param timestampsToReturn
     *            specified for this monitored item
     * @throws StatusException
     */
    private void applyMonitoringParameters(final MonitoredItem monitoredItem,
            final MonitoringParameters requestedParameters,
            final TimestampsToReturn timestampsToReturn) throws StatusException {
        logger.trace("setMonitoringParameters");
        // Timestamps are applied even when no parameters were given. The other settings apply only
        // when requestedParameters is non-null, and a null discardOldest or queueSize leaves the
        // item's current value.
        monitoredItem.setTimestampsToReturn(timestampsToReturn);
        if (requestedParameters != null) {
            monitoredItem.setClientHandle(requestedParameters
                    .getClientHandle());
            final Boolean discardOldest = requestedParameters
                    .getDiscardOldest();
            if (discardOldest != null) {
                monitoredItem.setDiscardOldest(discardOldest);
            }
            if (monitoredItem instanceof MonitoredDataItem) {
                Double samplingInterval = requestedParameters
                        .getSamplingInterval();
                // The negated >= also catches NaN, which fails every comparison. A null, negative
                // or NaN request falls back to the subscription's publishing interval, taken as is
                // without the sampling clamps; any other value is clamped to [min, max]. With the
                // defaults and a 500 ms subscription: -1 gives 500, 0 gives 1, 250 stays 250, and
                // 7,200,000 becomes 3,600,000.
                if ((samplingInterval == null) || !(samplingInterval >= 0)) {
                    samplingInterval = ((MonitoredDataItem) monitoredItem)
                            .getSubscription().getPublishingInterval();
                } else {
                    if (samplingInterval < this.getMinSamplingInterval()) {
                        samplingInterval = this.getMinSamplingInterval();
                    }
                    if (samplingInterval > this.getMaxSamplingInterval()) {
                        samplingInterval = this.getMaxSamplingInterval();
                    }
                }
                ((MonitoredDataItem) monitoredItem)
                .setSamplingInterval(samplingInterval);
            }

            final UnsignedInteger queueSize = requestedParameters
                    .getQueueSize();
            if (queueSize != null) {
                try {
                    // The item's own queue-size handling may reject the value; its
                    // ServiceException is converted to a StatusException so the caller reports it
                    // for this item.
                    monitoredItem.setQueueSize(queueSize);
                } catch (final ServiceException e) {
                    throw new StatusException(e.getServiceResult());
                }
            }
            // Discard oldest is already set
        }
    }

    /**
     * Checks that the deadband parameters are valid
     *
     * @param nodeId
     *            the nodeId
     * @param filter
     *            the data change filter
     * @throws StatusException
     *             if the parameters are invalid
     */
    private void checkDeadband(final NodeId nodeId,
            final DataChangeFilter filter) throws StatusException {
        // A deadband type that DeadbandType.valueOf maps to null, or None, needs no checks. For
        // the other types the monitored node's DataType attribute is read, and the data type node
        // must inherit from Number. Any failure on the way, such as the read, the cast of the
        // value to NodeId or a missing type node, is reported the same way, as
        // Bad_FilterNotAllowed.
        final DeadbandType deadbandType = DeadbandType
                .valueOf(filter.getDeadbandType());
        if (deadbandType == null || deadbandType == DeadbandType.None) {
            return;
        }
        try {
            final DataValue dataType = new DataValue();
            nodeManagerTable.readAttribute(ServiceContext.INTERNAL_OPERATION_CONTEXT, null,
                    nodeId, Attributes.DataType, null,
                    TimestampsToReturn.Neither, DateTime.MIN_VALUE, dataType);
            final NodeId dataTypeId = (NodeId) dataType.getValue().getValue();
            final UaType dtn = (UaType) nodeManagerTable.getNode(dataTypeId);
            if (dtn == null || !dtn.inheritsFrom(Identifiers.Number)) {
                throw new Exception("DataType does not inherit from Number");
            }

        } catch (final Exception e) {
            logger.debug("DataType not Number", e);
            throw new StatusException(new StatusCode(
                    StatusCodes.Bad_FilterNotAllowed));
        }

        // Percent deadbands also need a value in [0, 100] and an EURange property on the node. The
        // data type check runs first, so a Percent of 150 on a String node fails with
        // Bad_FilterNotAllowed. On a Double node without EURange, a Percent of 50 fails with
        // Bad_MonitoredItemFilterUnsupported.
        if (deadbandType == DeadbandType.Percent) {
            if (filter.getDeadbandValue() < 0 || filter.getDeadbandValue() > 100) {
                throw new StatusException(new StatusCode(
                        StatusCodes.Bad_DeadbandFilterInvalid));
            }
            final List references = new ArrayList<>();
            try {
                // Browses forward HasProperty references named EURange. A browse error is reported
                // like an empty result, as Bad_MonitoredItemFilterUnsupported.
                getNodeManagerTable().browseNode(ServiceContext.INTERNAL_OPERATION_CONTEXT,
                        references, nodeId, 0, BrowseDirection.Forward,
                        Identifiers.HasProperty, true, new QualifiedName(
                                "EURange"), NodeClass.ALL, BrowseResultMask.ALL,
                        null, 0);

                if (references.isEmpty()) {
                    throw new StatusException(new StatusCode(
                            StatusCodes.Bad_MonitoredItemFilterUnsupported));
                }
            } catch (final ServiceException e) {
                throw new StatusException(new StatusCode(
                        StatusCodes.Bad_MonitoredItemFilterUnsupported));
            }
        }
    }

    protected void acknowledge(final ServiceContext serviceContext,
            final PublishRequest req, final PublishResponse resp) {
        // Check each subscription acknowledgement
        final SubscriptionAcknowledgement[] acknowledgements = req
                .getSubscriptionAcknowledgements();
        // The result arrays are parallel to the acknowledgements. A request without
        // acknowledgements gets null results and diagnostics rather than empty arrays.
        if (acknowledgements != null) {
            final StatusCode[] ackResults = new StatusCode[acknowledgements.length];
            final DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[acknowledgements.length];
            acknowledgeSubscriptions(serviceContext, acknowledgements,
                    ackResults, diagnosticInfos);
            resp.setResults(ackResults);
            resp.setDiagnosticInfos(diagnosticInfos);
        } else {
            resp.setResults(null);
            resp.setDiagnosticInfos(null);
        }
    }

    protected void acknowledgeSubscriptions(
            final ServiceContext serviceContext,
            final SubscriptionAcknowledgement[] acknowledgements,
            final StatusCode[] ackResults,
            final DiagnosticInfo[] ackDiagnosticInfos) {
        logger.debug("acknowledgeSubscriptions length: {}", acknowledgements.length);
        // Each acknowledgement is handled on its own. A failure fills slot i with its status and
        // diagnostics and the loop continues, while a success leaves slot i null. For three
        // acknowledgements where the second names id 0, the results are [null,
        // Bad_SubscriptionIdInvalid, null]. checkSession keeps a session from acknowledging
        // another session's subscription.
        for (int i = 0; i < acknowledgements.length; i++) {
            try {
                final Subscription s = getSubscription(acknowledgements[i]
                        .getSubscriptionId());
                checkSession(serviceContext, s);
                s.acknowledge(acknowledgements[i].getSequenceNumber());
            } catch (final ServiceException e) {
                logger.debug("ack error: ", e);
                ackResults[i] = e.getServiceResult();
                ackDiagnosticInfos[i] = e.getDiagnosticInfo();
            }
        }
    }

    protected SubscriptionBase addSubscription(
            final ServiceContext serviceContext,
            final CreateSubscriptionRequest createSubscriptionRequest)
            throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("addSubscription");
        }
        // Per-session cap: with maxSubscriptionCount 2 and a session already holding 2, the
        // request fails with Bad_TooManySubscriptions before any id is consumed.
        if (serviceContext.getSession().getSubscriptionCount() >= this
                .getMaxSubscriptionCount()) {
            throw new ServiceException("Max allowed subscriptions = "
                    + this.getMaxSubscriptionCount(),
                    StatusCodes.Bad_TooManySubscriptions);
        }

        // Keep-alive is revised before lifetime because reviseLifetimeCount bases its minimum on
        // the revised keep-alive. A requested keep-alive of 0 and lifetime of 2 become 1 and 3.
        final double publishingInterval = revisePublishingInterval(createSubscriptionRequest
                .getRequestedPublishingInterval());
        final UnsignedInteger maxKeepAliveCount = reviseMaxKeepAliveCount(createSubscriptionRequest
                .getRequestedMaxKeepAliveCount());
        final UnsignedInteger lifetimeCount = reviseLifetimeCount(
                createSubscriptionRequest.getRequestedLifetimeCount(),
                maxKeepAliveCount);
        // The id is taken before listeners run, so a listener that throws leaves a gap in the id
        // sequence.
        final UnsignedInteger subscriptionId = nextSubscriptionId();
        final Subscription subscription = new Subscription(this, subscriptionId,
                createSubscriptionRequest.getPublishingEnabled(), publishingInterval,
                lifetimeCount, maxKeepAliveCount, createSubscriptionRequest
                .getMaxNotificationsPerPublish(),
                createSubscriptionRequest.getPriority());

        final Session session = serviceContext.getSession();
        // Listeners see the subscription before it has a session or a map entry, so a throwing
        // listener aborts creation with nothing registered. Session, map entry, publish queue and
        // diagnostics then follow in that order, which lets the diagnostics step resolve the
        // subscription's session.
        notifyAddSubscription(serviceContext, subscription);
        subscription.setSession(session);
        subscriptions.put(subscriptionId, subscription);
        if (logger.isDebugEnabled()) {
            logger.debug("addSubscription: subscription=" + subscription);
        }
        assignPublishQueue(subscription, session);
        addSubscriptionDiagnostics(subscription);
        return subscription;
    }

    protected void addTriggeringLink(final Subscription subscription,
            final MonitoredItemBase triggeringItem,
            final UnsignedInteger linkedItemId) throws StatusException {
        // The linked id is looked up in the same subscription as the triggering item. A lookup
        // failure surfaces as this link's StatusException in setTriggering.
        final MonitoredItem linkedItem = (MonitoredItem) subscription
                .getItem(linkedItemId);
        ((MonitoredItem) triggeringItem).addLink(linkedItem);
    }

    protected NumericRange checkIndexRangeForMonitoredItem(
            final String indexRangeStr, final UnsignedInteger attributeId)
                    throws ServiceException {
        try {
            // A parse failure is rethrown as a ServiceException that carries the parser's
            // ServiceResultException.
            return NumericRange.parse(indexRangeStr);
        } catch (final ServiceResultException e) {
            throw new ServiceException(e);
        }
    }

    protected void checkSession(final ServiceContext serviceContext,
            final Subscription subscription) throws ServiceException {
        // A subscription owned by another session is rejected with the same code as an unknown id,
        // so callers cannot tell the two apart.
        if (!subscription.getSession().equals(serviceContext.getSession())) {
            throw new ServiceException(StatusCodes.Bad_SubscriptionIdInvalid);
        }
    }

    protected void close() {
        logger.debug("close");
        // Closes every subscription non-silently but leaves them in the map; only the running flag
        // stops further publishing.
        for (final Subscription s : subscriptions.values()) {
            s.internalClose(false);
        }

        running = false;
    }

    protected MonitoredDataItem createMonitoredDataItem(
            final ServiceContext serviceContext,
            final Subscription subscription,
            final MonitoredItemCreateRequest request,
            final TimestampsToReturn timestampsToReturn,
            final MonitoringFilter monitoringFilter) throws ServiceException,
            StatusException {
        final ReadValueId itemToMonitor = request.getItemToMonitor();
        final NodeId nodeId = itemToMonitor.getNodeId();
        if (logger.isDebugEnabled()) {
            logger.debug("createMonitoredDataItem: " + nodeId);
        }
        final UnsignedInteger attributeId = itemToMonitor.getAttributeId();
        // Validation runs in a fixed order, each step throwing before anything is registered:
        // attribute id, filter only on Value, deadband rules, monitoring mode, then index range. A
        // DataChangeFilter on the DisplayName attribute therefore fails with Bad_FilterNotAllowed
        // before its deadband is looked at.
        if (!AttributesUtil.isValid(attributeId)) {
            throw new StatusException(StatusCodes.Bad_AttributeIdInvalid);
        }
        // Filters are only allowed for the Value attribute
        if ((monitoringFilter != null)
                && !attributeId.equals(Attributes.Value)) {
            throw new StatusException(StatusCodes.Bad_FilterNotAllowed);

        }
        if (monitoringFilter instanceof DataChangeFilter) {
            checkDeadband(nodeId, (DataChangeFilter) monitoringFilter);
        }
        final QualifiedName dataEncoding = itemToMonitor.getDataEncoding();

        checkMonitoringMode(request.getMonitoringMode());
        final String indexRangeStr = itemToMonitor.getIndexRange();
        final NumericRange indexRange = checkIndexRangeForMonitoredItem(
                indexRangeStr, attributeId);
        final MonitoringParameters monitoringParameters = request
                .getRequestedParameters();
        // A result object exists only for aggregate filters, for node managers to fill in; for
        // other filters the item's filter result stays null.
        AggregateFilterResult r = null;
        if (monitoringFilter instanceof AggregateFilter) {
            r = new AggregateFilterResult();
        }
        notifyCreateDataItem(serviceContext, subscription, nodeId, attributeId,
                indexRange, monitoringParameters, monitoringFilter, r);
        // The item is added only after node managers and listeners have accepted it, and its
        // filter is set afterwards.
        final MonitoredDataItem item = subscription.addDataItem(serviceContext,
                nodeId, attributeId, indexRange, dataEncoding,
                request.getMonitoringMode());
        item.setFilter(monitoringFilter);
        item.setFilterResult(r);
        if (logger.isDebugEnabled()) {
            logger.debug("createMonitoredDataItem: " + item);
        }
        return item;
    }

    protected MonitoredItem createMonitoredEventItem(
            final ServiceContext serviceContext,
            final Subscription subscription,
            final MonitoredItemCreateRequest request,
            final EventFilter monitoringFilter) throws StatusException {
        final NodeId nodeId = request.getItemToMonitor().getNodeId();
        if (logger.isDebugEnabled()) {
            logger.debug("createMonitoredEventItem: " + nodeId);
        }
        EventFilterResult r;
        r = new EventFilterResult();
        // The per-clause arrays are sized to the filter's select clauses, so four select clauses
        // give four-slot status and diagnostic arrays for node managers to fill. The where-clause
        // result starts empty.
        r.setSelectClauseResults(
                new StatusCode[monitoringFilter.getSelectClauses().length]);
        r.setSelectClauseDiagnosticInfos(new DiagnosticInfo[
                                                            monitoringFilter.getSelectClauses().length]);
        r.setWhereClauseResult(new ContentFilterResult());
        notifyCreateEventItem(serviceContext, subscription, monitoringFilter,
                nodeId, r);
        MonitoredEventItem item;
        item = subscription.addEventItem(serviceContext, nodeId,
                monitoringFilter, r);
        return item;
    }

    protected MonitoredItem createMonitoredItem(
            final ServiceContext serviceContext,
            final Subscription subscription,
            final TimestampsToReturn timestampsToReturn,
            final MonitoredItemCreateRequest request)
                    throws StatusException, ServiceException {
        MonitoredItem item;
        final MonitoringParameters parameters = request
                .getRequestedParameters();
        // The EventNotifier attribute with a filter creates an event item, and that filter must be
        // an EventFilter. Every other case creates a data item and rejects event and aggregate
        // filters, so EventNotifier without a filter becomes a data item.
        final MonitoringFilter monitoringFilter = decodeMonitoringFilter(
                parameters);
        if (request.getItemToMonitor().getAttributeId()
                .equals(Attributes.EventNotifier)
                && (monitoringFilter != null)) {
            // If attribute is EventNotifier, filter must be an EventFilter
            if (!(monitoringFilter instanceof EventFilter)) {
                throw new StatusException(StatusCodes.Bad_FilterNotAllowed);
            }
            item = createMonitoredEventItem(serviceContext, subscription,
                    request, (EventFilter) monitoringFilter);
        } else {
            // Otherwise, event filters are not allowed
            if (monitoringFilter instanceof EventFilter) {
                throw new StatusException(StatusCodes.Bad_FilterNotAllowed);
            }
            // ...and neither are aggregate filters
            if (monitoringFilter instanceof AggregateFilter) {
                throw new StatusException(StatusCodes.Bad_FilterNotAllowed);
            }
            item = createMonitoredDataItem(serviceContext, subscription,
                    request, timestampsToReturn, monitoringFilter);
        }

        final NodeId nodeId = request.getItemToMonitor().getNodeId();
        /*
         * Try to find the node in the registered NodeManagers. If it is not
         * found, the node of the item is kept as null.
         */
        UaNode node;
        if ((node = nodeManagerTable.findNode(nodeId)) != null) {
            item.setNode(node);
        }

        // Parameters are applied after the item has been added to its subscription, so a data item
        // whose sampling interval falls back can read the subscription's publishing interval. The
        // after-create notification then sees the final settings.
        applyMonitoringParameters(item, parameters, timestampsToReturn);

        notifyAfterCreateMonitoredItem(serviceContext, subscription, item);

        // The session's monitored-item count goes up only while diagnostics are enabled;
        // refreshDiagnostics sets it again from the item counts when they are re-enabled.
        if (serverDiagnostics.isEnabledFlag()) {
            if (subscription.getSession() != null) {
                subscriptionSessionDiagnostics(subscription)
                .incCurrentMonitoredItemsCount();
            }
        }

        return item;
    }

    protected MonitoredItemBase deleteMonitoredItem(
            final ServiceContext serviceContext,
            final Subscription subscription, final UnsignedInteger itemId)
                    throws StatusException {
        if (logger.isDebugEnabled()) {
            logger.debug("deleteMonitoredItem: " + subscription + " ItemId="
                    + itemId);
        }
        // Node managers and listeners are told while the item is still present; then the item is
        // removed, the diagnostics count drops, and the after-delete notification runs. A failed
        // removal is rethrown as a StatusException before the count changes.
        final MonitoredItem mi = (MonitoredItem) subscription.getItem(itemId);
        notifyDeleteMonitoredItem(serviceContext, subscription, mi);
        try {
            subscription.internalRemoveItem(mi);
        } catch (final ServiceException e) {
            throw new StatusException(e.getServiceResult());
        }

        if (serverDiagnostics.isEnabledFlag()) {
            subscriptionSessionDiagnostics(subscription)
            .decCurrentMonitoredItemsCount();
        }
        notifyAfterDeleteMonitoredItem(serviceContext, subscription, mi);
        return mi;
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the subscriptions through close() when the manager is collected.
        close();
        super.finalize();
    }

    protected Subscription getNextSubscriptionToPublish(
            final ServiceContext serviceContext) throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("getNextSubscriptionToPublish: session="
                    + serviceContext.getSession());
        }
        Subscription s = null;
        // Checks run in order: the manager must be running and the session active. Then the
        // session's transferred-subscriptions queue is drained, one subscription per call, before
        // the publish queue is consulted.
        if (!isRunning()) {
            throw new ServiceException(StatusCodes.Bad_NoSubscription);
        }

        final Session session = serviceContext.getSession();
        if (!session.isActive()) {
            throw new ServiceException(StatusCodes.Bad_SessionClosed);
        }

        s = session.getTransferredSubscriptions().poll();
        if (s != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("getNextSubscriptionToPublish: transferred=" + s);
            }
            return s;
        }
        final BlockingQueue<SubscriptionBase> q = getPublishQueue(session);
        if (logger.isDebugEnabled()) {
            logger.debug("getNextSubscriptionToPublish: queue=" + q);
        }
        if (q != null) {
            try {
                final long t1 = System.currentTimeMillis();
                if (logger.isDebugEnabled()) {
                    logger.debug(
                            "getNextSubscriptionToPublish: subscriptionCount="
                                    + session.getSubscriptionCount());
                }
                // A session with no subscriptions gets a non-blocking poll, so its Publish fails
                // at once with Bad_NoSubscription. Otherwise take() blocks this thread until some
                // subscription is offered to the queue. An interrupt leaves s null and also ends
                // in Bad_NoSubscription.
                if (session.getSubscriptionCount() == 0) {
                    s = (Subscription) q.poll();
                } else {
                    s = (Subscription) q.take();
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("getNextSubscriptionToPublish: subscription="
                            + s + "; dt=" + (System.currentTimeMillis() - t1));
                }
            } catch (final InterruptedException e) {
                logger.debug("getNextSubscriptionToPublish interrupted", e);
            }

        }
        if (logger.isDebugEnabled()) {
            logger.debug("getNextSubscriptionToPublish: " + s);
        }
        if (s == null) {
            throw new ServiceException(StatusCodes.Bad_NoSubscription);
        }
        return s;
    }

    protected BlockingQueue<SubscriptionBase> getPublishQueue(
            final Session session) {
        if (session == null) {
            return null;
        }
        SessionPublishQueue<SubscriptionBase> p, p2;
        // Lazy creation without locking. If two threads race, putIfAbsent keeps the queue stored
        // first and the other thread adopts it, so both return the same queue and the extra one is
        // discarded. A null session gets null.
        if ((p = publishQueues.get(session.getAuthenticationToken())) == null) {
            p = new SessionPublishQueue<SubscriptionBase>(session);
            if ((p2 = publishQueues.putIfAbsent(
                    session.getAuthenticationToken(), p)) != null) {
                p = p2;
            }
        }
        return p;
    }

    protected MonitoredItem modifyMonitoredItem(
            final ServiceContext serviceContext,
            final Subscription subscription,
            final MonitoredItemModifyRequest modifyRequest,
            final TimestampsToReturn timestampsToReturn,
            final MonitoringParameters requestedParameters)
                    throws StatusException {
        MonitoredItem item;
        // Event items must be given an EventFilter. No filter gives Bad_EventFilterInvalid, and
        // another filter type fails the cast, which is caught and reported with the same code.
        item = (MonitoredItem) subscription
                .getItem(modifyRequest.getMonitoredItemId());
        final MonitoringFilter monitoringFilter = decodeMonitoringFilter(
                requestedParameters);
        if (item instanceof MonitoredEventItem) {
            final MonitoredEventItem ei = ((MonitoredEventItem) item);
            try {
                final EventFilter monitoringEventFilter = (EventFilter) monitoringFilter;
                if (monitoringEventFilter == null) {
                    throw new StatusException(StatusCodes.Bad_EventFilterInvalid);
                }
                EventFilterResult r;
                r = new EventFilterResult();
                r.setSelectClauseResults(new StatusCode[
                                                       monitoringEventFilter.getSelectClauses().length]);
                r.setSelectClauseDiagnosticInfos(new DiagnosticInfo[
                                                                    monitoringEventFilter.getSelectClauses().length]);
                r.setWhereClauseResult(new ContentFilterResult());
                notifyModifyEventItem(serviceContext, subscription, ei,
                        monitoringEventFilter, r);
                ei.setFilterResult(r);
                ei.setFilter(monitoringEventFilter);
                notifyAfterModifyEventItem(serviceContext, subscription, ei);
            } catch (final ClassCastException e) {
                throw new StatusException(e.getMessage(),
                        StatusCodes.Bad_EventFilterInvalid);
            } catch (final ServiceException e) {
                throw new StatusException(e.getServiceResult());
            }
        } else {
            AggregateFilterResult r = null;
            final MonitoredDataItem di = (MonitoredDataItem) item;
            if (monitoringFilter instanceof AggregateFilter) {
                r = new AggregateFilterResult();
            }
            // Data items go through the same deadband rules as at creation, then node managers,
            // then parameter application. A null filter leaves the item's existing filter and
            // filter result untouched.
            if (monitoringFilter instanceof DataChangeFilter) {
                checkDeadband(di.getNodeId(),
                        (DataChangeFilter) monitoringFilter);
            }
            notifyModifyDataItem(serviceContext, subscription, di,
                    requestedParameters, monitoringFilter, r);
            applyMonitoringParameters(di, requestedParameters,
                    timestampsToReturn);
            // Do checking only if monitoringFilter was specified
            if (monitoringFilter != null) {
                try {
                    di.setFilter(monitoringFilter);
                } catch (final ServiceException e) {
                    throw new StatusException(e.getServiceResult());
                }
                di.setFilterResult(r);
            }
            notifyAfterModifyDataItem(serviceContext, subscription, di);
        }

        // The item is rebound to the context of the request that modified it.
        item.setServiceContext(serviceContext);
        return item;
    }

    protected SubscriptionBase modifySubscription(
            final ServiceContext serviceContext,
            final ModifySubscriptionRequest modifySubscriptionRequest)
                    throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("modifySubscription");
        }
        final Subscription subscription = getSubscription(
                modifySubscriptionRequest.getSubscriptionId());
        checkSession(serviceContext, subscription);
        // Revised exactly as in addSubscription, keep-alive before lifetime.
        // maxNotificationsPerPublish and priority are passed through as requested.
        final double publishingInterval = revisePublishingInterval(modifySubscriptionRequest
                .getRequestedPublishingInterval());
        final UnsignedInteger maxKeepAliveCount = reviseMaxKeepAliveCount(
                modifySubscriptionRequest.getRequestedMaxKeepAliveCount());
        final UnsignedInteger lifetimeCount = reviseLifetimeCount(
                modifySubscriptionRequest.getRequestedLifetimeCount(),
                maxKeepAliveCount);
        subscription.setMaxNotificationsPerPublish(
                modifySubscriptionRequest.getMaxNotificationsPerPublish());

        subscription.setLifetimeCount(lifetimeCount);
        subscription.setMaxKeepAliveCount(maxKeepAliveCount);
        subscription.setPublishingInterval(publishingInterval);
        subscription.setPriority(modifySubscriptionRequest.getPriority());
        subscription.resetLastAliveTime();

        // Listeners run after every change has been applied, so a throwing listener raises an
        // error for a modification that has already taken effect.
        for (final SubscriptionManagerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onModifySubscription(serviceContext, subscription);
                } catch (final RuntimeException e) {
                    logListenerException("onAfterModifySubscription", listener, e);
                }
            }

        }
        return subscription;
    }

    protected synchronized UnsignedInteger nextSubscriptionId() {
        // Pre-increment under the lock, so concurrent creates each get a distinct id: 1, 2, 3 and
        // so on.
        return UnsignedInteger.valueOf(++subscriptionIdCounter);
    }

    protected void publish(final ServiceContext serviceContext,
            final PublishRequest req, final PublishResponse resp)
                    throws ServiceException {
        if (logger.isTraceEnabled()) {
            logger.debug("publish(session="
                    + serviceContext.getSession().getSessionName() + "): "
                    + req);
        } else if (logger.isDebugEnabled()) {
            logger.debug("publish(session="
                    + serviceContext.getSession().getSessionName() + "): "
                    + req.getClass().getSimpleName());
        }
        // Acknowledgements are applied before a subscription is chosen, so they take effect even
        // when the Publish then fails with Bad_NoSubscription. That failure path sets subscription
        // id 0 in the response and rethrows.
        acknowledge(serviceContext, req, resp);
        Subscription s;
        try {
            // Get the next Subscription to publish
            s = getNextSubscriptionToPublish(serviceContext);
            if (logger.isDebugEnabled()) {
                logger.debug("publish: subscription=" + s);
            }
        } catch (final ServiceException e) {
            resp.setSubscriptionId(UnsignedInteger.ZERO);
            logger.debug("ServiceException: ", e);
            throw e;
        }
        NotificationMessage notification = null;
        // Get a notification message to return from the selected subscription
        notification = s.getNextNotificationMessage(serviceContext.getSession());

        // Set the response data based on selected subscription and available
        // notification.
        resp.setSubscriptionId(s.getSubscriptionId());
        resp.setAvailableSequenceNumbers(s.getAvailableSequenceNumbers());
        if (logger.isDebugEnabled()) {
            logger.debug("publish: Available sequence numbers on Subscription "
                    + s.getSubscriptionId().toString() + ": "
                    + Arrays.toString(resp.getAvailableSequenceNumbers()));
        }
        resp.setNotificationMessage(notification);
        resp.setMoreNotifications(s.hasMoreNotifications());
        if (logger.isDebugEnabled()) {
            logger.debug("publish: Notification data: "
                    + resp.getNotificationMessage().getNotificationData());
            logger.debug("publish: MoreNotifications="
                    + resp.getMoreNotifications());
        }
        resp.setDiagnosticInfos(ServiceHandler.validateOperationalDiagnostics(
                req, resp.getDiagnosticInfos()));
        if (logger.isDebugEnabled()) {
            logger.debug("publish: subscriptionId=" + resp.getSubscriptionId()
            + "; SN="
            + resp.getNotificationMessage().getSequenceNumber()
            + describeNotification(notification));
        }
    }

    protected void removeSubscription(final ServiceContext serviceContext,
            final Subscription subscription, final boolean silent)
                    throws ServiceException {
        if (logger.isDebugEnabled()) {
            logger.debug("removeSubscription: subscription=" + subscription);
        }
        final Session s = serviceContext.getSession();
        // Only check session match, if the Context is not the internal
        // operation context.
        if ((serviceContext != ServiceContext.INTERNAL_OPERATION_CONTEXT)
                && !subscription.getSession().equals(s)) {
            throw new ServiceException(StatusCodes.Bad_SubscriptionIdInvalid);
        }
        // Listeners run while the subscription is still registered. Diagnostics are updated before
        // the map removal because they compute the remaining count as size - 1. The subscription
        // is then closed, with silent passed through, and only then dropped from the map.
        notifyRemoveSubscription(serviceContext, subscription);
        updateDiagnosticsOnRemove(subscription);
        subscription.internalClose(silent);

        subscriptions.remove(subscription.getSubscriptionId());
        if (logger.isDebugEnabled()) {
            logger.debug("removeSubscription: subscriptions="
                    + Arrays.toString(subscriptions.keySet().toArray()));
        }
    }

    protected void removeTriggeringLink(
            final SubscriptionBase subscriptionBase,
            final MonitoredItemBase triggeringItem,
            final UnsignedInteger linkedItemId) throws StatusException {
        final MonitoredItem linkedItem = (MonitoredItem) subscriptionBase
                .getItem(linkedItemId);
        ((MonitoredItem) triggeringItem).removeLink(linkedItem);
    }

    protected void republish(final ServiceContext serviceContext,
            final RepublishRequest req, final RepublishResponse resp)
                    throws ServiceException {
        NotificationMessage reply;
        // See subscription by id.
        final Subscription subscription = getSubscription(
                req.getSubscriptionId());
        // The caller's session must own the subscription; the message is fetched from the
        // subscription by the requested retransmit sequence number.
        checkSession(serviceContext, subscription);
        // See notification message by sequence nr in subscription
        reply = subscription.getNotificationMessage(req.getRetransmitSequenceNumber());
        // reply message in response
        resp.setNotificationMessage(reply);
    }

    protected void setMonitoringMode(final ServiceContext serviceContext,
            final Subscription subscription, final UnsignedInteger itemId,
            final MonitoringMode monitoringMode)
                    throws ServiceException, StatusException {
        checkSession(serviceContext, subscription);
        final MonitoredItemBase item = subscription.getItem(itemId);
        // The mode is applied first, and only the after-modify notification follows, chosen by the
        // item's runtime class. No earlier notification runs, so node managers cannot refuse the
        // mode change beforehand.
        item.setMonitoringMode(monitoringMode);
        if (item instanceof MonitoredEventItem) {
            notifyAfterModifyEventItem(serviceContext, subscription,
                    (MonitoredEventItem) item);
        } else {
            notifyAfterModifyDataItem(serviceContext, subscription, (MonitoredDataItem) item);
        }
    }

    protected void setPublishingMode(final ServiceContext serviceContext,
            final UnsignedInteger subscriptionId,
            final Boolean publishingEnabled)
                    throws ServiceException, StatusException {
        final Subscription s = getSubscription(subscriptionId);
        checkSession(serviceContext, s);
        // Resets the subscription's last alive time along with the new mode, as modifySubscription
        // does.
        s.setPublishingEnabled(publishingEnabled);
        s.resetLastAliveTime();
    }

    protected void setTriggering(final ServiceContext serviceContext,
            final SetTriggeringRequest req,
            final SetTriggeringResponse resp) throws ServiceException {
        final Subscription subscription = getSubscription(
                req.getSubscriptionId());
        checkSession(serviceContext, subscription);
        MonitoredItemBase triggeringItem;
        try {
            triggeringItem = subscription.getItem(req.getTriggeringItemId());
        } catch (final StatusException e) {
            throw new ServiceException(e.getMessage(), e.getStatusCode());
        }
        final UnsignedInteger[] linksToAdd = req.getLinksToAdd();
        final UnsignedInteger[] linksToRemove = req.getLinksToRemove();
        // A request with neither links to add nor links to remove fails as a whole with
        // Bad_NothingToDo; otherwise each link gets its own status.
        if ((linksToAdd.length == 0) && (linksToRemove.length == 0)) {
            throw new ServiceException(StatusCodes.Bad_NothingToDo);
        }

        StatusCode[] r = new StatusCode[linksToRemove.length];
        DiagnosticInfo[] diagnosticInfos = new DiagnosticInfo[linksToRemove.length];
        // Removals run before additions, so a request that removes [7] and adds [7, 9] ends with
        // both 7 and 9 linked. Each failure records its status and diagnostics at the link's
        // index, and each success gets GOOD.
        for (int i = 0; i < linksToRemove.length; i++) {
            try {
                removeTriggeringLink(subscription, triggeringItem,
                        linksToRemove[i]);
                r[i] = StatusCode.GOOD;
            } catch (final StatusException e) {
                logger.debug("Error while removeTriggeringLink", e);
                r[i] = e.getStatusCode();
                diagnosticInfos[i] = e.getDiagnosticInfo();
            }
        }
        resp.setRemoveResults(r);
        resp.setRemoveDiagnosticInfos(ServiceHandler
                .validateOperationalDiagnostics(req, diagnosticInfos));

        r = new StatusCode[linksToAdd.length];
        diagnosticInfos = new DiagnosticInfo[linksToAdd.length];
        for (int i = 0; i < linksToAdd.length; i++) {
            try {
                addTriggeringLink(subscription, triggeringItem,
                        linksToAdd[i]);
                r[i] = StatusCode.GOOD;
            } catch (final StatusException e) {
                logger.debug("Error while addTriggeringLink", e);
                r[i] = e.getStatusCode();
                diagnosticInfos[i] = e.getDiagnosticInfo();
            }
        }
        resp.setAddResults(r);
        resp.setAddDiagnosticInfos(ServiceHandler
                .validateOperationalDiagnostics(req, diagnosticInfos));

    }

    protected void start() {
        // Sets up the diagnostics and marks the manager as running.
        initDiagnostics();
        // Diagnostics are initialised before running is set, so once isRunning() reports true the
        // diagnostics fields are already in place.
        running = true;
    }

    protected Subscription transferSubscription(
            final ServiceContext serviceContext,
            final UnsignedInteger subscriptionId) throws ServiceException {

        if (logger.isDebugEnabled()) {
            logger.debug("transferSubscription: ID=" + subscriptionId);
            logger.debug("serviceContext=" + serviceContext);
        }
        final Session session = serviceContext.getSession();
        if (logger.isDebugEnabled()) {
            logger.debug("session=" + session);

        }
        final Subscription subscription = getSubscription(subscriptionId);
        if (logger.isDebugEnabled()) {
            logger.debug("subscription=" + subscription);
            logger.debug("subscription.getSession()="
                    + subscription.getSession());
            logger.debug("subscription.getSession().getUserIdentity()=" +
                    subscription.getSession().getUserIdentity());
            logger.debug("session.getUserIdentity()=" + session.getUserIdentity());
        }
        // Transfer is allowed only between sessions with equal user identities; otherwise the call
        // fails with Bad_UserAccessDenied and nothing changes.
        if (!subscription.getSession().getUserIdentity()
                .equals(session.getUserIdentity())) {
            throw new ServiceException(StatusCodes.Bad_UserAccessDenied);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("subscription.getSession().getTransferredSubscriptions()="
                    + subscription.getSession()
                    .getTransferredSubscriptions());
        }
        // The subscription is queued on its previous session's transferred list before the session
        // switch, so that session's next Publish returns it first in getNextSubscriptionToPublish.
        // The new session then takes ownership, every item gets the new context, and the
        // subscription moves to the new session's publish queue.
        subscription.getSession().getTransferredSubscriptions()
        .add(subscription);
        subscription.setSession(session);
        if (logger.isDebugEnabled()) {
            logger.debug("subscription.getItems()="
                    + Arrays.toString(subscription.getItems()));
        }
        // Update the ServiceContext of the subscription's monitored items
        for (final MonitoredItemBase item : subscription.getItems()) {
            ((MonitoredItem) item).setServiceContext(serviceContext);
        }
        assignPublishQueue(subscription, session);

        return subscription;
    }

    /**
     * Extension of PriorityBlockingQueue. Overriding toString for debugging logs.
     *
     * @param <T>
     */
    @SuppressWarnings("serial")
    private final class SessionPublishQueue<T> extends PriorityBlockingQueue<T> {

        /**
         * Kept only for toString, so that queue contents in debug logs name their session.
         */
        private final Session session;

        public SessionPublishQueue(final Session session) {
            this.session = session;
        }

        @Override
        public final String toString() {
            return "Session=" + session + " Elements=" + super.toString();
        }
    }

    static void checkMonitoringMode(final MonitoringMode mode)
            throws ServiceException {
        // Only null is rejected, with Bad_MonitoringModeInvalid; any MonitoringMode constant
        // passes.
        if (mode == null) {
            throw new ServiceException(StatusCodes.Bad_MonitoringModeInvalid);
        }
    }

}
