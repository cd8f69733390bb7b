/*
 * Runs an OPC UA server on top of the stack's Server object. Callers first set the identity,
 * ports, security modes and user token policies. init() then builds endpoint descriptions from the
 * host URIs and creates the session, subscription, node and attribute service handlers, and
 * start() binds every endpoint to each allowed bind address. An embedded DiscoveryServer answers
 * FindServers and RegisterServer on the same sockets, while registerServer also reports this
 * server online or offline to an optional external discovery server, repeated by a timer task. The
 * lifecycle lives in the initialized, running and shutdownComplete flags; setters refuse changes
 * once initialized or running, and NodeManagerUaServer keeps the server's own namespace read-only
 * to clients.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.ModelException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaAddress;
import com.galbevo.ua.UaAddressSpace;
import com.galbevo.ua.UaApplication;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.ServerConnectionException;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.io.IoManagerListener;
import com.galbevo.ua.types.opcua.BuildInfoType;
import com.galbevo.ua.types.opcua.SessionSecurityDiagnosticsType;
import com.galbevo.ua.types.opcua.server.BaseObjectTypeNode;
import com.galbevo.ua.types.opcua.server.BaseVariableTypeNode;
import com.galbevo.ua.types.opcua.server.InformationModel;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.opcfoundation.ua.application.Application;
import org.opcfoundation.ua.application.Server;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.FindServersRequest;
import org.opcfoundation.ua.core.FindServersResponse;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.RegisterServerRequest;
import org.opcfoundation.ua.core.RegisterServerResponse;
import org.opcfoundation.ua.core.RegisteredServer;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.SignedSoftwareCertificate;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.transport.Endpoint;
import org.opcfoundation.ua.transport.UriUtil;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.opcfoundation.ua.transport.https.HttpsServer;
import org.opcfoundation.ua.transport.https.HttpsSettings;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.HttpsSecurityPolicy;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.opcfoundation.ua.utils.EndpointUtil;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * <p>
 * This is the main class of the OPC UA Server SDK. It encapsulates all the
 * functionality needed for building an OPC UA server.
 * </p>
 *
 * <p>
 * Before the server is initialized, the ApplicationIdentity must be set. A
 * UserValidator can be set to validate the user identities, or
 * {@link #validateUserIdentity} can be overridden.
 */
public class UaServer extends UaApplication {
	/**
	 * Timer task that re-registers this server as online at the external discovery server. Each
	 * run retries with a doubling back-off that starts at 5 seconds and is capped at the
	 * registration period. A run ends when registration succeeds, the server stops, the thread is
	 * interrupted, or a whole period has passed since the scheduled time.
	 */
	private final class DiscoveryRegistrationTask extends TimerTask {

		private final String serverUrl;
		private UaServer uaServer;

		public DiscoveryRegistrationTask(String discoveryUrl) {
			uaServer = UaServer.this;
			serverUrl = discoveryUrl;
		}

		@Override
		public final void run() {
			// delay is both the loop flag and the back-off in seconds: 0 ends the loop. With a 10
			// minute period the waits between failed attempts are 5, 10, 20, 40, ... seconds,
			// never more than 600.
			long delay = 5;
			while (delay > 0) {
				// A run gives up once a full period has elapsed since it was scheduled, because
				// the timer fires again at that point. With a period of 10 minutes the limit is
				// 600000 ms.
				if ((System.currentTimeMillis()
						- scheduledExecutionTime()) >= TimeUnit.MINUTES.toMillis(uaServer.getDiscoveryServerRegistrationPeriod())) {
					break;
				}
				try {
					// Because online is true, this call never cancels the timer that is running
					// this task.
					uaServer.registerServer(serverUrl, true);
					// Success: stop the retry loop
					delay = 0;
				} catch (final UaServerException e) {
					try {
						uaServer.logRegisterServerError(serverUrl, true, e);
						UaServer.logger.debug("Retrying to register server in {} seconds", delay);
						// Retry with increasing interval
						final long now = System.currentTimeMillis();
						// Wait for 1 second at a time. This makes it
						// possible to stop the server within few seconds
						// even if the original delay is large.
						do {
							// The inner loop sleeps in 1 second steps and rechecks isRunning, so a
							// wait of 40 seconds takes about 40 iterations but ends within a
							// second of the server stopping.
							TimeUnit.SECONDS.sleep(1);
						} while (uaServer.isRunning()
								&& ((System.currentTimeMillis() - now) < (delay * 1000)));
						// The back-off doubles, capped at the period converted to seconds. With a
						// 1 minute period the sequence is 5, 10, 20, 40, 60, 60. A stopped server
						// sets 0 to leave the outer loop.
						delay = uaServer.isRunning()
								? Math.min(2 * delay, TimeUnit.MINUTES.toSeconds(uaServer.getDiscoveryServerRegistrationPeriod()))
								: 0;
					} catch (final InterruptedException e2) {
						UaServer.logger.debug("DiscoveryRegistrationTask interrupted");
						// An interruption during the sleep ends this run; the next timer tick
						// starts a fresh attempt.
						delay = 0;
					}
				}
			}
			UaServer.logger.debug("DiscoveryRegistrationTask end");
		}
	}

	/**
	 * A second stack Server built on the same Application that registers itself as its own service
	 * handler, so requests are dispatched to its onFindServers and onRegisterServer methods.
	 * UaServer creates it lazily in getDiscoveryServer and drops it from discoveryServerHolder
	 * once no registered server is online any more.
	 */
	public class DiscoveryServer extends Server {
		private final Logger logger = LoggerFactory
				.getLogger(DiscoveryServer.class);

		/**
		 * Keyed by ServerUri, so a later registration of the same URI replaces the earlier entry,
		 * offline ones included. The concurrent map lets FindServers iterate over the values while
		 * registrations are being written.
		 */
		private final Map<String, RegisteredServer> registeredServers = new ConcurrentHashMap<String, RegisteredServer>(
				2, 1.0f, 2);
		private UaServer uaServer;

		public DiscoveryServer(Application application) {
			super(application);
			uaServer = UaServer.this;
			// Registering this object makes the stack route requests to methods named
			// on<RequestName>, here FindServers and RegisterServer.
			addServiceHandler(this);
		}

		public RegisteredServer[] getRegisteredServers() {
			// Returns a snapshot array; later registrations do not change it.
			return registeredServers.values().toArray(
					new RegisteredServer[registeredServers.size()]);
		}

		/**
		 * OPC UA FindServers Service
		 *
		 * @param req
		 * @throws ServiceFaultException
		 */
		public final void onFindServers(
				EndpointServiceRequest<FindServersRequest, FindServersResponse> req)
						throws ServiceFaultException {
			logger.debug("onFindServers");
			final FindServersResponse response = new FindServersResponse();
			final List<ApplicationDescription> descriptions = new ArrayList<ApplicationDescription>();

			final FindServersRequest request = req.getRequest();
			final String endpointUrl = request.getEndpointUrl();
			logger.debug("endpointUrl={}", endpointUrl);
			// An empty serverUris array from the client means no filter, so every online server is
			// returned.
			final List<String> serverUris = Arrays.asList(request
					.getServerUris());
			logger.debug("serverUris={}", serverUris);
			logger.debug("registeredServers={}", registeredServers.values());
			// Find only servers that match the serverUris
			// (if request serverUris are given)
			for (final RegisteredServer s : registeredServers.values()) {
				// Offline entries stay in the map but are never reported to clients.
				if (s.getIsOnline()) {
					if (serverUris.isEmpty()
							|| serverUris.contains(s.getServerUri())) {
						final List<LocalizedText> names = Arrays.asList(s
								.getServerNames());
						// The first server name is the default, so each registered server needs at
						// least one name. Each requested locale, in order, replaces it when a
						// name's locale language matches, so the last match wins: names [en, de]
						// with locales [de, en] give en.
						LocalizedText text = names.get(0);
						for (final String localeId : request.getLocaleIds()) {
							for (final LocalizedText lt : names) {
								if (localeId.equals(lt.getLocale().getLanguage())) {
									text = lt;
									break;
								}
							}
						}
						final List<String> discoveryUrls = new ArrayList<String>();
						if (endpointUrl != null) {
							for (final String discoveryUrl : s
									.getDiscoveryUrls()) {
								if (discoveryUrl.contains(endpointUrl)) {
									discoveryUrls.add(discoveryUrl);
								}
							}
						}
						// If the request had no URL or nothing matched, every discovery URL
						// without "localhost" in it is returned instead, so remote clients are not
						// given loopback addresses.
						if (discoveryUrls.isEmpty()) {
							// Exclude localhost urls
							for (final String discoveryUrl : s
									.getDiscoveryUrls()) {
								if (!discoveryUrl.contains("localhost")) {
									discoveryUrls.add(discoveryUrl);
								}
							}
						}
						// The discovery profile URI is left null; the server names collapse to the
						// single localized text chosen above.
						final ApplicationDescription application = new ApplicationDescription(
								s.getServerUri(), s.getProductUri(), text,
								s.getServerType(), s.getGatewayServerUri(),
								null,
								discoveryUrls.toArray(new String[discoveryUrls
										.size()]));
						descriptions.add(application);
					}
				}
			}
			logger.debug("servers={}", descriptions);
			// The response header echoes the client's request handle so it can match the reply,
			// and carries the application's locale ids.
			response.setServers(descriptions
					.toArray(new ApplicationDescription[descriptions.size()]));
			// Standard UA Response Header
			final ResponseHeader responseHeader = new ResponseHeader(
					DateTime.currentTime(), request.getRequestHeader()
							.getRequestHandle(), null, null,
							getApplication().getLocaleIds(), null);
			response.setResponseHeader(responseHeader);
			req.sendResponse(response);
		}

		/**
		 * OPC UA RegisterServer Service
		 *
		 * @param req
		 * @throws ServiceFaultException
		 */
		public final void onRegisterServer(
				EndpointServiceRequest<RegisterServerRequest, RegisterServerResponse> req)
						throws ServiceFaultException {
			// Stores the remote server's record as sent, online or offline, replacing any entry
			// with the same ServerUri; the response carries no fields beyond the defaults.
			final RegisterServerRequest r = req.getRequest();
			final RegisteredServer server = r.getServer();
			registeredServers.put(server.getServerUri(), server);
			logger.debug("onRegisterServer: server={} isOnline={}",
					server.getServerUri(), server.getIsOnline());
			final RegisterServerResponse response = new RegisterServerResponse();
			req.sendResponse(response);
		}

		/**
		 * Registers a local UaServer in this discovery table. The online state is checked before
		 * and after the put: when the last online server goes offline, this discovery server
		 * closes and the holder is cleared, so the next getDiscoveryServer call builds a new one.
		 * With only this server registered, a call with online=false closes it.
		 */
		public void registerServer(UaServer s, String semaphoreFilePath,
				boolean online) {
			final boolean hadOnlineServers = hasOnlineServers();
			final RegisteredServer server = toRegisteredServer(
					semaphoreFilePath, online, s);
			registeredServers.put(server.getServerUri(), server);
			logger.debug("registerServer: server={} isOnline={}", server,
					online);
			if (hadOnlineServers && !hasOnlineServers()) {
				logger.debug("No Online Servers: closing the internal Discovery Server");
				this.close();
				uaServer.discoveryServerHolder.set(null);
			}
		}

		/**
		 * True as soon as one registered entry has IsOnline set; an empty map gives false.
		 */
		private boolean hasOnlineServers() {
			for (final RegisteredServer s : registeredServers.values()) {
				if (s.getIsOnline()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Utility method for converting a UaServer to a RegisteredServer for the
	 * RegisterServer service
	 *
	 * @param semaphoreFilePath
	 * @param isOnline
	 * @param s
	 * @return
	 */
	protected static RegisteredServer toRegisteredServer(
			String semaphoreFilePath, boolean isOnline, UaServer s) {
		// Builds the record from the identity's ApplicationDescription. The server names array
		// holds only the application name, and the discovery URLs are whatever updateDiscoveryUrls
		// last wrote into that description.
		final ApplicationDescription d = s.getApplicationIdentity()
				.getApplicationDescription();
		logger.debug("toRegisteredServer: d={}", d);
		final RegisteredServer server = new RegisteredServer(
				d.getApplicationUri(), d.getProductUri(),
				new LocalizedText[] { d.getApplicationName() },
				d.getApplicationType(), d.getGatewayServerUri(),
				d.getDiscoveryUrls(), semaphoreFilePath, isOnline);
		return server;
	}

	/**
	 * Return the security level byte for an endpoint with the given security
	 * mode. The level is the product of a message security mode factor and a
	 * security policy factor.
	 *
	 * @param sm
	 * @return
	 */
	public static UnsignedByte getEndpointSecurityLevel(SecurityMode sm) {
		// MessageSecurityMode values None=1, Sign=2 and SignAndEncrypt=3 map to 0, 3 and 6.
		final int messageSecurityModeLevel = 3 * (sm.getMessageSecurityMode()
				.getValue() - 1);
		String policyUri = sm.getSecurityPolicy().getPolicyUri();
		// The policy factor is 0 for None and for any URI not matched below, so an unlisted policy
		// always yields level 0.
		int securityPolicyLevel = 0;
		if (policyUri
				.equals("http://opcfoundation.org/UA/SecurityPolicy#None")
				|| policyUri
				.equals("http://opcfoundation.org/UA-Profile/Securitypolicy/None")) {
			securityPolicyLevel = 0;
		} else if (policyUri
				.equals("http://opcfoundation.org/UA/SecurityPolicy#Basic128Rsa15")
				|| policyUri
				.equals("http://opcfoundation.org/UA-Profile/Securitypolicy/Basic128Rsa15")) {
			securityPolicyLevel = 1;
		} else if (policyUri
				.equals("http://opcfoundation.org/UA/SecurityPolicy#Basic256")
				|| policyUri
				.equals("http://opcfoundation.org/UA-Profile/Securitypolicy/Basic128Rsa15")) {
			securityPolicyLevel = 2;
		}
		// Worked values: SignAndEncrypt with Basic256 gives 6 * 2 = 12, Sign with Basic128Rsa15
		// gives 3 * 1 = 3, and any mode with policy None gives 0.
		return UnsignedByte.valueOf(messageSecurityModeLevel
				* securityPolicyLevel);
	}

	/**
	 * The default read-only access level.
	 */
	private static final EnumSet<AccessLevel> currentReadAccess = EnumSet
			.of(AccessLevel.CurrentRead);

	/**
	 * Package-visible so the inner classes and the discovery task log through the same logger.
	 */
	static Logger logger = LoggerFactory.getLogger(UaServer.class);

	/**
	 * null means no explicit choice: getBindAddresses then queries the machine's addresses again
	 * on every call.
	 */
	private Set<InetAddress> bindAddresses = null;
	// Bind addresses by protocol if manually set
	private final Map<UaApplication.Protocol, Set<InetAddress>> bindAddressesByProtocol = new HashMap<UaApplication.Protocol, Set<InetAddress>>();

	private boolean discoveryEndpointEnabled = true;
	/**
	 * Holds the lazily created embedded discovery server, or null before first use and after it
	 * closed when no online servers remained.
	 */
	private final AtomicReference<DiscoveryServer> discoveryServerHolder = new AtomicReference<DiscoveryServer>(
			null);
	private UaAddress discoveryServerAddress = null;
	/**
	 * Minutes between re-registrations at the external discovery server; 0 keeps start() from
	 * scheduling the timer.
	 */
	private long discoveryServerRegistrationPeriod = 10;

	private boolean enableIPv6 = false;

	private EndpointConfiguration endpointConfiguration = EndpointConfiguration
			.defaults();
	/**
	 * Rebuilt as a new list by initEndpoints on every init, so it is null before the first init
	 * and addEndpoint needs init to have run.
	 */
	private List<EndpointDescription> endpoints;
	private boolean failOnBindError = true;

	/**
	 * Set by shutdown(); a later init then keeps the existing stack application and service
	 * handlers and only re-initializes node management.
	 */
	private volatile boolean shutdownComplete = false;

	/**
	 * Host names whose URIs have been added; empty means the URI sets have not been built yet,
	 * which getHostNames uses to trigger getServerUris.
	 */
	private final Set<String> hostNames = new HashSet<String>();
	private HttpsSettings httpsSettings = new HttpsSettings();
	private int httpsWorkerThreadCount = 10;

	private boolean initialized = false;

	/**
	 * A protocol without an entry has port 0, and addEndpointHost creates no URI for it.
	 */
	private final Map<UaApplication.Protocol, Integer> ports = new TreeMap<UaApplication.Protocol, Integer>();

	/**
	 * volatile so the discovery task's thread sees a stop without taking the server lock.
	 */
	private volatile boolean running;
	private final Server server = Server.createServerApplication();
	/**
	 * Never null: setServerName maps null to the empty string.
	 */
	private String serverName = "";
	/**
	 * Per-protocol overrides of serverName; a protocol without an entry uses serverName.
	 */
	private final Map<UaApplication.Protocol, String> serverNames = new TreeMap<UaApplication.Protocol, String>();
	private boolean useAllIpAddresses;
	private boolean useCanonicalHostName = true;
	private boolean useHostName = true;
	private boolean useLocalhost = false;
	/**
	 * Copied into the stack server by initUserTokenPolicies on each init; addUserTokenPolicy keeps
	 * it free of duplicates.
	 */
	private final List<UserTokenPolicy> userTokenPolicies = new ArrayList<UserTokenPolicy>();
	private UserValidator userValidator;
	protected ApplicationIdentity applicationIdentity;
	protected ServiceHandler attributeServiceHandler;

	/**
	 * Built together with serverUris and httpsUris by getServerUris and addEndpointHost; they hold
	 * the protocol and host URIs without the server name.
	 */
	protected Set<String> discoveryUris;

	/**
	 * Holds both HTTPS and plain HTTP endpoint URIs; getServerUris merges them into serverUris.
	 */
	protected Set<String> httpsUris;

	protected UaServerListener listener;
	protected NodeManagerRoot nodeManagerRoot;
	protected NodeManagerTable nodeManagerTable;
	protected NodeManagerUaServer nodeManagerUaServer;
	protected NodeManagementServiceHandler nodeServiceHandler;

	protected SecurityMode[] securityModes = SecurityMode.ALL;
	/**
	 * null until getServerUris builds it, and reset to null by resetServerUris; addEndpointHost
	 * throws while it is null.
	 */
	protected Set<String> serverUris;
	protected SessionManager sessionManager;

	/**
	 * Attached to the session manager in initServiceHandlers. Activation is routed to
	 * validateUserIdentity and its errors to validateUserError, and session creation on a secured
	 * channel requires a Good certificate result; the remaining callbacks only log.
	 */
	protected final SessionManagerListener sessionManagerListener = new SessionManagerAdapter() {
		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * com.galbevo.ua.server.SessionManagerAdapter#onActivateSession(com.
		 * galbevo.ua.server.Session,
		 * com.galbevo.ua.server.ServerUserIdentity)
		 */
		@Override
		public final boolean onActivateSession(Session session,
				ServerUserIdentity userIdentity) throws StatusException {
			UaServer.logger.debug("onActivateSession: userIdentity={}",
					userIdentity);
			// The returned boolean is the activation decision, so an overridden
			// validateUserIdentity returning false refuses the user.
			return validateUserIdentity(session, userIdentity);
		}

		@Override
		public final void onActivateSessionError(Session session,
				UserIdentityToken userIdentityToken, Exception e) {
			validateUserError(session, userIdentityToken, e);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * com.galbevo.ua.server.SessionManagerAdapter#onAfterActivateSession
		 * (com.galbevo.ua.server.Session)
		 */
		@Override
		public final void onAfterActivateSession(Session session) {
			UaServer.logger.debug(
					"onAfterActivateSession: session={} (doing nothing)",
					session);
		}

		@Override
		public final void onCancelSession(Session session) {
			if (UaServer.logger.isDebugEnabled()) {
				UaServer.logger.debug(
						"onCancelSession: session={} (doing nothing)", session);
			}
		}

		@Override
		public final void onCloseSession(Session session,
				boolean deleteSubscriptions) {
			UaServer.logger.debug(
					"onCloseSession: session={} deleteSubscriptions={} (doing nothing)",
					session, deleteSubscriptions);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * com.galbevo.ua.server.SessionManagerListener#onCreateSession(com
		 * .galbevo.ua.server.Session)
		 */
		@Override
		public final void onCreateSession(Session session)
				throws StatusException {
			UaServer.logger.debug("onCreateSession: session={}", session);
			// Only secured channels are checked; with MessageSecurityMode.None the client
			// certificate is not validated. Any non-Good status is thrown as a StatusException,
			// which refuses the session.
			if (!session.getChannel().getMessageSecurityMode()
					.equals(MessageSecurityMode.None)) {
				final StatusCode res = validateApplicationCertificate(session
						.getClientIdentity());
				if (!res.isGood()) {
					throw new StatusException(res);
				}
			}
		}
	};
	protected SessionServiceHandler sessionServiceHandler;
	protected SubscriptionManager subscriptionManager;
	protected SubscriptionServiceHandler subscriptionServiceHandler;

	private DiscoveryRegistrationTask discoveryRegistrationTask;
	/**
	 * null means no periodic registration is scheduled; start() creates the timer once and
	 * registerServer(url, false) cancels it and clears this field.
	 */
	private Timer discoveryRegistrationTimer = null;

	/**
	 * Constructs a UaServer without setting up the address space, identity,
	 * user validator, etc.
	 */
	public UaServer() {
		/**
		 * Register the Information Model, which this server implements
		 */
		registerModel(InformationModel.MODEL);
		// The standard information model and the two base type node classes are registered at
		// construction, before any address space exists.
		final List typeConstructors = new ArrayList();
		typeConstructors.add(BaseVariableTypeNode.class);
		typeConstructors.add(BaseObjectTypeNode.class);
		registerClasses(typeConstructors);
	}

	/**
	 * Add a new endpoint to the server
	 *
	 * @param endpointUrl
	 *            The endpoint URL, e.g. opc.tcp://localhost:80/
	 * @param securityMode
	 *            Security mode that the endpoint should support
	 * @param userTokenPolicies
	 *            Optional endpoint-specific user token policies
	 * @throws UaServerException
	 */
	public void addEndpoint(String endpointUrl, SecurityMode securityMode,
			UserTokenPolicy... userTokenPolicies) throws UaServerException {
		// Endpoints can change only while the server is stopped; the endpoints list itself exists
		// only after init.
		if (isRunning()) {
			throw new UaServerException("Cannot define endpoints when running");
		}
		// An empty varargs call falls back to the server-wide policies, so each endpoint
		// advertises at least the global list.
		final UserTokenPolicy[] tokenPolicies = userTokenPolicies.length > 0 ? userTokenPolicies
				: getUserTokenPolicies();
		// The description takes the application description and encoded certificate current at
		// this call, and its security level from getEndpointSecurityLevel.
		endpoints.add(new EndpointDescription(endpointUrl,
				getApplicationIdentity().getApplicationDescription(),
				getApplicationIdentity().getCertificate().getEncoded(),
				securityMode.getMessageSecurityMode(),
				securityMode.getSecurityPolicy().getPolicyUri(),
				tokenPolicies, null, getEndpointSecurityLevel(securityMode)));
		if (logger.isDebugEnabled()) {
			final StringBuilder policies = new StringBuilder(" [");
			for (final UserTokenPolicy userTokenPolicy : tokenPolicies) {
				policies.append(userTokenPolicy.getTokenType());
				policies.append(",");
			}
			// Replaces the trailing comma with ']'; with no policies it overwrites the opening '['
			// instead, giving " ]".
			policies.setCharAt(policies.length() - 1, ']');
			logger.debug("Endpoint added: {} {} {}", endpointUrl, securityMode,
					policies);
		}
	}

	/**
	 * Add a new endpoint for the given host name
	 *
	 * @param endpointHost
	 * @return the endpoint URLs for the service ports, if ports are defined
	 *         This array cannot be expected to be in any particular order.
	 * @throws UaServerException
	 */
	public String[] addEndpointHost(String endpointHost)
			throws UaServerException {
		// serverUris exists only after getServerUris has run, which init does through
		// initEndpoints.
		if (serverUris == null) {
			throw new RuntimeException(
					"Cannot call addEndpointHost() before UaServer.init() is called");
		}
		// Each protocol with a positive port contributes one URI for this host, built with that
		// protocol's server name; a port of 0 skips the protocol entirely.
		final int port = getPort();
		final List<String> bindings = new ArrayList<String>();
		if (port > 0) {
			final String uri = formatUri(Protocol.OpcTcp, endpointHost, port,
					getServerName(Protocol.OpcTcp));
			serverUris.add(uri);
			bindings.add(uri);
			// Once initialized, endpoints for every configured security mode are added
			// immediately; before that, initEndpoints creates them from serverUris.
			if (initialized) {
				for (final SecurityMode s : securityModes) {
					addEndpoint(uri, s, getUserTokenPolicies());
				}
			}
			// getServerName never returns null here, because serverName is never null and
			// per-protocol null values are removed, so the URI without a server name is always
			// added to discoveryUris.
			if (getServerName(Protocol.OpcTcp) != null) {
				discoveryUris.add(formatUri(Protocol.OpcTcp, endpointHost,
						port, null));
			}
		}
		final int httpsPort = getPort(Protocol.Https);
		if (httpsPort > 0) {
			final String uri = formatUri(Protocol.Https, endpointHost,
					httpsPort, getServerName(Protocol.Https));
			httpsUris.add(uri);
			bindings.add(uri);
			if (initialized) {
				// HTTPS endpoints added at runtime use only SecurityMode.NONE, since transport
				// security comes from the HTTPS layer.
				addEndpoint(uri, SecurityMode.NONE, getUserTokenPolicies());
			}
			if (getServerName(Protocol.Https) != null) {
				discoveryUris.add(formatUri(Protocol.Https, endpointHost,
						httpsPort, null));
			}
		}
		final int httpPort = getPort(Protocol.Http);
		if (httpPort > 0) {
			final String uri = formatUri(Protocol.Http, endpointHost, httpPort,
					getServerName(Protocol.Http));
			// Plain HTTP URIs are kept in httpsUris too, so both web protocols follow the same
			// path into serverUris and endpoint creation.
			httpsUris.add(uri);
			bindings.add(uri);
			if (initialized) {
				addEndpoint(uri, SecurityMode.NONE, getUserTokenPolicies());
			}
			if (getServerName(Protocol.Http) != null) {
				discoveryUris.add(formatUri(Protocol.Http, endpointHost,
						httpPort, null));
			}
		}
		// Add to hostNames last, because this marks that the bindings are
		// initialized, used to detect, if getServerUris is possible
		hostNames.add(endpointHost);
		// The returned array holds at most three URIs, one per protocol with a positive port, and
		// is empty when no port is set.
		return bindings.toArray(new String[bindings.size()]);
	}

	/**
	 * Optionally add locales defined for the server.
	 *
	 * @see #getAddressSpace()
	 * @param locale
	 * @throws UaServerException
	 */
	public void addLocale(Locale locale) throws UaServerException {
		// Locales are fixed once init has run; the locale list lives in the stack application.
		checkNotInitialized("Locales");
		server.getApplication().addLocale(locale);
	}

	/**
	 * Allows adding application-defined ServiceHandlers for additional OPC UA
	 * Services.
	 *
	 * @param handler
	 *            an Object with at least one method "onRequestName",
	 *            (requestName from OPC UA spec) that handles the request and
	 *            sends an appropriate response to the service, for example
	 *            <tt>onAddNodes(EndpointServiceRequest&lt;AddNodesRequest, AddNodesResponse&gt; req)</tt>
	 */
	public void addServiceHandler(Object handler) {
		// Handlers are registered on the main stack server, except when the DiscoveryServer
		// registers itself on its own instance.
		logger.debug("addServiceHandler {}: {}", server, handler);
		server.addServiceHandler(handler);
	}

	/**
	 * Add the uri to the server array, at the end, and update the server array
	 * node
	 *
	 * @param serverUri
	 *            The uri to add
	 * @throws StatusException
	 */
	public void addToServerArray(String serverUri) throws StatusException {
		// Index -1 appends to the server table; updateServerArray then writes the table into the
		// ServerArray node.
		getAddressSpace().getServerTable().add(-1, serverUri);
		updateServerArray();
	}

	/**
	 * Add a user token policy for the server.
	 *
	 * @param userTokenPolicy
	 * @exception UaServerException
	 *                if adding the user token policy is called after the server
	 *                has been initialized
	 */
	public void addUserTokenPolicy(UserTokenPolicy userTokenPolicy)
			throws UaServerException {
		checkNotInitialized("UserTokenPolicies");
		// Duplicates are detected with equals, so adding the same policy twice has no effect.
		if (!userTokenPolicies.contains(userTokenPolicy)) {
			userTokenPolicies.add(userTokenPolicy);
		}
	}

	/**
	 * Close this server connection. The server will unbind the port.
	 */
	public synchronized void close() {
		// Does nothing unless init completed. The nested finally blocks clear running even if a
		// close step throws, and clear initialized in every case.
		if (!initialized) {
			return;
		}
		try {
			try {
				// Deregister from the Discovery Server before closing.
				registerServer(false);

				// Closing the stack server releases all bound sockets; the managers are closed
				// afterwards.
				server.close();
				if (subscriptionManager != null) {
					subscriptionManager.close();
				}
				sessionManager.close();
			} finally {
				running = false;
			}
			// The stack server's policies are removed so the next init can copy the current list
			// without duplicates.
			clearServerUserTokenPolicies();
			nodeManagerTable.close();
			System.out.println("UaServer closed.");
		} finally {
			// close() does not set shutdownComplete, so a later init reconfigures the application
			// and recreates all service handlers.
			initialized = false;
		}
	}

	@Override
	public NodeManagerTable getAddressSpace() {
		return nodeManagerTable;
	}

	/**
	 * @return the application identity
	 * @see #setApplicationIdentity(ApplicationIdentity)
	 */
	public ApplicationIdentity getApplicationIdentity() {
		return applicationIdentity;
	}

	public ServiceHandler getAttributeServiceHandler() {
		return attributeServiceHandler;
	}

	/**
	 * @return Address to bind the endpoints of the server application to. If
	 *         none is set (as default), all addresses of the machine are
	 *         returned.
	 *
	 * @see #setBindAddresses(Set)
	 */
	public Set<InetAddress> getBindAddresses() {
		// Without explicit addresses this asks EndpointUtil for the machine's addresses, passing
		// the IPv6 flag. A SocketException yields null, which bindEndpoint turns into a
		// UaServerException.
		if (bindAddresses == null) {
			try {
				return EndpointUtil.getInetAddresses(isEnableIPv6());
			} catch (final SocketException e) {
				logger.warn("Cannot initialize bindAddresses", e);
				return null;
			}
		}
		return bindAddresses;
	}

	public Set<InetAddress> getBindAddresses(Protocol protocol) {
		// A per-protocol set takes precedence; otherwise the global setting or the machine's
		// addresses apply.
		final Set<InetAddress> bindAddresses = bindAddressesByProtocol
				.get(protocol);
		if (bindAddresses != null) {
			return bindAddresses;
		}
		return getBindAddresses();
	}

	/**
	 * @return the Discovery Server address for this Application to be
	 *         registered at, or null, if not defined
	 */
	public UaAddress getDiscoveryServerAddress() {
		return discoveryServerAddress;
	}

	/**
	 * @return the discoveryServerRegistrationPeriod in minutes, or 0 if
	 *         periodic registration is disabled
	 * @see #setDiscoveryServerRegistrationPeriod(long)
	 */
	public long getDiscoveryServerRegistrationPeriod() {
		return discoveryServerRegistrationPeriod;
	}

	/**
	 * @return the Discovery Server URL for this Application to be registered
	 *         at, or empty string, if not defined
	 */
	public String getDiscoveryServerUrl() {
		// Returns an empty string rather than null, so callers only test isEmpty().
		if (discoveryServerAddress == null) {
			return "";
		}
		if (discoveryServerAddress.getAddress() == null) {
			return "";
		}
		return discoveryServerAddress.getAddress();
	}

	/**
	 * @return The current default encoder context
	 */
	@Override
	public EncoderContext getEncoderContext() {
		return server.getEncoderContext();
	}

	public EndpointDescription getEndpoint(String endpointUrl,
			SecurityMode securityMode) {
		// Matches the URL, message security mode and policy URI exactly and returns the first hit,
		// or null; it searches the descriptions built by addEndpoint, not the stack server.
		for (final EndpointDescription endpoint : endpoints) {
			if (endpoint.getEndpointUrl().equals(endpointUrl)
					&& endpoint.getSecurityMode().equals(
							securityMode.getMessageSecurityMode())
							&& endpoint.getSecurityPolicyUri().equals(
									securityMode.getSecurityPolicy()
									.getPolicyUri())) {
				return endpoint;
			}
		}
		return null;
	}

	public EndpointConfiguration getEndpointConfiguration() {
		return endpointConfiguration;
	}

	/**
	 * Returns all endpoint descriptions.
	 *
	 * @return
	 */
	public EndpointDescription[] getEndpoints() {
		// Reads the descriptions from the stack Server rather than from the endpoints list that
		// addEndpoint fills.
		return server.getEndpointDescriptions();
	}

	/**
	 * Return the endpoint descriptions for the given endpoint URL
	 *
	 * @param endpointUrl
	 *            the endpoint url
	 * @return all endpoint descriptions for the given endpoint url.
	 */
	public EndpointDescription[] getEndpoints(String endpointUrl) {
		final List<EndpointDescription> list = new ArrayList<EndpointDescription>();
		for (final EndpointDescription endpoint : getEndpoints()) {
			if (endpoint.getEndpointUrl().equals(endpointUrl)) {
				list.add(endpoint);
			}
		}
		return list.toArray(new EndpointDescription[list.size()]);
	}

	/**
	 * @return a read-only list of the host names for which the server has been
	 *         initialized
	 * @see #init()
	 * @see #initEndpoints()
	 */
	public String[] getHostNames() {
		// An empty set triggers getServerUris, which adds the machine's actual host name; a
		// failure is ignored and the possibly empty set is returned.
		if (hostNames.isEmpty()) {
			// Initialize the defaults, if necessary
			try {
				getServerUris();
			} catch (final UaServerException e) {
				// Ignore the exception: just use the data defined above
			}
		}
		return hostNames.toArray(new String[hostNames.size()]);
	}

	/**
	 * @return the Https settings for the server
	 * @see #setHttpsSettings(HttpsSettings)
	 */
	public HttpsSettings getHttpsSettings() {
		return httpsSettings;
	}

	public int getHttpsWorkerThreadCount() {
		return httpsWorkerThreadCount;
	}

	/**
	 * @return the listener for the server events
	 */
	public UaServerListener getListener() {
		return listener;
	}

	/**
	 * Returns the defined locales for the server.
	 *
	 * @return
	 */
	public Locale[] getLocales() {
		return server.getApplication().getLocales();
	}

	public NodeManagementServiceHandler getNodeManagementServiceHandler() {
		return nodeServiceHandler;
	}

	public NodeManagerRoot getNodeManagerRoot() {
		return nodeManagerRoot;
	}

	/**
	 * Returns the AddressSpace currently in use
	 *
	 * @return current AddressSpace
	 */
	@Deprecated
	public UaAddressSpace getNodeManagerTable() {
		return nodeManagerTable;
	}

	public NodeManagerUaServer getNodeManagerUaServer() {
		return nodeManagerUaServer;
	}

	/**
	 * @return the OPC TCP port this server is using, or 0 if not defined
	 */
	public int getPort() {
		return getPort(Protocol.OpcTcp);
	}

	public int getPort(Protocol protocol) {
		// An unset protocol returns 0, which addEndpointHost treats as disabled.
		if (ports.containsKey(protocol)) {
			return ports.get(protocol);
		}
		return 0;
	}

	/**
	 * @return the enabled security modes (default is SecurityMode.ALL)
	 */
	public SecurityMode[] getSecurityModes() {
		return securityModes;
	}

	/**
	 * @return the server name to be used as part of the URI, if set
	 */
	public String getServerName() {
		return serverName;
	}

	public String getServerName(Protocol protocol) {
		// The per-protocol name wins; otherwise the global name, which is never null.
		if (serverNames.containsKey(protocol)) {
			return serverNames.get(protocol);
		}
		return getServerName();
	}

	/**
	 * @return the server URIs that this server defines, initializing them for
	 *         the actual host name if necessary
	 */
	public String[] getServerUris() throws UaServerException {
		// The URI sets are built lazily for the machine's actual host name and then kept until a
		// setter calls resetServerUris. HTTP and HTTPS URIs are merged in, so with an opc.tcp port
		// and an HTTPS port set the array holds two URIs.
		if (serverUris == null) {
			serverUris = new HashSet<String>();
			discoveryUris = new HashSet<String>();
			httpsUris = new HashSet<String>();
			final String hostName = ApplicationIdentity.getActualHostName();
			addEndpointHost(hostName);

			serverUris.addAll(httpsUris);
		}
		return serverUris.toArray(new String[serverUris.size()]);
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public SessionServiceHandler getSessionServiceHandler() {
		return sessionServiceHandler;
	}

	public SubscriptionManager getSubscriptionManager() {
		return subscriptionManager;
	}

	public SubscriptionServiceHandler getSubscriptionServiceHandler() {
		return subscriptionServiceHandler;
	}

	/**
	 * @return the currently defined user token policies
	 */
	public UserTokenPolicy[] getUserTokenPolicies() {
		// Returns a new array, so changing it does not change the server's policy list.
		return userTokenPolicies.toArray(new UserTokenPolicy[userTokenPolicies
				.size()]);
	}

	/**
	 * Initialize a server from the settings, e.g. for access to its
	 * AddressSpace without calling {@link #start()}.
	 * <p>
	 * This method is called implicitly by {@link #start()} when necessary, and
	 * normally there is no need to call it separately.
	 * <p>
	 * It calls {@code #configureApplication()}, {@code #initUserTokenPolicies()}
	 * , {@code #initEndpoints()}, {@code #initServiceHandlers()} and
	 * {@code #updateDiscoveryUrls()}.
	 *
	 * @throws UaServerException
	 */
	public synchronized void init() throws UaServerException {
		// Repeated calls are no-ops until close() or shutdown() clears initialized.
		if (initialized) {
			return;
		}

		if (applicationIdentity == null) {
			throw new NullPointerException(
					"ApplicationIdentity must be defined before calling init or start");
		}

		// After a shutdown the stack application is already configured and the handlers exist, so
		// only node management is initialized again below.
		if (!shutdownComplete) {
			configureApplication();
		}
		// Fails when no user token policy is defined, before any endpoint is created.
		initUserTokenPolicies();

		// Discards the previous endpoint list and builds one description per server URI and
		// security mode.
		initEndpoints();

		if (!shutdownComplete) {
			initServiceHandlers();
		} else {
			try {
				nodeServiceHandler.initialize();
			} catch (final UaNodeFactoryException e) {
				throw new UaServerException(
						"Failed to initialize UaServer", e);
			} catch (final StatusException e) {
				throw new UaServerException(
						"Failed to initialize UaServer", e);
			}
		}
		try {
			// If BuildInfo.ProductUri does not define a value, the value given
			// in the ApplicationDescription is used
			final UaServer server = this;

			// BuildInfo falls back to the application description: a null ProductUri takes its
			// product URI, and a null ProductName takes the text of its application name.
			BuildInfoType b = getNodeManagerRoot().getServerData().getServerStatusNode().getBuildInfoNode();
			if (b.getProductUri() == null) {
				b.setProductUri(server.getApplicationIdentity().getApplicationDescription().getProductUri());
			}

			if (b.getProductName() == null) {
				b.setProductName(server.getApplicationIdentity().getApplicationDescription().getApplicationName().getText());
			}
		} catch (StatusException e) {
			throw new UaServerException("Failed to initialize UaServer", e);
		}
		// The first init appends this server's application URI to the server table; after a
		// shutdown it is already there, so the ServerArray node is only refreshed.
		if (!shutdownComplete) {
			try {
				addToServerArray(applicationIdentity
						.getApplicationDescription().getApplicationUri());
			} catch (final StatusException e) {
				throw new UaServerException("Failed to add server to server array.", e);
			}
		} else {
			try {
				updateServerArray();
			} catch (StatusException e) {
				throw new UaServerException("Failed to initialize UaServer", e);
			}
		}

		// The discovery URLs are derived from the stack server's endpoint descriptions and written
		// into both application descriptions before registering.
		updateDiscoveryUrls();
		// init reports the server offline; start() reports it online after binding.
		registerServer(false);
		// Set last, so an exception anywhere above leaves the server uninitialized and init can be
		// retried.
		initialized = true;
	}

	/**
	 * @return true if the discovery endpoint has been enabled (which is the
	 *         default)
	 * @see #setDiscoveryEndpointEnabled(boolean)
	 */
	public boolean isDiscoveryEndpointEnabled() {
		return discoveryEndpointEnabled;
	}

	/**
	 * @return true, if IPv6 binding is enabled
	 */
	public boolean isEnableIPv6() {
		return enableIPv6;
	}

	/**
	 * @return the failOnBindError
	 */
	public boolean isFailOnBindError() {
		return failOnBindError;
	}

	/**
	 * @return true if the communication with the server is running
	 */
	public boolean isRunning() {
		return running;
	}

	/**
	 * @return the useAllIpAddresses setting (false by default)
	 * @deprecated Use the standard {@link #getBindAddresses()} instead.
	 */
	@Deprecated
	public boolean isUseAllIpAddresses() {
		return useAllIpAddresses;
	}

	/**
	 * @return the useCanonicalHostName setting (true by default)
	 * @see #setUseCanonicalHostName(boolean)
	 * @deprecated Use the standard {@link #getBindAddresses()} instead.
	 */
	@Deprecated
	public boolean isUseCanonicalHostName() {
		return useCanonicalHostName;
	}

	/**
	 * @return the useHostName setting (true by default)
	 * @see #setUseHostName(boolean)
	 * @deprecated Use the standard {@link #getBindAddresses()} instead.
	 */
	@Deprecated
	public boolean isUseHostName() {
		return useHostName;
	}

	/**
	 * @return the useLocalhost
	 * @deprecated Use the standard {@link #getBindAddresses()} instead.
	 */
	@Deprecated
	public boolean isUseLocalhost() {
		return useLocalhost;
	}

	/**
	 * Initialize a namespace and load its .xml model to the address space.
	 *
	 * <p>
	 * This is a convenience method that calls first
	 * {@link #registerModel(CodegenModel)} and then
	 * {@link com.galbevo.ua.server.NodeManagerTable#loadModel(java.net.URI)} on the address space.
	 * </p>
	 *
	 * @param model
	 *            a model initialized from the model's .uanodeset file.
	 * @param modelFileUri
	 *            the URI for the server file, as seen from the server program
	 * @throws SAXException
	 * @throws IOException
	 * @throws ModelException
	 * @throws ServiceException
	 */
	public void registerAndLoadModel(CodegenModel model, URI modelFileUri)
			throws SAXException, IOException, ModelException, ServiceException {
		registerModel(model);
		getAddressSpace().loadModel(modelFileUri);
	}

	/**
	 * Register the server to a given discovery server if the
	 * DiscoveryServerUrl is defined
	 *
	 * @param online
	 *            true, if GOING_ONLINE or false if GOING_OFFLINE
	 * @return true, if the server could be registered successfully
	 * @see #setDiscoveryServerUrl(String)
	 */
	public boolean registerServer(boolean online) {
		// Nothing is registered when the discovery endpoint is disabled. Otherwise the embedded
		// discovery server is updated first, creating it if needed, and then the external one if a
		// URL is set. Only a successful external registration returns true; a failure goes to the
		// listener or the log and gives false.
		if (this.isDiscoveryEndpointEnabled()) {
			// Register within the embedded Discovery Server
			getDiscoveryServer().registerServer(this, null, online);
			// Register to an external Discovery Server, if declared
			final String discoveryServerUrl = getDiscoveryServerUrl();
			if (!discoveryServerUrl.isEmpty()) {
				try {
					final String state = online ? "online" : "offline";
					registerServer(discoveryServerUrl, online);
					logger.info("Registered server {} to DiscoveryServerUrl={}",
							state, discoveryServerUrl);
					// The listener is read once into a local, so a concurrent setListener cannot
					// change it between the null check and the call.
					final UaServerListener l = listener;
					if (l != null) {
						l.onRegisterServer(discoveryServerUrl, online);
					}
					return true;
				} catch (final UaServerException e) {
					logRegisterServerError(discoveryServerUrl, online, e);
				}
			}
		}
		return false;
	}

	/**
	 * Register the server to a given discovery server.
	 *
	 * @param discoveryServerUrl
	 *            the Discovery Server URL
	 * @param online
	 *            true if the Server state is ServerState.Running
	 * @throws UaServerException
	 *             if using the Discovery Server Url fails
	 */
	public void registerServer(String discoveryServerUrl, boolean online)
			throws UaServerException {
		// Going offline cancels the periodic timer first, so no later task run registers the
		// server as online again.
		if (!online && (discoveryRegistrationTimer != null)) {
			discoveryRegistrationTimer.cancel();
			discoveryRegistrationTimer = null;
			logger.debug("discoveryRegistrationTimer canceled");
		}
		// The request is sent over a signed and encrypted channel, which needs an application
		// certificate.
		if (applicationIdentity.getCertificate().getCertificate() == null) {
			throw new UaServerException(
					"Application Certificate not defined when calling registerServer");
		}
		final RegisteredServer s = toRegisteredServer(null, online, this);
		UaClient client;
		try {
			// A new client is created per call; the URI is parsed here, so a malformed URL
			// surfaces as UaServerException.
			client = new UaClient(discoveryServerUrl);
		} catch (final URISyntaxException e) {
			throw new UaServerException("Invalid URI", e);
		}
		client.setApplicationIdentity(getApplicationIdentity());
		// The security mode and the 10 second timeout are fixed and do not follow the server's own
		// endpoint settings.
		client.setSecurityMode(SecurityMode.BASIC128RSA15_SIGN_ENCRYPT);
		client.setTimeout(10000L);
		final String state = online ? "online" : "offline";
		try {
			// RegisterServer is sent without creating a session; the record comes from
			// toRegisteredServer with no semaphore file path.
			client.sessionlessRequest(new RegisterServerRequest(null, s));
			if (logger.isDebugEnabled()) {
				logger.debug("Registered server ({}) to Discovery Server at {}",
						state, client.getEndpoint().getEndpointUrl());
			}
		} catch (final ServerConnectionException e) {
			throw new UaServerException(
					"Could not register server (" + state
					+ ") to Discovery Server at "
					+ getDiscoveryServerUrl(), e);
		} catch (final ServiceException e) {
			throw new UaServerException(
					"Could not register server (" + state
					+ ") to Discovery Server at "
					+ getDiscoveryServerUrl(), e);
		}
	}

	/**
	 * Remove an endpoint from the server
	 *
	 * @param endpointUrl
	 *            The endpoint URL, e.g. opc.tcp://localhost:80/
	 * @param securityMode
	 *            Security mode of the endpoint
	 */
	public void removeEndpoint(String endpointUrl, SecurityMode securityMode) {
		// Remove by iterating via the index, so that the loop won't break
		// on removal
		for (int i = endpoints.size() - 1; i >= 0; i--) {
			final EndpointDescription endpoint = endpoints.get(i);
			if (endpoint.getEndpointUrl().equals(endpointUrl)
					&& endpoint.getSecurityMode().equals(
							securityMode.getMessageSecurityMode())
							&& endpoint.getSecurityPolicyUri().equals(
									securityMode.getSecurityPolicy()
									.getPolicyUri())) {
				// Every match is removed. Only the descriptions change; sockets already bound by
				// start() stay bound.
				endpoints.remove(i);
			}
		}
	}

	/**
	 * Remove a predefined locale from the server.
	 *
	 * @see #getAddressSpace()
	 * @param locale
	 * @throws UaServerException
	 */
	public void removeLocale(Locale locale) throws UaServerException {
		// Locales can be removed only before init.
		checkNotInitialized("Locales");
		server.getApplication().removeLocale(locale);
	}

	/**
	 * Remove a predefined user token policy
	 *
	 * @param userTokenPolicy
	 *            the user token policy to remove
	 * @exception UaServerException
	 *                if called after the server has been initialized
	 */
	public void removeUserTokenPolicy(UserTokenPolicy userTokenPolicy)
			throws UaServerException {
		checkNotInitialized("UserTokenPolicies");
		userTokenPolicies.remove(userTokenPolicy);
	}

	/**
	 * Define the application identity for the server
	 *
	 * @param applicationIdentity
	 *            the application identity, e.g. the ApplicationName and
	 *            Application Certificate (and related)
	 */
	public void setApplicationIdentity(ApplicationIdentity applicationIdentity) {
		// Both the identity and its ApplicationDescription are required, because init, addEndpoint
		// and registration read the description directly.
		if (applicationIdentity == null) {
			throw new NullPointerException("identity must be defined");
		}
		if (applicationIdentity.getApplicationDescription() == null) {
			throw new IllegalArgumentException(
					"identity's ApplicationDescription must be defined");
		}
		this.applicationIdentity = applicationIdentity;
	}

	/**
	 * Define the Addresses to use by a given protocol to bind for the server
	 * endpoints.
	 *
	 * @param protocol
	 * @param addresses
	 * @see #setBindAddresses(Set)
	 */
	public void setBindAddresses(Protocol protocol, Set<InetAddress> addresses) {
		// Resets the URI sets so they are rebuilt with the new setting on the next getServerUris.
		bindAddressesByProtocol.put(protocol, addresses);
		resetServerUris();
	}

	/**
	 * Define the Addresses to bind to for the server endpoints, overriding the
	 * default addresses of the machine.
	 *
	 * @param addresses
	 *            the bindAddresses
	 */
	public void setBindAddresses(Set<InetAddress> addresses) {
		// Unlike the per-protocol setter, this does not reset the URI sets; the addresses are read
		// when bindEndpoint runs.
		bindAddresses = addresses;
	}

	/**
	 * @param discoveryEndpointEnabled
	 *            true to enable the discovery endpoint in the application
	 *            (which is the default), and false to disable.
	 */
	public void setDiscoveryEndpointEnabled(boolean discoveryEndpointEnabled) {
		this.discoveryEndpointEnabled = discoveryEndpointEnabled;
	}

	/**
	 * Define the Discovery Server Address for this Application to be registered
	 * at.
	 *
	 * @param discoveryServerUrl
	 */
	public void setDiscoveryServerAddress(UaAddress discoveryServerUrl) {
		// The address is taken as given; the String setter below is the variant that validates a
		// URL.
		discoveryServerAddress = discoveryServerUrl;
	}

	/**
	 * @param period
	 *            in minutes to register periodically to the Discovery Server, if
	 *            it is available. If the period is 0, periodic registration is
	 *            disabled.
	 */
	public void setDiscoveryServerRegistrationPeriod(long period) {
		discoveryServerRegistrationPeriod = period;
	}

	/**
	 * If you use an external Discovery Server, you can set its URL here and
	 * then your server is registered to the Discovery Server when you start the
	 * server - and taken out from the usage when you stop the server.
	 * <p/>
	 * A null or empty URL clears the Discovery Server address.
	 *
	 * @param url
	 *            the new Discovery Server URL
	 * @throws URISyntaxException
	 *             if the new Url is not a valid URI
	 */
	public void setDiscoveryServerUrl(String url) throws URISyntaxException {
		// If new UaAddress throws URISyntaxException, the previous address stays in place. Null or
		// empty clears it, which turns off external registration and the periodic timer.
		if ((url != null) && !url.isEmpty()) {
			discoveryServerAddress = new UaAddress(url);
		} else {
			discoveryServerAddress = null;
		}
	}

	/**
	 * @param enableIPv6
	 *            enables binding to IPv6 addresses
	 */
	public void setEnableIPv6(boolean enableIPv6) {
		this.enableIPv6 = enableIPv6;
	}

	public void setEndpointConfiguration(EndpointConfiguration cfg) {
		// null restores the defaults, so the field is never null when start() and bindEndpoint
		// read it.
		this.endpointConfiguration = cfg != null ? cfg : EndpointConfiguration
				.defaults();
	}

	/**
	 * @param failOnBindError
	 *            the failOnBindError to set
	 */
	public void setFailOnBindError(boolean failOnBindError) {
		this.failOnBindError = failOnBindError;
	}

	/**
	 * Set acceptable {@link HttpsSecurityPolicy}s for the server.
	 *
	 * @param httpsSecurityPolicies
	 * @exception UaServerException
	 *                if called while the server is running
	 */
	public void setHttpsSecurityPolicies(
			HttpsSecurityPolicy... httpsSecurityPolicies) throws UaServerException {
		// The policies are written into the current HttpsSettings object, which bindEndpoint
		// copies into the HTTPS server.
		checkNotRunning("HttpsSecurityPolicies");
		getHttpsSettings().setHttpsSecurityPolicies(httpsSecurityPolicies);
	}

	/**
	 * @param httpsSettings
	 *            the HttpsSettings to set
	 */
	public void setHttpsSettings(HttpsSettings httpsSettings) {
		// Read when an http(s) endpoint is bound; replacing it after start does not affect servers
		// already bound.
		this.httpsSettings = httpsSettings;
	}

	public void setHttpsWorkerThreadCount(int httpsWorkerThreadCount) {
		// Applied to the shared HTTPS server in bindEndpoint when its current count differs.
		this.httpsWorkerThreadCount = httpsWorkerThreadCount;
	}

	public void setListener(UaServerListener listener) {
		this.listener = listener;
	}

	/**
	 * Set the OPC TCP port number this server is using.
	 *
	 * @param port
	 *            the OPC TCP port number the server is using
	 * @exception UaServerException
	 *                if called while the server is running
	 */
	public void setPort(int port) throws UaServerException {
		setPort(Protocol.OpcTcp, port);
	}

	/**
	 * Permitted after init as long as the server is not running; resetting the URI sets makes the
	 * next getServerUris use the new port.
	 */
	public void setPort(Protocol protocol, int port) throws UaServerException {
		checkNotRunning("Port");
		ports.put(protocol, port);
		resetServerUris();
	}

	/**
	 * @param securityModes
	 *            the enabled security modes (default is SecurityMode.ALL)
	 * @exception UaServerException
	 *                if called while the server is running
	 */
	public void setSecurityModes(SecurityMode[] securityModes) throws UaServerException {
		checkNotRunning("SecurityModes");
		// The array is stored as given and used by addEndpointHost, initEndpoints and bindEndpoint
		// for non-HTTP endpoints.
		this.securityModes = securityModes;
	}

	public void setServerName(Protocol protocol, String serverName)
			throws UaServerException {
		checkNotRunning("ServerName");
		// null removes the override, so the protocol falls back to the global server name.
		if (serverName == null) {
			serverNames.remove(protocol);
		} else {
			serverNames.put(protocol, serverName);
		}
		resetServerUris();
	}

	/**
	 * Set the name used as part of the server endpoint URIs.
	 *
	 * @param serverName
	 * @exception UaServerException
	 *                if called while the server is running
	 */
	public void setServerName(String serverName) throws UaServerException {
		// This setter does not call resetServerUris, so URIs built earlier keep the old name until
		// another setter resets them.
		checkNotRunning("ServerName");
		if (serverName == null) {
			this.serverName = "";
		} else {
			this.serverName = serverName;
		}
	}

	/**
	 * @param useAllIpAddresses
	 * @deprecated Use the standard {@link #setBindAddresses(Set)}
	 */
	@Deprecated
	public void setUseAllIpAddresses(boolean useAllIpAddresses) {
		this.useAllIpAddresses = useAllIpAddresses;
	}

	/**
	 * @param useCanonicalHostName
	 *
	 * @see #isUseCanonicalHostName()
	 * @deprecated Use the standard {@link #setBindAddresses(Set)}
	 */
	@Deprecated
	public void setUseCanonicalHostName(boolean useCanonicalHostName) {
		this.useCanonicalHostName = useCanonicalHostName;
	}

	/**
	 * @param useHostName
	 *            the value to set the default on for whether the hostname is
	 *            used as the local host name
	 * @see #isUseHostName()
	 * @deprecated Use the standard {@link #setBindAddresses(Set)}
	 */
	@Deprecated
	public void setUseHostName(boolean useHostName) {
		this.useHostName = useHostName;
	}

	/**
	 * Whether to bind endpoints to localhost
	 *
	 * @param useLocalhost
	 *            whether the server should use localhost as hostname or not
	 * @deprecated Use the standard {@link #setBindAddresses(Set)}
	 */
	@Deprecated
	public void setUseLocalhost(boolean useLocalhost) throws UaServerException {
		// Stored only; no method shown here reads it.
		checkNotRunning("UseLocalhost");
		this.useLocalhost = useLocalhost;
	}

	/**
	 * Set new policies to replace the currently defined ones.
	 *
	 * @param userTokenPolicies
	 *            the userTokenPolicies to set. These define which mechanisms
	 *            clients are allowed use when logging in
	 * @exception UaServerException
	 *                if called while the server is running
	 * @see #setUserValidator
	 */
	public void setUserTokenPolicies(UserTokenPolicy... userTokenPolicies)
			throws UaServerException {
		// Checked against running, whereas addUserTokenPolicy and removeUserTokenPolicy are
		// checked against initialized.
		checkNotRunning("UserTokenPolicies");
		this.userTokenPolicies.clear();
		this.userTokenPolicies.addAll(Arrays.asList(userTokenPolicies));
	}

	/**
	 * Set the validator that accepts or rejects the user credentials based on
	 * the requirements of the server.
	 *
	 * @param userValidator
	 *            the UserValidator to set. This is used to check how to
	 *            validate the user credentials given in establishing
	 *            connections
	 * @see #setUserTokenPolicies
	 */
	public void setUserValidator(UserValidator userValidator) {
		// null means every user is accepted by validateUserIdentity.
		this.userValidator = userValidator;
	}

	/**
	 * Shutdown this server. All clients are notified, and the communication
	 * closes after the delay.
	 *
	 * @param delaySeconds
	 *            the delay time in seconds to wait
	 * @param reason
	 *            the localized shutdown reason
	 * @see #shutdown(int, String)
	 */
	public synchronized void shutdown(int delaySeconds, LocalizedText reason) {
		// Does nothing unless initialized. The server is reported offline, clients are notified
		// through the root node manager, the method waits, and then it closes.
		if (!initialized) {
			return;
		}
		logger.info("Shutdown: Delay (s)={}; Reason={}", delaySeconds, reason);
		// Deregister from the Discovery Server before shutting down.
		registerServer(false);
		getNodeManagerRoot().shutdown(delaySeconds, reason);
		logger.debug("Sleeping {} seconds", delaySeconds);
		try {
			// The caller's thread sleeps while holding this object's lock, so other synchronized
			// methods wait for the whole delay; shutdown(5, ...) blocks for 5000 ms.
			Thread.sleep(delaySeconds * 1000);
		} catch (final InterruptedException e) {
			// An interruption shortens the wait but the close still follows.
			logger.debug("Shutdown interrupted", e);
		}
		logger.debug("Sleeping ended, closing..");
		try {
			close();
		} finally {
			initialized = false;
			// shutdownComplete makes the next init reuse the existing application and handlers
			// instead of recreating them.
			shutdownComplete = true;
		}
	}

	/**
	 * Shutdown this server. All clients are notified, and the communication
	 * closes after the delay.
	 *
	 * @param delaySeconds
	 *            the delay time in seconds to wait
	 * @param reason
	 *            the reason for shutting down, without a locale
	 * @see #shutdown(int, LocalizedText)
	 */
	public void shutdown(int delaySeconds, String reason) {
		this.shutdown(delaySeconds, new LocalizedText(reason,
				LocalizedText.NO_LOCALE));
	}

	/**
	 * Start the communication with the initialized server
	 *
	 * @throws UaServerException
	 */
	public synchronized void start() throws UaServerException {
		if (isRunning()) {
			return;
		}
		init();
		// running is set before the managers start, so setters guarded by checkNotRunning are
		// already refused during startup.
		running = true;
		try {
			try {
			sessionManager.start();
			subscriptionManager.start();
			nodeServiceHandler.start();
			} catch (StatusException e) {
				throw new UaServerException("Failed to start all managers", e);
			} catch (UaNodeFactoryException e) {
				throw new UaServerException("Failed to start all managers", e);
			}

			// The server capabilities node is filled from the endpoint configuration before any
			// client can connect.
			getAddressSpace().getNodeManagerRoot().getServerData()
			.getServerCapabilitiesNode()
			.setFieldsFromEndpointConfiguration(endpointConfiguration);

			// Initialize the endpoints
			for (final EndpointDescription endpoint : endpoints) {
				// A description exists per URL and security mode, but bindEndpoint returns early
				// for a URL already bound, so each URL is bound once.
				bindEndpoint(endpoint.getEndpointUrl());
			}
			updateDiscoveryUrls();
			// Registration as online happens only after the sockets are bound.
			registerServer(true);

			final long periodMillis = TimeUnit.MINUTES
					.toMillis(getDiscoveryServerRegistrationPeriod());
			// The timer is scheduled once, only with the discovery endpoint enabled, an external
			// URL set and a positive period; the first run comes one full period after start.
			if ((discoveryRegistrationTimer == null)
					&& isDiscoveryEndpointEnabled()
					&& !getDiscoveryServerUrl().isEmpty()
					// A period of 0 means: no periodic registering
					&& (periodMillis > 0)) {
				discoveryRegistrationTimer = new Timer(
						"DiscoveryRegistrationTimer");
				discoveryRegistrationTask = new DiscoveryRegistrationTask(
						getDiscoveryServerUrl());
				discoveryRegistrationTimer
				.schedule(discoveryRegistrationTask, periodMillis,
						periodMillis);
				logger.debug("discoveryRegistrationTimer scheduled: period={}",
						periodMillis);
			}
		} catch (final UaServerException e2) {
			// Any failure closes everything, which also clears initialized, so the next start runs
			// a full init again.
			close();
			running = false;
			throw e2;
		}
	}

	/**
	 * Binds one endpoint URL to every allowed bind address and, when discovery is enabled, binds a
	 * discovery endpoint to the same socket. A bind failure either aborts the whole server or is
	 * only logged, depending on failOnBindError.
	 */
	private void bindEndpoint(String uri) throws UaServerException {
		// Skipping known URLs lets start() pass over the extra descriptions that share a URL.
		if (server.hasEndpoint(uri)) {
			return;
		}
		try {
			// All http and https URLs share one HTTPS server in the application; its settings and
			// worker count are refreshed from this server's values before each bind.
			if (uri.startsWith("http")) {
				final HttpsServer httpsServer = server.getApplication()
						.getOrCreateHttpsServer();
				httpsServer.getHttpsSettings().readFrom(httpsSettings);
				if (httpsServer.getWorkerThreadCount() != getHttpsWorkerThreadCount()) {
					httpsServer.setWorkerThreadCount(getHttpsWorkerThreadCount());
				}
			}
			// Web endpoints get SecurityMode.NON_SECURE because security comes from TLS; opc.tcp
			// endpoints use the configured security modes.
			final Endpoint endpoint =
					new Endpoint(uri,
							uri.startsWith("http")
							? SecurityMode.NON_SECURE
									: securityModes);
			endpoint.setEndpointConfiguration(endpointConfiguration);
			logger.info("Server endpoint: {}", endpoint);
			final List<String> bindings = new ArrayList<String>();
			URI serverUri;

			try {
				serverUri = new URI(uri);
			} catch (final URISyntaxException e) {
				throw new UaServerException("Invalid URI: " + uri, e);
			}

			// The URI scheme picks the protocol, which selects a per-protocol address set if one
			// was configured.
			Set<InetAddress> bindAddresses = getBindAddresses(Protocol.parseProtocol(serverUri.getScheme()));
			if (bindAddresses == null) {
				throw new UaServerException("BindAddresses not available.");
			}
			for (final InetAddress bindAddress : bindAddresses) {
				// IPv6 addresses from an explicit set are skipped here too unless IPv6 is enabled.
				if (!enableIPv6 && (bindAddress instanceof Inet6Address)) {
					// Skip IPv6, unless IPv6 is enabled
					continue;
				}
				final String hostAddress = bindAddress.getHostAddress();
				String formattedUri = (bindAddress instanceof Inet6Address)
						? "%s://[%s]:%d"
								: "%s://%s:%d";

						int port = serverUri.getPort();
						if (port == -1) {
							// Try parsing the sockets instead.
							logger.debug("Cannot parse host using URI. Diverting to custom parser");
							String[] split = uri.split("/+");
							if (split.length < 2)
								throw new UaServerException("Invalid URI: " + uri);
							String scheme = split[0];
							String[] split2 = split[1].split(":");
							try {
								port = Integer.parseInt(split2[1]);
							} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
								// Use the default port of the scheme
								port = UriUtil.defaultPort(scheme);
							}

						}
						// The socket is bound to the numeric address, not to the host name in the
						// endpoint URL, so one endpoint gets one binding per address.
						final String bindingUri = String.format(formattedUri,
								serverUri.getScheme(), hostAddress, port);
						server.bind(bindingUri, endpoint);
						bindings.add(hostAddress + ":" + port);

						if (this.isDiscoveryEndpointEnabled()) {
							final String discoveryEndpointUrl = uri;
							final String bindingUrl = bindingUri;
							final UaServer server = this;
							try {
								final String discoveryUriString = server.getDiscoveryUriOf(discoveryEndpointUrl);
								if (logger.isDebugEnabled()) {
									logger.debug("bindDiscoveryEndpoint: discoveryUriString={}",
											discoveryUriString);
									logger.debug("bindDiscoveryEndpoint: discovery bindings={}",
											Arrays.toString(server.getDiscoveryServer().getBindings()));
									logger.debug("bindDiscoveryEndpoint: server bindings={}",
											Arrays.toString(server.server.getBindings()));
								}
								Endpoint discoveryEndpoint = null;
								// If either server already has an endpoint for that URI, the
								// discovery server's endpoint is looked up and reused; otherwise a
								// new endpoint allowing only SecurityMode.NONE is created. A null
								// result skips the discovery binding for this address.
								if (server.getDiscoveryServer()
										.hasEndpoint(discoveryUriString)
										|| server.server
										.hasEndpoint(discoveryUriString)) {
									discoveryEndpoint = server
											.getDiscoveryServer()
											.getEndpointByUri(
													discoveryUriString);
								} else {
									// Create a new discovery endpoint without security
									discoveryEndpoint = new Endpoint(
											discoveryUriString,
											new SecurityMode[] { SecurityMode.NONE });
								}
								if (discoveryEndpoint != null) {
									server.getDiscoveryServer()
									.bind(bindingUrl,
											discoveryEndpoint);
									logger.debug(
											"Discovery endpoint bound to {}",
											bindingUrl);
								}
							} catch (final URISyntaxException e) {
								// Ignore
							}
						} else {
							logger.debug("Skipping binding DiscoveryEndpoint because isDiscoveryEndpointEnabled is false");
						}
			}
			logger.info("Endpoint bound to: {}", bindings);
		} catch (final ServiceResultException e) {
			// With failOnBindError the whole stack server is closed and start() fails; otherwise
			// the error is logged and the remaining endpoints are still bound.
			if (failOnBindError) {
				server.close();
				throw new UaServerException(
						"Failed to initialize server endpoint: " + uri, e);
			} else {
				logger.error("Failed to initialize server endpoint: " + uri, e);
			}
		}
	}

	private void checkNotInitialized(String optionName)
			throws UaServerException {
		// Guards options copied into the stack server during init, which would not take effect
		// afterwards.
		if (initialized) {
			throw new UaServerException(
					String.format(
							"Cannot configure %s after the server is initialized.",
							optionName));
		}
	}

	private void checkNotRunning(String optionName) throws UaServerException {
		// Unlike checkNotInitialized, this still allows changes between init and start.
		if (isRunning()) {
			throw new UaServerException(String.format(
					"Cannot change %s when running", optionName));
		}
	}

	private void clearServerUserTokenPolicies() {
		// Removes every policy registered on the stack server, including ones not added through
		// this class.
		for (final UserTokenPolicy policy : server.getUserTokenPolicies()) {
			server.removeUserTokenPolicy(policy);
		}
	}

	private void configureApplication() {
		final Application application = server.getApplication();
		// The stack application takes its name, application URI and product URI from the
		// identity's description.
		application.setApplicationName(applicationIdentity
				.getApplicationDescription().getApplicationName());
		application.setApplicationUri(applicationIdentity
				.getApplicationDescription().getApplicationUri());
		application.setProductUri(applicationIdentity
				.getApplicationDescription().getProductUri());
		// Initialize the default keys from the application identity
		final KeyPair[] certificates = applicationIdentity.getCertificates();
		// An identity with several key pairs registers all of them as instance certificates;
		// otherwise its single key pair is used.
		if (certificates != null) {
			for (final KeyPair certificate : certificates) {
				application.addApplicationInstanceCertificate(certificate);
				logger.debug("certificateThumbPrint: {}", Arrays
						.toString(certificate.getCertificate()
								.getEncodedThumbprint()));
			}
		} else {
			application.addApplicationInstanceCertificate(applicationIdentity
					.getKeys());
			logger.debug("certificateThumbPrint: {}",
					Arrays.toString(applicationIdentity.getKeys()
							.getCertificate().getEncodedThumbprint()));
		}
		// The HTTPS certificate is installed with an empty issuer chain.
		application.getHttpsSettings().setKeyPair(
				applicationIdentity.getHttpsCertificate(),
				new Cert[0]);
		// opc.tcp connections validate peer certificates with the validator from
		// getCertificateValidator.
		application.getOpctcpSettings().setCertificateValidator(
				getCertificateValidator());

		// Initialize the software certificates
		for (final SignedSoftwareCertificate sc : applicationIdentity
				.getSoftwareCertificates()) {
			// Every signed software certificate of the identity is added to the application.
			application.addSoftwareCertificate(sc);
		}
	}

	/**
	 * Initialize the endpoints for the URIs loaded from the settings or manual
	 * configuration
	 *
	 * @throws UaServerException
	 */
	private void initEndpoints() throws UaServerException {
		// A fresh list is created, so endpoints added earlier through addEndpoint are discarded on
		// each init.
		endpoints = new ArrayList<EndpointDescription>();
		logger.debug("initEndpoints: SecurityModes={} httpsSecurityPolicies={}",
				Arrays.toString(securityModes),
				Arrays.toString(getHttpsSecurityPolicies()));
		for (final String uri : getServerUris()) {
			logger.debug("uri: {}", uri);
			// http(s) URIs get SecurityMode.NON_SECURE, the same choice bindEndpoint makes for
			// them.
			final SecurityMode[] sm = uri.startsWith("http") ? SecurityMode.NON_SECURE
					: securityModes;
					try {
						for (final SecurityMode m : sm) {
							addEndpoint(uri, m, getUserTokenPolicies());
						}
					} catch (final IllegalArgumentException e) {
						// An IllegalArgumentException from building a description closes the stack
						// server and is wrapped, so init fails without setting initialized.
						server.close();
						throw new UaServerException(
								"Failed to initialize server endpoint: " + uri, e);
					}
		}
	}

	private void initUserTokenPolicies() throws UaServerException {
		// A server must advertise at least one login mechanism, so init fails when the list is
		// empty.
		if (userTokenPolicies.isEmpty()) {
			throw new UaServerException("No UserTokenPolicies defined");
		}
		clearServerUserTokenPolicies();
		for (final UserTokenPolicy policy : userTokenPolicies) {
			server.addUserTokenPolicy(policy);
		}
	}

	private static void logAndRethrow(String methodName, Object callbackObject,
			RuntimeException re) {
		// Logs which callback object failed and rethrows the same exception, so the caller still
		// sees the failure.
		logger.error("Exception while calling " + methodName + " on object "
				+ callbackObject, re);
		throw re;
	}

	private void resetServerUris() {
		// Clears the URI sets and host names together, which keeps the rule that an empty
		// hostNames means the URIs are not built.
		serverUris = null;
		// Reset the host names also, they will be re-initialized based on the
		// properties
		hostNames.clear();
	}

	private void updateDiscoveryUrls() {
		// Collect the discovery URLs
		final UaServer server = this;
		final EndpointDescription[] endpoints = server.getServer()
				.getEndpointDescriptions();
		final List<String> discoveryUrls = new ArrayList<String>(
				endpoints.length);
		// Endpoint URLs are de-duplicated in their original order; three descriptions for one URL
		// with three security modes give one discovery URL.
		for (int i = 0; i < endpoints.length; i++) {
			final String endpointUrl = endpoints[i].getEndpointUrl();
			if (!discoveryUrls.contains(endpointUrl)) {
				discoveryUrls.add(endpointUrl);
			}
		}
		logger.debug("getApplicationDiscoveryUrls: urls={}", discoveryUrls);
		final String[] discoveryUrlsArray = discoveryUrls
				.toArray(new String[discoveryUrls.size()]);
		// The same array goes into the identity's description, which registrations read, and into
		// the stack application's description.
		getApplicationIdentity().getApplicationDescription()
		.setDiscoveryUrls(discoveryUrlsArray);
		getServer().getApplication().getApplicationDescription()
		.setDiscoveryUrls(discoveryUrlsArray);
		if (logger.isDebugEnabled()) {
			logger.debug("updateApplicationDescription: applicationDescription={}",
					getApplicationIdentity().getApplicationDescription());
		}
	}

	/**
	 * The factory methods below can be overridden; they read sessionManager, nodeManagerTable or
	 * subscriptionManager, so they depend on the creation order in initServiceHandlers.
	 */
	protected AttributeServiceHandler createAttributeServiceHandler() {
		return new AttributeServiceHandler(sessionManager,
				nodeManagerTable);
	}

	protected NodeManager createNewNodeManager(ServiceContext context,
			String namespaceUri) throws StatusException {
		NodeManager nodeManager = null;
		// A listener can supply a custom NodeManager for the namespace; a null result falls back
		// to a NodeManagerUaNode.
		if (getListener() != null) {
			nodeManager = getListener().onCreateNewNodeManager(
					context, namespaceUri);
		}
		if (nodeManager == null) {
			// Create a new NodeManager with the default implementation
			nodeManager = new NodeManagerUaNode(this, namespaceUri);
		}
		return nodeManager;
	}

	protected NodeManagementServiceHandler createNodeManagementServiceHandler() {
		return new NodeManagementServiceHandler(sessionManager,
				nodeManagerTable);
	}

	protected SessionManager createSessionManager() {
		return new SessionManager(this);
	}

	protected SessionServiceHandler createSessionServiceHandler() {
		return new SessionServiceHandler(sessionManager);
	}

	protected SubscriptionManager createSubscriptionManager() {
		return new SubscriptionManager(sessionManager,
				nodeManagerTable);
	}

	protected SubscriptionServiceHandler createSubscriptionServiceHandler() {
		return new SubscriptionServiceHandler(subscriptionManager);
	}

	protected DiscoveryServer getDiscoveryServer() {
		// Creates the discovery server on first use and attaches it to the application's opc.tcp
		// server; a failure there is only logged.
		DiscoveryServer i = discoveryServerHolder.get();
		if (i != null) {
			return i;
		}
		i = new DiscoveryServer(this.server.getApplication());
		try {
			this.server.getApplication().getOrCreateOpcTcpServer().discoveryServer = i;
		} catch (final ServiceResultException e) {
			logger.debug("Cannot assign discoveryServer");
		}
		// compareAndSet keeps the first stored instance, and reading the holder again means all
		// callers get the same one.
		discoveryServerHolder.compareAndSet(null, i);
		return discoveryServerHolder.get();
	}

	protected String getDiscoveryUriOf(String endpoint)
			throws URISyntaxException {
		final URI u = new URI(endpoint);
		final String discoveryUriString = new URI(u.getScheme(), null,
				u.getHost(), u.getPort(), null, null, null).toString();
		return discoveryUriString;
	}

	protected int getHttpsPort() {
		return getPort(Protocol.Https);
	}

	protected HttpsSecurityPolicy[] getHttpsSecurityPolicies() {
		return getHttpsSettings().getHttpsSecurityPolicies();
	}

	protected Server getServer() {
		return server;
	}

	protected void initServiceHandlers() throws UaServerException {
		// The discovery server is registered before any other handler, and only when the discovery
		// endpoint is enabled.
		if (this.isDiscoveryEndpointEnabled()) {
			addServiceHandler(getDiscoveryServer());
		}
		sessionManager = createSessionManager();
		sessionManager.addListener(sessionManagerListener);

		sessionServiceHandler = createSessionServiceHandler();
		addServiceHandler(sessionServiceHandler);

		// The address space is created after the session manager but before the handlers and
		// managers that read nodeManagerTable.
		nodeManagerTable = new NodeManagerTable(this);
		nodeManagerRoot = new NodeManagerRoot(this);
		// The root node manager takes namespace index 0.
		nodeManagerTable.addNodeManager(0,
				nodeManagerRoot);
		nodeServiceHandler = createNodeManagementServiceHandler();
		addServiceHandler(nodeServiceHandler);
		attributeServiceHandler = createAttributeServiceHandler();
		addServiceHandler(attributeServiceHandler);
		// The subscription manager must exist before createSubscriptionServiceHandler, which reads
		// it.
		subscriptionManager = createSubscriptionManager();
		subscriptionServiceHandler = createSubscriptionServiceHandler();
		addServiceHandler(subscriptionServiceHandler);
		// This node manager owns the namespace named by the application URI.
		this.nodeManagerUaServer = new NodeManagerUaServer(this,
				applicationIdentity.getApplicationDescription()
				.getApplicationUri());
		try {
			nodeServiceHandler.initialize();
		} catch (final UaNodeFactoryException e) {
			throw new UaServerException(
					"Failed to initialize UaServer", e);
		}catch (StatusException e) {
			throw new UaServerException(
					"Failed to initialize UaServer", e);
		}
	}

	protected void logRegisterServerError(String discoveryServerUrl,
			boolean online, UaServerException ex) {
		// The cause message is appended to the warning when there is one.
		final String cause = (ex.getCause() == null) ? "" : " Cause: "
				+ ex.getCause().getMessage();
		boolean isHandled = false;
		final UaServerListener l = listener;
		if (l != null) {
			// A listener returning true marks the error as handled and suppresses the warning.
			isHandled = l.onRegisterServerError(discoveryServerUrl, online, ex);
		}
		if (!isHandled) {
			logger.warn(ex.getMessage() + cause);
		}
	}

	protected void setHttpsPort(int httpsPort) throws UaServerException {
		setPort(Protocol.Https, httpsPort);
	}

	protected void updateNamespaceArray() {
		getNodeManagerRoot().getServerData().updateNamespaceArray();
	}

	protected void updateServerArray() throws StatusException {
		getNodeManagerRoot().getServerData().updateServerArray();
	}

	protected void validateUserError(Session session,
			UserIdentityToken userIdentityToken, Exception e) {
		logger.debug("validateUserIdentity: userValidator={}", userValidator);
		// Without a validator, activation errors are only logged at debug level.
		if (userValidator != null) {
			try {
				userValidator.onValidationError(session, userIdentityToken, e);
			} catch (final RuntimeException re) {
				logAndRethrow("userValidationError", userValidator, re);
			}
		}
	}

	protected boolean validateUserIdentity(Session session,
			ServerUserIdentity userIdentity) throws StatusException {
		logger.debug("validateUserIdentity: userValidator={}", userValidator);
		// Without a validator every identity is accepted. A RuntimeException from the validator is
		// logged and rethrown, so activation fails with it.
		if (userValidator != null) {
			try {
				return userValidator.onValidate(session, userIdentity);
			} catch (final RuntimeException re) {
				logAndRethrow("validateUserIdentity", userValidator, re);
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Node manager for the server's own namespace. It lets only internal contexts add or delete
	 * nodes, denies method execution and attribute writes to every user, and limits reading
	 * session security diagnostics to what the server listener allows.
	 */
	public class NodeManagerUaServer extends NodeManagerUaNode {

		private final IoManagerListener ioManagerListener = new IoManagerListener() {

			@Override
			public EnumSet<AccessLevel> onGetUserAccessLevel(
					ServiceContext serviceContext, NodeId nodeId, UaVariable node) {

				// A null node gets read-only access.
				if (node == null) {
					return currentReadAccess;
				}

				if (node instanceof SessionSecurityDiagnosticsType) {
					return getAccessLevelForSecurityDiagnostics(serviceContext);
				}

				// The source node of the HasComponent reference found with the second argument
				// true is taken as the parent, so child variables of a security diagnostics node
				// get the same restriction as the node itself.
				final UaReference parentReference = node.getReference(Identifiers.HasComponent, true);
				UaNode n = parentReference != null ? parentReference.getSourceNode() : null;

				if (n instanceof SessionSecurityDiagnosticsType) {
					return getAccessLevelForSecurityDiagnostics(serviceContext);
				}

				return currentReadAccess;
			}

			@Override
			public Boolean onGetUserExecutable(ServiceContext serviceContext,
					NodeId nodeId, UaMethod method) {
				// Never allow the execution of any methods on this server
				return false;
			}

			@Override
			public EnumSet<WriteAccess> onGetUserWriteMask(
					ServiceContext serviceContext, NodeId nodeId, UaNode node) {
				// Clients can write no attribute of nodes in this namespace.
				return WriteAccess.NONE;
			}

			@Override
			public boolean onReadNonValue(ServiceContext serviceContext,
					NodeId nodeId, UaNode node, UnsignedInteger attributeID,
					DataValue dataValue) throws StatusException {
				return false;
			}

			@Override
			public boolean onReadValue(ServiceContext serviceContext,
					NodeId nodeId, UaVariable node, NumericRange indexRange,
					TimestampsToReturn timestampsToReturn, DateTime minTimestamp,
					DataValue dataValue) throws StatusException {
				return false;
			}

			@Override
			public boolean onWriteNonValue(ServiceContext serviceContext,
					NodeId nodeId, UaNode node, UnsignedInteger attributeId,
					DataValue dataValue) throws StatusException {
				return false;
			}

			@Override
			public boolean onWriteValue(ServiceContext serviceContext,
					NodeId nodeId, UaVariable node, NumericRange indexRange,
					DataValue dataValue) throws StatusException {
				return false;
			}

		};
		private UaServer uaServer;

		public NodeManagerUaServer(UaServer server, String namespaceUri) {
			super(server, namespaceUri);
			uaServer = UaServer.this;
			// The listener is attached when the node manager is constructed, so it governs every
			// access to this namespace.
			getIoManager().addListeners(ioManagerListener);
		}

		/**
		 * Adding a node from a client request is refused with Bad_UserAccessDenied; only
		 * server-internal contexts may add nodes.
		 */
		@Override
		protected NodeId addNode(ServiceContext serviceContext,
				NodeId requestedNewNodeId, NodeId parentNodeId,
				QualifiedName browseName, NodeClass nodeClass,
				ExpandedNodeId typeDefinition, NodeAttributes attributes,
				NodeId referenceTypeId) throws StatusException {
			// Only internal modifications are allowed to the UaServer
			// NodeManager
			if (!serviceContext.isInternal()) {
				throw new StatusException(StatusCodes.Bad_UserAccessDenied);
			}
			return super.addNode(serviceContext, requestedNewNodeId,
					parentNodeId, browseName, nodeClass, typeDefinition,
					attributes, referenceTypeId);
		}

		@Override
		protected void addReference(ServiceContext serviceContext,
				NodeId sourceNodeId, ExpandedNodeId targetNodeId,
				NodeId referenceTypeId, boolean forward, NodeClass targetNodeClass,
				String targetServerUri) throws StatusException {
			// References are passed through without the internal-context check applied to adding
			// and deleting nodes.
			super.addReference(serviceContext, sourceNodeId, targetNodeId, referenceTypeId, forward,
					targetNodeClass, targetServerUri);
		}

		@Override
		protected void deleteNode(ServiceContext serviceContext, NodeId nodeId,
				Boolean deleteTargetReferences) throws StatusException {
			// Only internal modifications are allowed to the UaServer
			// NodeManager
			if (!serviceContext.isInternal()) {
				// Node deletion is likewise refused for any non-internal context.
				throw new StatusException(StatusCodes.Bad_UserAccessDenied);
			}
			super.deleteNode(serviceContext, nodeId, deleteTargetReferences);
		}

		@Override
		protected void deleteReference(ServiceContext serviceContext,
				NodeId sourceNodeId, ExpandedNodeId targetNodeId,
				NodeId referenceTypeId, Boolean forward,
				Boolean deleteBidirectional) throws StatusException {
			super.deleteReference(serviceContext, sourceNodeId, targetNodeId,
					referenceTypeId, forward, deleteBidirectional);
		}

		/**
		 * Reading security diagnostics needs a listener that returns true for this context;
		 * without a listener the access level is NONE.
		 */
		protected EnumSet<AccessLevel> getAccessLevelForSecurityDiagnostics(
				ServiceContext serviceContext) {
			// Read access only if the server listener allows it
			if ((uaServer.listener != null)
					&& uaServer.listener.onAllowReadSecurityDiagnostics(serviceContext)) {
				return currentReadAccess;
			} else {
				return AccessLevel.NONE;
			}
		}
	}

}
