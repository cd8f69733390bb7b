/*
 * Unchecked exception wrapping a message and cause, so UaNodeFactory callers need not catch it.
 */
package com.galbevo.ua.nodes;

@SuppressWarnings("serial")
public class UaNodeFactoryException extends RuntimeException {
	public UaNodeFactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
