// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;

/**
 * Handler methods the server finds by reflection, one per service (onXxx(EndpointServiceRequest<XxxRequest, XxxResponse>)).
 */
public interface SubscriptionServiceSetHandler {

	void onCreateSubscription(EndpointServiceRequest<CreateSubscriptionRequest, CreateSubscriptionResponse> req) throws ServiceFaultException;

	void onModifySubscription(EndpointServiceRequest<ModifySubscriptionRequest, ModifySubscriptionResponse> req) throws ServiceFaultException;

	void onSetPublishingMode(EndpointServiceRequest<SetPublishingModeRequest, SetPublishingModeResponse> req) throws ServiceFaultException;

	void onPublish(EndpointServiceRequest<PublishRequest, PublishResponse> req) throws ServiceFaultException;

	void onRepublish(EndpointServiceRequest<RepublishRequest, RepublishResponse> req) throws ServiceFaultException;

	void onTransferSubscriptions(EndpointServiceRequest<TransferSubscriptionsRequest, TransferSubscriptionsResponse> req) throws ServiceFaultException;

	void onDeleteSubscriptions(EndpointServiceRequest<DeleteSubscriptionsRequest, DeleteSubscriptionsResponse> req) throws ServiceFaultException;

}
