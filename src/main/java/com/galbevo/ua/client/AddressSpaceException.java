/*
 * Checked exception carrying a message and, optionally, its causing exception.
 */
package com.galbevo.ua.client;

public class AddressSpaceException extends Exception {

	public AddressSpaceException(String msg) {
		super(msg);
	}

	public AddressSpaceException(String msg, Exception e) {
		super(msg, e);
	}

}
