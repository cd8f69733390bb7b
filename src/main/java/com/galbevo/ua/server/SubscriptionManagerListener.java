package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.AggregateFilterResult;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringFilterResult;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.utils.NumericRange;

/**
 * A listener for changes in subscriptions and their monitored items.
 *
 *
 */
public interface SubscriptionManagerListener {


  /**
   * Called when a subscription is added
   *
   * @param context
   *          the service context
   * @param subscription
   *          the subscription added
   * @throws com.galbevo.ua.ServiceException if any.
   */
  void onAddSubscription(ServiceContext context, Subscription subscription) throws ServiceException;

  /**
   * Called after a monitored item is created and initialized.
   *
   * @param context
   *          the service context
   * @param subscription
   *          the {@link Subscription} the monitoredItem exists in
   * @param monitoredItem
   *          the monitored item created
   */
  void onAfterCreateMonitoredItem(
      ServiceContext context,
      Subscription subscription,
      MonitoredItem monitoredItem);

  /**
   * Called after a monitored item has been deleted.
   *
   * @param context
   *          the service context
   * @param subscription
   *          the {@link Subscription} the monitoredItem exists in
   * @param monitoredItem
   *          the same monitored item which was deleted.
   */
  void onAfterDeleteMonitoredItem(
      ServiceContext context,
      Subscription subscription,
      MonitoredItem monitoredItem);

  /**
   * Declares no checked exception, unlike onModifyMonitoredDataItem and
   * onModifyMonitoredEventItem, so an implementation cannot report a failure here through
   * StatusException.
   */
  void onAfterModifyMonitoredItem(
      ServiceContext context,
      Subscription subscription,
      MonitoredItem mItem);



  /**
   * Called once the user wants to create a monitored item with the given parameters. Must check
   * that this is allowed .
   *
   * @param context
   *          the Service context
   * @param subscription
   *          the subscription of the request
   * @param nodeId
   *          the nodeId of the node to create
   * @param attributeId
   *          the Id of the attribute of interest
   * @param indexRange
   *          the range the filter applies to
   * @param parameters
   *          the monitoring parameters
   * @param filter
   *          the monitoring filter
   * @param filterResult
   *          the aggregate filter result
   * @throws StatusException
   *           associated status code if the called does not have proper permissions to create the
   *           item
   */
  void onCreateMonitoredDataItem(
      ServiceContext context,
      Subscription subscription,
      NodeId nodeId,
      UnsignedInteger attributeId,
      NumericRange indexRange,
      MonitoringParameters parameters,
      MonitoringFilter filter,
      AggregateFilterResult filterResult) throws StatusException;


  /**
   * Called once the user wants to create a monitored item with the given parameters. Must check
   * that this is allowed .
   *
   * @param context
   *          the Service context
   * @param subscription
   *          the subscription of the request
   * @param nodeId
   *          the nodeId of the node to create
   * @param eventFilter
   *          the event filter used to select events in this monitered item
   * @param eventFilterResult
   *          the event filter result
   * @throws StatusException
   *           associated status code if the called does not have proper permissions to create the
   *           item
   */
  void onCreateMonitoredEventItem(
      ServiceContext context,
      Subscription subscription,
      NodeId nodeId,
      EventFilter eventFilter,
      EventFilterResult eventFilterResult) throws StatusException;



  /**
   * Declares StatusException, whereas onAfterDeleteMonitoredItem declares none.
   */
  void onDeleteMonitoredItem(ServiceContext context, Subscription subscription, MonitoredItem mItem) throws StatusException;

  /**
   * @param context
   * @param subscription
   * @param mItem
   * @param newParameter
   * @param filter
   * @param filterResult
   * @throws StatusException
   *           if the modifications should be denied or in case of errors
   */
  void onModifyMonitoredDataItem(ServiceContext context, Subscription subscription, MonitoredDataItem mItem,
      MonitoringParameters newParameter, MonitoringFilter filter, MonitoringFilterResult filterResult)
      throws StatusException;


  /**
   * @param context
   * @param subscription
   * @param mItem
   * @param filter
   * @param filterResult
   * @throws StatusException
   *           if the modifications should be denied or in case of errors
   */
  void onModifyMonitoredEventItem(ServiceContext context, Subscription subscription, MonitoredEventItem mItem, EventFilter filter,
      EventFilterResult filterResult)
          throws StatusException;

  /**
   * Called when the user asks to modify a Subscription.
   *
   * @param context
   *          the context where the Subscription was modified
   * @param subscription
   *          the Subscription itself
   */
  void onModifySubscription(ServiceContext context, Subscription subscription);

  /**
   * Called when the user asks to delete a Subscription.
   *
   * @param context
   *          the context where the Subscription was deleted
   * @param subscription
   *          the Subscription itself
   * @throws com.galbevo.ua.ServiceException
   *           error when onRemoveSubscription fails
   */
  void onRemoveSubscription(ServiceContext context, Subscription subscription) throws ServiceException;

}
