package com.galbevo.ua;

/**
 * An exception for errors related to annotations
 */
public class AnnotationException extends Exception {

  /**
   * Constructor
   *
   * @param message
   */
  public AnnotationException(String message) {
    // Only a message is kept; this exception never carries a cause.
    super(message);
  }

}
