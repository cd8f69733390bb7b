// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

/**
 * The result of an operation that completes later. A listener set after completion is notified at
 * once, in the calling thread.
 */
public interface AsyncResult<T> {

	/**
	 * Only setListener is declared in this stub; the stack's AsyncResult also lets the caller wait
	 * for the result and read it.
	 */
	void setListener(ResultListener<T> listener);
}
