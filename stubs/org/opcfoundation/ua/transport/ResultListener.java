// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import org.opcfoundation.ua.common.ServiceResultException;

/**
 * Receives the outcome of an {@link AsyncResult}: exactly one of the two methods is called once.
 */
public interface ResultListener<T> {

	void onCompleted(T result);

	void onError(ServiceResultException error);
}
