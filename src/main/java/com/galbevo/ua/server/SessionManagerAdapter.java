package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.core.UserIdentityToken;

/**
 * A no-operation implementation of the {@link SessionManagerListener}
 */
public class SessionManagerAdapter implements SessionManagerListener {

	/**
	 * Always allows the logon of the user
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onActivateSession(com.galbevo.ua.server.Session,
	 *      com.galbevo.ua.server.ServerUserIdentity)
	 */
	@Override
	public boolean onActivateSession(Session session,
			ServerUserIdentity userIdentity) throws StatusException {
		// Returning true accepts every user identity without any check, including anonymous and
		// null identities. Subclasses that need authentication override this and either return
		// false or throw a StatusException to reject the logon. All other callbacks in this
		// adapter do nothing.
		return true;
	}

	/**
	 * Does nothing
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onActivateSessionError(com.galbevo.ua.server.Session,
	 *      org.opcfoundation.ua.core.UserIdentityToken, java.lang.Exception)
	 */
	@Override
	public void onActivateSessionError(Session session,
			UserIdentityToken userIdentityToken, Exception e) {
	}

	/**
	 * Does nothing
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onAfterActivateSession(com.galbevo.ua.server.Session)
	 */
	@Override
	public void onAfterActivateSession(Session session) {
	}

	/**
	 * Does nothing
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onCancelSession(com.galbevo.ua.server.Session)
	 */
	@Override
	public void onCancelSession(Session session) {
	}

	/**
	 * Does nothing
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onCloseSession(com.galbevo.ua.server.Session,
	 *      boolean)
	 */
	@Override
	public void onCloseSession(Session session, boolean timeout) {
	}

	/**
	 * Does nothing
	 *
	 * @see com.galbevo.ua.server.SessionManagerListener#onCreateSession(com.galbevo.ua.server.Session)
	 */
	@Override
	public void onCreateSession(Session session) throws StatusException {
	}

}
