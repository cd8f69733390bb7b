package com.galbevo.ua.client;

/**
 * Listener for Subscription Alive and Timeout events
 */
public interface SubscriptionAliveListener {
	/**
	 * Received alive.
	 */
	void onAlive(Subscription subscription);

	/**
	 * Subscription timed out
	 */
	void onTimeout(Subscription subscription);
}
