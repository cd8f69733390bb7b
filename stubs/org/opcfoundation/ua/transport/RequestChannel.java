// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.common.ServiceResultException;

/**
 * A channel that carries service requests to a server and returns its responses.
 */
public interface RequestChannel {

	/**
	 * Sends the request and waits for the response, at most the request's timeout hint or the
	 * channel's operation timeout. A ServiceFault is thrown as ServiceFaultException.
	 */
	ServiceResponse serviceRequest(ServiceRequest request) throws ServiceResultException;

	/**
	 * Sends the request and returns at once. A ServiceFault is reported to onError as a
	 * ServiceFaultException.
	 */
	AsyncResult<ServiceResponse> serviceRequestAsync(ServiceRequest request);
}
