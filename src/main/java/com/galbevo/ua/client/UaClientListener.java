package com.galbevo.ua.client;

import org.opcfoundation.ua.application.Session;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.RepublishResponse;

/**
 * These are hooks into session channel creation and the publish cycle.
 */
public interface UaClientListener {

	/**
	 * Called after a channel has been created for a new session.
	 *
	 * @param client
	 *            the client
	 * @param session
	 *            the created session
	 * @throws ConnectException
	 */
	void onAfterCreateSessionChannel(UaClient client, Session session) throws ConnectException;

	void onBeforePublishRequest(UaClient client, PublishRequest request);

	/**
	 * The boolean return gives the listener a say on each publish response; the same applies to
	 * republish responses.
	 */
	boolean validatePublishResponse(UaClient client, PublishResponse response);

	boolean validateRepublishResponse(UaClient client, RepublishResponse response);

}
