// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.security;

/**
 * HTTPS (TLS) security policies. The SDK uses this only as a type; no constant is named.
 */
public enum HttpsSecurityPolicy {
	/**
	 * This stub defines no constants, unlike the UA Java stack, which names TLS policies.
	 */
	;
}
