/*
 * Subtype of the connection exception that adds no state; both constructors pass their arguments
 * unchanged to the parent, so the message text and stored URI behave the same.
 */
package com.galbevo.ua.client;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.transport.security.SecurityMode;

public class InvalidServerEndpointException extends ConnectException {

	public InvalidServerEndpointException(String msg, String uri, SecurityMode securityMode) {
		super(msg, uri, securityMode);
	}

	public InvalidServerEndpointException(String msg, String uri, SecurityMode securityMode,
			ServiceResultException cause) {
		super(msg, uri, securityMode, cause);
	}

}
