// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ServiceRequest;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.CreateSessionRequest;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.FindServersRequest;
import org.opcfoundation.ua.core.FindServersResponse;
import org.opcfoundation.ua.core.GetEndpointsRequest;
import org.opcfoundation.ua.core.GetEndpointsResponse;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.RequestHeader;
import org.opcfoundation.ua.core.ResponseHeader;
import org.opcfoundation.ua.core.ServiceFault;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.transport.Endpoint;
import org.opcfoundation.ua.transport.EndpointServer;
import org.opcfoundation.ua.transport.endpoint.EndpointServiceRequest;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A server application: the endpoints it binds, the service handlers that answer requests on
 * them, and its user token policies. Every server answers GetEndpoints and FindServers itself
 * (from the endpoints bound by the servers of its application) unless a handler added later
 * takes the service over.
 */
public class Server {

	private static final Logger logger = LoggerFactory.getLogger(Server.class);

	static final String UATCP_PROFILE = "http://opcfoundation.org/UA-Profile/Transport/uatcp-uasc-uabinary";
	static final String HTTPS_PROFILE = "http://opcfoundation.org/UA-Profile/Transport/https-uabinary";

	/** A handler method and the object it belongs to. */
	private static final class Handler {
		final Object target;
		final Method method;

		Handler(Object target, Method method) {
			this.target = target;
			this.method = method;
		}
	}

	private final Application application;
	private final Map<Class<?>, Handler> handlers = new ConcurrentHashMap<Class<?>, Handler>();
	private final List<UserTokenPolicy> userTokenPolicies = new CopyOnWriteArrayList<UserTokenPolicy>();
	private final List<LocalTransport.Binding> bindings = new CopyOnWriteArrayList<LocalTransport.Binding>();
	private final Set<LocalSecureChannel> channels = ConcurrentHashMap.newKeySet();

	/** A server on a new Application. */
	public static Server createServerApplication() {
		return new Server(new Application());
	}

	public Server(Application application) {
		this(application, true);
	}

	Server(Application application, boolean member) {
		if (application == null)
			throw new IllegalArgumentException("application is null");
		this.application = application;
		ApplicationDescription d = application.getApplicationDescription();
		if (d.getApplicationType() == null)
			d.setApplicationType(ApplicationType.Server);
		addServiceHandler(new Discovery());
		if (member)
			application.addServer(this);
	}

	public Application getApplication() {
		return application;
	}

	public EncoderContext getEncoderContext() {
		return application.getEncoderContext();
	}

	/**
	 * Registers every public method void onXxx(EndpointServiceRequest&lt;XxxRequest, XxxResponse&gt;)
	 * of the handler for the request class in its signature. A later handler replaces an earlier
	 * one for the same request class.
	 */
	public void addServiceHandler(Object serviceHandler) {
		if (serviceHandler == null)
			throw new IllegalArgumentException("serviceHandler is null");
		int n = 0;
		for (Method m : serviceHandler.getClass().getMethods()) {
			if (m.isBridge() || m.isSynthetic() || Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("on")
					|| m.getReturnType() != void.class || m.getParameterCount() != 1
					|| !EndpointServiceRequest.class.isAssignableFrom(m.getParameterTypes()[0]))
				continue;
			Type t = m.getGenericParameterTypes()[0];
			if (!(t instanceof ParameterizedType))
				continue;
			Type[] args = ((ParameterizedType) t).getActualTypeArguments();
			if (args.length != 2 || !(args[0] instanceof Class) || !(args[1] instanceof Class)
					|| !ServiceRequest.class.isAssignableFrom((Class<?>) args[0]))
				continue;
			try {
				m.setAccessible(true);
			} catch (RuntimeException e) {
				// a public method of a public class needs no access override
			}
			handlers.put((Class<?>) args[0], new Handler(serviceHandler, m));
			n++;
		}
		logger.debug("addServiceHandler: {} services of {}", n, serviceHandler.getClass().getName());
	}

	public void addUserTokenPolicy(UserTokenPolicy policy) {
		if (policy != null && !userTokenPolicies.contains(policy))
			userTokenPolicies.add(policy);
	}

	public void removeUserTokenPolicy(UserTokenPolicy policy) {
		userTokenPolicies.remove(policy);
	}

	public UserTokenPolicy[] getUserTokenPolicies() {
		return userTokenPolicies.toArray(new UserTokenPolicy[0]);
	}

	/**
	 * Binds the endpoint to a socket address of this machine, such as "opc.tcp://127.0.0.1:4840".
	 * Clients reach it through any name of this machine on that scheme and port, by the path of
	 * the endpoint URL.
	 *
	 * @throws ServiceResultException if the address is not local, or the port or endpoint URL is
	 *         taken by another application or server
	 */
	public List<EndpointServer.EndpointHandle> bind(String bindAddress, Endpoint endpoint) throws ServiceResultException {
		if (endpoint == null)
			throw new IllegalArgumentException("endpoint is null");
		// Unlike the OPC UA Java stack, whose Server.bind opens a real network listener on the
		// address, this only records the endpoint in a registry inside this JVM, so no socket is
		// opened and only clients in the same JVM can reach it.
		LocalTransport.Binding b = LocalTransport.bind(bindAddress, this, endpoint);
		synchronized (bindings) {
			if (!bindings.contains(b))
				bindings.add(b);
		}
		return Collections.<EndpointServer.EndpointHandle>singletonList(b);
	}

	/** Unbinds every endpoint and closes the secure channels of this server. */
	public void close() {
		synchronized (bindings) {
			for (LocalTransport.Binding b : bindings)
				LocalTransport.unbind(b);
			bindings.clear();
		}
		for (LocalSecureChannel c : channels)
			c.closedByServer();
		channels.clear();
		logger.debug("closed {}", this);
	}

	public EndpointServer[] getBindings() {
		Set<EndpointServer> result = new LinkedHashSet<EndpointServer>();
		for (LocalTransport.Binding b : bindings)
			result.add(b.portBinding);
		return result.toArray(new EndpointServer[0]);
	}

	public boolean hasEndpoint(String endpointUrl) {
		return getEndpointByUri(endpointUrl) != null;
	}

	/** @return the bound endpoint with this URL (host in any case), or null */
	public Endpoint getEndpointByUri(String endpointUrl) {
		for (LocalTransport.Binding b : bindings)
			if (LocalTransport.sameUrl(b.endpoint.getEndpointUrl(), endpointUrl))
				return b.endpoint;
		return null;
	}

	/**
	 * One description for each bound endpoint and each of its security modes, with the
	 * application description, certificate, user token policies, transport profile and security
	 * level.
	 */
	public EndpointDescription[] getEndpointDescriptions() {
		List<EndpointDescription> result = new ArrayList<EndpointDescription>();
		Map<Endpoint, Boolean> seen = new IdentityHashMap<Endpoint, Boolean>();
		KeyPair keys = application.getApplicationInstanceCertificate();
		byte[] certificate = keys == null ? null : keys.getCertificate().getEncoded();
		UserTokenPolicy[] policies = getUserTokenPolicies();
		for (LocalTransport.Binding b : bindings) {
			if (seen.put(b.endpoint, Boolean.TRUE) != null)
				continue;
			String url = b.endpoint.getEndpointUrl();
			for (SecurityMode m : b.endpoint.getSecurityModes())
				result.add(new EndpointDescription(url, application.getApplicationDescription(),
						certificate, m.getMessageSecurityMode(), m.getSecurityPolicy().getPolicyUri(),
						policies, transportProfileUri(url), UnsignedByte.valueOf(securityLevel(m))));
		}
		return result.toArray(new EndpointDescription[0]);
	}

	static String transportProfileUri(String url) {
		String u = url == null ? "" : url.toLowerCase(Locale.ROOT);
		if (u.startsWith("opc.tcp:"))
			return UATCP_PROFILE;
		if (u.startsWith("https:") || u.startsWith("http:"))
			return HTTPS_PROFILE;
		return null;
	}

	/** 0 without security; otherwise higher for stronger policies, and for encryption over signing. */
	static int securityLevel(SecurityMode m) {
		MessageSecurityMode mode = m.getMessageSecurityMode();
		if (mode != MessageSecurityMode.Sign && mode != MessageSecurityMode.SignAndEncrypt)
			return 0;
		String uri = m.getSecurityPolicy().getPolicyUri();
		String name = uri == null ? "" : uri.substring(uri.lastIndexOf('#') + 1);
		int rank;
		if (name.equals("Basic256"))
			rank = 2;
		else if (name.equals("Basic256Sha256"))
			rank = 3;
		else if (name.equals("Aes128_Sha256_RsaOaep"))
			rank = 4;
		else if (name.equals("Aes256_Sha256_RsaPss"))
			rank = 5;
		else
			rank = 1;
		return 2 * rank - (mode == MessageSecurityMode.SignAndEncrypt ? 0 : 1);
	}

	boolean handles(Class<?> requestClass) {
		return handlers.containsKey(requestClass);
	}

	void addChannel(LocalSecureChannel channel) {
		channels.add(channel);
	}

	void removeChannel(LocalSecureChannel channel) {
		channels.remove(channel);
	}

	/** Runs the handler of the request on a worker thread; the reply goes to the channel. */
	void dispatch(final LocalServerChannel channel, final ServiceRequest request, final LocalServiceRequest.Reply reply) {
		LocalTransport.WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				LocalServiceRequest req = new LocalServiceRequest(request, channel, reply);
				Handler h = handlers.get(request.getClass());
				if (h == null) {
					req.sendFault(fault(request, new StatusCode(StatusCodes.Bad_ServiceUnsupported)));
					return;
				}
				try {
					h.method.invoke(h.target, req);
				} catch (InvocationTargetException e) {
					Throwable cause = e.getCause() == null ? e : e.getCause();
					if (cause instanceof ServiceResultException)
						logger.debug("{} failed", request.getClass().getSimpleName(), cause);
					else
						logger.warn("The handler of {} failed", request.getClass().getSimpleName(), cause);
					req.sendFault(fault(request, cause));
				} catch (Exception e) {
					logger.warn("Cannot call the handler of {}", request.getClass().getSimpleName(), e);
					req.sendFault(fault(request, e));
				}
			}
		});
	}

	private static ServiceFault fault(ServiceRequest request, StatusCode status) {
		ServiceFault f = new ServiceFault();
		f.setResponseHeader(new ResponseHeader(DateTime.currentTime(), handleOf(request), status, null, null, null));
		return f;
	}

	private static ServiceFault fault(ServiceRequest request, Throwable t) {
		ServiceFault f = null;
		if (t instanceof ServiceFaultException) {
			f = ((ServiceFaultException) t).getServiceFault();
			// a ServiceFaultException that only wraps a cause reports the cause's status
			if (f == null && t.getCause() instanceof ServiceResultException)
				t = t.getCause();
		}
		if (f == null)
			f = ServiceFault.toServiceFault(t);
		if (f.getResponseHeader() == null)
			f.setResponseHeader(new ResponseHeader(DateTime.currentTime(), handleOf(request),
					new StatusCode(StatusCodes.Bad_UnexpectedError), null, null, null));
		else
			f.getResponseHeader().setRequestHandle(handleOf(request));
		return f;
	}

	private static UnsignedInteger handleOf(ServiceRequest request) {
		RequestHeader h = request == null ? null : request.getRequestHeader();
		return h == null ? null : h.getRequestHandle();
	}

	private static ResponseHeader goodHeader(ServiceRequest request) {
		return new ResponseHeader(DateTime.currentTime(), handleOf(request), StatusCode.GOOD, null, null, null);
	}

	/**
	 * The built-in discovery services, answered from the endpoints bound by the servers of the
	 * application.
	 */
	private final class Discovery {

		public void onGetEndpoints(EndpointServiceRequest<GetEndpointsRequest, GetEndpointsResponse> req) {
			GetEndpointsRequest request = req.getRequest();
			List<EndpointDescription> endpoints = new ArrayList<EndpointDescription>();
			String[] profiles = request.getProfileUris();
			for (EndpointDescription e : application.getSessionEndpointDescriptions())
				if (profiles == null || profiles.length == 0
						|| Arrays.asList(profiles).contains(e.getTransportProfileUri()))
					endpoints.add(e);
			String url = request.getEndpointUrl();
			if (url != null && !url.isEmpty()) {
				List<EndpointDescription> same = new ArrayList<EndpointDescription>();
				for (EndpointDescription e : endpoints)
					if (LocalTransport.sameUrl(e.getEndpointUrl(), url))
						same.add(e);
				if (!same.isEmpty())
					endpoints = same;
			}
			GetEndpointsResponse response = new GetEndpointsResponse();
			response.setResponseHeader(goodHeader(request));
			response.setEndpoints(endpoints.toArray(new EndpointDescription[0]));
			req.sendResponse(response);
		}

		public void onFindServers(EndpointServiceRequest<FindServersRequest, FindServersResponse> req) {
			FindServersRequest request = req.getRequest();
			ApplicationDescription d = LocalTransport.copy(application.getApplicationDescription());
			if (d.getDiscoveryUrls() == null || d.getDiscoveryUrls().length == 0)
				d.setDiscoveryUrls(application.getEndpointUrls());
			String[] serverUris = request.getServerUris();
			boolean match = serverUris == null || serverUris.length == 0
					|| Arrays.asList(serverUris).contains(d.getApplicationUri());
			FindServersResponse response = new FindServersResponse();
			response.setResponseHeader(goodHeader(request));
			response.setServers(match ? new ApplicationDescription[] { d } : new ApplicationDescription[0]);
			req.sendResponse(response);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + application + ", " + bindings.size() + " bindings]";
	}

	static boolean offersSessions(Server s) {
		return s.handles(CreateSessionRequest.class);
	}
}
