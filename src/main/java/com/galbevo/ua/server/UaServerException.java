/*
 * Checked exception thrown by the UaServer API. The constructors carry a message alone, or a
 * message together with the cause of the failure.
 */
package com.galbevo.ua.server;

/**
 * Checked exception for failures of the UaServer API (initialisation, start, endpoints, discovery
 * registration). The cause, when given, is the exception that made the operation fail.
 */
public class UaServerException extends Exception {
	private static final long serialVersionUID = 1L;

	public UaServerException(final String message) {
		super(message);
	}

	public UaServerException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
