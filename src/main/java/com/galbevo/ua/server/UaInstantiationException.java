/*
 * Unchecked exception carrying a message and, optionally, the exception that made an instantiation
 * fail.
 */
package com.galbevo.ua.server;

public class UaInstantiationException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public UaInstantiationException(final String message) {
    super(message);
  }

  public UaInstantiationException(final String message, final Exception e) {
    super(message, e);
  }
}
