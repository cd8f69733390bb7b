/*
 * Checked service exception for connection failures that folds the message, target URI and
 * security mode into its text, and keeps the URI for callers to read back.
 */
package com.galbevo.ua.client;

import com.galbevo.ua.ServiceException;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.transport.security.SecurityMode;

public class ConnectException extends ServiceException {

	protected final String uri;

	/**
	 * Builds text such as "msg: uri mode"; a null security mode leaves an empty last slot, so the
	 * text ends with a space.
	 */
	protected static String formatMessage(String msg, String uri, SecurityMode securityMode) {
		return String.format("%s: %s %s", msg, uri, securityMode == null ? "" : securityMode.toString());
	}

	public ConnectException(String msg, String uri, SecurityMode securityMode) {
		super(formatMessage(msg, uri, securityMode));
		this.uri = uri;
	}

	public ConnectException(String msg, String uri, SecurityMode securityMode, ServiceResultException cause) {
		super(formatMessage(msg, uri, securityMode), cause);
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

}
