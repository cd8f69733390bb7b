// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.impl;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.AsyncResult;
import org.opcfoundation.ua.transport.ResultListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An AsyncResult completed by setResult or setError. Only the first completion counts. The
 * listener is called once, in the completing thread, or at once in setListener if the result is
 * already there.
 */
public class AsyncResultImpl<T> implements AsyncResult<T> {

	private static final Logger logger = LoggerFactory.getLogger(AsyncResultImpl.class);

	private boolean done;
	private T result;
	private ServiceResultException error;
	private ResultListener<T> listener;

	public AsyncResultImpl() {
	}

	public void setResult(T result) {
		ResultListener<T> l;
		synchronized (this) {
			if (done)
				return;
			this.result = result;
			done = true;
			l = listener;
			listener = null;
			notifyAll();
		}
		if (l != null)
			fire(l);
	}

	public void setError(ServiceResultException error) {
		ResultListener<T> l;
		synchronized (this) {
			if (done)
				return;
			this.error = error;
			done = true;
			l = listener;
			listener = null;
			notifyAll();
		}
		if (l != null)
			fire(l);
	}

	@Override
	public void setListener(ResultListener<T> listener) {
		synchronized (this) {
			if (!done) {
				this.listener = listener;
				return;
			}
		}
		if (listener != null)
			fire(listener);
	}

	/**
	 * Waits for the result.
	 *
	 * @param timeoutMillis the longest wait; 0 or less waits without limit
	 * @return the result
	 * @throws ServiceResultException the error the operation completed with, or Bad_Timeout
	 */
	public T waitForResult(long timeoutMillis) throws ServiceResultException {
		synchronized (this) {
			final long deadline = System.currentTimeMillis() + timeoutMillis;
			while (!done) {
				long wait = timeoutMillis <= 0 ? 0 : deadline - System.currentTimeMillis();
				if (timeoutMillis > 0 && wait <= 0)
					throw new ServiceResultException(StatusCodes.Bad_Timeout,
							"No response within " + timeoutMillis + " ms");
				try {
					wait(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new ServiceResultException(StatusCodes.Bad_Timeout, e);
				}
			}
			if (error != null)
				throw error;
			return result;
		}
	}

	private void fire(ResultListener<T> l) {
		try {
			if (error != null)
				l.onError(error);
			else
				l.onCompleted(result);
		} catch (RuntimeException e) {
			logger.warn("ResultListener failed", e);
		}
	}
}
