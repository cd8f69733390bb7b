// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddNodesRequest;
import org.opcfoundation.ua.core.AddNodesResponse;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.opcfoundation.ua.core.AddReferencesRequest;
import org.opcfoundation.ua.core.AddReferencesResponse;
import org.opcfoundation.ua.core.BrowseDescription;
import org.opcfoundation.ua.core.BrowseNextRequest;
import org.opcfoundation.ua.core.BrowseNextResponse;
import org.opcfoundation.ua.core.BrowsePath;
import org.opcfoundation.ua.core.BrowseRequest;
import org.opcfoundation.ua.core.BrowseResponse;
import org.opcfoundation.ua.core.CallMethodRequest;
import org.opcfoundation.ua.core.CallRequest;
import org.opcfoundation.ua.core.CallResponse;
import org.opcfoundation.ua.core.CloseSessionRequest;
import org.opcfoundation.ua.core.CloseSessionResponse;
import org.opcfoundation.ua.core.ContentFilter;
import org.opcfoundation.ua.core.CreateMonitoredItemsRequest;
import org.opcfoundation.ua.core.CreateMonitoredItemsResponse;
import org.opcfoundation.ua.core.CreateSubscriptionRequest;
import org.opcfoundation.ua.core.CreateSubscriptionResponse;
import org.opcfoundation.ua.core.DeleteMonitoredItemsRequest;
import org.opcfoundation.ua.core.DeleteMonitoredItemsResponse;
import org.opcfoundation.ua.core.DeleteNodesItem;
import org.opcfoundation.ua.core.DeleteNodesRequest;
import org.opcfoundation.ua.core.DeleteNodesResponse;
import org.opcfoundation.ua.core.DeleteReferencesItem;
import org.opcfoundation.ua.core.DeleteReferencesRequest;
import org.opcfoundation.ua.core.DeleteReferencesResponse;
import org.opcfoundation.ua.core.DeleteSubscriptionsRequest;
import org.opcfoundation.ua.core.DeleteSubscriptionsResponse;
import org.opcfoundation.ua.core.GetEndpointsRequest;
import org.opcfoundation.ua.core.GetEndpointsResponse;
import org.opcfoundation.ua.core.HistoryReadRequest;
import org.opcfoundation.ua.core.HistoryReadResponse;
import org.opcfoundation.ua.core.HistoryReadValueId;
import org.opcfoundation.ua.core.HistoryUpdateRequest;
import org.opcfoundation.ua.core.HistoryUpdateResponse;
import org.opcfoundation.ua.core.ModifyMonitoredItemsRequest;
import org.opcfoundation.ua.core.ModifyMonitoredItemsResponse;
import org.opcfoundation.ua.core.ModifySubscriptionRequest;
import org.opcfoundation.ua.core.ModifySubscriptionResponse;
import org.opcfoundation.ua.core.MonitoredItemCreateRequest;
import org.opcfoundation.ua.core.MonitoredItemModifyRequest;
import org.opcfoundation.ua.core.MonitoringMode;
import org.opcfoundation.ua.core.NodeTypeDescription;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.ReadRequest;
import org.opcfoundation.ua.core.ReadResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.RegisterNodesRequest;
import org.opcfoundation.ua.core.RegisterNodesResponse;
import org.opcfoundation.ua.core.RepublishRequest;
import org.opcfoundation.ua.core.RepublishResponse;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.SetMonitoringModeRequest;
import org.opcfoundation.ua.core.SetMonitoringModeResponse;
import org.opcfoundation.ua.core.SetPublishingModeRequest;
import org.opcfoundation.ua.core.SetPublishingModeResponse;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.TransferSubscriptionsRequest;
import org.opcfoundation.ua.core.TransferSubscriptionsResponse;
import org.opcfoundation.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.opcfoundation.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.opcfoundation.ua.core.UnregisterNodesRequest;
import org.opcfoundation.ua.core.UnregisterNodesResponse;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.core.WriteRequest;
import org.opcfoundation.ua.core.WriteResponse;
import org.opcfoundation.ua.core.WriteValue;

/**
 * The OPC UA services as methods over a {@link RequestChannel}. Each synchronous method builds the
 * request, sends it through {@link #serviceRequest(ServiceRequest)} and returns the typed response;
 * a ServiceFault is thrown as {@link ServiceFaultException}, a transport failure as
 * {@link ServiceResultException}. A bad service result in a response header is returned as is.
 */
public class ChannelService {

	private final RequestChannel channel;

	public ChannelService(RequestChannel channel) {
		this.channel = channel;
	}

	public ServiceResponse serviceRequest(ServiceRequest request)
			throws ServiceFaultException, ServiceResultException {
		return channel.serviceRequest(request);
	}

	public AsyncResult<ServiceResponse> serviceRequestAsync(ServiceRequest request) {
		return channel.serviceRequestAsync(request);
	}

	// Discovery

	public GetEndpointsResponse GetEndpoints(GetEndpointsRequest request)
			throws ServiceFaultException, ServiceResultException {
		return (GetEndpointsResponse) serviceRequest(request);
	}

	// Session

	public CloseSessionResponse CloseSession(RequestHeader requestHeader, Boolean deleteSubscriptions)
			throws ServiceFaultException, ServiceResultException {
		return (CloseSessionResponse) serviceRequest(
				new CloseSessionRequest(requestHeader, deleteSubscriptions));
	}

	// Node management

	public AddNodesResponse AddNodes(RequestHeader requestHeader, AddNodesItem... nodesToAdd)
			throws ServiceFaultException, ServiceResultException {
		return (AddNodesResponse) serviceRequest(new AddNodesRequest(requestHeader, nodesToAdd));
	}

	public AddReferencesResponse AddReferences(RequestHeader requestHeader,
			AddReferencesItem... referencesToAdd) throws ServiceFaultException, ServiceResultException {
		return (AddReferencesResponse) serviceRequest(
				new AddReferencesRequest(requestHeader, referencesToAdd));
	}

	public DeleteNodesResponse DeleteNodes(RequestHeader requestHeader, DeleteNodesItem... nodesToDelete)
			throws ServiceFaultException, ServiceResultException {
		return (DeleteNodesResponse) serviceRequest(new DeleteNodesRequest(requestHeader, nodesToDelete));
	}

	public DeleteReferencesResponse DeleteReferences(RequestHeader requestHeader,
			DeleteReferencesItem... referencesToDelete) throws ServiceFaultException, ServiceResultException {
		return (DeleteReferencesResponse) serviceRequest(
				new DeleteReferencesRequest(requestHeader, referencesToDelete));
	}

	// View

	public BrowseResponse Browse(RequestHeader requestHeader, ViewDescription view,
			UnsignedInteger requestedMaxReferencesPerNode, BrowseDescription... nodesToBrowse)
			throws ServiceFaultException, ServiceResultException {
		return (BrowseResponse) serviceRequest(
				new BrowseRequest(requestHeader, view, requestedMaxReferencesPerNode, nodesToBrowse));
	}

	/**
	 * This stub has asynchronous forms only for Browse, Read, Write, Call, Publish and
	 * DeleteSubscriptions; the stack's ChannelService has one for every service.
	 */
	public AsyncResult<ServiceResponse> BrowseAsync(BrowseRequest request) {
		return serviceRequestAsync(request);
	}

	public BrowseNextResponse BrowseNext(RequestHeader requestHeader, Boolean releaseContinuationPoints,
			byte[]... continuationPoints) throws ServiceFaultException, ServiceResultException {
		return (BrowseNextResponse) serviceRequest(
				new BrowseNextRequest(requestHeader, releaseContinuationPoints, continuationPoints));
	}

	public TranslateBrowsePathsToNodeIdsResponse TranslateBrowsePathsToNodeIds(
			RequestHeader requestHeader, BrowsePath... browsePaths)
			throws ServiceFaultException, ServiceResultException {
		return (TranslateBrowsePathsToNodeIdsResponse) serviceRequest(
				new TranslateBrowsePathsToNodeIdsRequest(requestHeader, browsePaths));
	}

	public RegisterNodesResponse RegisterNodes(RequestHeader requestHeader, NodeId... nodesToRegister)
			throws ServiceFaultException, ServiceResultException {
		return (RegisterNodesResponse) serviceRequest(
				new RegisterNodesRequest(requestHeader, nodesToRegister));
	}

	public UnregisterNodesResponse UnregisterNodes(RequestHeader requestHeader,
			NodeId... nodesToUnregister) throws ServiceFaultException, ServiceResultException {
		return (UnregisterNodesResponse) serviceRequest(
				new UnregisterNodesRequest(requestHeader, nodesToUnregister));
	}

	// Query

	public QueryFirstResponse QueryFirst(QueryFirstRequest request)
			throws ServiceFaultException, ServiceResultException {
		return (QueryFirstResponse) serviceRequest(request);
	}

	public QueryFirstResponse QueryFirst(RequestHeader requestHeader, ViewDescription view,
			NodeTypeDescription[] nodeTypes, ContentFilter filter, UnsignedInteger maxDataSetsToReturn,
			UnsignedInteger maxReferencesToReturn) throws ServiceFaultException, ServiceResultException {
		return QueryFirst(new QueryFirstRequest(requestHeader, view, nodeTypes, filter,
				maxDataSetsToReturn, maxReferencesToReturn));
	}

	public QueryNextResponse QueryNext(QueryNextRequest request)
			throws ServiceFaultException, ServiceResultException {
		return (QueryNextResponse) serviceRequest(request);
	}

	public QueryNextResponse QueryNext(RequestHeader requestHeader, Boolean releaseContinuationPoint,
			byte[] continuationPoint) throws ServiceFaultException, ServiceResultException {
		return QueryNext(new QueryNextRequest(requestHeader, releaseContinuationPoint, continuationPoint));
	}

	// Attributes

	public ReadResponse Read(RequestHeader requestHeader, Double maxAge,
			TimestampsToReturn timestampsToReturn, ReadValueId... nodesToRead)
			throws ServiceFaultException, ServiceResultException {
		return (ReadResponse) serviceRequest(
				new ReadRequest(requestHeader, maxAge, timestampsToReturn, nodesToRead));
	}

	public AsyncResult<ServiceResponse> ReadAsync(ReadRequest request) {
		return serviceRequestAsync(request);
	}

	public WriteResponse Write(RequestHeader requestHeader, WriteValue... nodesToWrite)
			throws ServiceFaultException, ServiceResultException {
		return (WriteResponse) serviceRequest(new WriteRequest(requestHeader, nodesToWrite));
	}

	public AsyncResult<ServiceResponse> WriteAsync(WriteRequest request) {
		return serviceRequestAsync(request);
	}

	public HistoryReadResponse HistoryRead(RequestHeader requestHeader, ExtensionObject historyReadDetails,
			TimestampsToReturn timestampsToReturn, Boolean releaseContinuationPoints,
			HistoryReadValueId... nodesToRead) throws ServiceFaultException, ServiceResultException {
		return (HistoryReadResponse) serviceRequest(new HistoryReadRequest(requestHeader,
				historyReadDetails, timestampsToReturn, releaseContinuationPoints, nodesToRead));
	}

	public HistoryUpdateResponse HistoryUpdate(RequestHeader requestHeader,
			ExtensionObject... historyUpdateDetails) throws ServiceFaultException, ServiceResultException {
		return (HistoryUpdateResponse) serviceRequest(
				new HistoryUpdateRequest(requestHeader, historyUpdateDetails));
	}

	// Method

	public CallResponse Call(RequestHeader requestHeader, CallMethodRequest... methodsToCall)
			throws ServiceFaultException, ServiceResultException {
		return (CallResponse) serviceRequest(new CallRequest(requestHeader, methodsToCall));
	}

	public AsyncResult<ServiceResponse> CallAsync(CallRequest request) {
		return serviceRequestAsync(request);
	}

	// Monitored items

	public CreateMonitoredItemsResponse CreateMonitoredItems(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn,
			MonitoredItemCreateRequest... itemsToCreate) throws ServiceFaultException, ServiceResultException {
		return (CreateMonitoredItemsResponse) serviceRequest(new CreateMonitoredItemsRequest(
				requestHeader, subscriptionId, timestampsToReturn, itemsToCreate));
	}

	public ModifyMonitoredItemsResponse ModifyMonitoredItems(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, TimestampsToReturn timestampsToReturn,
			MonitoredItemModifyRequest... itemsToModify) throws ServiceFaultException, ServiceResultException {
		return (ModifyMonitoredItemsResponse) serviceRequest(new ModifyMonitoredItemsRequest(
				requestHeader, subscriptionId, timestampsToReturn, itemsToModify));
	}

	public SetMonitoringModeResponse SetMonitoringMode(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, MonitoringMode monitoringMode,
			UnsignedInteger... monitoredItemIds) throws ServiceFaultException, ServiceResultException {
		return (SetMonitoringModeResponse) serviceRequest(new SetMonitoringModeRequest(
				requestHeader, subscriptionId, monitoringMode, monitoredItemIds));
	}

	public DeleteMonitoredItemsResponse DeleteMonitoredItems(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, UnsignedInteger... monitoredItemIds)
			throws ServiceFaultException, ServiceResultException {
		return (DeleteMonitoredItemsResponse) serviceRequest(
				new DeleteMonitoredItemsRequest(requestHeader, subscriptionId, monitoredItemIds));
	}

	// Subscriptions

	public CreateSubscriptionResponse CreateSubscription(RequestHeader requestHeader,
			Double requestedPublishingInterval, UnsignedInteger requestedLifetimeCount,
			UnsignedInteger requestedMaxKeepAliveCount, UnsignedInteger maxNotificationsPerPublish,
			Boolean publishingEnabled, UnsignedByte priority)
			throws ServiceFaultException, ServiceResultException {
		return (CreateSubscriptionResponse) serviceRequest(new CreateSubscriptionRequest(requestHeader,
				requestedPublishingInterval, requestedLifetimeCount, requestedMaxKeepAliveCount,
				maxNotificationsPerPublish, publishingEnabled, priority));
	}

	public ModifySubscriptionResponse ModifySubscription(RequestHeader requestHeader,
			UnsignedInteger subscriptionId, Double requestedPublishingInterval,
			UnsignedInteger requestedLifetimeCount, UnsignedInteger requestedMaxKeepAliveCount,
			UnsignedInteger maxNotificationsPerPublish, UnsignedByte priority)
			throws ServiceFaultException, ServiceResultException {
		return (ModifySubscriptionResponse) serviceRequest(new ModifySubscriptionRequest(requestHeader,
				subscriptionId, requestedPublishingInterval, requestedLifetimeCount,
				requestedMaxKeepAliveCount, maxNotificationsPerPublish, priority));
	}

	public SetPublishingModeResponse SetPublishingMode(RequestHeader requestHeader,
			Boolean publishingEnabled, UnsignedInteger... subscriptionIds)
			throws ServiceFaultException, ServiceResultException {
		return (SetPublishingModeResponse) serviceRequest(
				new SetPublishingModeRequest(requestHeader, publishingEnabled, subscriptionIds));
	}

	public AsyncResult<ServiceResponse> PublishAsync(PublishRequest request) {
		return serviceRequestAsync(request);
	}

	public RepublishResponse Republish(RequestHeader requestHeader, UnsignedInteger subscriptionId,
			UnsignedInteger retransmitSequenceNumber) throws ServiceFaultException, ServiceResultException {
		return (RepublishResponse) serviceRequest(
				new RepublishRequest(requestHeader, subscriptionId, retransmitSequenceNumber));
	}

	public TransferSubscriptionsResponse TransferSubscriptions(RequestHeader requestHeader,
			UnsignedInteger[] subscriptionIds, Boolean sendInitialValues)
			throws ServiceFaultException, ServiceResultException {
		return (TransferSubscriptionsResponse) serviceRequest(
				new TransferSubscriptionsRequest(requestHeader, subscriptionIds, sendInitialValues));
	}

	public DeleteSubscriptionsResponse DeleteSubscriptions(RequestHeader requestHeader,
			UnsignedInteger... subscriptionIds) throws ServiceFaultException, ServiceResultException {
		return (DeleteSubscriptionsResponse) serviceRequest(
				new DeleteSubscriptionsRequest(requestHeader, subscriptionIds));
	}

	public AsyncResult<ServiceResponse> DeleteSubscriptionsAsync(RequestHeader requestHeader,
			UnsignedInteger... subscriptionIds) {
		return serviceRequestAsync(new DeleteSubscriptionsRequest(requestHeader, subscriptionIds));
	}
}
