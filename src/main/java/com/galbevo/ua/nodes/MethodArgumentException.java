/*
 * Checked exception carrying only a message, declared by the UaMethod argument getters.
 */
package com.galbevo.ua.nodes;

@SuppressWarnings("serial")
public class MethodArgumentException extends Exception {
	public MethodArgumentException(String message) {
		super(message);
	}
}
