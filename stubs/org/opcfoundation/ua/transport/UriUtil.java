// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

import java.util.Locale;

/**
 * Helpers for OPC UA endpoint URLs.
 */
public class UriUtil {

	/**
	 * @param scheme a URL scheme such as "opc.tcp", "https" or "http" (a trailing ':' is allowed,
	 *        case does not matter)
	 * @return the default port of the scheme: 4840 for opc.tcp, 443 for https, 80 for http
	 * @throws IllegalArgumentException for any other scheme
	 */
	public static int defaultPort(String scheme) {
		String s = scheme == null ? "" : scheme.trim().toLowerCase(Locale.ROOT);
		if (s.endsWith(":"))
			s = s.substring(0, s.length() - 1);
		if (s.equals("opc.tcp"))
			return 4840;
		if (s.equals("https"))
			return 443;
		if (s.equals("http"))
			return 80;
		throw new IllegalArgumentException("Unsupported protocol: " + scheme);
	}

	/**
	 * @return the scheme of the URL as written (for example "opc.tcp" of
	 *         "opc.tcp://host:4840/path")
	 * @throws IllegalArgumentException if the URL has no scheme
	 */
	public static String getTransportProtocol(String url) {
		int i = url == null ? -1 : url.indexOf(':');
		if (i <= 0)
			throw new IllegalArgumentException("Unsupported protocol in URL: " + url);
		return url.substring(0, i);
	}
}
