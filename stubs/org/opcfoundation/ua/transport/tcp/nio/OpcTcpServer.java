// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.tcp.nio;

import org.opcfoundation.ua.application.Application;
import org.opcfoundation.ua.application.Server;

/**
 * The opc.tcp listener side of an application. A client that opens a channel with an empty
 * endpoint URL is served by {@link #discoveryServer}, or by the built-in discovery when it is null.
 */
public class OpcTcpServer {

	/** The server that answers channels opened with an empty endpoint URL (discovery). */
	public volatile Server discoveryServer;

	private final Application application;

	/**
	 * Only keeps the application; the stack's server also listens on sockets.
	 */
	public OpcTcpServer(Application application) {
		this.application = application;
	}

	@Override
	public String toString() {
		return "OpcTcpServer[" + application + "]";
	}
}
