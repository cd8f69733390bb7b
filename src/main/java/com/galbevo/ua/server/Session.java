/*
 * Keeps the server-side state of one client session and mirrors most of it into a diagnostics
 * object that the constructor creates in the server's address space. The session manager
 * constructs it, then attaches a channel, sets the timeout and locales, and activates it. After
 * that, recordRequest and recordResponse update the diagnostics counters, using names derived from
 * the request and response class names. Browse and history paging state sits in two maps with ids
 * from one shared counter; the client gets those ids back as 8-byte tokens. Registered listeners
 * hear about activation, changes and close, and close deletes the diagnostics node and drops every
 * listener.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.types.opcua.server.SessionDiagnosticsObjectTypeNode;
import com.galbevo.ua.types.opcua.server.SessionDiagnosticsVariableTypeNode;
import com.galbevo.ua.types.opcua.server.SessionSecurityDiagnosticsTypeNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.IdType;
import org.opcfoundation.ua.core.PublishRequest;
import org.opcfoundation.ua.core.PublishResponse;
import org.opcfoundation.ua.core.ServiceCounterDataType;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.ServerSecureChannel;
import org.opcfoundation.ua.transport.UriUtil;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.utils.CryptoUtil;
import org.opcfoundation.ua.utils.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A UA Session for a Server.
 */
public class Session {

	/**
	 * A special session used when the session is null
	 */
	public static final Session INTERNAL_SESSION = new Session();

	/**
	 * Shared by every session, in milliseconds. isTimeout uses it in place of the per-session
	 * timeout for as long as a session has not been activated.
	 */
	private static long activationTimeout = 10000;

	private static Logger logger = LoggerFactory.getLogger(Session.class);

	/**
	 * @return the activationTimeout
	 */
	public static long getActivationTimeout() {
		return activationTimeout;
	}

	/**
	 * Sets the time duration in ms that a client can keep the session in
	 * inactive state (after creating it). By default, the timeout is 10000 ms
	 *
	 * @param activationTimeout
	 *            the activationTimeout to set
	 */
	public static void setActivationTimeout(long activationTimeout) {
		Session.activationTimeout = activationTimeout;
	}

	/**
	 * Set by activate and cleared by deactivate and close. It decides which timeout isTimeout
	 * applies.
	 */
	private volatile boolean active = false;
	/**
	 * A random GUID in namespace 0, separate from the session id. Together with the session id it
	 * defines equals and hashCode.
	 */
	private final NodeId authenticationToken;

	/**
	 * Ids only ever grow, and the skip-list map iterates keys in ascending order, so
	 * trimContinuationPoints meets the oldest browse points first.
	 */
	private final Map<Long, BrowseContinuationPoint> browseContinuationPoints = new ConcurrentSkipListMap<Long, BrowseContinuationPoint>();
	private volatile ServerSecureChannel channel;

	private final ApplicationIdentity clientIdentity;
	private final SessionDiagnosticsObjectTypeNode diagnostics;

	private final Map<Long, HistoryContinuationPoint> historyContinuationPoints = new ConcurrentSkipListMap<Long, HistoryContinuationPoint>();
	/**
	 * Browse and history points both draw their ids from this one counter, so ids handed out
	 * within a session do not repeat across the two maps.
	 */
	private volatile long continuationPointCounter = 0;

	/**
	 * Time in ms of the last contact with the client
	 */
	private volatile long lastContactTime;
	/**
	 * The order matches the client's priority list, and index 0 is the default locale.
	 * setLocaleIds replaces the whole list.
	 */
	private final List<Locale> locales = new CopyOnWriteArrayList<Locale>();

	/**
	 * Replaced on every getNewServerNonce call; it is null until the first call.
	 */
	private volatile byte[] serverNonce;
	private SessionManager sessionManager;

	/**
	 * Milliseconds, set by setSessionTimeout. It stays 0.0 until that call, so an active session
	 * with no timeout set times out after any delay above zero.
	 */
	private volatile double sessionTimeout;
	private final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();

	/**
	 * A helper list for moving transferred subscriptions to the new session
	 */
	private final Queue<Subscription> transferredSubscriptions = new ConcurrentLinkedQueue<Subscription>();

	/**
	 * Stays null until activate and is not cleared by deactivate or close.
	 */
	private ServerUserIdentity userIdentity = null;

	/**
	 * A set of listeners to session events
	 */
	protected List<SessionListener> listeners = new CopyOnWriteArrayList<SessionListener>();

	/**
	 * Used only by INTERNAL_SESSION. It leaves the manager, diagnostics, client identity and token
	 * null, and no listener events are raised through this path.
	 */
	private Session() {
		sessionManager = null;
		diagnostics = null;
		clientIdentity = null;
		authenticationToken = null;
	}

	/**
	 * The session id is a random GUID in the server node manager's namespace and is stored only in
	 * the diagnostics node; getSessionId reads it back from there. lastContactTime starts at
	 * construction, so the activation timeout counts from creation.
	 */
	protected Session(SessionManager sessionManager,
			ApplicationIdentity applicationIdentity, String sessionName) {
		this.sessionManager = sessionManager;

		final UaServer.NodeManagerUaServer nm = sessionManager.getServer()
				.getNodeManagerUaServer();
		final NodeId sessionId = NodeId.randomGUID(nm.getNamespaceIndex());

		// A client that gives no name gets "ServerAssigned " followed by the session id.
		if (sessionName == null) {
			sessionName = "ServerAssigned " + sessionId;
		}
		try {
			this.diagnostics = nm.createInstance(
					SessionDiagnosticsObjectTypeNode.class, sessionName,
					sessionId);
		} catch (final UaInstantiationException e) {
			// The checked instantiation failure is wrapped unchecked, so constructing a session
			// needs no throws clause.
			throw new RuntimeException(e);
		}
		this.diagnostics.setsessionManager(sessionManager);

		final SessionDiagnosticsVariableTypeNode node = this.diagnostics
				.getSessionDiagnosticsNode();
		node.setSessionId(sessionId);
		node.setClientConnectionTime(DateTime.currentTime());
		node.setClientDescription(applicationIdentity.getApplicationDescription());
		node.setSessionName(sessionName);

		final SessionSecurityDiagnosticsTypeNode securityNode = this.diagnostics
				.getSessionSecurityDiagnosticsNode();
		// getSessionId reads the value written to the session diagnostics node just above, so this
		// line must run after that write.
		securityNode.setSessionId(getSessionId());
		final Cert certificate = applicationIdentity.getCertificate();
		securityNode.setClientCertificate(certificate != null ? certificate
				.getEncoded() : null);

		this.clientIdentity = applicationIdentity;
		authenticationToken = NodeId.randomGUID(0);

		this.lastContactTime = System.currentTimeMillis();
	}

	/**
	 * Adds the session listener
	 *
	 * @param listener
	 */
	public void addSessionListener(SessionListener listener) {
		// The contains check keeps a listener from being registered twice and so notified twice;
		// CopyOnWriteArrayList itself would accept the duplicate.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Session other = (Session) obj;
		// Two sessions are equal when both the authentication token and the session id match, with
		// null matching only null.
		if (authenticationToken == null) {
			if (other.authenticationToken != null) {
				return false;
			}
		} else if (!authenticationToken.equals(other.authenticationToken)) {
			return false;
		}
		if (getSessionId() == null) {
			if (other.getSessionId() != null) {
				return false;
			}
		} else if (!getSessionId().equals(other.getSessionId())) {
			return false;
		}
		return true;
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public ServerSecureChannel getChannel() {
		return channel;
	}

	/**
	 * @return Application identity of the client
	 */
	public ApplicationIdentity getClientIdentity() {
		return clientIdentity;
	}

	/**
	 * A contact was established to the client.
	 *
	 * @return time of contact with the client
	 */
	public DateTime getClientLastContactTime() {
		// Read from the diagnostics node, which only recordRequest updates and only while
		// diagnostics are enabled. isTimeout uses the separate lastContactTime field instead.
		return diagnostics.getSessionDiagnosticsNode()
				.getClientLastContactTime();
	}

	public Locale getDefaultLocale() {
		// An empty list falls back to English.
		if ((locales != null) && !locales.isEmpty()) {
			return locales.get(0);
		} else {
			return Locale.ENGLISH;
		}
	}

	public SessionDiagnosticsObjectTypeNode getDiagnostics() {
		return diagnostics;
	}

	/**
	 * The locales that can be used for translated texts in the session.
	 *
	 * @return the list of locales
	 */
	public Locale[] getLocales() {
		// Returns a fresh array, so callers cannot change the session's list through it.
		return locales.toArray(new Locale[locales.size()]);
	}

	/**
	 * The maximum number of bytes that the client can accept in a response.
	 *
	 * @return the maximum response message size
	 */
	public UnsignedInteger getMaxResponseMessageSize() {
		return diagnostics.getSessionDiagnosticsNode()
				.getMaxResponseMessageSize();
	}

	public NodeId getSessionId() {
		return diagnostics.getSessionDiagnosticsNode().getSessionId();
	}

	public String getSessionName() {
		return diagnostics.getSessionDiagnosticsNode().getSessionName();
	}

	public double getSessionTimeout() {
		return sessionTimeout;
	}

	public int getSubscriptionCount() {
		return subscriptions.size();
	}

	/**
	 * Remember to check that the session is active, before using the user
	 * identity. The user identity is not available until the session is
	 * activated.
	 *
	 * @return the userIdentity
	 */
	public ServerUserIdentity getUserIdentity() {
		return userIdentity;
	}

	@Override
	public int hashCode() {
		// Token and session id are combined in the usual 31-multiplier way. The diagnostics check
		// lets INTERNAL_SESSION hash without reading a session id.
		final int prime = 31;
		int result = 1;
		result = (prime * result)
				+ ((authenticationToken == null) ? 0 : authenticationToken
						.hashCode());
		result = prime * result;
		if (diagnostics != null) {
			result += getSessionId().hashCode();
		}
		return result;
	}

	/**
	 * @return true if the locale is assigned to the session
	 */
	public boolean hasLocale(Locale locale) {
		return locales.contains(locale);
	}

	/**
	 * @return true if the listener is registered in the session
	 */
	public boolean hasSessionListener(SessionListener listener) {
		return listeners.contains(listener);
	}

	/**
	 * Has the Session been activated? (If not, it is a much more limited in the
	 * requests it can expect to be performed.)
	 *
	 * @return true if the session has been activated
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Has the session exceeded its timeout.
	 */
	public boolean isTimeout() {
		// Example: an active session with sessionTimeout 60000 last heard from 61000 ms ago
		// returns true. An inactive one at exactly 10000 ms with the default activationTimeout
		// returns false, because the test is strictly greater.
		final long delay = System.currentTimeMillis() - lastContactTime;
		final double timeout = isActive() ? sessionTimeout : activationTimeout;
		logger.trace("isTimeout: timeout={} delay={}", timeout, delay);
		if (delay > timeout) {
			return true;
		}
		return false;
	}

	/**
	 * Removes the given listener
	 *
	 * @param listener
	 */
	public void removeSessionListener(SessionListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return String.format("%s (ID=%s Token=%s Channel=(%s))",
				getSessionName(), getSessionId(), getAuthenticationToken(),
				getChannel());
	}

	/**
	 * Reads the first 8 bytes as a big-endian long and ignores any extra bytes. A null array, or
	 * one shorter than 8 bytes (EOF on readLong), yields Bad_ContinuationPointInvalid.
	 */
	private static Long decodeContinuationPointId(byte[] continuationPoint)
			throws StatusException {
		if (continuationPoint == null) {
			throw new StatusException("null",
					StatusCodes.Bad_ContinuationPointInvalid);
		}
		final ByteArrayInputStream b = new ByteArrayInputStream(continuationPoint);
		final DataInputStream dataInput = new DataInputStream(b);
		try {
			return dataInput.readLong();
		} catch (final IOException e) {
			throw new StatusException("Too short array: "
					+ Arrays.toString(continuationPoint),
					StatusCodes.Bad_ContinuationPointInvalid);
		}
	}

	/**
	 * Each listener runs in its own try block, so one that throws is logged and the rest are still
	 * called.
	 */
	private void notifyActivated() {
		for (final SessionListener l : listeners) {
			try {
				l.onSessionActivated(this);
			} catch (final Exception e) {
				logger.warn("Exception in SessionListener, onSessionActivated:",
						e);
			}
		}
	}

	private void notifyChanged() {
		for (final SessionListener l : listeners) {
			try {
				l.onSessionChanged(this);
			} catch (final Exception e) {
				logger.warn("Exception in SessionListener, onSessionChanged:", e);
			}
		}
	}

	/**
	 * Removes and returns the continuation point identified by the given id.
	 */
	private AbstractContinuationPoint getContinuationPoint(byte[] continuationPoint,
			Map<Long, ? extends AbstractContinuationPoint> continuationPoints)
			throws StatusException {
		final Long i = decodeContinuationPointId(continuationPoint);
		// The entry is removed on lookup, so a continuation point can be redeemed once; the same
		// token a second time gives Bad_ContinuationPointInvalid unless the caller adds a new
		// point.
		final AbstractContinuationPoint result = continuationPoints.remove(i);
		logger.debug("getContinuationPoint: i={} result={}", i, result);
		if (result == null) {
			throw new StatusException("Not found: " + Arrays.toString(continuationPoint),
					StatusCodes.Bad_ContinuationPointInvalid);
		}
		return result;
	}

	/**
	 * Calls the node's getter "get" + counter by reflection. A ServiceCounterDataType has its
	 * TotalCount or ErrorCount incremented on the returned object. A plain UnsignedInteger is
	 * incremented and written back through the matching setter, ignoring subCounter. Example:
	 * "ReadCount" calls getReadCount. A null value, another type or any reflection failure returns
	 * null, and reflection failures are also logged.
	 */
	private UnsignedInteger incrementCounter(String counter, String subCounter) {
		try {
			final Object arg = diagnostics.getSessionDiagnosticsNode()
					.getClass().getMethod("get" + counter)
					.invoke(diagnostics.getSessionDiagnosticsNode());
			if (arg == null) {
				return null;
			}
			if (arg instanceof ServiceCounterDataType) {
				// A ServiceCounterDataType with any other subCounter name falls through to the
				// UnsignedInteger check below and returns null.
				if (subCounter.equals("TotalCount")) {
					final UnsignedInteger newValue = ((ServiceCounterDataType) arg)
							.getTotalCount().inc();
					((ServiceCounterDataType) arg).setTotalCount(newValue);
					return newValue;
				} else if (subCounter.equals("ErrorCount")) {
					final UnsignedInteger newValue = ((ServiceCounterDataType) arg)
							.getErrorCount().inc();
					((ServiceCounterDataType) arg).setErrorCount(newValue);
					return newValue;
				}
			}
			if (!(arg instanceof UnsignedInteger)) {
				return null;
			}
			final UnsignedInteger counterFilledBefore = (UnsignedInteger) arg;
			final UnsignedInteger newValue = counterFilledBefore.add(1);
			diagnostics.getSessionDiagnosticsNode().getClass()
			.getMethod("set" + counter, UnsignedInteger.class)
			.invoke(diagnostics.getSessionDiagnosticsNode(), newValue);
			return newValue;
		} catch (final java.lang.SecurityException e) {
			logger.warn("SecurityException: ", e);
		} catch (final java.lang.IllegalArgumentException e) {
			logger.warn("IllegalArgumentException: ", e);
		} catch (final java.lang.IllegalAccessException e) {
			logger.warn("IllegalAccessException: ", e);
		} catch (final java.lang.NoSuchMethodException e) {
			logger.warn("NoSuchMethodException: ", e);
		} catch (final java.lang.reflect.InvocationTargetException e) {
			logger.warn("InvocationTargetException: ", e);
		}
		return null;
	}

	/**
	 * The inverse of decodeContinuationPointId: 8 big-endian bytes. Example: id 1 becomes seven
	 * zero bytes followed by 1.
	 */
	private static byte[] encodeContinuationPointId(Long i) throws StatusException {
		final ByteArrayOutputStream b = new ByteArrayOutputStream();
		final DataOutputStream dataStream = new DataOutputStream(b);
		try {
			dataStream.writeLong(i);
			dataStream.flush();
		} catch (final IOException e) {
			throw new StatusException("Cannot create long");
		}
		return b.toByteArray();
	}

	/**
	 * Synchronized because ++ on a volatile field is not atomic. The first id issued is 1.
	 */
	private synchronized long nextContinuationPointId() {
		return ++continuationPointCounter;
	}

	/**
	 * A limit of 0 means no limit. Otherwise it drops the oldest entries until size is at most the
	 * limit, skipping those from the same service context as the new point. Example: limit 2 with
	 * ids 1 (other context), 2 (same) and 3 (other) removes only id 1. If the iterator runs out
	 * first, it throws Bad_NoContinuationPoints.
	 */
	private static void trimContinuationPoints(ServiceContext context,
			Map<Long, ? extends AbstractContinuationPoint> continuationPoints,
			int maxContinuationPoints) throws StatusException {
		if (maxContinuationPoints == 0) {
			return;
		}
		final Iterator<? extends AbstractContinuationPoint> it = continuationPoints
				.values().iterator();
		try {
			while (continuationPoints.size() > maxContinuationPoints) {
				final AbstractContinuationPoint cp = it.next();
				if (!cp.getServiceContext().equals(context)) {
					it.remove();
				}
			}
		} catch (final java.util.NoSuchElementException e) {
			throw new StatusException(StatusCodes.Bad_NoContinuationPoints);
		}
	}

	/**
	 * Activation of session, i.e. authorization of client
	 *
	 * @param userIdentity
	 * @throws StatusException
	 */
	protected void activate(ServerUserIdentity userIdentity)
			throws StatusException {
		// active is set before diagnostics and listeners are touched, so listeners already see
		// isActive true. A null identity still activates the session but skips the security
		// diagnostics.
		this.userIdentity = userIdentity;
		this.active = true;

		logger.debug("ServerUserIdentity: {}", userIdentity);

		if (userIdentity != null) {
			final SessionSecurityDiagnosticsTypeNode diag = this.diagnostics
					.getSessionSecurityDiagnosticsNode();
			if (diag != null) {
				diag.setAuthenticationMechanism(userIdentity.getType().name());
				// A non-empty user name is appended to the user id history on each activation, so
				// the history grows by one per activation. ClientUserIdOfSession is written even
				// when the name is null or empty.
				if ((userIdentity.getName() != null)
						&& (userIdentity.getName().length() > 0)) {

					final String[] hist = diag.getClientUserIdHistory();
					final int histsize = hist == null ? 0 : hist.length;
					final List<String> userIdHistory = new ArrayList<String>(
							histsize + 1);
					if (histsize > 0) {
						userIdHistory.addAll(Arrays.asList(hist));
					}
					userIdHistory.add(userIdentity.getName());
					diag.setClientUserIdHistory(userIdHistory
							.toArray(new String[userIdHistory.size()]));
				}
				diag.setClientUserIdOfSession(userIdentity.getName());
			}
		}

		// Listeners are told only after the security diagnostics reflect the new identity.
		notifyActivated();
	}

	/**
	 * Adds the browseContinuationPoint.
	 *
	 * @param browseContinuationPoint
	 * @return generated id for the continuation point
	 */
	protected byte[] addBrowseContinuationPoint(
			BrowseContinuationPoint browseContinuationPoint)
					throws StatusException {

		// Trimming runs before the put, so the new point is never a candidate for removal.
		trimContinuationPoints(browseContinuationPoint.getServiceContext(),
				browseContinuationPoints,
				getSessionManager().getMaxBrowseContinuationPoints());

		final Long i = nextContinuationPointId();
		logger.debug("addContinuationPoint: i={}", i);
		this.browseContinuationPoints.put(i, browseContinuationPoint);
		notifyChanged();
		// The client sends these bytes back, and getBrowseContinuationPoint decodes and removes
		// the entry.
		return encodeContinuationPointId(i);
	}

	/**
	 * Adds the historyContinuationPoint.
	 *
	 * @param historyContinuationPoint
	 * @return generated id for the continuation point
	 */
	protected byte[] addHistoryContinuationPoint(
			HistoryContinuationPoint historyContinuationPoint)
					throws StatusException {
		trimContinuationPoints(historyContinuationPoint.getServiceContext(),
				historyContinuationPoints, getSessionManager()
				.getMaxHistoryContinuationPoints());
		// Uses the same counter as browse points, so the id never collides with a browse id.
		final long i = nextContinuationPointId();
		this.historyContinuationPoints.put(i, historyContinuationPoint);
		notifyChanged();
		return encodeContinuationPointId(i);
	}

	protected void addSubscription(Subscription s) {
		this.subscriptions.add(s);
		// The subscription is recorded both in the session's list and in the diagnostics array
		// node.
		getDiagnostics().getSubscriptionDiagnosticsArrayNode()
		.addSubscription(s);
		notifyChanged();
	}

	protected void cancel() {
	}

	/**
	 * Deletes the diagnostics node first; a failure there is only logged and close carries on.
	 * Listeners get onSessionClosed and are then cleared, so the session raises no events after
	 * this.
	 */
	protected void close(boolean internal) {
		logger.debug("close");

		try {
			this.diagnostics.getNodeManager().deleteNode(this.diagnostics, true,
					true);
		} catch (final StatusException e) {
			logger.warn("Unexpected error while removing diagnostics node", e);
		}

		sessionManager = null;
		active = false;
		final Session session = this;
		for (final SessionListener l : listeners) {
			try {
				l.onSessionClosed(session);
			} catch (final Exception e) {
				logger.warn("Exception in SessionListener, onSessionClosed:", e);
			}
		}
		listeners.clear();
	}

	protected void deactivate() {
		// Only the flag changes. The user identity and diagnostics stay as they were, and
		// isTimeout falls back to activationTimeout.
		this.active = false;
		notifyChanged();
	}

	protected BrowseContinuationPoint getBrowseContinuationPoint(byte[] continuationPoint)
			throws StatusException {
		return (BrowseContinuationPoint) getContinuationPoint(continuationPoint,
				browseContinuationPoints);
	}

	protected QualifiedName getDefaultEncoding() {
		return QualifiedName.DEFAULT_BINARY_ENCODING;
	}

	protected HistoryContinuationPoint getHistoryContinuationPoint(byte[] continuationPoint)
			throws StatusException {
		return (HistoryContinuationPoint) getContinuationPoint(continuationPoint,
				historyContinuationPoints);
	}

	/**
	 * @param length
	 * @return the new server nonce
	 */
	protected byte[] getNewServerNonce(int length) {
		// A new nonce of the given length is made on every call, replacing the one getServerNonce
		// returns.
		serverNonce = CryptoUtil.createNonce(length);
		notifyChanged();
		return serverNonce;
	}

	/**
	 * The current server nonce.
	 *
	 * @return the server nonce
	 */
	protected byte[] getServerNonce() {
		return serverNonce;
	}

	protected SessionManager getSessionManager() {
		return sessionManager;
	}

	/**
	 * The set of subscriptions in the session that have been transferred to the
	 * new session.
	 */
	protected Queue<Subscription> getTransferredSubscriptions() {
		// The live queue is returned, so callers add and drain subscriptions in it directly.
		return transferredSubscriptions;
	}

	protected void removeSubscription(Subscription subscription) {
		// The null checks let removal work even when no diagnostics or subscription array node
		// exists; the list entry is removed either way.
		if (getDiagnostics() != null) {
			if (getDiagnostics().getSubscriptionDiagnosticsArrayNode() != null) {
				getDiagnostics().getSubscriptionDiagnosticsArrayNode()
				.removeSubscription(subscription);
			}
		}
		subscriptions.remove(subscription);
	}

	protected void resetDiagnostics() {
		try {
			diagnostics.getSessionDiagnosticsNode().clear();
		} catch (final Exception e) {
			logger.warn("Error while reseting Diagnostics", e);
		}
		notifyChanged();
	}

	/**
	 * Maps the ServerSecureChannel in the diagnostics nodes
	 *
	 * @param serverSecureChannel
	 */
	protected void setChannel(ServerSecureChannel serverSecureChannel) {
		// Stores the channel and copies its endpoint URL, lower-cased transport protocol, security
		// mode and policy URI into the diagnostics nodes. The encoding is always recorded as "UA
		// Binary".
		channel = serverSecureChannel;
		if (logger.isDebugEnabled()) {
			logger.debug("setChannel: serverSecureChannel="
					+ (serverSecureChannel == null ? "null" : ObjectUtils
							.printFields(serverSecureChannel)));
		}
		final String endpointUrl = serverSecureChannel.getEndpoint()
				.getEndpointUrl();
		SessionDiagnosticsVariableTypeNode sessionDiagnosticsNode = diagnostics
				.getSessionDiagnosticsNode();
		sessionDiagnosticsNode.setEndpointUrl(endpointUrl);
		diagnostics.getSessionSecurityDiagnosticsNode().setEncoding(
				"UA Binary");
		diagnostics.getSessionSecurityDiagnosticsNode().setTransportProtocol(
				UriUtil.getTransportProtocol(endpointUrl).toLowerCase());
		diagnostics.getSessionSecurityDiagnosticsNode().setSecurityMode(
				serverSecureChannel.getMessageSecurityMode());
		diagnostics.getSessionSecurityDiagnosticsNode().setSecurityPolicyUri(
				serverSecureChannel.getSecurityPolicy().getPolicyUri());

		notifyChanged();
	}

	/**
	 * As the locale ids are received from the client prioritized, the first
	 * time an id is seen, it will be used as the default locale.
	 *
	 * @param localeIds
	 *            the new locales as international language tags
	 */
	protected void setLocaleIds(String[] localeIds) {
		// A null array keeps the previous locales but still writes null into the diagnostics node.
		// Otherwise the list is rebuilt in the given order, and its first entry becomes the
		// default locale.
		if (localeIds != null) {
			this.locales.clear();
			for (final String id : localeIds) {
				this.locales.add(LocalizedText.toLocale(id));
			}
		}
		this.diagnostics.getSessionDiagnosticsNode().setLocaleIds(localeIds);
		notifyChanged();
	}

	protected void setMaxResponseMessageSize(UnsignedInteger maxResponseMessageSize) {
		diagnostics.getSessionDiagnosticsNode().setMaxResponseMessageSize(maxResponseMessageSize);
		notifyChanged();
	}

	protected void setSessionName(String sessionName) {
		diagnostics.getSessionDiagnosticsNode().setSessionName(sessionName);
		notifyChanged();
	}

	protected void setSessionTimeout(double newTimeout) {
		logger.debug("setSessionTimeout: {}", newTimeout);
		// The value is also published as ActualSessionTimeout, and the next isTimeout check on an
		// active session uses it.
		this.sessionTimeout = newTimeout;
		diagnostics.getSessionDiagnosticsNode().setActualSessionTimeout(
				this.sessionTimeout);
		notifyChanged();
	}

	/**
	 * lastContactTime is refreshed even with diagnostics disabled, so timeouts work either way.
	 * The counter name comes from the class name: ...core.ReadRequest becomes ...core.ReadCount,
	 * and stripping up to the last dot leaves "ReadCount".
	 */
	final void recordRequest(ServiceRequest req) {
		// Record number of requests.
		// Set timestamps.
		this.lastContactTime = System.currentTimeMillis();
		if (diagnostics.isEnabled()) {
			diagnostics.getSessionDiagnosticsNode().setClientLastContactTime(
					DateTime.currentTime());
			final String serviceName = req.getClass().getName()
					.replace("Request", "Count").replaceAll(".*[.]", "");

			incrementCounter(serviceName, "TotalCount");
			incrementCounter("TotalRequestCount", "TotalCount");
			// The queue count is paired with the decrement for PublishResponse in recordResponse.
			if (req instanceof PublishRequest) {
				diagnostics.getSessionDiagnosticsNode()
				.incCurrentPublishRequestsInQueue();
			}
		}
		notifyChanged();
	}

	/**
	 * Only responses with a bad service result are counted, once against the per-service
	 * ErrorCount and once against TotalRequestCount. Bad_UserAccessDenied also raises
	 * UnauthorizedRequestsCount.
	 */
	final void recordResponse(ServiceResponse res) {
		// Record number of errors.
		if (diagnostics.isEnabled()) {
			final StatusCode serviceResult = res.getResponseHeader()
					.getServiceResult();
			if (serviceResult.isBad()) {
				final String serviceName = res.getClass().getName()
						.replace("Response", "Count").replaceAll(".*[.]", "");

				incrementCounter(serviceName, "ErrorCount");
				incrementCounter("TotalRequestCount", "ErrorCount");

				if (serviceResult.getValue().equals(
						StatusCodes.Bad_UserAccessDenied)) {
					incrementCounter("UnauthorizedRequestsCount", "TotalCount");
				}

			}
			// The decrement applies to every PublishResponse, whether its result is good or bad.
			if (res instanceof PublishResponse) {
				diagnostics.getSessionDiagnosticsNode()
				.decCurrentPublishRequestsInQueue();
			}
			// Unlike recordRequest, listeners hear of a response only while diagnostics are
			// enabled.
			notifyChanged();
		}
	}
}
