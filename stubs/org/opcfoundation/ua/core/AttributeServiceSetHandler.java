// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;

/**
 * Handler methods the server finds by reflection, one per service (onXxx(EndpointServiceRequest<XxxRequest, XxxResponse>)).
 */
public interface AttributeServiceSetHandler {

	void onRead(EndpointServiceRequest<ReadRequest, ReadResponse> req) throws ServiceFaultException;

	void onWrite(EndpointServiceRequest<WriteRequest, WriteResponse> req) throws ServiceFaultException;

	void onHistoryRead(EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req) throws ServiceFaultException;

	void onHistoryUpdate(EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req) throws ServiceFaultException;

}
