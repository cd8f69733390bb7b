/*
 * Checked exception for discovery failures, with an optional cause.
 */
package com.galbevo.ua.client;

public class ServerListException extends Exception {

	public ServerListException(String string) {
		super(string);
	}

	public ServerListException(String string, Throwable e) {
		super(string, e);
	}
}
