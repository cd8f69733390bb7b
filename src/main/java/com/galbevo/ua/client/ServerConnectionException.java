/*
 * Unchecked connection failure that keeps the server URI and builds its message from text, URI and
 * security mode.
 */
package com.galbevo.ua.client;

import org.opcfoundation.ua.transport.security.SecurityMode;

public class ServerConnectionException extends RuntimeException {
	
	protected final String uri;
	
	protected static String formatMessage(String message,String uri,SecurityMode securityMode) {
		// A null security mode leaves the third field empty, so the message ends with a space.
		return String.format("%s: %s %s",message,uri,securityMode == null ? "" : securityMode.toString());
	}
	
	public ServerConnectionException(String message,String uri,SecurityMode securityMode) {
		super(formatMessage(message,uri,securityMode));
		this.uri = uri;
	}
	
	public String getUri() {
		return uri;
	}
	
}
