/*
 * Configures a UaServer on a free port with one unsecured and one sign-and-encrypt security mode
 * and two user token policies, then initializes and starts it. It checks that user token policies
 * are locked once init() has run and the server name is locked while the server runs. It also
 * checks that every endpoint carries the port, the server name and both token types, and that an
 * unsecured client reads the Running state. Finally it checks that after shutdown the same client
 * cannot connect again.
 */
package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.UaApplication.Protocol;
import com.galbevo.ua.client.ConnectException;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.example.SampleConsole;

public class ServerStartTest {

	@Test
	public void serverStartsServesAndShutsDown() throws Exception {
		// The same port binds the server, forms the expected endpoint URL suffix and builds the
		// client URL, so the three always agree.
		int port = SampleServerFixture.freePort();
		UaServer server = new UaServer();
		server.setApplicationIdentity(
				SampleConsole.identity("SampleServer", ApplicationType.Server, SampleServerFixture.PKI));
		server.setPort(Protocol.OpcTcp, port);
		server.setServerName("C1");
		server.setUseLocalhost(true);
		server.setSecurityModes(new SecurityMode[] { SecurityMode.NONE, SecurityMode.BASIC128RSA15_SIGN_ENCRYPT });
		server.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		server.addUserTokenPolicy(UserTokenPolicy.SECURE_USERNAME_PASSWORD);
		server.init();
		// The standard model comes from the shipped NodeSet
		assertNotNull(server.getNodeManagerRoot().getNode(Identifiers.AnalogItemType));
		// init() has already run, so this call must throw UaServerException; reaching fail means
		// the policy list could still be changed.
		try {
			server.addUserTokenPolicy(UserTokenPolicy.SECURE_CERTIFICATE);
			fail("user token policies are fixed by init()");
		} catch (UaServerException expected) {
		}
		server.start();
		assertTrue(server.isRunning());
		try {
			server.setServerName("Other");
			fail("the server name is fixed while running");
		} catch (UaServerException expected) {
		}

		Set<String> modes = new HashSet<>();
		for (EndpointDescription endpoint : server.getEndpoints()) {
			assertTrue(endpoint.getEndpointUrl().endsWith(":" + port + "/C1"));
			// Collected into a set, so endpoints that share a mode and policy count once; the test
			// compares the set, not the number of endpoints.
			modes.add(endpoint.getSecurityMode() + " " + endpoint.getSecurityPolicyUri());
			Set<UserTokenType> tokens = new HashSet<>();
			for (UserTokenPolicy policy : endpoint.getUserIdentityTokens())
				tokens.add(policy.getTokenType());
			// Every endpoint, the unsecured one included, offers exactly Anonymous and UserName;
			// SECURE_USERNAME_PASSWORD shows up as the UserName token type.
			assertEquals(Set.of(UserTokenType.Anonymous, UserTokenType.UserName), tokens);
		}
		assertEquals(Set.of(SecurityMode.NONE, SecurityMode.BASIC128RSA15_SIGN_ENCRYPT).stream()
				.map(m -> m.getMessageSecurityMode() + " " + m.getSecurityPolicy().getPolicyUri())
				.collect(java.util.stream.Collectors.toSet()), modes);

		UaClient client = new UaClient("opc.tcp://localhost:" + port + "/C1");
		client.setApplicationIdentity(
				SampleConsole.identity("SampleClient", ApplicationType.Client, SampleServerFixture.PKI));
		client.setSecurityMode(SecurityMode.NONE);
		client.connect();
		// readValue gives a DataValue; its Variant's raw value is compared with the integer value
		// of ServerState.Running.
		assertEquals(ServerState.Running.getValue(), client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
		client.disconnect();

		server.shutdown(0, "test done");
		assertFalse(server.isRunning());
		try {
			client.connect();
			fail("a shut down server takes no connections");
		} catch (ConnectException expected) {
		}
	}
}
