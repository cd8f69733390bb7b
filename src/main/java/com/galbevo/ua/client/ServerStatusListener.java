package com.galbevo.ua.client;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.ServerStatusDataType;

/**
 * This listener makes it possible to monitor server Status changes.
 */
public interface ServerStatusListener {

	/**
	 * Notification from the server that it will shut down.
	 * 
	 * @param client
	 *            client which the notification was received from
	 * @param secondsTillShutdown
	 *            number of seconds until the server will shut down
	 * @param reason
	 *            reason for shutting down
	 */
	public void onShutdown(UaClient client, long secondsTillShutdown,
			LocalizedText reason);

	/**
	 * Notification that server changed state
	 * 
	 * @param client
	 *            client which the notification was received from
	 * @param oldState
	 *            old server's state
	 * @param newState
	 *            new server's state
	 */
	public void onStateChange(UaClient client, ServerState oldState,
			ServerState newState);

	/**
	 * Server status changed
	 * 
	 * @param client
	 *            client which the notification was received from
	 * @param status
	 *            server status
	 */
	public void onStatusChange(UaClient client, ServerStatusDataType status);
}
