// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;

/**
 * Handler methods the server finds by reflection, one per service (onXxx(EndpointServiceRequest<XxxRequest, XxxResponse>)).
 */
public interface MethodServiceSetHandler {

	void onCall(EndpointServiceRequest<CallRequest, CallResponse> req) throws ServiceFaultException;

}
