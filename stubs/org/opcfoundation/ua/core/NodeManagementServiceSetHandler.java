// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;

/**
 * Handler methods the server finds by reflection, one per service (onXxx(EndpointServiceRequest<XxxRequest, XxxResponse>)).
 */
public interface NodeManagementServiceSetHandler {

	void onAddNodes(EndpointServiceRequest<AddNodesRequest, AddNodesResponse> req) throws ServiceFaultException;

	void onAddReferences(EndpointServiceRequest<AddReferencesRequest, AddReferencesResponse> req) throws ServiceFaultException;

	void onDeleteNodes(EndpointServiceRequest<DeleteNodesRequest, DeleteNodesResponse> req) throws ServiceFaultException;

	void onDeleteReferences(EndpointServiceRequest<DeleteReferencesRequest, DeleteReferencesResponse> req) throws ServiceFaultException;

	void onBrowse(EndpointServiceRequest<BrowseRequest, BrowseResponse> req) throws ServiceFaultException;

	void onBrowseNext(EndpointServiceRequest<BrowseNextRequest, BrowseNextResponse> req) throws ServiceFaultException;

	void onTranslateBrowsePathsToNodeIds(EndpointServiceRequest<TranslateBrowsePathsToNodeIdsRequest, TranslateBrowsePathsToNodeIdsResponse> req) throws ServiceFaultException;

	void onRegisterNodes(EndpointServiceRequest<RegisterNodesRequest, RegisterNodesResponse> req) throws ServiceFaultException;

	void onUnregisterNodes(EndpointServiceRequest<UnregisterNodesRequest, UnregisterNodesResponse> req) throws ServiceFaultException;

	void onQueryFirst(EndpointServiceRequest<QueryFirstRequest, QueryFirstResponse> req) throws ServiceFaultException;

	void onQueryNext(EndpointServiceRequest<QueryNextRequest, QueryNextResponse> req) throws ServiceFaultException;

}
