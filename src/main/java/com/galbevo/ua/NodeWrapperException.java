/*
 * Checked exception for failed node wrapping, optionally carrying the underlying cause.
 */
package com.galbevo.ua;

public class NodeWrapperException extends Exception {

    public NodeWrapperException(String message) {
        super(message);
    }

    public NodeWrapperException(String message, Exception cause) {
        super(message, cause);
    }

}
