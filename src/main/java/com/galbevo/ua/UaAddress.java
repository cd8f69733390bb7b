package com.galbevo.ua;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.opcfoundation.ua.transport.UriUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.galbevo.ua.UaApplication.Protocol;

/**
 * An informative class for validating and parsing URL address strings.
 */
public class UaAddress {

	/**
	 * Shared by every UaAddress parse in the JVM. Changing it affects all later parses of
	 * scheme-less strings.
	 */
	private static Protocol defaultProtocol = Protocol.OpcTcp;

	/**
	 * @return The default Protocol used for parsing URL addresses, if the
	 *         protocol of the URL string is not identified.
	 */
	public static Protocol getDefaultProtocol() {
		return defaultProtocol;
	}

	/**
	 * Set the default Protocol for URL addresses. You can set this to null, if
	 * URI protocol must always be defined.
	 *
	 * @param value
	 *            the Protocol to use, or null, if the protocol must always be
	 *            defined for{@link UaAddress#UaAddress(String)}
	 */
	public static void setDefaultProtocol(Protocol value) {
		defaultProtocol = value;
	}

	/**
	 * @see UaApplication#formatUri(Protocol, String, int, String)
	 */
	private final String address;

	/**
	 * @see #getHost()
	 */
	private final String host;

	/**
	 * @see #getPort()
	 */
	private final int port;

	/**
	 * @see #getProtocol()
	 */
	private final Protocol protocol;

	private static final Logger logger = LoggerFactory
			.getLogger(UaAddress.class);

	/**
	 * The path part, if provided.
	 */
	private final String path;

	/**
	 * @param protocol
	 * @param host
	 * @param port
	 * @throws URISyntaxException
	 */
	public UaAddress(Protocol protocol, String host, int port)
			throws URISyntaxException {
		this(protocol, host, port, "");
	}

	/**
	 * @param protocol
	 * @param host
	 * @param port
	 * @param path
	 * @throws URISyntaxException
	 */
	public UaAddress(Protocol protocol, String host, int port, String path)
			throws URISyntaxException {
		this(UaApplication.formatUri(protocol, host, port, path));
	}

	/**
	 * @param s
	 *            a URL address to parse
	 * @throws URISyntaxException
	 */
	public UaAddress(String s) throws URISyntaxException {
		if (s == null) {
			throw new URISyntaxException("(null)",
					"UaAddress requires a valid URI");
		}
		// The trimmed string is what is parsed and what appears in error messages.
		s = s.trim();

		// Let's test with URI to get the initial pass on if it is a valid.
		try {
			// Any exception in this block, including the URISyntaxExceptions thrown below, is
			// re-wrapped with a "Could not parse" message.
			final URI uri = new URI(s);
			final String scheme = uri.getScheme();

			final Protocol tProtocol;
			if (scheme == null) {
				if (defaultProtocol == null) {
					throw new URISyntaxException("Cannot parse URI '" + s + "'",
							"Protocol not defined.");
				} else {
					tProtocol = defaultProtocol;
				}
			} else {
				try {
					tProtocol = Protocol.parseProtocol(scheme);
				} catch (final IllegalArgumentException e) {
					// Unknown protocol? No way to deal with it then
					throw new URISyntaxException("Cannot parse URI '" + s + "'",
							"Protocol not valid.");
				}
			}

			if (tProtocol == Protocol.Http) {
				UaAddress.logger
						.warn("The current Java stack does not support the HTTP (SOAP) protocol!");
			}

			String tHost = uri.getHost();
			int tPort = uri.getPort();

			// URI.getHost returns null when the authority is not a valid server name, for example
			// a host containing an underscore.
			if (tHost == null) {
				UaAddress.logger
						.debug("Cannot parse host using URI. Diverting to custom parser");
				final String[] p = s.split("/+");
				if (p.length < 2) {
					throw new URISyntaxException(s, "No URI scheme defined");
				}
				final String rawScheme = p[0];
				final String[] hp = p[1].split(":");
				tHost = hp[0];
				try {
					tPort = Integer.parseInt(hp[1]);
				} catch (final NumberFormatException e) {
					tPort = UriUtil.defaultPort(rawScheme);
				} catch (final ArrayIndexOutOfBoundsException e) {
					tPort = UriUtil.defaultPort(rawScheme);
				}
			} else if (tPort == -1) {
				tPort = UriUtil.defaultPort(tProtocol.toString());
			}

			// The path is still taken from URI and may be empty or null. formatUri turns null into
			// "".
			this.path = uri.getPath();
			this.host = tHost;
			this.port = tPort;
			this.protocol = tProtocol;
			// The address is rebuilt in normalized form, and equals, hashCode and equalsAddress
			// compare only this string.
			this.address = UaApplication.formatUri(this.protocol, this.host,
					this.port, this.path);

		} catch (final Exception e) {
			throw new URISyntaxException(s, "Could not parse, reason:"
					+ e.getMessage());
		}
	}

	/**
	 * @param uri
	 * @throws Exception
	 *             if the {@code uri} cannot be parsed
	 */
	public UaAddress(URI uri) throws Exception {
		this(uri.toString());
	}

	/**
	 * @param url
	 * @throws Exception
	 *             if the {@code url} cannot be parsed
	 */
	public UaAddress(URL url) throws Exception {
		this(url.toString());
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
		final UaAddress other = (UaAddress) obj;
		if (this.address == null) {
			if (other.address != null) {
				return false;
			}
		} else if (!this.address.equals(other.address)) {
			return false;
		}
		return true;
	}

	/**
	 * Test if the given address equals this one.
	 *
	 * @param address
	 * @return true, if the given address equals this one
	 * @see #getAddress()
	 */
	public boolean equalsAddress(String address) {
		// The argument must match the normalized form exactly, such as a lowercase "opc.tcp"
		// scheme and an explicit port.
		return this.address.equals(address);
	}

	/**
	 * @return the address formatted from the protocol, host, port and path.
	 */
	public String getAddress() {
		return this.address;
	}

	/**
	 * @return the host
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 * @return the port
	 */
	public int getPort() {
		return this.port;
	}

	public Protocol getProtocol() {
		return this.protocol;
	}

	/**
	 * @return the path, or null, if not provided
	 */
	public String getServerName() {
		return this.path;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (this.address == null ? 0 : this.address.hashCode());
		return result;
	}
}
