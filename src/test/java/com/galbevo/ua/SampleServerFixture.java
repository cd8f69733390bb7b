/*
 * Builds the example server once, and the helpers derive node ids and clients from its node
 * manager's namespace index. As a JUnit rule it owns one shared client. Used directly, as a plain
 * object, callers connect their own clients and call close when done.
 */
package com.galbevo.ua;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import org.junit.rules.ExternalResource;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.UaServer;

/**
 * The example's server on a free localhost port, and clients for it. As a class rule it also connects {@link #client}
 * before the tests and disconnects it and shuts the server down after them.
 */
public class SampleServerFixture extends ExternalResource {

	public static final File PKI = new File("target/test-pki");

	/**
	 * A field initialiser, so the port is chosen before the constructor body hands it to
	 * createServer.
	 */
	public final int port = freePort();
	public final UaServer server;
	public final NodeManagerUaNode nm;
	public final int ns;
	public UaClient client;

	public SampleServerFixture(SecurityMode... securityModes) {
		try {
			server = SampleConsole.createServer(port, PKI,
					securityModes.length == 0 ? new SecurityMode[] { SecurityMode.NONE } : securityModes);
			nm = (NodeManagerUaNode) server.getAddressSpace().getNodeManager(SampleConsole.NAMESPACE);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// Read after the try, by which point nm has been assigned or the constructor has already
		// thrown.
		ns = nm.getNamespaceIndex();
	}

	public String url() {
		return "opc.tcp://localhost:" + port + "/Sample";
	}

	public NodeId id(String name) {
		return new NodeId(ns, name);
	}

	/** A client for this server with its own certificate, not yet connected. */
	public UaClient client() throws Exception {
		UaClient client = new UaClient(url());
		client.setApplicationIdentity(SampleConsole.identity("SampleClient", ApplicationType.Client, PKI));
		// Always asks for no security, whatever modes the server was built with.
		client.setSecurityMode(SecurityMode.NONE);
		return client;
	}

	public UaClient connect() throws Exception {
		UaClient client = client();
		client.connect();
		return client;
	}

	@Override
	protected void before() throws Exception {
		client = connect();
	}

	@Override
	protected void after() {
		// The client is disconnected before the server shuts down.
		client.disconnect();
		close();
	}

	public void close() {
		server.shutdown(0, "test done");
	}

	public static int freePort() {
		// Port 0 lets the system pick a free port; the socket is closed again before the port is
		// returned.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
