package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;

/**
 * Observer for the events of a {@link UaServer}.
 *
 * @see UaServer#setListener(UaServerListener)
 */
public interface UaServerListener {

	/**
	 * Called when a client asks to read the security diagnostics of the sessions.
	 *
	 * @param serviceContext
	 *            the context of the read, holding the session and its user
	 * @return true if the read access is allowed
	 */
	public boolean onAllowReadSecurityDiagnostics(ServiceContext serviceContext);

	/**
	 * Called when a node for a new namespace is added and no NodeManager serves the namespace.
	 *
	 * @param serviceContext
	 *            the context of the request
	 * @param namespaceUri
	 *            the namespace of the new NodeManager
	 * @return the NodeManager to use, or null to create the default NodeManagerUaNode
	 * @throws StatusException
	 *             if no NodeManager may be created for the namespace
	 */
	public NodeManager onCreateNewNodeManager(ServiceContext serviceContext,
			String namespaceUri) throws StatusException;

	/**
	 * Called after the server has been registered to a discovery server.
	 *
	 * @param discoveryServerUrl
	 *            the URL of the discovery server
	 * @param online
	 *            true if the server was registered as online, false if offline
	 */
	public void onRegisterServer(String discoveryServerUrl, boolean online);

	/**
	 * Called when registering the server to a discovery server fails.
	 *
	 * @param discoveryServerUrl
	 *            the URL of the discovery server
	 * @param online
	 *            true if the server was being registered as online
	 * @param exception
	 *            the failure
	 * @return true if the error was handled; otherwise the server logs it as a warning
	 */
	public boolean onRegisterServerError(String discoveryServerUrl,
			boolean online, UaServerException exception);
}
