package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;

/**
 * An exception that contains both the ServiceResult and the DiagnosticInfo, in
 * connection with a Service Call failure.
 * 
 * @see ServiceFaultException
 * @see ServiceResultException
 */
public class SessionActivationException extends ServiceException {

	/**
	 * The identity given by the thrower, returned unchanged; it may be null.
	 */
	private final UserIdentity userIdentity;

	/**
	 * Diagnostics hold only the message, through ServiceException(String, StatusCode).
	 */
	public SessionActivationException(String message,
			UserIdentity userIdentity, StatusCode sResult) {
		super(message, sResult);
		this.userIdentity = userIdentity;
	}

	/**
	 * The status code and fault diagnostics are taken from the cause.
	 */
	public SessionActivationException(String message,
			UserIdentity userIdentity, ServiceFaultException e) {
		super(message, e);
		this.userIdentity = userIdentity;
	}

	public SessionActivationException(String message,
			UserIdentity userIdentity, ServiceResultException e) {
		super(message, e);
		this.userIdentity = userIdentity;
	}

	/**
	 * @return the userIdentity
	 */
	public UserIdentity getUserIdentity() {
		return userIdentity;
	}

}
