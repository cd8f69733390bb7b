// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;

/**
 * Handler methods the server finds by reflection, one per service (onXxx(EndpointServiceRequest<XxxRequest, XxxResponse>)).
 */
public interface MonitoredItemServiceSetHandler {

	void onCreateMonitoredItems(EndpointServiceRequest<CreateMonitoredItemsRequest, CreateMonitoredItemsResponse> req) throws ServiceFaultException;

	void onModifyMonitoredItems(EndpointServiceRequest<ModifyMonitoredItemsRequest, ModifyMonitoredItemsResponse> req) throws ServiceFaultException;

	void onSetMonitoringMode(EndpointServiceRequest<SetMonitoringModeRequest, SetMonitoringModeResponse> req) throws ServiceFaultException;

	void onSetTriggering(EndpointServiceRequest<SetTriggeringRequest, SetTriggeringResponse> req) throws ServiceFaultException;

	void onDeleteMonitoredItems(EndpointServiceRequest<DeleteMonitoredItemsRequest, DeleteMonitoredItemsResponse> req) throws ServiceFaultException;

}
