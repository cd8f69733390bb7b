/*
 * Keeps a client-side OPC UA subscription's monitored items in step with the server and turns
 * publish responses into listener callbacks. Item changes go through createMonitoredItems,
 * modifyMonitoredItems, deleteMonitoredItems and setMonitoringMode. Each splits large lists into
 * batches sized by getMaxMonitoredItemsPerCall and merges the replies, while the matching send*
 * method calls the session channel and copies revised values back into the items. Publish
 * responses enter through onPublishResponse and are buffered in pendingNotifications by sequence
 * number. handleNotificationDatas later drains that buffer, acknowledging each entry, republishing
 * any gaps and dispatching data changes, events and status changes to the listeners.
 * lastSequenceNumber, availableSequenceNumbers and pendingNotifications are the state these steps
 * share, and parameter changes are held back while the base class update count is non-zero, then
 * sent by applyUpdates.
 */
package com.galbevo.ua.client;

import com.galbevo.ua.MonitoredItemBase;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.SubscriptionBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.opcfoundation.ua.application.SessionChannel;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.CreateMonitoredItemsResponse;
import org.opcfoundation.ua.core.DataChangeNotification;
import org.opcfoundation.ua.core.DeleteMonitoredItemsResponse;
import org.opcfoundation.ua.core.EventFieldList;
import org.opcfoundation.ua.core.EventNotificationList;
import org.opcfoundation.ua.core.ModifyMonitoredItemsResponse;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemCreateResult;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyResult;
import org.opcfoundation.ua.core.MonitoredItemNotification;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.core.NotificationData;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RepublishResponse;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.SetMonitoringModeResponse;
import org.opcfoundation.ua.core.StatusChangeNotification;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.SubscriptionAcknowledgement;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.TransferSubscriptionsResponse;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.utils.AttributesUtil;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for working with UA Subscriptions.
 */
public class Subscription extends SubscriptionBase {

  /**
   * Shared zero-length marker stored in pendingNotifications when a publish response carries no
   * notification data. handleNotificationDatas compares against it by identity, so only this exact
   * instance is treated as a keep-alive and left unacknowledged.
   */
  private static final ExtensionObject[] emptyNotificationData = new ExtensionObject[0];

  private static final Logger logger = LoggerFactory
      .getLogger(Subscription.class);
  /**
   * Copy-on-write list, so fireAlive and fireTimeout can iterate while listeners are added or
   * removed on other threads.
   */
  private final List<SubscriptionAliveListener> aliveListeners = new CopyOnWriteArrayList<SubscriptionAliveListener>();

  /**
   * Sequence numbers the server reports as available for republishing. Only numbers above
   * lastSequenceNumber are added. Entries leave the set when acknowledged or when
   * handleNotificationDatas finds them newer than the last handled number with nothing pending.
   */
  private volatile Set<UnsignedInteger> availableSequenceNumbers = new ConcurrentSkipListSet<UnsignedInteger>();

  private UaClient client;

  private DiagnosticInfo diagnosticInfo;

  /**
   * Time the last publish response (data or keep-alive) was handled. It is null until the first
   * one arrives and again after reset, and while it is null checkTimeout does nothing.
   */
  private volatile Calendar lastAlive;

  /**
   * Set by checkServiceResult from the most recent service call. checkOperationResult attaches the
   * first entry to the StatusException it throws.
   */
  private DiagnosticInfo[] lastOperationDiagnostics;
  /**
   * Highest sequence number handled so far. ZERO means none yet: onPublishResponse then wakes the
   * client for any number, and handleNotificationDatas skips its duplicate check.
   */
  private volatile UnsignedInteger lastSequenceNumber = UnsignedInteger.ZERO;
  private ResponseHeader lastResponseHeader;
  /**
   * A negative value makes getMaxMonitoredItemsPerCall read the client's operation limits on every
   * call. Zero or a value at least as large as the item count sends all items in one request.
   */
  private int maxMonitoredItemsPerCall = -1;
  /**
   * Maximum number of buffered publish responses. When onPublishResponse exceeds it, the oldest
   * entries are dropped and reported through onBufferOverflow.
   */
  private int notificationBufferSize = 100;
  private final List<SubscriptionNotificationListener> notificationListeners = new CopyOnWriteArrayList<SubscriptionNotificationListener>();

  /**
   * Buffered notification data keyed by sequence number. A skip-list map keeps the keys ordered,
   * so pollFirstEntry always yields the lowest pending number, and it allows the publish thread
   * and the processing thread to use it concurrently.
   */
  private final ConcurrentSkipListMap<UnsignedInteger, ExtensionObject[]> pendingNotifications = new ConcurrentSkipListMap<UnsignedInteger, ExtensionObject[]>();

  private boolean retransmissionEnabled = true;
  private StatusCode status = StatusCode.GOOD;
  private volatile boolean timeout;
  /**
   * Multiplier applied to publishing interval times keep-alive count in checkTimeout. The setter
   * rejects values of 1 or less.
   */
  private double timeoutDetectionFactor = 1.3;

  private TimestampsToReturn timestampsToReturn = TimestampsToReturn.Source;

  /**
   * True, if the subscription parameters have been modified and the
   * modifications have not yet been sent to the server.
   */
  protected boolean modified;
  /**
   * Half of the 32-bit unsigned sequence space, 4294967295 / 2 = 2147483647. A gap between two
   * sequence numbers larger than this is read as a counter wraparound rather than real distance.
   */
  private long halfSequenceSpace = UnsignedInteger.MAX_VALUE.longValue() / 2;;

  /**
   * Creates a subscription with preset defaults - the subscription
   * 
   * <pre>
   *   - has an interval of 1 second
   *   - lifetime count of 60
   *   - keepalive count of 20
   *   - Unlimited number of notifications per publish
   *   - Default priority
   *   - published enabled
   * </pre>
   */
  public Subscription() {
    // Publishing enabled, 1000 ms interval, lifetime 60, keep-alive 20, 0 notifications per
    // publish (unlimited) and priority 0.
    this(true, 1000.0, 60, 20, 0, 0);
  }

  /**
   * 
   * @param publishingEnabled
   *          initial publishing mode - true means enable
   * @param publishingInterval
   *          interval as milliseconds
   * @param lifetimeCount
   *          LifeTimeCount: Specifies how long a subscription will remain alive
   *          if no communication from the Client exists, specified in multiples
   *          of the publishing interval.
   * @param maxKeepAliveCount
   *          MaxKeepAliveCount: Specifies the number of consecutive publishing
   *          cycles in which if no notifications messages are available the
   *          Server will send a keep-alive message.
   * @param maxNotificationsPerPublish
   *          If 0 is used, there is no limit to the number of notifications
   *          sent per publish response.
   * @param priority
   *          This number represents a relative priority for sending
   *          notifications from the Server.
   */
  public Subscription(Boolean publishingEnabled, Double publishingInterval,
      long lifetimeCount, long maxKeepAliveCount,
      long maxNotificationsPerPublish, int priority) {
    // The subscription id starts as null, so isConnected stays false until the server assigns an
    // id.
    super(null, publishingEnabled, publishingInterval, UnsignedInteger
        .valueOf(lifetimeCount), UnsignedInteger.valueOf(maxKeepAliveCount),
        UnsignedInteger.valueOf(maxNotificationsPerPublish), UnsignedByte
            .valueOf(priority));
  }

  /**
   * This constructor may be used when the parameters are available as
   * UnsignedIntegers.
   * 
   * @param maxNotificationsPerPublish
   * @param lifetimeCount
   * @param maxKeepAliveCount
   * @param publishingInterval
   * @param publishingEnabled
   * @param priority
   */
  public Subscription(UnsignedInteger maxNotificationsPerPublish,
      UnsignedInteger lifetimeCount, UnsignedInteger maxKeepAliveCount,
      Double publishingInterval, Boolean publishingEnabled, UnsignedByte priority) {
    // Takes the same values as the other constructor but in a different argument order, passing
    // UnsignedInteger and UnsignedByte values straight to the base class.
    super(null, publishingEnabled, publishingInterval, lifetimeCount,
        maxKeepAliveCount, maxNotificationsPerPublish, priority);
  }

  /**
   * Adds a SubscriptionAlive listener
   * 
   * Returns immediately if the listener has already been added.
   * 
   * @param listener
   */
  public void addAliveListener(SubscriptionAliveListener listener) {
    // hasAliveListener throws NullPointerException for null, so a null listener is never stored.
    if (!hasAliveListener(listener)) {
      aliveListeners.add(listener);
    }
  }

  /**
   * Adds a monitored item (data change or event) to the subscription and
   * creates it in the server, if the client is connected.
   * 
   * @param item
   * @see MonitoredDataItem
   * @see MonitoredEventItem
   * @return the create result of the item, or null if the item was not created
   *         in the server
   */
  public MonitoredItemCreateResult addItem(MonitoredItem item)
      throws ServiceException, StatusException {
    // The item is registered locally and linked to this subscription before any server call. It
    // therefore stays in the subscription even when the client is disconnected or creation fails.
    addItem(item, item.getClientHandle());
    item.setSubscription(this);
    try {
      final CreateMonitoredItemsResponse response;
      // createMonitoredItems returns null when the server is not connected or there is nothing to
      // send; in that case the method returns null and the item exists only locally.
      if ((response = createMonitoredItems(item)) != null
          && response.getResults() != null && response.getResults().length > 0) {
        if (response.getResults().length > 1) {
          if (logger.isWarnEnabled()) {
            logger.warn(
                "Got more than one CreateMonitoredItemResponse for one added item: {}, results: {}",
                item, MultiDimensionArrayUtils.toString(response.getResults()));
          }
        }
        // A bad per-item status is raised as a StatusException after the item has already been
        // registered locally and sendCreateMonitoredItems has recorded the error code on it.
        client.checkStatus(response.getResults()[0].getStatusCode());
        return response.getResults()[0];
      }
      return null;
    } catch (final ServiceException e) {
      throw e;
    } catch (final StatusException e) {
      throw e;
    }
  }

  /**
   * @see #addItem(MonitoredItem)
   */
  public MonitoredItemCreateResult[] addItems(MonitoredItem... items)
      throws ServiceException {
    // Every item is registered locally first, so a single batched create call can cover them all.
    for (int i = 0; i < items.length; i++) {
      addItem(items[i], items[i].getClientHandle());
      items[i].setSubscription(this);
    }
    final CreateMonitoredItemsResponse response;
    if ((response = createMonitoredItems(items)) != null) {
      // Results follow the order of the items. Per-item statuses are not raised here;
      // sendCreateMonitoredItems has already stored each one as the item's error code.
      return response.getResults();
    }
    return null;
  }

  /**
   * Adds a Subscription notification listener
   * 
   * Returns immediately if the listener has already been added.
   * 
   * @param listener
   */
  public void addNotificationListener(SubscriptionNotificationListener listener) {
    if (!hasNotificationListener(listener)) {
      notificationListeners.add(listener);
    }
  }

  /**
   * @return collection of registered SubscriptionAliveListeners
   */
  public SubscriptionAliveListener[] getAliveListeners() {
    // Returns a snapshot array, so later listener changes do not affect it.
    return aliveListeners.toArray(new SubscriptionAliveListener[aliveListeners
        .size()]);
  }

  /**
   * The sequence numbers that the server has reported to be available for
   * republishing and that have not been acknowledged yet.
   */
  public UnsignedInteger[] getAvailableSequenceNumbers() {
    // Snapshot of the set at call time.
    return availableSequenceNumbers
        .toArray(new UnsignedInteger[availableSequenceNumbers.size()]);
  }

  public UaClient getClient() {
    return client;
  }

  public DiagnosticInfo getDiagnosticInfo() {
    return diagnosticInfo;
  }

  public Calendar getLastAlive() {
    return lastAlive;
  }

  public DiagnosticInfo[] getLastOperationDiagnostics() {
    return lastOperationDiagnostics;
  }

  public UnsignedInteger getLastSequenceNumber() {
    return lastSequenceNumber;
  }

  public DiagnosticInfo getLastServiceDiagnostics() {
    // lastResponseHeader is set only in checkServiceResult, so this throws NullPointerException
    // until a service call has completed.
    return lastResponseHeader.getServiceDiagnostics();
  }

  public StatusCode getLastServiceResult() {
    // Same dependency on a completed service call as getLastServiceDiagnostics.
    return lastResponseHeader.getServiceResult();
  }

  public int getMaxMonitoredItemsPerCall() {
    // The fetched limit is not stored, so with a negative setting the client's operation limits
    // are read on every batched call.
    if (maxMonitoredItemsPerCall < 0) {
      return fetchMaxMonitoredItemsPerCall();
    }
    return maxMonitoredItemsPerCall;
  }

  public int getNotificationBufferSize() {
    return notificationBufferSize;
  }

  /**
   * @return collection of registered SubscriptionNotificationListeners
   */
  public SubscriptionNotificationListener[] getNotificationListeners() {
    return notificationListeners
        .toArray(new SubscriptionNotificationListener[notificationListeners
            .size()]);
  }

  public StatusCode getStatus() {
    return status;
  }

  /**
   * @return the value of the current timeout detection factor, or the default
   *         value 1.3 if no value has been set using
   *         {@link #setTimeoutDetectionFactor(double)}
   */
  public double getTimeoutDetectionFactor() {
    return timeoutDetectionFactor;
  }

  public TimestampsToReturn getTimestampsToReturn() {
    return timestampsToReturn;
  }

  /**
   * @return true if the listener has already been added to this subscription
   */
  public boolean hasAliveListener(SubscriptionAliveListener listener) {
    if (listener == null) {
      throw new NullPointerException("null listener not allowed");
    }
    return aliveListeners.contains(listener);
  }

  /**
   * @return true if the listener has already been added to this subscription
   * @throws NullPointerException
   *           if the listener is null
   */
  public boolean hasNotificationListener(
      SubscriptionNotificationListener listener) {
    if (listener == null) {
      throw new NullPointerException("null listener not allowed");
    }
    return notificationListeners.contains(listener);
  }

  public boolean isConnected() {
    UnsignedInteger subscriptionId;
    // Means the server has assigned a non-zero subscription id. It does not check that the
    // client's session is up; serverConnected checks that separately.
    if (((subscriptionId = getSubscriptionId()) != null)
        && !subscriptionId.equals(UnsignedInteger.ZERO)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * @return true, if the subscription parameters have been modified and the
   *         modifications have not yet been sent to the server
   */
  public boolean isModified() {
    return modified;
  }

  /**
   * @return the value of the current retransmission setting (default is true,
   *         unless changed using {@link #setRetransmissionEnabled(boolean)})
   */
  public boolean isRetransmissionEnabled() {
    return retransmissionEnabled;
  }

  public boolean isTimeout() {
    return timeout;
  }

  /**
   * Produces a String representation of the items under this subscription.
   * 
   * @return String representation of items
   */
  public String itemsToString() {
    // Uses the string form of the base class item map.
    return items.toString();
  }

  /**
   * Reads all data items of the subscription from the server, ignoring the
   * sampling rate.
   * 
   * @param maxAge
   *          maximum age of the value to be read in milliseconds
   * @param timestamps
   *          The timestamps to return
   * @return array of data values, in the order of the items
   * @throws ServiceException
   */
  public DataValue[] readAll(Double maxAge, TimestampsToReturn timestamps)
      throws ServiceException {
    // The index advances for every item, so ids stays aligned with the order of getItems. A slot
    // for an item that is not a MonitoredDataItem stays null.
    final MonitoredItemBase[] allItems = getItems();
    final ReadValueId[] ids = new ReadValueId[allItems.length];
    int i = 0;
    for (final MonitoredItemBase di : allItems) {
      if (di instanceof MonitoredDataItem) {
        final MonitoredDataItem ddi = (MonitoredDataItem) di;
        ids[i] = new ReadValueId(ddi.getNodeId(), ddi.getAttributeId(),
            NumericRange.toString(ddi.getIndexRange()), ddi.getDataEncoding());
      }
      i++;
    }
    // The returned values are in the same order as ids.
    return client.read(maxAge, timestamps, ids).getResults();
  }

  /**
   * Removes the alive listener from the subscription
   */
  public void removeAliveListener(SubscriptionAliveListener listener) {
    aliveListeners.remove(listener);
  }

  /**
   * @see MonitoredItemBase#getClientHandle()
   */
  @Override
  public MonitoredItemBase removeItem(MonitoredItemBase item)
      throws ServiceException, StatusException {
    logger.debug("removeItem: {}", item);
    // Delegates to the handle-based overload, so the item is matched by client handle, not by
    // identity.
    return removeItem(item.getClientHandle());
  }

  /**
   * Remove the item from the subscription
   * 
   * @param clientHandle
   * @return removed item
   * @throws ServiceException
   * @throws StatusException
   */
  @Override
  public MonitoredItemBase removeItem(UnsignedInteger clientHandle)
      throws ServiceException, StatusException {
    // The item is removed locally first. If no item comes back, no server call is made and null is
    // returned.
    final MonitoredItemBase item = super.removeItem(clientHandle);
    try {
      final DeleteMonitoredItemsResponse response;
      // deleteMonitoredItems returns null when the subscription has no server id, so a local-only
      // removal completes without error. Only the first result is checked, because a single item
      // was sent.
      if (((response = item == null ? null : deleteMonitoredItems(item)) != null)
          && response.getResults()[0].isBad()) {
        throw new StatusException(response.getResults()[0]);
      }
    } finally {
      // Done in finally so the item's server id is reset to ZERO even when the delete call throws,
      // marking it as no longer created on the server.
      if (item != null) {
        ((MonitoredItem) item).setMonitoredItemId(UnsignedInteger.ZERO);
      }
    }
    return item;
  }

  /**
   * Removes all monitored items of this subscription from the server, and
   * returns the status codes for each item.
   * 
   * @return possible errors for the deletion of each item
   * @throws ServiceException
   */
  public StatusCode[] removeItems() throws ServiceException {
    // Null selects every item currently in the subscription.
    return removeItems(null);
  }

  public StatusCode[] removeItems(MonitoredItemBase... items)
      throws ServiceException {
    StatusCode[] results = null;
    if (items == null) {
      // Takes the snapshot before the local removals below, so the server delete still gets the
      // full list.
      items = getItems();
    }
    for (final MonitoredItemBase item : items) {
      try {
        if (item != null) {
          // A StatusException from the base removal, such as for an item that is already gone
          // locally, is swallowed so the remaining items are still processed.
          super.removeItem(item.getClientHandle());
        }
      } catch (final StatusException e) {
        // Ignore
      }
    }
    try {
      final DeleteMonitoredItemsResponse response;
      // A single batched delete covers all the given items. The result stays null when the
      // subscription has no server id.
      if ((response = deleteMonitoredItems(items)) != null) {
        results = response.getResults();
      }
    } finally {
      // Server ids are cleared in finally for all items, whether or not the delete call succeeded.
      for (final MonitoredItemBase item : items) {
        if (item != null) {
          ((MonitoredItem) item).setMonitoredItemId(UnsignedInteger.ZERO);
        }
      }
    }
    return results;
  }

  /**
   * Removes the notification listener from the subscription
   */
  public void removeNotificationListener(
      SubscriptionNotificationListener listener) {
    notificationListeners.remove(listener);
  }

  /**
   * <p>
   * Allows to set a maximum number of MonitoredItems that will be sent per
   * service call.
   * </p>
   * <p>
   * If set to a negative value, the limit is taken from the operation limits of
   * the client. If the limit is 0, all monitored items are sent at once.
   * </p>
   * 
   * @param maxItems
   *          the maximum number of items that will be sent per call
   * @see #addItem(MonitoredItem)
   */
  public void setMaxMonitoredItemsPerCall(int maxItems) {
    maxMonitoredItemsPerCall = maxItems;
  }

  public void setMonitoringMode(MonitoringMode mode) throws ServiceException {
    // While the update count is raised, itemChanged and monitoringModeChanged skip their immediate
    // server calls, so the mode changes made in the loop are not sent one item at a time.
    beginUpdate();
    try {
      for (final MonitoredItemBase item : items.values()) {
        item.setMonitoringMode(mode);
      }
    } finally {
      endUpdate();
    }
  }

  public void setNotificationBufferSize(int notificationBufferSize) {
    this.notificationBufferSize = notificationBufferSize;
  }

  @Override
  public void setPublishingInterval(long publishingInterval, TimeUnit unit)
      throws ServiceException {
    // Overridden only to delegate to the base implementation.
    super.setPublishingInterval(publishingInterval, unit);
  }

  public void setRetransmissionEnabled(boolean retransmissionEnabled) {
    this.retransmissionEnabled = retransmissionEnabled;
  }

  /**
   * Set a custom setting for the timeout detection factor calculation.
   * 
   * The subscription periodically checks that if it has received either a
   * keepalive or a publish response in the last
   * <code>publishinginterval * keepaliveCount * timeoutDetectionFactor</code>
   * milliseconds.
   * 
   * If this check indicates missing data, the subscription fires a timeout
   * event.
   * 
   * @param factor
   * @throws IllegalArgumentException
   *           if the factor is less than or equals to 1
   */
  public void setTimeoutDetectionFactor(double factor) {
    // Values of 1 or less are rejected, because the timeout window must exceed the plain
    // keep-alive period.
    if (factor <= 1) {
      throw new IllegalArgumentException(
          "timeoutDetectionFactor must be greater than 1");
    }
    timeoutDetectionFactor = factor;
  }

  /**
   * Change the timestamps to return setting. The default is Source.
   * 
   * @param timestampsToReturn
   */
  public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
    this.timestampsToReturn = timestampsToReturn;
  }

  /**
   * @see #transferTo(UaClient, UnsignedInteger)
   */
  public void transferTo(UaClient otherClient) throws ServiceException,
      StatusException {
    // Transfers the subscription under its current server id.
    transferTo(otherClient, getSubscriptionId());
  }

  /**
   * Transfers an existing subscription to another client. The transfer is
   * requested from the server, if both the subscription and the other client
   * are connected.
   * 
   * @param otherClient
   * @param existingSubscriptionId
   *          the subscription to transfer from the current client to another
   */
  public void transferTo(UaClient otherClient,
      UnsignedInteger existingSubscriptionId) throws ServiceException,
      StatusException {
    // Transferring to the same client does nothing.
    if (client != otherClient) {
      // If this subscription has no server id, only the client reference changes and neither
      // client's subscription list is touched.
      if (isConnected()) {
        // When the target client is not connected, the server transfer is skipped but the
        // subscription still moves between the two clients' lists.
        if (otherClient.isConnected()) {
          final UnsignedInteger[] subscriptionIds = new UnsignedInteger[] { existingSubscriptionId };

          final TransferSubscriptionsResponse response;
          try {
            // The request is made through the target client's session, with sendInitialValues set
            // to true, so the server resends current values to the new session.
            response = otherClient.getSessionChannel().TransferSubscriptions(
                otherClient.newRequestHeader(), subscriptionIds, true);
          } catch (final ServiceFaultException sfe) {
            throw new ServiceException(sfe);
          } catch (final ServiceResultException sre) {
            throw new ServiceException(sre);
          }
          // Throws on a bad service result, then on a bad status for the single transferred id.
          // Only after both checks pass are the server's republishable sequence numbers recorded.
          checkServiceResult(response, response.getDiagnosticInfos());
          checkOperationResult(response.getResults()[0].getStatusCode());
          addAvailableSequenceNumbers(response.getResults()[0]
              .getAvailableSequenceNumbers());
        }
        if (client != null) {
          client.subscriptions.remove(this);
        }
        otherClient.subscriptions.add(this);
      }
      // Runs even when the subscription is not connected, so a disconnected subscription can be
      // re-homed before it is created.
      setClient(otherClient);
    }
  }

  public void updateItems() throws ServiceException {
    // Collects only items flagged as modified, so a single batched ModifyMonitoredItems call
    // covers all pending changes.
    final List<MonitoredItem> modified = new ArrayList<MonitoredItem>();
    for (final MonitoredItemBase item : items.values()) {
      final MonitoredItem monitoredItem = (MonitoredItem) item;
      if (monitoredItem.isModified()) {
        modified.add(monitoredItem);
      }
    }
    // When the server is not connected or nothing is modified this sends nothing, yet the flags
    // below are still cleared. If the call throws, the flags stay set and the next update retries.
    modifyMonitoredItems(modified);
    for (final MonitoredItem item : modified) {
      item.clearModified();
    }
  }

  public void updateMonitoringModes() throws ServiceException {
    // SetMonitoringMode takes one mode for many ids, so one call is made per mode. For example, 3
    // items changed to Disabled and 2 to Reporting give two calls.
    for (final MonitoringMode mode : MonitoringMode.values()) {
      final List<MonitoredItem> ofMode = new ArrayList<MonitoredItem>();
      for (final MonitoredItemBase item : items.values()) {
        final MonitoredItem monitoredItem = (MonitoredItem) item;
        if (monitoredItem.isMonitoringModeModified()
            && monitoredItem.getMonitoringMode().equals(mode)) {
          ofMode.add(monitoredItem);
        }
      }
      setMonitoringMode(mode, ofMode);
      // Only the items included in this mode's call have their modified state cleared.
      for (final MonitoredItem item : ofMode) {
        item.clearModified();
      }
    }
  }

  /**
   * Removes the number from the republish candidates and queues an acknowledgement with the
   * client, tagged with this subscription's id. Without a client the acknowledgement is not queued
   * but the number is still removed locally.
   */
  private void acknowledge(UnsignedInteger requestedSeqNumber) {
    logger.debug("acknowledge: requestedSeqNumber={}", requestedSeqNumber);
    availableSequenceNumbers.remove(requestedSeqNumber);
    UaClient client;
    if ((client = getClient()) != null) {
      client.addSubscriptionAck(new SubscriptionAcknowledgement(
          getSubscriptionId(), requestedSeqNumber));
    }
    logger.debug("acknowledge: availableSequenceNumbers={}",
        availableSequenceNumbers);
  }

  private void addAvailableSequenceNumbers(
      UnsignedInteger[] availableSequenceNumbers) {
    logger.debug(
        "addAvailableSequenceNumbers: lastSequenceNumber={} seqNumbers={}",
        lastSequenceNumber, Arrays.toString(availableSequenceNumbers));
    if (availableSequenceNumbers != null) {
      for (final UnsignedInteger seq : availableSequenceNumbers) {
        // Only numbers above the last handled one are kept. This is a plain numeric comparison
        // with no wraparound handling, so after a wrap, high numbers from before it are still
        // accepted.
        if (seq.longValue() > lastSequenceNumber.longValue()) {
          this.availableSequenceNumbers.add(seq);
        }
      }
    }
    logger.debug("addAvailableSequenceNumbers: availableSequenceNumbers={}",
        this.availableSequenceNumbers);
  }

  /**
   * Decodes the MonitoringFilterResult from the ExtensionObject returned by the
   * createMonitoredItems and modifyMonitoredItems
   * 
   * @param item
   * @param result
   * @return associated MonitoringFilterResult, or null, if there was none or it
   *         could not be decoded
   */
  private MonitoringFilterResult decodeFilterResult(MonitoredItem item,
      ExtensionObject result) {
    MonitoringFilterResult f = null;
    if (result != null) {
      try {
        // Decodes with the client's encoder context. A decoding failure is logged and null is
        // returned, so the item ends up with a null filter result rather than the call failing.
        f = (MonitoringFilterResult) result.decode(client.getEncoderContext());
      } catch (final DecodingException e) {
        logger.info("Cannot decode FilterResult of item " + item.getNodeId(),
            e);
      }
    }
    return f;
  }

  private CreateMonitoredItemsResponse sendCreateMonitoredItems(
      MonitoredItemBase... items) throws ServiceException {
    // Requests are built in item order, so result index i later maps back to items[i].
    final MonitoredItemCreateRequest[] itemsToCreate = new MonitoredItemCreateRequest[items.length];

    // create the list of new items that need to be created
    for (int i = 0; i < items.length; i++) {
      final MonitoredItemBase item = items[i];
      final ReadValueId id = new ReadValueId(item.getNodeId(),
          item.getAttributeId(), NumericRange.toString(item.getIndexRange()),
          item.getDataEncoding());
      // getMonitoringParameters encodes the item's filter and throws IllegalArgumentException if
      // that fails, aborting the whole batch before any call is made.
      final MonitoringParameters parameters = getMonitoringParameters(item);
      final MonitoredItemCreateRequest newItem = new MonitoredItemCreateRequest(
          id, item.getMonitoringMode(), parameters);
      itemsToCreate[i] = newItem;
    }

    // create the new items at server
    final CreateMonitoredItemsResponse response;
    try {
      response = client.getSessionChannel().CreateMonitoredItems(
          client.newRequestHeader(), getSubscriptionId(),
          getTimestampsToReturn(), itemsToCreate);
    } catch (final ServiceFaultException sfe) {
      throw new ServiceException(sfe);
    } catch (final ServiceResultException sre) {
      throw new ServiceException(sre);
    }
    // A bad service result throws here, before any item is updated.
    checkServiceResult(response, response.getDiagnosticInfos());

    // Update the items from the results
    final MonitoredItemCreateResult[] results;
    // An absent or empty result list is raised as a ServiceException with Bad_UnexpectedError, and
    // no item is updated.
    if ((results = response.getResults()) == null || results.length == 0) {
      throw new ServiceException("The server returned empty Results for the call",
          StatusCodes.Bad_UnexpectedError);
    } else {
      if (results.length < items.length) {
        logger
            .warn(
                "Received fewer MonitoredItemCreateResults than expected, got {} while expecting {}",
                results.length, items.length);
      }
      if (results.length > items.length) {
        logger
            .warn(
                "Received more MonitoredItemCreateResults than expected, got {} while expecting {}",
                results.length, items.length);
      }
      // Items without a matching result get Bad_UnexpectedError, and surplus results are ignored.
      // For example, 5 items with 3 results update items 0 to 2 and mark items 3 and 4 as failed.
      for (int i = 0; i < items.length; i++) {
        final MonitoredItem item = (MonitoredItem) items[i];
        if (i < results.length) {
          final MonitoredItemCreateResult result = results[i];
          final UnsignedInteger monitoredItemId = result.getMonitoredItemId();
          logger.debug("createMonitoredItems: i={} monitoredItemId={}", i,
              monitoredItemId);
          // The server-assigned id is stored even when the status is bad. Later delete, modify and
          // set-mode calls address the item by this id.
          item.setMonitoredItemId(monitoredItemId);
          final MonitoringFilterResult mfr = decodeFilterResult(item,
              result.getFilterResult());
          // The create status is kept on the item so callers can inspect a per-item failure
          // without an exception.
          item.setErrorCode(result.getStatusCode());
          item.setFilterResult(mfr);
          item.setRevisedQueueSize(result.getRevisedQueueSize());
          if (item instanceof MonitoredDataItem) {
            ((MonitoredDataItem) item).setRevisedSamplingInterval(result
                .getRevisedSamplingInterval());
          }
        } else {
          item.setErrorCode(new StatusCode(StatusCodes.Bad_UnexpectedError));
        }
      }
      return response;
    }
  }

  private DeleteMonitoredItemsResponse sendDeleteMonitoredItems(
      MonitoredItemBase... items) throws ServiceException {
    final UnsignedInteger[] monitoredItemIds = new UnsignedInteger[items.length];

    // Collect the monitored item IDs
    for (int i = 0; i < items.length; i++) {
      // Items are addressed on the server by the id stored when they were created.
      monitoredItemIds[i] = items[i].getMonitoredItemId();
    }

    final DeleteMonitoredItemsResponse response;
    try {
      logger.debug("DeleteMonitoredItems");
      response = client.getSessionChannel().DeleteMonitoredItems(
          client.newRequestHeader(), getSubscriptionId(), monitoredItemIds);
      logger.debug("DeleteMonitoredItems: response={}", response);
    } catch (final ServiceFaultException sfe) {
      throw new ServiceException(sfe);
    } catch (final ServiceResultException sre) {
      throw new ServiceException(sre);
    }
    checkServiceResult(response, response.getDiagnosticInfos());
    return response;
  }

  /**
   * @return true to continue
   */
  private boolean doMissingData(long current, long target, StatusCode code) {
    // Asks the listeners how to handle a gap, then moves lastSequenceNumber to target. It returns
    // false when target is not below current, which makes republishMissing stop. Example: with
    // current 31 and target 21, no listener override, lastSequenceNumber becomes 21 and the method
    // returns true.
    logger.debug("doMissingData: newSequenceNumber={}", target);

    final long nextTarget = fireMissingData(lastSequenceNumber, current,
        target, code);
    // A listener's value is used only if it is positive, differs from the proposed target and
    // stays below current, so listeners can change how far the gap handling jumps but cannot jump
    // past current.
    if ((nextTarget > 0) && (nextTarget != target) && (nextTarget < current)) {
      // Allow the listener to bypass sequence numbers
      target = nextTarget;
      logger.debug("doMissingData: (modified) newSequenceNumber={}", target);
    }
    if (target >= current) {
      logger.debug("doMissingData: break; newSequenceNumber >= sequenceNumber");
      return false;
    }
    lastSequenceNumber = UnsignedInteger.valueOf(target);
    return true;
  }

  private ModifyMonitoredItemsResponse sendModifyMonitoredItems(
      List<MonitoredItem> items) throws ServiceException {
    // Each item is re-sent with its current parameters, built the same way as on creation.
    final MonitoredItemModifyRequest[] toModify = new MonitoredItemModifyRequest[items
        .size()];

    for (int i = 0; i < items.size(); i++) {
      final MonitoredItemBase item = items.get(i);
      final MonitoringParameters parameters = getMonitoringParameters(item);
      toModify[i] = new MonitoredItemModifyRequest(item.getMonitoredItemId(),
          parameters);
    }

    // Call the server
    final ModifyMonitoredItemsResponse response;
    try {
      response = client.getSessionChannel().ModifyMonitoredItems(
          client.newRequestHeader(), getSubscriptionId(),
          getTimestampsToReturn(), toModify);
    } catch (final ServiceFaultException sfe) {
      throw new ServiceException(sfe);
    } catch (final ServiceResultException sre) {
      throw new ServiceException(sre);
    }
    checkServiceResult(response, response.getDiagnosticInfos());

    // process the results
    for (int i = 0; i < items.size(); i++) {
      final MonitoredItem item = items.get(i);
      // Results are read by the same index as the request list.
      final MonitoredItemModifyResult result = response.getResults()[i];
      final UnsignedInteger monitoredItemId = item.getMonitoredItemId();
      logger.debug("monitoredItemId={}", monitoredItemId);

      // The filter result is returned as an extension object
      final MonitoringFilterResult mfr = decodeFilterResult(item,
          result.getFilterResult());

      item.setFilterResult(mfr);
      // Unlike creation, which stores revised values separately, modification writes the server's
      // revised queue size and sampling interval back as the item's own settings.
      item.setQueueSize(result.getRevisedQueueSize());
      if (item instanceof MonitoredDataItem) {
        ((MonitoredDataItem) item).setSamplingInterval(result
            .getRevisedSamplingInterval().doubleValue());
      }
    }
    return response;
  }

  private void republishMissing(long targetSequenceNumber)
      throws ServerConnectionException, ServiceException {
    // Without retransmission or a server id, no Republish calls are made. Listeners are told about
    // the whole gap once through doMissingData, which sets lastSequenceNumber to 0 unless a
    // listener returns a value between 0 and the target.
    if (!isRetransmissionEnabled() || !isConnected()) {
      if ((lastSequenceNumber != null)
          && (lastSequenceNumber.longValue() < targetSequenceNumber)) {
        doMissingData(targetSequenceNumber, 0, null);
      }
      return;
    }

    // Try to complete the notification data with the republish service
    final long targetSeq = targetSequenceNumber;
    // Walks one sequence number at a time from just after the last handled number up to the
    // target.
    while ((lastSequenceNumber != null)
        && (lastSequenceNumber.longValue() < targetSeq)) {
      // The number is advanced before Republish is tried, so a number that fails is not retried on
      // the next pass.
      lastSequenceNumber = lastSequenceNumber.add(1);
      if (!availableSequenceNumbers.contains(lastSequenceNumber)) {
        // The sequence number is not available for republish; the
        // onMissingData notification is fired to inform the user.
        logger
            .info(
                "Missing NotificationMessage (SequenceNumber={})  no longer available from server.  Target SequenceNumber={}",
                lastSequenceNumber, targetSeq);
        // Reports a single missing number. The listeners' returned value is not used here, and the
        // loop moves on to the next number.
        fireMissingData(lastSequenceNumber, targetSeq, 0, null);
        continue;
      }
      RepublishResponse response = null;
      StatusCode result;
      final UnsignedInteger seq = lastSequenceNumber;
      logger
          .info(
              "Requesting missing NotificationMessage (SequenceNumber={}) from the server using Republish: Target SequenceNumber={}",
              seq, targetSeq);
      try {
        // Use a local reference, since the channel may be null when the
        // client is not connected
        final SessionChannel channel = client.getSessionChannel();
        // Returns with lastSequenceNumber already advanced to this number, so it is not requested
        // again later.
        if (channel == null) {
          return;
        }
        response = channel.Republish(client.newRequestHeader(),
            getSubscriptionId(), lastSequenceNumber);
        result = response.getResponseHeader().getServiceResult();
      } catch (final ServiceResultException sre) {
        // A thrown ServiceResultException supplies its status code and leaves response null, which
        // selects the failure branch below.
        result = sre.getStatusCode();
      }
      if (result.isBad()) {
        logger.info("Republish failed: Error={}", result);
      } else if (logger.isDebugEnabled()) {
        logger.debug("Republish: serviceResult={}", result);
      }
      // When the server no longer has the message, half of the remaining gap is skipped. Example:
      // lastSequenceNumber 11 and target 31 give (31 + 11) / 2 = 21, so numbers up to 21 are given
      // up and the loop resumes at 22.
      if (result.getValue().equals(StatusCodes.Bad_MessageNotAvailable)) {
        final long tmpTarget = (targetSequenceNumber + lastSequenceNumber
            .longValue()) / 2;
        if (!doMissingData(targetSeq, tmpTarget, result)) {
          return;
        }
      } else if (response == null) {
        logger.info(
            "Failed to get a response to Republish (SequenceNumber={}): Error={}",
            seq, result);
        if (!doMissingData(targetSeq, lastSequenceNumber.longValue() + 1,
            result)) {
          return;
        }
      } else {
        // A mismatched sequence number is only logged; the returned data is still handled.
        if (!seq.equals(response.getNotificationMessage().getSequenceNumber())) {
          logger
              .warn(
                  "Received SequenceNumber ({}) for Republish is different than the one requested ({})",
                  response.getNotificationMessage().getSequenceNumber(), seq);
        }
        final ExtensionObject[] notificationData;
        if (((notificationData = response.getNotificationMessage()
            .getNotificationData()) == null) || (notificationData.length <= 0)) {
          if (response.getResponseHeader().getServiceResult().isGood()) {
            logger
                .warn(
                    "NotificationData returned for Republish (SequenceNumber={}) is empty",
                    seq);
          }
        } else if ((client.getListener() != null)
            && !client.getListener().validateRepublishResponse(client, response)) {
          logger
              .info(
                  "NotificationData returned for Republish (SequenceNumber={}) is not valid, ignoring",
                  seq);
        } else {
          handleNotificationData(notificationData);
        }
        // Acknowledged whether the data was empty, rejected or handled, so the server can release
        // the message and the number leaves the republish candidates.
        acknowledge(seq);
      }
    }
  }

  private SetMonitoringModeResponse sendSetMonitoringMode(MonitoringMode mode,
      List<MonitoredItem> items) throws ServiceException {
    // Items are addressed by the server ids stored when they were created.
    final UnsignedInteger[] itemIds = new UnsignedInteger[items.size()];

    // Make list of IDs
    for (int i = 0; i < items.size(); i++) {
      final MonitoredItemBase item = items.get(i);
      itemIds[i] = item.getMonitoredItemId();
    }

    // Call the server
    final SetMonitoringModeResponse response;
    try {
      response = client.getSessionChannel().SetMonitoringMode(
          client.newRequestHeader(), getSubscriptionId(), mode, itemIds);
    } catch (final ServiceFaultException sfe) {
      throw new ServiceException(sfe);
    } catch (final ServiceResultException sre) {
      throw new ServiceException(sre);
    }
    checkServiceResult(response, response.getDiagnosticInfos());

    // process the results
    for (int i = 0; i < items.size(); i++) {
      final MonitoredItemBase item = items.get(i);
      // After a good service result, every item is given the new mode locally. Per-item result
      // codes are not applied here.
      item.setMonitoringMode(mode);
    }
    return response;
  }

  private int fetchMaxMonitoredItemsPerCall() {
    // Zero is returned when the client has no operation limits or reading them fails, which
    // callers treat as no batching.
    int maxItems = 0;
    if (client.getOperationLimits() != null) {
      try {
        maxItems = client.getOperationLimits().getMaxMonitoredItemsPerCall()
            .intValue();
      } catch (final Exception e) {
        logger.debug("operationLimits", e);
      }
    }
    logger.debug("getMaxMonitoredItemsPerCall={}", maxItems);
    return maxItems;
  }

  private void handleNotificationData(ExtensionObject[] notificationData) {

    logger.debug("handleNotificationData: notificationDatas.length={}",
        notificationData.length);
    for (final ExtensionObject o : notificationData) {
      if (o == null) {
        logger.debug("handleNotificationData: o=null");
        continue;
      }
      final NotificationData data;
      try {
        // A notification that cannot be decoded is reported through onError with the raw extension
        // object and skipped. The rest of the array is still processed.
        data = (NotificationData) o.decode(client.getEncoderContext());
      } catch (final DecodingException e) {
        logger.info("handleNotificationData: Failed to decode notification "
            + o + ": ", e);
        fireError(o, e);
        continue;
      }

      if (data instanceof DataChangeNotification) {
        final DataChangeNotification dataChangeNotification = (DataChangeNotification) data;
        logger.debug(
            "handleNotificationData: dataChangeNotification.length={}",
            dataChangeNotification.getMonitoredItems().length);
        for (final MonitoredItemNotification itemNotification : dataChangeNotification
            .getMonitoredItems()) {
          logger
              .debug(
                  "handleNotificationData: MonitoredItemNotification ClientHandle={} Value={}",
                  itemNotification.getClientHandle(), itemNotification.getValue());
          try {
            // getItem throws StatusException for an unknown client handle. A handle that belongs
            // to an event item makes the cast throw ClassCastException. Both are reported through
            // onError.
            final MonitoredDataItem item = (MonitoredDataItem) getItem(itemNotification
                .getClientHandle());
            logger.debug("item={}", item);
            // Listeners are called before setValue, so during the callback the item still holds
            // its previous value.
            fireDataChange(item, itemNotification.getValue());
            // Make sure lastValue is set after the event
            item.setValue(itemNotification.getValue());
          } catch (final StatusException se) {
            logger.debug("handleNotificationData: ", se);
            // Once the subscription has lost its server id, the remaining item notifications in
            // this data change are dropped.
            if (!isConnected()) {
              break;
            }
            if (se.getStatusCode().getValue()
                .equals(StatusCodes.Bad_MonitoredItemIdInvalid)) {
              logger.info(
                  "handleNotificationData: unknown clientHandle={} subscriptionId={}",
                  itemNotification.getClientHandle(), getSubscriptionId());
            }
            fireError(itemNotification, se);
          } catch (final ClassCastException e) {
            // Unknown item
            logger.debug("handleNotificationData: ", e);
            fireError(itemNotification, e);
          }
        }
      } else if (data instanceof StatusChangeNotification) {
        final StatusChangeNotification statusChangeNotification = (StatusChangeNotification) data;
        final StatusCode oldStatus = status;
        // The old status is kept so listeners receive both the previous and the new value.
        status = statusChangeNotification.getStatus();
        diagnosticInfo = statusChangeNotification.getDiagnosticInfo();
        logger.debug(
            "handleNotificationData: statusChange status={} diagnosticInfo={}",
            status, diagnosticInfo);
        try {
          fireStatusChange(oldStatus, status, diagnosticInfo);
        } catch (final ClassCastException e) {
          logger.debug("handleNotificationData: ", e);
          fireError(statusChangeNotification, e);
        }
      } else if (data instanceof EventNotificationList) {
        final EventNotificationList eventNotificationList = (EventNotificationList) data;
        final EventFieldList[] events;
        if ((events = eventNotificationList.getEvents()) != null) {
          logger.debug("handleNotificationData: events.length={}",
              events.length);
          for (final EventFieldList eventFieldList : events) {
            if (eventFieldList == null) {
              continue;
            }
            try {
              final MonitoredEventItem item = (MonitoredEventItem) getItem(eventFieldList
                  .getClientHandle());
              // Listeners get the raw field array first, and only then does the item parse it
              // through doEvent.
              final Variant[] flds = eventFieldList.getEventFields();
              if (logger.isDebugEnabled()) {
                logger.debug("handleNotificationData: EventFieldList " //
                    + "clientHandle=" + eventFieldList.getClientHandle() //
                    + " itemId=" + item.getMonitoredItemId() //
                    + " nodeId=" + item.getNodeId() + " eventFields=" //
                    + Arrays.toString(eventFieldList.getEventFields()));
              }
              fireEvent(item, flds);
              // Let the MonitoredEventItem object parse values
              item.doEvent(flds);
            } catch (final StatusException se) {
              logger.debug("handleNotificationData: ", se);
              if (se.getStatusCode().getValue()
                  .equals(StatusCodes.Bad_MonitoredItemIdInvalid)) {
                logger.info(
                    "handleNotificationData: unknown clientHandle={}",
                    eventFieldList.getClientHandle());
              }
              fireError(eventFieldList, se);
            } catch (final ClassCastException e) {
              // Unknown item
              logger.debug("handleNotificationData: ", e);
              fireError(eventFieldList, e);
            }
          }
        }
      }
      // Called for every decoded notification, whatever its type, after the per-item callbacks
      // have run.
      fireNotification(data);
    }
  }

  @Override
  protected void applyUpdates() throws ServiceException {
    // The base class runs first. Only when the update count is back to 0 are subscription
    // parameters, item changes and monitoring modes sent, in that order.
    super.applyUpdates();
    if (updateCount == 0) {
      updateSubscription();
      updateItems();
      updateMonitoringModes();
    }
  }

  protected void checkOperationResult(StatusCode result)
      throws StatusException {
    // The first operation diagnostic from the last call is attached when one is present.
    if (result.isBad()) {
      if (lastOperationDiagnostics == null
          || lastOperationDiagnostics.length == 0) {
        throw new StatusException(result);
      } else {
        throw new StatusException(result, lastOperationDiagnostics[0]);
      }
    }
  }

  protected void checkServiceResult(ServiceResponse response,
      DiagnosticInfo[] diagnosticInfos) throws ServiceException {
    // The header and diagnostics are recorded before the check, so the last-result getters also
    // reflect a failed call.
    lastResponseHeader = response.getResponseHeader();
    lastOperationDiagnostics = diagnosticInfos;
    if (getLastServiceResult().isBad()) {
      throw new ServiceException(getLastServiceResult());
    }
  }

  /**
   * Detects communication failure wrt. Subscription. See also
   * {@link SubscriptionAliveListener#onTimeout(Subscription)}.
   * 
   * Checks whether either a keepalive or a publish response has been received
   * in the last
   * <code>publishinginterval * keepaliveCount * timeoutDetectionFactor</code>
   * milliseconds. If not, the subscription fires a timeout event.
   */

  protected void checkTimeout() {
    if (getLastAlive() != null) {
      // Example: a 1000 ms interval, keep-alive count 20 and factor 1.3 time out after more than
      // 26000 ms without a handled publish response.
      final long msAfterLastAlive = Calendar.getInstance().getTimeInMillis()
          - getLastAlive().getTimeInMillis();
      final boolean isTimedout = (msAfterLastAlive > getPublishingInterval()
          * getMaxKeepAliveCount() * timeoutDetectionFactor);
      if (isTimedout && logger.isDebugEnabled()) {
        logger.debug("checkTimeout: msAfterLastAlive={}", msAfterLastAlive);
      }
      // setTimeout notifies listeners only on a change from not timed out to timed out.
      setTimeout(isTimedout);
    }
  }

  protected void createItems() throws ServiceException {
    // Sends every registered item in one batched create.
    createMonitoredItems(items.values().toArray(
        new MonitoredItemBase[items.size()]));
  }

  protected CreateMonitoredItemsResponse createMonitoredItems(
      MonitoredItemBase... items) throws ServiceException {
    CreateMonitoredItemsResponse response = null;
    // Requires a connected client and at least one item; otherwise null is returned.
    if (serverConnected() && (items.length > 0)) {
      if (logger.isDebugEnabled()) {
        logger.debug("createMonitoredItems: "
            + ((items.length < 100) ? Arrays.toString(items) : items.length
                + " items"));
      }
      final int maxItems = getMaxMonitoredItemsPerCall();
      // Example: 250 items with a limit of 100 give calls of 100, 100 and 50, with results copied
      // into one array at offsets 0, 100 and 200. If a later batch throws, the earlier batches
      // remain created on the server.
      if (maxItems > 0 && maxItems < items.length) {
        ResponseHeader rh = null;
        final MonitoredItemCreateResult[] results = new MonitoredItemCreateResult[items.length];
        final DiagnosticInfo[] diagnostics = new DiagnosticInfo[items.length];
        for (int i = 0; i < items.length; i += maxItems) {
          final int itemCount = Math.min(maxItems, items.length - i);
          response = sendCreateMonitoredItems(Arrays.copyOfRange(items, i, i
              + itemCount));
          rh = response.getResponseHeader();
          for (int j = 0; j < itemCount; j++) {
            results[i + j] = response.getResults()[j];
          }
          final DiagnosticInfo[] diagnostic = response.getDiagnosticInfos();
          if (diagnostic != null && diagnostic.length > 0) {
            for (int j = 0; j < itemCount; j++) {
              diagnostics[i + j] = diagnostic[j];
            }
          }
        }
        // The merged response carries the header of the last batch. Diagnostic slots stay null for
        // batches where the server returned none.
        response = new CreateMonitoredItemsResponse(rh, results, diagnostics);
      } else {
        response = sendCreateMonitoredItems(items);
      }
    }
    return response;
  }

  protected DeleteMonitoredItemsResponse deleteMonitoredItems(
      MonitoredItemBase... items) throws ServiceException {
    DeleteMonitoredItemsResponse response = null;
    // Requires a server subscription id and at least one item; otherwise null is returned.
    // Batching follows the same scheme as createMonitoredItems.
    if (isConnected() && (items.length > 0)) {
      final int maxItems = getMaxMonitoredItemsPerCall();
      if (maxItems > 0 && maxItems < items.length) {
        ResponseHeader rh = null;
        final StatusCode[] results = new StatusCode[items.length];
        final DiagnosticInfo[] diagnostics = new DiagnosticInfo[items.length];
        for (int i = 0; i < items.length; i += maxItems) {
          final int itemCount = Math.min(maxItems, items.length - i);
          response = sendDeleteMonitoredItems(Arrays.copyOfRange(items, i, i
              + itemCount));
          rh = response.getResponseHeader();
          for (int j = 0; j < itemCount; j++) {
            results[i + j] = response.getResults()[j];
          }
          final DiagnosticInfo[] diagnostic = response.getDiagnosticInfos();
          if (diagnostic != null && diagnostic.length > 0) {
            for (int j = 0; j < itemCount; j++) {
              diagnostics[i + j] = diagnostic[j];
            }
          }
        }
        // Merged as in createMonitoredItems, with the header of the last batch.
        response = new DeleteMonitoredItemsResponse(rh, results, diagnostics);
      } else {
        response = sendDeleteMonitoredItems(items);
      }
    }
    return response;
  }

  @Override
  protected void enabledChanged() throws ServiceException, StatusException {
    if (client != null) {
      // Forwards the changed publishing-enabled flag to the server through the client. Nothing is
      // sent when the subscription has no client.
      client.setPublishingMode(this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    // Empties the item map before the base finalizer runs.
    items.clear();
    super.finalize();
  }

  protected void fireAlive() {
    // Each listener call has its own try block, so an exception from one listener is logged and
    // the rest are still notified. Every fire method below follows this pattern.
    for (final SubscriptionAliveListener listener : aliveListeners) {
      try {
        if (listener != null) {
          listener.onAlive(this);
        }
      } catch (final Exception e) {
        logger.error("Exception while calling onAlive with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected void fireBufferOverflow(UnsignedInteger sequenceNumber,
      ExtensionObject[] notificationData) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onBufferOverflow(this, sequenceNumber, notificationData);
        }
      } catch (final Exception e) {
        logger.error(
            "Exception while calling onBufferOverflow with listener="
                + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected void fireDataChange(MonitoredDataItem item, DataValue value) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onDataChange(this, item, value);
        }
      } catch (final Exception e) {
        logger.error("Exception while calling onDataChange with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected void fireError(Object source, Exception e) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onError(this, source, e);
        }
      } catch (final Exception ee) {
        logger.error("Exception while calling onError with listener="
            + listener, ee);
        ee.printStackTrace();
      }
    }
  }

  protected void fireEvent(MonitoredEventItem item, Variant[] value) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onEvent(this, item, value);
        }
      } catch (final Exception e) {
        logger.error("Exception while calling onEvent with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected long fireMissingData(UnsignedInteger last, long missingSeq,
      long targetSeq, StatusCode serviceResult) {
    // Listeners are chained: each receives the target returned by the previous one, and the last
    // one's value is returned. Example: with a proposed target of 21, a first listener returning
    // 25 makes the second receive 25.
    long ret = targetSeq;
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        ret = listener.onMissingData(last, missingSeq, ret, serviceResult);
      } catch (final Exception e) {
        logger.error("Exception while calling onMissingData with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
    return ret;
  }

  protected void fireNotification(NotificationData data) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onNotificationData(this, data);
        }
      } catch (final Exception e) {
        logger.error(
            "Exception while calling onNotificationData with listener="
                + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected void fireStatusChange(StatusCode oldStatus, StatusCode newStatus,
      DiagnosticInfo diagnosticInfo) {
    for (final SubscriptionNotificationListener listener : notificationListeners) {
      try {
        if (listener != null) {
          listener.onStatusChange(this, oldStatus, newStatus, diagnosticInfo);
        }
      } catch (final Exception e) {
        logger.error("Exception while calling onStatusChange with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected void fireTimeout() {
    for (final SubscriptionAliveListener listener : aliveListeners) {
      try {
        if (listener != null) {
          listener.onTimeout(this);
        }
      } catch (final Exception e) {
        logger.error("Exception while calling onTimeout with listener="
            + listener, e);
        e.printStackTrace();
      }
    }
  }

  protected MonitoringParameters getMonitoringParameters(MonitoredItemBase item) {
    final ExtensionObject filter;
    try {
      // A non-null filter is binary-encoded with the client's encoder context. An encoding failure
      // becomes IllegalArgumentException naming the node and attribute.
      filter = item.getFilter() == null ? null : ExtensionObject.binaryEncode(
          item.getFilter(), client.getEncoderContext());
    } catch (final EncodingException e1) {
      throw new IllegalArgumentException(String.format(
          "Cannot encode filter of item {%s.%s}", item.getNodeId(),
          AttributesUtil.toString(item.getAttributeId())), e1);
    }
    final MonitoringParameters newParams;
    // The client handle is what ties incoming notifications back to the item through getItem.
    newParams = new MonitoringParameters(item.getClientHandle(),
        item.getSamplingInterval(), filter, UnsignedInteger.valueOf(item
            .getQueueSize()), item.isDiscardOldest());
    return newParams;
  }

  protected void handleNotificationDatas() throws ServerConnectionException,
      ServiceException {
    logger.debug("handleNotificationDatas: isConnected={}", isConnected());
    // pollFirstEntry removes the lowest sequence number on each pass, so entries are handled in
    // order, and entries added concurrently are picked up by the same loop.
    for (Map.Entry<UnsignedInteger, ExtensionObject[]> entry; (entry = pendingNotifications
        .pollFirstEntry()) != null;) {
      logger.debug("handleNotificationDatas: entry={}", entry);
      final UnsignedInteger sn = entry.getKey();
      long lastSeqNumber = 0;
      ExtensionObject[] notificationData;
      // Entries holding the keep-alive marker are not acknowledged; all others are acknowledged
      // before any further checks.
      if ((notificationData = entry.getValue()) != emptyNotificationData) {
        acknowledge(sn);
      }
      lastSeqNumber = (lastSequenceNumber == null) ? 0 : lastSequenceNumber
          .longValue();

      // Detects a wrapped counter. Example: last 4294967290 and incoming 3 differ by 4294967287,
      // which exceeds 2147483647, so numbers up to the maximum are republished first.
      final boolean isOverflow = ((lastSeqNumber - sn.longValue()) > halfSequenceSpace);
      if (isOverflow) {
        logger.debug("onPublishResponse: need Republish: isOverflow");
        republishMissing(UnsignedInteger.MAX_VALUE.longValue());
        // After a wrap from a high value, the last number is reset to 0, so the new low number is
        // not mistaken for an old one.
        if (lastSeqNumber > halfSequenceSpace) {
          lastSequenceNumber = UnsignedInteger.ZERO;
          lastSeqNumber = 0;
        }
      }

      // Skips numbers already handled: at or below the last one, or at least half the space above
      // it, which means they predate a wrap. Examples: last 100 with 100 is skipped, and last 5
      // with 4294967000 is skipped.
      if ((lastSeqNumber != 0)
          && ((sn.longValue() <= lastSeqNumber) || (sn.longValue()
              - lastSeqNumber >= halfSequenceSpace))) {
        // Skip sequence numbers that have already been handled
        if (lastSeqNumber > 0) {
          logger
              .warn(
                  "Server sent a previously acknowledged sequence number {} for Subscription {}",
                  sn, getSubscriptionId());
        }
        continue;
      }

      logger
          .debug(
              "onPublishResponse: need Republish? lastSeqNumber={} VS. sequenceNumber={}",
              lastSeqNumber, sn.longValue());

      // Fills any gap before handling this entry, so listeners see data in sequence order.
      // Example: last 10 and incoming 14 republish 11 to 13.
      republishMissing(sn.longValue() - 1);

      // Handle the notification only after the missing ones have been
      // republished

      if ((notificationData != null) && (notificationData.length > 0)) {
        // Only entries with data advance lastSequenceNumber. Keep-alives leave it where
        // republishMissing put it.
        handleNotificationData(notificationData);
        lastSequenceNumber = sn;
      } else {
        // A keepalive from the server, inform the alive listeners
        fireAlive();
      }
      // Updated for both data and keep-alives; checkTimeout measures from this time.
      lastAlive = GregorianCalendar.getInstance();
      logger.debug(
          "onPublishResponse: leaving, lastSequenceNumber={} lastAlive={}",
          lastSequenceNumber, lastAlive.getTime());
    }

    // Read once so the cleanup below compares against a fixed value.
    final UnsignedInteger lsn = lastSequenceNumber;
    // Clear out sequence numbers from availableSequenceNumbers that are newer
    // than the last handled one, but have no pending notification
    for (final UnsignedInteger skipped : availableSequenceNumbers) {
      // Drops republish candidates newer than the last handled number (within half the space) that
      // have no pending entry. Example: last 20 with candidates 21 and 25 and nothing pending
      // removes both.
      if (skipped.getValue() > lsn.getValue()
          && skipped.getValue() - lsn.getValue() < halfSequenceSpace
          && !pendingNotifications.containsKey(skipped)) {
        logger
            .info(
                "Invalid sequence number {} in availableSequenceNumbers list received from server. Current SequenceNumber={}",
                skipped, lsn);
        availableSequenceNumbers.remove(skipped);
      }
    }

  }

  protected boolean hasPublishResponses() {
    // True while buffered publish responses are waiting for handleNotificationDatas.
    return !pendingNotifications.isEmpty();
  }

  protected void itemChanged(MonitoredItem item) throws ServiceException {
    // While disconnected, the change is dropped, because creation later sends the item's current
    // parameters through getMonitoringParameters.
    if (!isConnected()) {
      item.clearModified();
      return;
    }
    // While the update count is raised, the change stays flagged and is sent by updateItems from
    // applyUpdates.
    if (updateCount == 0) {
      updateItems();
    }
  }

  protected ModifyMonitoredItemsResponse modifyMonitoredItems(
      List<MonitoredItem> items) throws ServiceException {
    ModifyMonitoredItemsResponse response = null;
    // Requires a connected client and at least one item. Batches are subList views, so
    // sendModifyMonitoredItems sees each slice in order.
    if (serverConnected() && (items.size() > 0)) {
      if (logger.isDebugEnabled()) {
        logger.debug(
            "modifyMonitoredItems: getSubscriptionId()={}; items={}",
            getSubscriptionId(), Arrays.toString(items.toArray()));
      }
      final int maxItems = getMaxMonitoredItemsPerCall();
      if (maxItems > 0 && maxItems < items.size()) {
        ResponseHeader rh = null;
        final MonitoredItemModifyResult[] results = new MonitoredItemModifyResult[items
            .size()];
        final DiagnosticInfo[] diagnostics = new DiagnosticInfo[items.size()];
        for (int i = 0; i < items.size(); i += maxItems) {
          final int itemCount = Math.min(maxItems, items.size() - i);
          response = sendModifyMonitoredItems(items.subList(i, i + itemCount));
          rh = response.getResponseHeader();
          for (int j = 0; j < itemCount; j++) {
            results[i + j] = response.getResults()[j];
          }
          final DiagnosticInfo[] diagnostic = response.getDiagnosticInfos();
          if (diagnostic != null && diagnostic.length > 0) {
            for (int j = 0; j < itemCount; j++) {
              diagnostics[i + j] = diagnostic[j];
            }
          }
        }
        // Merged as in createMonitoredItems, with the header of the last batch.
        response = new ModifyMonitoredItemsResponse(rh, results, diagnostics);
      } else {
        response = sendModifyMonitoredItems(items);
      }
    }
    return response;
  }

  protected void monitoringModeChanged(MonitoredItem item)
      throws ServiceException {
    // Deferred while the update count is raised; applyUpdates then calls updateMonitoringModes.
    if (updateCount == 0) {
      updateMonitoringModes();
    }
  }

  protected void onPublishResponse(PublishResponse publishResponse) {
    // A response without a notification message is ignored entirely, including its available
    // sequence numbers.
    if (publishResponse.getNotificationMessage() == null) {
      return;
    }
    if (logger.isDebugEnabled()) {
      logger.debug(
          "onPublishResponse: entering, SubscriptionID={} SequenceNumber={}",
          publishResponse.getSubscriptionId(), publishResponse
              .getNotificationMessage().getSequenceNumber());
    }

    final UnsignedInteger sn = publishResponse.getNotificationMessage()
        .getSequenceNumber();
    // Available numbers are recorded even if the sequence number below turns out to be null.
    addAvailableSequenceNumbers(publishResponse.getAvailableSequenceNumbers());

    final ExtensionObject[] notificationData = publishResponse.getNotificationMessage()
        .getNotificationData();
    if (sn == null) {
      logger.debug("onPublishResponse: sequenceNumber=null");
      return;
    }

    // Null data is replaced by the shared keep-alive marker. A repeated sequence number replaces
    // the earlier entry.
    pendingNotifications.put(sn, notificationData == null ? emptyNotificationData : notificationData);

    final UnsignedInteger lsn = getLastSequenceNumber();

    final long last = (lsn == null) ? 0 : lsn.getValue();
    // The expected next number wraps from the maximum to 1, skipping 0. Example: last 4294967295
    // expects 1.
    final long next = (last == UnsignedInteger.MAX_VALUE.longValue()) ? 1 : last + 1;
    // Have the client process the notification data when one arrives
    // that has the expected sequence number, or when the subscription's
    // sequence number is 0 (e.g. just after creation).
    if ((last == 0) || (sn.getValue() == next)) {
      // Inform the client that there is data to be serviced
      synchronized (client) {
        // Wakes a thread waiting on the client's monitor; notify requires holding that monitor. An
        // out-of-order number does not wake it, so it waits in the buffer for the next trigger.
        client.notify();
      }
    }
    // Drops the lowest numbers first until the buffer is back at its limit. Example: with a limit
    // of 100, a 101st entry evicts the oldest. Dropped entries are reported but never
    // acknowledged.
    while (pendingNotifications.size() > notificationBufferSize) {
      final Map.Entry<UnsignedInteger, ExtensionObject[]> entry = pendingNotifications
          .pollFirstEntry();
      if (entry != null) {
        fireBufferOverflow(entry.getKey(), entry.getValue());
      }
    }
  }

  @Override
  protected void paramChanged() throws ServiceException {
    // While the subscription has no server id, a parameter change is neither sent nor flagged.
    if (isConnected()) {
      if (updateCount == 0) {
        applyUpdates();
      } else {
        // Flags the change so the deferred applyUpdates will send it through updateSubscription.
        modified = true;
      }
    }
  }

  protected void reset() {
    // Clearing the id also resets lastSequenceNumber through setSubscriptionId, and clearing
    // lastAlive stops timeout checks.
    client = null;
    setSubscriptionId((UnsignedInteger) null);
    lastAlive = null;
  }

  protected boolean serverConnected() {
    // Checks the client's connection, unlike isConnected, which checks for a server subscription
    // id.
    if ((client != null) && client.isConnected()) {
      return true;
    }
    return false;
  }

  /**
   * Called for internally setting the client to the subscription.
   */
  protected void setClient(UaClient client) {
    if (this.client != client) {
      this.client = client;
    }
  }

  protected SetMonitoringModeResponse setMonitoringMode(MonitoringMode mode,
      List<MonitoredItem> items) throws ServiceException {
    SetMonitoringModeResponse response = null;
    if (serverConnected() && (items.size() > 0)) {
      if (logger.isDebugEnabled()) {
        logger.debug("modifyMonitoredItems: getSubscriptionId()={}; items={}",
            getSubscriptionId(), items.toString());
      }
      final int maxItems = getMaxMonitoredItemsPerCall();
      // Batched like modifyMonitoredItems, with one mode applied to every slice.
      if (maxItems > 0 && maxItems < items.size()) {
        ResponseHeader rh = null;
        final StatusCode[] results = new StatusCode[items.size()];
        final DiagnosticInfo[] diagnostics = new DiagnosticInfo[items.size()];
        for (int i = 0; i < items.size(); i += maxItems) {
          final int itemCount = Math.min(maxItems, items.size() - i);
          response = sendSetMonitoringMode(mode, items.subList(i, i + itemCount));
          rh = response.getResponseHeader();
          for (int j = 0; j < itemCount; j++) {
            results[i + j] = response.getResults()[j];
          }
          final DiagnosticInfo[] diagnostic = response.getDiagnosticInfos();
          if (diagnostic != null && diagnostic.length > 0) {
            for (int j = 0; j < itemCount; j++) {
              diagnostics[i + j] = diagnostic[j];
            }
          }
        }
        // Merged as in createMonitoredItems, with the header of the last batch.
        response = new SetMonitoringModeResponse(rh, results, diagnostics);
      } else {
        response = sendSetMonitoringMode(mode, items);
      }
    }
    return response;
  }

  protected void setSubscriptionId(int subscriptionId) {
    // Converts the int to an UnsignedInteger and delegates to the other overload.
    setSubscriptionId(UnsignedInteger.valueOf(subscriptionId));
  }

  @Override
  protected void setSubscriptionId(UnsignedInteger id) {
    super.setSubscriptionId(id);
    // A null or zero id resets lastSequenceNumber, so the next publish response is treated as the
    // first one.
    if ((id == null) || (id.getValue() == 0)) {
      lastSequenceNumber = UnsignedInteger.ZERO;
    }
  }

  protected void setTimeout(boolean timeout) {
    // Listeners are notified only on a change to timed out. A later false value re-arms the
    // notification.
    if (timeout != this.timeout) {
      this.timeout = timeout;
      if (this.timeout) {
        fireTimeout();
      }
    }
  }

  protected void updateSubscription() throws ServiceException {
    if (serverConnected()) {
      // The modified flag is cleared even when nothing was sent because the server is not
      // connected.
      client.modifySubscription(this);
    }
    modified = false;
  }
}
