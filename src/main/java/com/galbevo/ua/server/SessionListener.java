package com.galbevo.ua.server;

/**
 * Observer for server session events
 */
public interface SessionListener {

	/**
	 * Method called when the session is activated, i.e. the user has been
	 * authenticated and authorized.
	 *
	 * Note: This event never occurs for the internal session, see
	 * {@link Session#INTERNAL_SESSION}
	 *
	 * @param session
	 */
	void onSessionActivated(Session session);

	/**
	 * Method called when the session (re-)creates a continuation point, creates
	 * a new nonce, or if the session diagnostics has been reset, or if the
	 * session locale, subscriptions or channel has changed.
	 *
	 * Note: This event never occurs for the internal session, see
	 * {@link Session#INTERNAL_SESSION}
	 *
	 * @param session
	 */
	void onSessionChanged(Session session);

	/**
	 * Method called when the session is closed.
	 *
	 * Note: This event never occurs for the internal session, see
	 * {@link Session#INTERNAL_SESSION}
	 *
	 * @param session
	 */
	void onSessionClosed(Session session);

}
