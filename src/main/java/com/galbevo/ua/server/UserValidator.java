package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;

import org.opcfoundation.ua.core.UserIdentityToken;

/**
 * Validates the user identities of the sessions, when they are activated.
 *
 * @see UaServer#setUserValidator(UserValidator)
 */
public interface UserValidator {

	/**
	 * Called when a session is being activated with the given user identity.
	 *
	 * @param session
	 *            the session being activated
	 * @param userIdentity
	 *            the identity of the user
	 * @return true if the user is accepted, false if the identity is rejected
	 * @throws StatusException
	 *             to reject the identity with a specific status
	 */
	public boolean onValidate(Session session, ServerUserIdentity userIdentity)
			throws StatusException;

	/**
	 * Called when the activation of a session fails.
	 *
	 * @param session
	 *            the session, which may be null if it was not found
	 * @param userIdentityToken
	 *            the token received from the client
	 * @param exception
	 *            the failure
	 */
	public void onValidationError(Session session,
			UserIdentityToken userIdentityToken, Exception exception);
}
