package com.galbevo.ua.server;

/**
 * Checked exception that carries only a message, with no cause attached.
 */
public class InvalidTypeNodeException extends Exception {
	/**
	 * @param message the detail message
	 */
	public InvalidTypeNodeException(String message) {
		super(message);
	}
}
