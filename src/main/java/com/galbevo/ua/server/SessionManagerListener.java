package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.core.UserIdentityToken;

/**
 * Observer for server SessionManager interface
 */
public interface SessionManagerListener {

	/**
	 * Method called by {@link SessionManager} when a client is to be
	 * authenticated.
	 *
	 * If the client log in fails, an exception may be thrown.
	 *
	 * @param session
	 * @param userIdentity
	 * @return false if this method is not to be able to verify the identity,
	 *         otherwise true. The method call may have no effect, if the user
	 *         identity cannot be verified.
	 * @throws StatusException
	 *             if the identity provided is not valid.
	 */
	public boolean onActivateSession(Session session,
			ServerUserIdentity userIdentity) throws StatusException;

	/**
	 * Method called by {@link SessionManager} when session activation fails.
	 * Note, that no session is always associated when an activation fails.
	 *
	 * @param session
	 * @param userIdentityToken
	 * @param e
	 */
	public void onActivateSessionError(Session session,
			UserIdentityToken userIdentityToken, Exception e);

	/**
	 * Method called by {@link SessionManager} when a session has been
	 * activated.
	 *
	 * @param session
	 */
	public void onAfterActivateSession(Session session);

	/**
	 * Method called by {@link SessionManager} when another client is activating
	 * a session, which was originally created by the client associated with
	 * this session.
	 *
	 * @param session
	 */
	public void onCancelSession(Session session);

	/**
	 * Method called by {@link SessionManager} when the session is closed,
	 * either by a client request or due to timeout.
	 *
	 * @param session
	 * @param timeout
	 *            true if the session was closed due to timeout
	 */
	public void onCloseSession(Session session, boolean timeout);

	/**
	 * Method called by {@link SessionManager} when a client attempts to create
	 * a new (non yet active) session.
	 *
	 * @param session
	 * @throws StatusException
	 *             if the session may not be created.
	 */
	public void onCreateSession(Session session) throws StatusException;
}
