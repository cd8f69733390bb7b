/*
 * Keeps the server's sessions in a concurrent map keyed by authentication token and drives each
 * session through create, activate, cancel and close. Registered listeners are told of each step;
 * they can reject creation or activation. Creation checks the client certificate and revises the
 * timeout before the session is stored. Activation verifies the client's application signature
 * over the server certificate and nonce, then builds and checks the user identity. A daemon timer,
 * started by start and stopped by close, closes idle sessions every second; getSession also closes
 * them when found. Every close goes through one private path that removes the map entry first,
 * then updates the diagnostics counters.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.SecureIdentityException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.types.opcua.server.ServerDiagnosticsSummaryTypeNode;
import com.galbevo.ua.types.opcua.server.ServerDiagnosticsTypeNode;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.IssuedIdentityToken;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.SignatureData;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserNameIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.core.X509IdentityToken;
import org.opcfoundation.ua.transport.ServerSecureChannel;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.PrivKey;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the sessions of the server: creates, activates, cancels and closes them, and closes the
 * sessions that time out. The sessions are kept by their authentication token, which the clients
 * send in the header of every request.
 *
 * @see Session
 * @see SessionManagerListener
 */
public class SessionManager extends ServiceManagerBase {
	static Logger logger = LoggerFactory.getLogger(SessionManager.class);

	/**
	 * The longest session timeout the server grants, 1 hour. It is also granted to clients that
	 * request no timeout (0 or less).
	 */
	private static final double maxSessionTimeout = 60 * 60 * 1000;

	/**
	 * Interval in ms of the check for timed out sessions.
	 */
	private static final long timeoutCheckPeriod = 1000;

	/**
	 * Returns first followed by second, for example the server certificate followed by the nonce
	 * that the client signs. A null part counts as empty.
	 */
	private static byte[] concat(byte[] first, byte[] second) {
		// For example, a 3-byte first part and a 2-byte second part give a 5-byte array, with the
		// second part copied from offset 3.
		final int l1 = first == null ? 0 : first.length;
		final int l2 = second == null ? 0 : second.length;
		final byte[] result = new byte[l1 + l2];
		if (l1 > 0) {
			System.arraycopy(first, 0, result, 0, l1);
		}
		if (l2 > 0) {
			System.arraycopy(second, 0, result, l1, l2);
		}
		return result;
	}

	/**
	 * Verifies the signature with the public key of the certificate, using the JCE algorithm of the
	 * security algorithm.
	 */
	private static boolean verifySignature(SecurityAlgorithm algorithm, Cert certificate, byte[] data,
			byte[] signature) throws GeneralSecurityException {
		// A provider without the named transformation throws NoSuchAlgorithmException, a
		// GeneralSecurityException, which callers turn into a Bad_...SignatureInvalid status.
		final Signature verifier = Signature.getInstance(algorithm.getTransformation());
		verifier.initVerify(certificate.getCertificate().getPublicKey());
		verifier.update(data);
		return verifier.verify(signature);
	}

	/**
	 * Verifies the signature of an X509 user identity token: the client signs the server
	 * certificate followed by the last server nonce with the private key of the user certificate.
	 * The algorithm is the asymmetric signature algorithm of the security policy; for a policy
	 * without one (None), the algorithm named in the signature is used.
	 *
	 * @param userTokenSignature
	 *            the signature sent by the client
	 * @param serverIdentity
	 *            the identity of the server, whose certificate was signed
	 * @param serverNonce
	 *            the server nonce that was signed
	 * @param securityPolicy
	 *            the security policy of the user token
	 * @param tokenCertificate
	 *            the DER encoded certificate of the user
	 * @throws ServiceResultException
	 *             if the signature is missing or does not match
	 */
	static void verifyUserTokenSignature(SignatureData userTokenSignature, ApplicationIdentity serverIdentity,
			byte[] serverNonce, SecurityPolicy securityPolicy, byte[] tokenCertificate)
					throws ServiceResultException {
		// An empty signature array counts as missing, just like a null one.
		if ((userTokenSignature == null) || (userTokenSignature.getSignature() == null)
				|| (userTokenSignature.getSignature().length == 0)) {
			throw new ServiceResultException(StatusCodes.Bad_UserSignatureInvalid, "UserTokenSignature missing");
		}
		// The policy's algorithm takes precedence; the URI named in the signature is used only
		// when the policy is null or has no asymmetric signature algorithm.
		SecurityAlgorithm algorithm = securityPolicy == null ? null : securityPolicy
				.getAsymmetricSignatureAlgorithm();
		if (algorithm == null) {
			algorithm = userTokenSignature.getAlgorithm() == null ? null : SecurityAlgorithm
					.valueOfUri(userTokenSignature.getAlgorithm());
		}
		// Reached when neither the policy nor the signature yields an algorithm.
		if (algorithm == null) {
			throw new ServiceResultException(StatusCodes.Bad_SecurityPolicyRejected,
					"No signature algorithm for the UserTokenSignature");
		}
		final Cert certificate;
		try {
			// Any decoding failure of the user certificate becomes Bad_CertificateInvalid.
			certificate = new Cert(tokenCertificate);
		} catch (final Exception e) {
			throw new ServiceResultException(StatusCodes.Bad_CertificateInvalid, e);
		}
		// The signed data has the same layout as the client application signature: the server
		// certificate encoding, then the nonce.
		final byte[] data = concat(serverIdentity.getCertificate().getEncoded(), serverNonce);
		try {
			// A mismatch and a failure inside the crypto library both give
			// Bad_UserSignatureInvalid, so the caller sees the same status for either.
			if (!verifySignature(algorithm, certificate, data, userTokenSignature.getSignature())) {
				throw new ServiceResultException(StatusCodes.Bad_UserSignatureInvalid,
						"UserTokenSignature does not match");
			}
		} catch (final GeneralSecurityException e) {
			throw new ServiceResultException(StatusCodes.Bad_UserSignatureInvalid, e);
		}
	}

	/**
	 * Copy-on-write: each fire loop iterates a snapshot, so adding or removing a listener during a
	 * notification does not affect the current round.
	 */
	private final List<SessionManagerListener> listeners = new CopyOnWriteArrayList<SessionManagerListener>();

	/**
	 * Volatile so isRunning sees changes made by start and close on other threads.
	 */
	private volatile boolean running = false;

	/**
	 * The sessions by their authentication token.
	 */
	private final Map<NodeId, Session> sessions = new ConcurrentHashMap<NodeId, Session>();

	/**
	 * Guarded by this object's monitor: it is set in the synchronized start and cleared in the
	 * synchronized block of close. It is null while not started.
	 */
	private Timer timeoutTimer;

	/**
	 * The manager is created before the address space, so the constructor does not touch it.
	 */
	public SessionManager(UaServer server) {
		super(server);
	}

	/**
	 * Adds a listener to the session events. Duplicates are ignored.
	 */
	public void addListener(SessionManagerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Activates a session: verifies the client signature (unless the channel is not secured),
	 * establishes the user identity from the token and asks the listeners to accept it.
	 *
	 * @return the activated session
	 * @throws ServiceException
	 *             if the session is unknown, the signature is invalid or the identity is rejected
	 */
	public Session activateSession(ServerSecureChannel channel, NodeId authenticationToken,
			UserIdentityToken userIdentityToken, SignatureData clientSignature,
			SignedSoftwareCertificate[] clientSoftwareCertificates, SignatureData userTokenSignature,
			String[] localeIds) throws ServiceException {
		// Stays null if getSession fails, so error listeners may get a null session.
		Session session = null;
		try {
			// This may itself close a timed-out session and throw Bad_SessionIdInvalid.
			session = getSession(authenticationToken);
			// The application signature is checked before the user token, so a wrong client
			// signature fails before any identity is built.
			verifyClientSignature(session, channel, clientSignature);
			final ServerUserIdentity userIdentity = createUserIdentity(session, channel, userIdentityToken,
					userTokenSignature);
			// A rejection is thrown inside the try, so the error listeners below are notified of
			// it too.
			if (!fireActivateSession(session, userIdentity)) {
				throw new ServiceException("User identity rejected: " + userIdentity,
						StatusCodes.Bad_IdentityTokenRejected);
			}
			// A session may be activated again on a new channel (reconnect).
			session.setChannel(channel);
			// The channel and locales are changed only after every check and listener has
			// accepted; a failed activation leaves them as they were.
			if (localeIds != null) {
				session.setLocaleIds(localeIds);
			}
			session.activate(userIdentity);
		} catch (final ServiceException e) {
			fireActivateSessionError(session, userIdentityToken, e);
			throw e;
		} catch (final StatusException e) {
			fireActivateSessionError(session, userIdentityToken, e);
			throw new ServiceException(e.getMessage(), e.getStatusCode(), e.getDiagnosticInfo(), e);
		}
		logger.debug("activateSession: session={}", session);
		// Runs outside the try; listener failures here are only logged and never fail the
		// activation.
		fireAfterActivateSession(session);
		return session;
	}

	/**
	 * Cancels the outstanding requests of the session.
	 */
	public void cancelSession(NodeId authenticationToken) throws ServiceException {
		final Session session = getSession(authenticationToken);
		// Listeners are told only after the session has cancelled its requests. A listener's
		// RuntimeException is logged, and the remaining listeners are still called.
		session.cancel();
		for (final SessionManagerListener l : listeners) {
			try {
				l.onCancelSession(session);
			} catch (final RuntimeException e) {
				logger.warn("Exception in SessionManagerListener.onCancelSession", e);
			}
		}
	}

	/**
	 * Stops the manager and closes all sessions.
	 */
	public void close() {
		logger.debug("close");
		// Cleared first so isRunning is false while sessions are being closed.
		running = false;
		synchronized (this) {
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
				timeoutTimer = null;
			}
		}
		for (final Session session : sessions.values()) {
			// ConcurrentHashMap iteration tolerates closeSession removing entries during the loop.
			// Every session is closed with its subscriptions deleted, and none is counted as a
			// timeout.
			closeSession(session, true, false);
		}
	}

	/**
	 * Closes the session.
	 *
	 * @param deleteSubscriptions
	 *            whether the subscriptions of the session are deleted too; null means false
	 */
	public void closeSession(NodeId authenticationToken, Boolean deleteSubscriptions) throws ServiceException {
		final Session session = getSession(authenticationToken);
		closeSession(session, Boolean.TRUE.equals(deleteSubscriptions), false);
	}

	/**
	 * Creates a new, not yet active session for the client. The requested timeout is revised to at
	 * most one hour.
	 *
	 * @return the new session
	 * @throws ServiceException
	 *             if the client certificate is invalid or a listener rejects the session
	 */
	public Session createSession(ServerSecureChannel channel, byte[] clientCertificate,
			ApplicationDescription clientDescription, UnsignedInteger maxResponseMessageSize,
			Double requestedSessionTimeout, String sessionName) throws ServiceException {
		Cert clientCert = null;
		// An empty array is treated like no certificate at all.
		if ((clientCertificate != null) && (clientCertificate.length > 0)) {
			try {
				clientCert = new Cert(clientCertificate);
			} catch (final Exception e) {
				throw new ServiceException("Invalid client certificate", StatusCodes.Bad_CertificateInvalid);
			}
		} else if (!MessageSecurityMode.None.equals(channel.getMessageSecurityMode())) {
			throw new ServiceException("Client certificate required on a secure channel",
					StatusCodes.Bad_CertificateInvalid);
		}
		// Only the client's public certificate is known, so the identity is built without a
		// private key.
		final ApplicationIdentity clientIdentity = new ApplicationIdentity(clientCert, (PrivKey) null);
		clientIdentity.setApplicationDescription(clientDescription);

		final Session session;
		try {
			// Any runtime failure while constructing the session is reported as
			// Bad_UnexpectedError.
			session = new Session(this, clientIdentity, sessionName);
		} catch (final RuntimeException e) {
			logger.error("Could not create session", e);
			throw new ServiceException("Could not create session: " + e.getMessage(),
					StatusCodes.Bad_UnexpectedError);
		}
		session.setChannel(channel);
		// For example, a request of 30000 ms is kept, while 7200000 ms or 0 becomes 3600000 ms.
		session.setSessionTimeout(reviseSessionTimeout(requestedSessionTimeout));
		session.setMaxResponseMessageSize(maxResponseMessageSize == null ? UnsignedInteger.ZERO
				: maxResponseMessageSize);
		try {
			// The first listener that throws stops the loop, so later listeners never see the
			// session. It is not yet in the map, so getSession cannot return it.
			for (final SessionManagerListener l : listeners) {
				l.onCreateSession(session);
			}
		} catch (final StatusException e) {
			// The rejected session is discarded together with its diagnostics node.
			session.close(true);
			throw new ServiceException(e.getMessage(), e.getStatusCode(), e.getDiagnosticInfo(), e);
		}
		// The session is stored only after every listener accepted. Diagnostics come after the
		// put, so the current session count includes it.
		sessions.put(session.getAuthenticationToken(), session);
		addSessionDiagnostics(session);
		logger.debug("createSession: session={}", session);
		return session;
	}

	/**
	 * @return the identity of the server application
	 */
	public ApplicationIdentity getApplicationIdentity() {
		return getServer().getApplicationIdentity();
	}

	/**
	 * @return the endpoints of the server
	 */
	public EndpointDescription[] getEndpoints() {
		return getServer().getEndpoints();
	}

	/**
	 * @return the maximum number of browse continuation points per session, 0 for no limit
	 */
	public int getMaxBrowseContinuationPoints() {
		try {
			// Any runtime failure while reading the capabilities node also yields 0, the value
			// meaning no limit.
			final UnsignedShort n = getServer().getNodeManagerRoot().getServerData().getServerCapabilitiesNode()
					.getMaxBrowseContinuationPoints();
			// Example: an unset property (null) gives 0, and a value of 10 gives 10.
			return n == null ? 0 : n.intValue();
		} catch (final RuntimeException e) {
			return 0;
		}
	}

	/**
	 * @return the maximum number of history continuation points per session, 0 for no limit
	 */
	public int getMaxHistoryContinuationPoints() {
		try {
			final UnsignedShort n = getServer().getNodeManagerRoot().getServerData().getServerCapabilitiesNode()
					.getMaxHistoryContinuationPoints();
			// The same rules as for browse continuation points apply: null or a runtime failure
			// gives 0.
			return n == null ? 0 : n.intValue();
		} catch (final RuntimeException e) {
			return 0;
		}
	}

	/**
	 * @return the maximum size of a request message, 0 for no limit
	 */
	public UnsignedInteger getMaxRequestMessageSize() {
		// Always zero, so no request size limit is reported.
		return UnsignedInteger.ZERO;
	}

	/**
	 * @return the ServerDiagnostics node of the server
	 */
	public ServerDiagnosticsTypeNode getServerDiagnostics() {
		return getNodeManagerTable().getNodeManagerRoot().getServerData().getServerDiagnosticsNode();
	}

	/**
	 * Returns the session with the given authentication token. A session that has timed out is
	 * closed here.
	 *
	 * @throws ServiceException
	 *             Bad_SessionIdInvalid, if no such session exists
	 */
	public Session getSession(NodeId authenticationToken) throws ServiceException {
		// A null token and an unknown token both give Bad_SessionIdInvalid.
		if (NodeId.isNull(authenticationToken)) {
			throw new ServiceException(StatusCodes.Bad_SessionIdInvalid);
		}
		final Session session = sessions.get(authenticationToken);
		if (session == null) {
			throw new ServiceException(StatusCodes.Bad_SessionIdInvalid);
		}
		// Checked here as well as by the timer, so a timed-out session is refused even between the
		// one-second checks. It is closed with subscriptions deleted and counted as a timeout.
		if (session.isTimeout()) {
			closeSession(session, true, true);
			throw new ServiceException(StatusCodes.Bad_SessionIdInvalid);
		}
		return session;
	}

	/**
	 * @return true after start and until close
	 */
	public boolean isRunning() {
		return running;
	}

	public void removeListener(SessionManagerListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Starts the manager and the check for timed out sessions.
	 */
	public synchronized void start() throws StatusException {
		// A repeated start keeps the existing timer. The daemon flag keeps the timer thread from
		// holding the JVM open. The first check runs after one period, then once every period.
		if (timeoutTimer == null) {
			timeoutTimer = new Timer("SessionTimeoutTimer", true);
			timeoutTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					closeTimedOutSessions();
				}
			}, timeoutCheckPeriod, timeoutCheckPeriod);
		}
		// Set after the timer exists, so a running manager always has its timeout check scheduled.
		running = true;
		logger.debug("started");
	}

	/**
	 * Adds the diagnostics node of the session to the SessionsDiagnosticsSummary and updates the
	 * session counters. A failure is only logged.
	 */
	private void addSessionDiagnostics(Session session) {
		try {
			final ServerDiagnosticsTypeNode serverDiagnostics = getServerDiagnostics();
			serverDiagnostics.getSessionsDiagnosticsSummaryNode().addSession(session);
			final ServerDiagnosticsSummaryTypeNode summary = serverDiagnostics.getServerDiagnosticsSummaryNode();
			// The cumulated count only ever grows. The current count is read from the map, which
			// already holds the new session.
			summary.incCumulatedSessionCount();
			summary.setCurrentSessionCount(sessions.size());
		} catch (final RuntimeException e) {
			logger.warn("Could not add session diagnostics", e);
		}
	}

	/**
	 * The listeners close the session in order: the session is first removed from the table, so
	 * it is closed only once.
	 */
	private void closeSession(Session session, boolean deleteSubscriptions, boolean timeout) {
		// Only the caller whose remove succeeds goes on. A session closed at the same moment by
		// close, getSession and the timer is therefore notified and counted once.
		if (sessions.remove(session.getAuthenticationToken()) == null) {
			return;
		}
		logger.debug("closeSession: session={} deleteSubscriptions={} timeout={}", session, deleteSubscriptions,
				timeout);
		// Listeners run in registration order. A RuntimeException is logged and does not stop the
		// close.
		for (final SessionManagerListener l : listeners) {
			try {
				l.onCloseSession(session, deleteSubscriptions);
			} catch (final RuntimeException e) {
				logger.warn("Exception in SessionManagerListener.onCloseSession", e);
			}
		}
		// Runs after the map removal, so the current session count no longer includes this
		// session.
		removeSessionDiagnostics(session, timeout);
		// The session is deactivated only after all listeners and the diagnostics update have run.
		session.deactivate();
		session.close(false);
	}

	/**
	 * Runs on the timer thread. Each session is guarded separately because an exception escaping a
	 * TimerTask would end the Timer thread and stop all later checks.
	 */
	private void closeTimedOutSessions() {
		for (final Session session : sessions.values()) {
			try {
				if (session.isTimeout()) {
					logger.info("Session timed out: {}", session);
					closeSession(session, true, true);
				}
			} catch (final RuntimeException e) {
				logger.warn("Could not close timed out session " + session, e);
			}
		}
	}

	/**
	 * Builds the user identity of the token. The security policy of the token's UserTokenPolicy
	 * applies when it defines one, otherwise that of the channel. The token type must be one the
	 * server accepts.
	 */
	private ServerUserIdentity createUserIdentity(Session session, ServerSecureChannel channel,
			UserIdentityToken userIdentityToken, SignatureData userTokenSignature) throws ServiceException {
		final UserTokenPolicy policy = findUserTokenPolicy(userIdentityToken);
		// A token whose policy id matches no server policy ends here.
		if (policy == null) {
			throw new ServiceException("No UserTokenPolicy for the identity token",
					StatusCodes.Bad_IdentityTokenInvalid);
		}
		SecurityPolicy securityPolicy = channel.getSecurityPolicy();
		final String policyUri = policy.getSecurityPolicyUri();
		// A non-empty policy URI on the token's UserTokenPolicy replaces the channel's policy. An
		// unknown URI fails with the status of the ServiceResultException.
		if ((policyUri != null) && !policyUri.isEmpty()) {
			try {
				securityPolicy = SecurityPolicy.getSecurityPolicy(policyUri);
			} catch (final ServiceResultException e) {
				throw new ServiceException(e);
			}
		}
		if (userIdentityToken instanceof X509IdentityToken) {
			// Certificate tokens must always carry a signature, whatever the channel security.
			if (userTokenSignature == null) {
				throw new ServiceException("UserTokenSignature missing", StatusCodes.Bad_IdentityTokenInvalid);
			}
			if ((securityPolicy == null) || (securityPolicy.getAsymmetricSignatureAlgorithm() == null)) {
				// Without a policy that signs, the algorithm named in the signature decides.
				securityPolicy = null;
				// The first policy whose signature algorithm URI equals the signature's algorithm
				// wins. A null algorithm in the signature matches none, so it ends in the error
				// below.
				for (final SecurityPolicy p : SecurityPolicy.values()) {
					if ((p.getAsymmetricSignatureAlgorithm() != null)
							&& p.getAsymmetricSignatureAlgorithm().getUri().equals(userTokenSignature.getAlgorithm())) {
						securityPolicy = p;
						break;
					}
				}
				if (securityPolicy == null) {
					throw new ServiceException("Unknown UserTokenSignature algorithm",
							StatusCodes.Bad_IdentityTokenInvalid);
				}
			}
		}
		final ServerUserIdentity userIdentity;
		try {
			// The password and the user signature are bound to the last nonce sent to the client.
			userIdentity = new ServerUserIdentity(this, userIdentityToken, userTokenSignature,
					getApplicationIdentity(), session.getServerNonce(), securityPolicy);
		} catch (final SecureIdentityException e) {
			// The status is chosen in order: the exception's own code, then the code of a
			// ServiceResultException cause, then Bad_IdentityTokenInvalid.
			UnsignedInteger code = e.getStatusCode();
			if ((code == null) && (e.getCause() instanceof ServiceResultException)) {
				// For example a user signature that does not match
				code = ((ServiceResultException) e.getCause()).getStatusCode().getValue();
			}
			if (code == null) {
				code = StatusCodes.Bad_IdentityTokenInvalid;
			}
			throw new ServiceException(e.getMessage(), new StatusCode(code), null, e);
		}
		// The policy is matched again against the identity that was built. For example, a UserName
		// token sent with the policy id of an Anonymous policy is refused here.
		if (!policy.getTokenType().equals(userIdentity.getType())) {
			throw new ServiceException("Identity token does not match its UserTokenPolicy",
					StatusCodes.Bad_IdentityTokenInvalid);
		}
		return userIdentity;
	}

	/**
	 * Finds the server's UserTokenPolicy of the token: by the policy id of the token, or when it
	 * has none, by the kind of token (no token means Anonymous).
	 */
	private UserTokenPolicy findUserTokenPolicy(UserIdentityToken token) {
		final UserTokenPolicy[] policies = getServer().getUserTokenPolicies();
		final String policyId = token == null ? null : token.getPolicyId();
		// A non-empty policy id must match exactly; there is no fallback to matching by token
		// type.
		if ((policyId != null) && !policyId.isEmpty()) {
			for (final UserTokenPolicy p : policies) {
				if (policyId.equals(p.getPolicyId())) {
					return p;
				}
			}
			return null;
		}
		final UserTokenType type;
		if (token instanceof UserNameIdentityToken) {
			type = UserTokenType.UserName;
		} else if (token instanceof X509IdentityToken) {
			type = UserTokenType.Certificate;
		} else if (token instanceof IssuedIdentityToken) {
			type = UserTokenType.IssuedToken;
		} else {
			// A null token and any unlisted token class both fall back to Anonymous.
			type = UserTokenType.Anonymous;
		}
		// The first policy in the server's array with a matching type is used.
		for (final UserTokenPolicy p : policies) {
			if (type.equals(p.getTokenType())) {
				return p;
			}
		}
		return null;
	}

	/**
	 * @return false as soon as one listener does not accept the identity
	 */
	private boolean fireActivateSession(Session session, ServerUserIdentity userIdentity) throws StatusException {
		for (final SessionManagerListener l : listeners) {
			// The first false ends the loop, so later listeners are not asked. A StatusException
			// from a listener propagates to activateSession.
			if (!l.onActivateSession(session, userIdentity)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The session is null when activation failed before it was looked up.
	 */
	private void fireActivateSessionError(Session session, UserIdentityToken userIdentityToken, Exception e) {
		for (final SessionManagerListener l : listeners) {
			try {
				// Every listener is notified even if one throws; its RuntimeException is only
				// logged.
				l.onActivateSessionError(session, userIdentityToken, e);
			} catch (final RuntimeException re) {
				logger.warn("Exception in SessionManagerListener.onActivateSessionError", re);
			}
		}
	}

	private void fireAfterActivateSession(Session session) {
		for (final SessionManagerListener l : listeners) {
			try {
				l.onAfterActivateSession(session);
			} catch (final RuntimeException e) {
				logger.warn("Exception in SessionManagerListener.onAfterActivateSession", e);
			}
		}
	}

	/**
	 * Removes the diagnostics node of the session from the SessionsDiagnosticsSummary and updates
	 * the session counters. A failure is only logged.
	 */
	private void removeSessionDiagnostics(Session session, boolean timeout) {
		try {
			final ServerDiagnosticsTypeNode serverDiagnostics = getServerDiagnostics();
			serverDiagnostics.getSessionsDiagnosticsSummaryNode().removeSession(session);
			final ServerDiagnosticsSummaryTypeNode summary = serverDiagnostics.getServerDiagnosticsSummaryNode();
			// This runs after the map removal, so the size already excludes the closed session.
			summary.setCurrentSessionCount(sessions.size());
			// Only closes by the timer or by getSession pass true here.
			if (timeout) {
				summary.incSessionTimeoutCount();
			}
		} catch (final RuntimeException e) {
			logger.warn("Could not remove session diagnostics", e);
		}
	}

	/**
	 * A timeout of 0 or less, or none, gets the maximum; a longer one is cut to the maximum.
	 */
	private static double reviseSessionTimeout(Double requestedSessionTimeout) {
		// For example, null, 0 and -5 all give 3600000. So does 7200000, while 45000 stays 45000.
		if ((requestedSessionTimeout == null) || (requestedSessionTimeout <= 0)
				|| (requestedSessionTimeout > maxSessionTimeout)) {
			return maxSessionTimeout;
		}
		return requestedSessionTimeout;
	}

	/**
	 * On a channel that signs, the client must sign the server certificate followed by the last
	 * server nonce with the private key of its application certificate.
	 */
	private void verifyClientSignature(Session session, ServerSecureChannel channel, SignatureData clientSignature)
			throws ServiceException {
		// Both Sign and SignAndEncrypt modes require the signature; only None skips it.
		if (MessageSecurityMode.None.equals(channel.getMessageSecurityMode())) {
			return;
		}
		final Cert clientCertificate = session.getClientIdentity().getCertificate();
		// The algorithm is always taken from the channel's policy, never from the algorithm named
		// in the signature.
		final SecurityAlgorithm algorithm = channel.getSecurityPolicy().getAsymmetricSignatureAlgorithm();
		if ((clientCertificate == null) || (algorithm == null) || (clientSignature == null)
				|| (clientSignature.getSignature() == null)) {
			throw new ServiceException("Client signature missing", StatusCodes.Bad_ApplicationSignatureInvalid);
		}
		// The server nonce is read from the session, so the signature must be made over the nonce
		// the client was last sent.
		final byte[] data = concat(getApplicationIdentity().getCertificate().getEncoded(), session.getServerNonce());
		try {
			if (!verifySignature(algorithm, clientCertificate, data, clientSignature.getSignature())) {
				throw new ServiceException("Client signature does not match",
						StatusCodes.Bad_ApplicationSignatureInvalid);
			}
		} catch (final GeneralSecurityException e) {
			// Crypto failures get the same status as a mismatch; only the message tells them
			// apart.
			throw new ServiceException("Client signature cannot be verified: " + e.getMessage(),
					StatusCodes.Bad_ApplicationSignatureInvalid);
		}
	}
}
