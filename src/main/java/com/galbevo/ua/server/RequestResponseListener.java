package com.galbevo.ua.server;

import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;

/**
 * A listener notified of a service request and its response.
 * 
 *
 */
public interface RequestResponseListener {
	/**
	 * Called with a service request together with its matching response.
	 */
	void onRequestResponse(ServiceRequest req, ServiceResponse resp);
}
