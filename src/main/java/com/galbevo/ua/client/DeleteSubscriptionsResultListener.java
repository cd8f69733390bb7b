/*
 * Completes a combined asynchronous result for a DeleteSubscriptions request: on failure it
 * forwards the exception, and on success it takes the per-subscription status codes, lets the
 * client reset the removed subscriptions, then publishes the codes.
 */
package com.galbevo.ua.client;

import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.DeleteSubscriptionsResponse;
import org.opcfoundation.ua.transport.ResultListener;
import org.opcfoundation.ua.transport.impl.AsyncResultImpl;

final class DeleteSubscriptionsResultListener implements
		ResultListener<ServiceResponse> {
	private UaClient client;
	private Subscription[] subscriptions;
	private AsyncResultImpl result;

	/**
	 * @param client
	 * @param subscriptions
	 * @param combinedResult
	 */
	DeleteSubscriptionsResultListener(UaClient client, Subscription[] subscriptions, AsyncResultImpl combinedResult) {
		this.client = client;
		this.subscriptions = subscriptions;
		result = combinedResult;
	}
	@Override
	public final void onError(ServiceResultException e) {
		// Propagate error
		result.setError(e);
	}
	@Override
	public final void onCompleted(ServiceResponse response) {
		StatusCode[] results = ((DeleteSubscriptionsResponse) response).getResults();
		// Runs before setResult so that the client's subscription state is already updated when
		// anyone waiting on the combined result sees the codes.
		client.resetSubscriptionsAfterRemove(subscriptions, results);
		result.setResult(results);
	}
}
