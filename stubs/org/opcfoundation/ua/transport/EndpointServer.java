// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport;

/**
 * A listener that serves bound endpoints (one per scheme and port).
 */
public interface EndpointServer {

	/**
	 * The binding of one endpoint to an endpoint server, as returned by Server.bind.
	 */
	interface EndpointHandle {
	}
}
