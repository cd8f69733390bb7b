// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.application;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.Enumeration;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.transport.Endpoint;
import org.opcfoundation.ua.transport.EndpointServer;
import org.opcfoundation.ua.transport.UriUtil;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The in-JVM transport: a process-wide registry of bound endpoints keyed by scheme and port (any
 * name of this machine reaches them), the worker threads that run service handlers, and the
 * copying of messages between client and server.
 */
final class LocalTransport {

	private static final Logger logger = LoggerFactory.getLogger(LocalTransport.class);

	/** Runs the service handlers of all servers. */
	static final ExecutorService WORKERS = Executors.newCachedThreadPool(daemons("UA-Server-Worker"));
	/** Completes asynchronous client requests, so client listeners never run in server threads. */
	static final ExecutorService CALLBACKS = Executors.newCachedThreadPool(daemons("UA-Client-Callback"));
	/** Times out asynchronous client requests. */
	static final ScheduledThreadPoolExecutor TIMER = new ScheduledThreadPoolExecutor(1, daemons("UA-Request-Timer"));
	static {
		TIMER.setRemoveOnCancelPolicy(true);
	}

	private static final AtomicInteger CHANNEL_IDS = new AtomicInteger();

	/** Port listeners by "scheme:port"; guarded by itself. */
	private static final Map<String, PortBinding> PORTS = new HashMap<String, PortBinding>();

	private static final Map<String, Boolean> LOCAL_HOSTS = new ConcurrentHashMap<String, Boolean>();

	private static final ClassValue<Method> CLONE = new ClassValue<Method>() {
		@Override
		protected Method computeValue(Class<?> type) {
			try {
				Method m = type.getMethod("clone");
				m.setAccessible(true);
				return m;
			} catch (Exception e) {
				return null;
			}
		}
	};

	private LocalTransport() {
	}

	private static ThreadFactory daemons(final String name) {
		final AtomicInteger n = new AtomicInteger();
		return new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, name + "-" + n.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		};
	}

	static int nextChannelId() {
		return CHANNEL_IDS.incrementAndGet();
	}

	/**
	 * A deep copy made with the object's public clone(), so that client and server never share a
	 * message. An object without a public clone() of its own class is passed as is.
	 */
	@SuppressWarnings("unchecked")
	static <T> T copy(T o) {
		if (o == null)
			return null;
		Method m = CLONE.get(o.getClass());
		if (m == null)
			return o;
		try {
			Object c = m.invoke(o);
			if (c != null && c.getClass() == o.getClass())
				return (T) c;
		} catch (Exception e) {
			logger.debug("clone of {} failed", o.getClass().getName(), e);
		}
		return o;
	}

	/**
	 * The message as the other side would decode it from the wire: a copy in which every null
	 * number, Boolean and StatusCode field of the structures (nested ones included) holds the
	 * value its binary encoding gives (0, false, Good), and every null nested structure an empty one
	 * (the binary encoding has no null structure). An enumeration in a Variant arrives as its
	 * Int32 value, as the binary encoding carries it.
	 */
	static <T> T toWire(T message) {
		T c = copy(message);
		normalize(c, 0);
		return c;
	}

	private static final ClassValue<List<Method[]>> PROPERTIES = new ClassValue<List<Method[]>>() {
		@Override
		protected List<Method[]> computeValue(Class<?> type) {
			List<Method[]> result = new ArrayList<Method[]>();
			for (Method g : type.getMethods()) {
				String n = g.getName();
				if (!n.startsWith("get") || n.length() < 4 || g.getParameterCount() != 0
						|| java.lang.reflect.Modifier.isStatic(g.getModifiers()) || n.equals("getTypeId")
						|| n.equals("getBinaryEncodeId") || n.equals("getXmlEncodeId") || n.equals("getClass"))
					continue;
				try {
					Method s = type.getMethod("set" + n.substring(3), g.getReturnType());
					g.setAccessible(true);
					s.setAccessible(true);
					result.add(new Method[] { g, s });
				} catch (Exception e) {
					// read-only property: left as it is
				}
			}
			return result;
		}
	};

	private static void normalize(Object o, int depth) {
		if (o == null || depth > 32)
			return;
		Class<?> c = o.getClass();
		if (c.isArray()) {
			if (!c.getComponentType().isPrimitive())
				for (int i = 0; i < ((Object[]) o).length; i++) {
					Object e = ((Object[]) o)[i];
					if (e instanceof Variant || e instanceof DataValue)
						((Object[]) o)[i] = wireValue(e);
					else
						normalize(e, depth + 1);
				}
			return;
		}
		if (c.isEnum() || !c.getName().startsWith("org.opcfoundation.ua.core."))
			return;
		for (Method[] p : PROPERTIES.get(c))
			try {
				Object v = p[0].invoke(o);
				if (v == null) {
					Object d = wireDefault(p[0].getReturnType());
					if (d != null)
						p[1].invoke(o, d);
					else if (Structure.class.isAssignableFrom(p[0].getReturnType())) {
						d = p[0].getReturnType().getConstructor().newInstance();
						p[1].invoke(o, d);
						normalize(d, depth + 1);
					}
				} else if (v instanceof Variant || v instanceof DataValue)
					p[1].invoke(o, wireValue(v));
				else
					normalize(v, depth + 1);
			} catch (Exception e) {
				logger.debug("normalize {}.{}", c.getSimpleName(), p[0].getName(), e);
			}
	}

	/** A Variant or DataValue as decoded from the wire: enumerations become their Int32 values. */
	private static Object wireValue(Object v) {
		if (v instanceof DataValue) {
			DataValue d = (DataValue) v;
			Object w = d.getValue() == null ? null : wireValue(d.getValue());
			if (w == d.getValue())
				return d;
			d = (DataValue) d.clone();
			d.setValue((Variant) w);
			return d;
		}
		Object x = ((Variant) v).getValue();
		if (x instanceof Enumeration)
			return new Variant(((Enumeration) x).getValue());
		if (x instanceof Enumeration[]) {
			Integer[] ints = new Integer[((Enumeration[]) x).length];
			for (int i = 0; i < ints.length; i++)
				ints[i] = ((Enumeration[]) x)[i] == null ? null : ((Enumeration[]) x)[i].getValue();
			return new Variant(ints);
		}
		return v;
	}

	private static Object wireDefault(Class<?> type) {
		if (type == UnsignedInteger.class)
			return UnsignedInteger.ZERO;
		if (type == UnsignedShort.class)
			return UnsignedShort.ZERO;
		if (type == UnsignedByte.class)
			return UnsignedByte.ZERO;
		if (type == UnsignedLong.class)
			return UnsignedLong.ZERO;
		if (type == Boolean.class)
			return Boolean.FALSE;
		if (type == Integer.class)
			return Integer.valueOf(0);
		if (type == Long.class)
			return Long.valueOf(0);
		if (type == Short.class)
			return Short.valueOf((short) 0);
		if (type == Byte.class)
			return Byte.valueOf((byte) 0);
		if (type == Double.class)
			return Double.valueOf(0);
		if (type == Float.class)
			return Float.valueOf(0);
		if (type == StatusCode.class)
			return StatusCode.GOOD;
		return null;
	}

	// URLs

	/** The parts of an endpoint URL: scheme://host[:port][/path]. */
	static final class Url {
		final String scheme;
		final String host;
		final int port;
		final String path;

		private Url(String scheme, String host, int port, String path) {
			this.scheme = scheme;
			this.host = host;
			this.port = port;
			this.path = path;
		}

		/** @throws IllegalArgumentException if the URL has no scheme, host or valid port */
		static Url parse(String url) {
			if (url == null)
				throw new IllegalArgumentException("URL is null");
			String u = url.trim();
			int s = u.indexOf("://");
			if (s <= 0)
				throw new IllegalArgumentException("No scheme in URL: " + url);
			String scheme = u.substring(0, s).toLowerCase(Locale.ROOT);
			String rest = u.substring(s + 3);
			int slash = rest.indexOf('/');
			String authority = slash < 0 ? rest : rest.substring(0, slash);
			String path = slash < 0 ? "" : rest.substring(slash);
			int at = authority.lastIndexOf('@');
			if (at >= 0)
				authority = authority.substring(at + 1);
			String host;
			String portText = null;
			if (authority.startsWith("[")) {
				int close = authority.indexOf(']');
				if (close < 0)
					throw new IllegalArgumentException("Bad IPv6 host in URL: " + url);
				host = authority.substring(1, close);
				if (authority.length() > close + 1) {
					if (authority.charAt(close + 1) != ':')
						throw new IllegalArgumentException("Bad authority in URL: " + url);
					portText = authority.substring(close + 2);
				}
			} else {
				int colon = authority.lastIndexOf(':');
				if (colon >= 0 && authority.indexOf(':') == colon) {
					host = authority.substring(0, colon);
					portText = authority.substring(colon + 1);
				} else
					host = authority;
			}
			int port;
			if (portText == null || portText.isEmpty())
				port = UriUtil.defaultPort(scheme);
			else
				try {
					port = Integer.parseInt(portText);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("Bad port in URL: " + url);
				}
			if (port < 0 || port > 65535)
				throw new IllegalArgumentException("Bad port in URL: " + url);
			while (path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
			return new Url(scheme, host.toLowerCase(Locale.ROOT), port, path);
		}

		String key() {
			return scheme + ":" + port;
		}

		@Override
		public String toString() {
			return scheme + "://" + (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port + path;
		}
	}

	/** Same scheme, host (any case), port and path (a trailing '/' does not count). */
	static boolean sameUrl(String a, String b) {
		if (a == null || b == null)
			return a == b;
		if (a.equals(b))
			return true;
		try {
			Url x = Url.parse(a);
			Url y = Url.parse(b);
			return x.scheme.equals(y.scheme) && x.host.equals(y.host) && x.port == y.port
					&& x.path.equals(y.path);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/**
	 * Whether the host names this machine: localhost, a loopback or wildcard address, the host
	 * name, or an address of one of its network interfaces.
	 */
	static boolean isLocalHost(String host) {
		String h = host == null ? "" : host.trim().toLowerCase(Locale.ROOT);
		if (h.startsWith("[") && h.endsWith("]"))
			h = h.substring(1, h.length() - 1);
		if (h.isEmpty() || h.equals("localhost") || h.startsWith("127.") || h.equals("::1")
				|| h.equals("0:0:0:0:0:0:0:1") || h.equals("0.0.0.0") || h.equals("::"))
			return true;
		Boolean known = LOCAL_HOSTS.get(h);
		if (known != null)
			return known;
		boolean local = false;
		try {
			InetAddress localHost = InetAddress.getLocalHost();
			if (h.equalsIgnoreCase(localHost.getHostName()) || h.equalsIgnoreCase(localHost.getCanonicalHostName()))
				local = true;
		} catch (Exception e) {
			// no host name: decided by the addresses below
		}
		if (!local)
			try {
				for (InetAddress a : InetAddress.getAllByName(h))
					if (a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null) {
						local = true;
						break;
					}
			} catch (Exception e) {
				local = false;
			}
		LOCAL_HOSTS.put(h, local);
		return local;
	}

	// Registry

	/** The listener of one scheme and port, shared by the servers of one application. */
	static final class PortBinding implements EndpointServer {
		final String scheme;
		final int port;
		final Application application;
		final Set<String> addresses = new LinkedHashSet<String>();
		final List<Binding> bindings = new ArrayList<Binding>();

		PortBinding(String scheme, int port, Application application) {
			this.scheme = scheme;
			this.port = port;
			this.application = application;
		}

		@Override
		public String toString() {
			synchronized (PORTS) {
				List<String> urls = new ArrayList<String>();
				for (Binding b : bindings)
					urls.add(b.endpoint.getEndpointUrl());
				return scheme + " port " + port + " " + addresses + " " + urls;
			}
		}
	}

	/** One endpoint bound to a port listener. */
	static final class Binding implements EndpointServer.EndpointHandle {
		final PortBinding portBinding;
		final Url url;
		final Server server;
		final Endpoint endpoint;

		Binding(PortBinding portBinding, Url url, Server server, Endpoint endpoint) {
			this.portBinding = portBinding;
			this.url = url;
			this.server = server;
			this.endpoint = endpoint;
		}

		@Override
		public String toString() {
			return endpoint.getEndpointUrl() + " on " + portBinding.scheme + " port " + portBinding.port;
		}
	}

	/** The server, endpoint and chosen security of a channel being opened. */
	static final class Target {
		final Server server;
		final Endpoint endpoint;

		Target(Server server, Endpoint endpoint) {
			this.server = server;
			this.endpoint = endpoint;
		}
	}

	static Binding bind(String bindAddress, Server server, Endpoint endpoint) throws ServiceResultException {
		Url address;
		Url url;
		try {
			address = Url.parse(bindAddress);
			url = Url.parse(endpoint.getEndpointUrl());
		} catch (IllegalArgumentException e) {
			throw new ServiceResultException(StatusCodes.Bad_TcpEndpointUrlInvalid, e.getMessage());
		}
		if (!isLocalHost(address.host))
			throw new ServiceResultException(StatusCodes.Bad_ResourceUnavailable,
					"Cannot bind to " + bindAddress + ": not an address of this machine");
		synchronized (PORTS) {
			PortBinding pb = PORTS.get(address.key());
			if (pb == null) {
				pb = new PortBinding(address.scheme, address.port, server.getApplication());
				PORTS.put(address.key(), pb);
			} else if (pb.application != server.getApplication())
				throw new ServiceResultException(StatusCodes.Bad_ResourceUnavailable,
						"Cannot bind to " + bindAddress + ": address already in use");
			for (Binding b : pb.bindings)
				if (b.url.path.equals(url.path) && b.url.host.equals(url.host)) {
					if (b.server == server && b.endpoint == endpoint) {
						pb.addresses.add(address.host);
						return b;
					}
					throw new ServiceResultException(StatusCodes.Bad_ResourceUnavailable,
							"Cannot bind " + endpoint.getEndpointUrl() + " to " + bindAddress
									+ ": the endpoint URL is already bound");
				}
			Binding b = new Binding(pb, url, server, endpoint);
			pb.bindings.add(b);
			pb.addresses.add(address.host);
			logger.debug("bound {} to {}", endpoint.getEndpointUrl(), bindAddress);
			return b;
		}
	}

	static void unbind(Binding b) {
		synchronized (PORTS) {
			PortBinding pb = b.portBinding;
			pb.bindings.remove(b);
			if (pb.bindings.isEmpty() && PORTS.get(pb.scheme + ":" + pb.port) == pb)
				PORTS.remove(pb.scheme + ":" + pb.port);
		}
	}

	/**
	 * Finds what a client reaches at connectUrl when it asks for endpointUrl: an empty endpoint
	 * URL gives the application's discovery server, any other must name a bound endpoint.
	 */
	static Target lookup(String connectUrl, String endpointUrl) throws ServiceResultException {
		Url c;
		try {
			c = Url.parse(connectUrl);
		} catch (IllegalArgumentException e) {
			throw new ServiceResultException(StatusCodes.Bad_TcpEndpointUrlInvalid, e.getMessage());
		}
		// A host that is not this machine is refused outright, where the OPC UA Java stack would
		// open a network connection to it.
		if (!isLocalHost(c.host))
			throw new ServiceResultException(StatusCodes.Bad_ConnectionRejected,
					"Cannot connect to " + connectUrl + ": the host is not reachable from this JVM");
		synchronized (PORTS) {
			PortBinding pb = PORTS.get(c.key());
			if (pb == null)
				throw new ServiceResultException(StatusCodes.Bad_ConnectionRejected,
						"Connection refused: no server listens at " + connectUrl);
			if (endpointUrl == null || endpointUrl.isEmpty()) {
				// The connect URL still names the endpoint: a path nothing is bound to is refused.
				boolean known = c.path.isEmpty();
				for (Binding b : pb.bindings)
					known |= b.url.path.equals(c.path);
				if (!known)
					throw new ServiceResultException(StatusCodes.Bad_TcpEndpointUrlInvalid,
							"No endpoint " + connectUrl);
				Server discovery = pb.application.getDiscoveryServer();
				Endpoint endpoint = null;
				for (Binding b : pb.bindings)
					if (b.server == discovery && b.url.path.isEmpty()) {
						endpoint = b.endpoint;
						break;
					}
				if (endpoint == null)
					endpoint = new Endpoint(connectUrl, SecurityMode.NONE);
				return new Target(discovery, endpoint);
			}
			Url e;
			try {
				e = Url.parse(endpointUrl);
			} catch (IllegalArgumentException ex) {
				throw new ServiceResultException(StatusCodes.Bad_TcpEndpointUrlInvalid, ex.getMessage());
			}
			Binding byPath = null;
			for (Binding b : pb.bindings)
				if (b.url.path.equals(e.path)) {
					if (b.url.host.equals(e.host))
						return new Target(b.server, b.endpoint);
					if (byPath == null)
						byPath = b;
				}
			if (byPath != null && isLocalHost(e.host))
				return new Target(byPath.server, byPath.endpoint);
			throw new ServiceResultException(StatusCodes.Bad_TcpEndpointUrlInvalid,
					"No endpoint " + endpointUrl + " at " + connectUrl);
		}
	}
}
