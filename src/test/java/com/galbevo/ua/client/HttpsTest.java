/*
 * Builds a standalone UaServer that listens only on https at a free port, using a sample server
 * identity plus an HTTPS certificate kept under the shared PKI directory. The server is shut down
 * after the class. The single test checks that exactly one endpoint is offered, with an https URL
 * and message security None. It then connects a client through that URL and reads the server
 * state.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.UaApplication.Protocol;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.server.UaServer;

/** A server endpoint on https://localhost:port/Sample, read by a client through that URL. */
public class HttpsTest {

	/**
	 * Both application identities and the HTTPS key material are kept under this directory.
	 */
	private static final File PKI = SampleServerFixture.PKI;
	/**
	 * The port is chosen when the class loads, before start binds the server to it.
	 */
	private static final int PORT = SampleServerFixture.freePort();
	private static UaServer server;

	@BeforeClass
	public static void start() throws Exception {
		ApplicationIdentity identity = SampleConsole.identity("SampleServer", ApplicationType.Server, PKI);
		// The HTTPS certificate is loaded from, or created under, PKI/private for the server's
		// application description.
		identity.setHttpsCertificate(ApplicationIdentity.loadOrCreateHttpsCertificate(
				identity.getApplicationDescription(), "Sample Organisation", "password", null,
				new File(PKI, "private"), true));
		server = new UaServer();
		server.setApplicationIdentity(identity);
		server.setPort(Protocol.Https, PORT);
		server.setServerName("Sample");
		server.setUseLocalhost(true);
		// The https endpoint is always offered without message security, whatever the opc.tcp modes are
		server.setSecurityModes(new SecurityMode[] { SecurityMode.BASIC128RSA15_SIGN_ENCRYPT });
		server.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		server.init();
		server.start();
	}

	@AfterClass
	public static void stop() {
		// If start failed before the server was assigned, the field is null and shutdown is
		// skipped.
		if (server != null)
			server.shutdown(0, "test done");
	}

	@Test
	public void readServerStateOverHttps() throws Exception {
		EndpointDescription[] endpoints = server.getEndpoints();
		// Only the https port is configured, so a single endpoint is expected. Its mode is None
		// even though Basic128Rsa15 SignAndEncrypt was set.
		assertEquals(1, endpoints.length);
		assertTrue(endpoints[0].getEndpointUrl(), endpoints[0].getEndpointUrl().startsWith("https://"));
		assertEquals(MessageSecurityMode.None, endpoints[0].getSecurityMode());

		UaClient client = new UaClient("https://localhost:" + PORT + "/Sample");
		client.setApplicationIdentity(SampleConsole.identity("SampleClient", ApplicationType.Client, PKI));
		// NONE matches the only mode the https endpoint offers.
		client.setSecurityMode(SecurityMode.NONE);
		client.connect();
		// Disconnect sits in finally, so a failing assertion still closes the session.
		try {
			assertEquals(Protocol.Https, client.getProtocol());
			DataValue state = client.readValue(Identifiers.Server_ServerStatus_State);
			// The state arrives as an Integer and is mapped back to a ServerState for the
			// comparison.
			assertEquals(ServerState.Running, ServerState.valueOf((Integer) state.getValue().getValue()));
		} finally {
			client.disconnect();
		}
	}
}
