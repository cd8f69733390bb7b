package com.galbevo.ua.server;

import com.galbevo.ua.ServiceException;

import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;

/**
 * A listener for the query services of the {@link NodeManagerTable}.
 */
public interface NodeManagerTableListener {
	/**
	 * Called for the QueryFirst service.
	 * @param context wraps the dynamic context information
	 * @param request contains the original request
	 * @param response contains the response data filled in by the service
	 * @throws ServiceException for any errors that occurred
	 */
	void queryFirst(ServiceContext context, QueryFirstRequest request,
			QueryFirstResponse response) throws ServiceException;

	/**
	 * Called for the QueryNext service.
	 * @param context wraps the dynamic context information
	 * @param request contains the original request
	 * @param response contains the response data filled in by the service
	 * @throws ServiceException for any errors that occurred
	 */
	void queryNext(ServiceContext context, QueryNextRequest request,
			QueryNextResponse response) throws ServiceException;
}
