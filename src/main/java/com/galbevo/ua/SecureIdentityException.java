/*
 * Checked exception for failures while loading identities or during asymmetric encryption and
 * decryption, optionally carrying an OPC UA status code. The two constructors without a code leave
 * it null, so callers of getStatusCode must handle null.
 */
package com.galbevo.ua;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class SecureIdentityException extends Exception {

	private final UnsignedInteger statusCode;

	public SecureIdentityException(String message) {
		super(message);
		statusCode = null;
	}

	public SecureIdentityException(String message, Throwable e) {
		super(message, e);
		statusCode = null;
	}

	public SecureIdentityException(final String message,
			UnsignedInteger statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public SecureIdentityException(final String message,
			UnsignedInteger statusCode, final Throwable e) {
		super(message, e);
		this.statusCode = statusCode;
	}

	public UnsignedInteger getStatusCode() {
		return statusCode;
	}

}
