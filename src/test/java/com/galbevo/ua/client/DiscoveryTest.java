/*
 * Tests discovery against a sample server that offers a None endpoint and a Basic128Rsa15
 * SignAndEncrypt endpoint. It reads the endpoints, lists servers through ServerList and sends a
 * request without a session. None of this needs a session, and wherever a UaClient is used the
 * test asserts that it stays disconnected.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.FindServersRequest;
import org.opcfoundation.ua.core.FindServersResponse;
import org.opcfoundation.ua.core.MessageSecurityMode;
import org.opcfoundation.ua.transport.security.SecurityMode;
import org.opcfoundation.ua.transport.security.SecurityPolicy;

import com.galbevo.ua.SampleServerFixture;

public class DiscoveryTest {

	static SampleServerFixture fixture;

	@BeforeClass
	public static void start() throws Exception {
		// Built here rather than as a class rule because the constructor takes the security modes
		// to offer, so stop() must close it.
		fixture = new SampleServerFixture(SecurityMode.NONE, SecurityMode.BASIC128RSA15_SIGN_ENCRYPT);
	}

	@AfterClass
	public static void stop() {
		fixture.close();
	}

	@Test
	public void discoversTheServersEndpoints() throws Exception {
		UaClient client = fixture.client();
		EndpointDescription[] endpoints = client.discoverEndpoints();
		Set<String> modes = new HashSet<>();
		for (EndpointDescription endpoint : endpoints) {
			assertTrue(endpoint.getEndpointUrl().endsWith(":" + fixture.port + "/Sample"));
			assertEquals(fixture.server.getApplicationIdentity().getApplicationDescription().getApplicationUri(),
					endpoint.getServer().getApplicationUri());
			// Each endpoint is reduced to the string "mode policyUri", so the set below checks
			// modes and policies as pairs and ignores duplicate endpoints.
			modes.add(endpoint.getSecurityMode() + " " + endpoint.getSecurityPolicyUri());
		}
		assertEquals(Set.of(MessageSecurityMode.None + " " + SecurityPolicy.NONE.getPolicyUri(),
				MessageSecurityMode.SignAndEncrypt + " " + SecurityPolicy.BASIC128RSA15.getPolicyUri()), modes);
		assertFalse(client.isConnected());
		// The supported modes are those of the endpoints with exactly the client's URL
		List<SecurityMode> supported = new UaClient(endpoints[0].getEndpointUrl()).getSupportedSecurityModes();
		assertEquals(Set.of(SecurityMode.NONE, SecurityMode.BASIC128RSA15_SIGN_ENCRYPT), new HashSet<>(supported));
	}

	@Test
	public void serverListFindsTheServer() throws Exception {
		ServerList list = new ServerList("opc.tcp://localhost:" + fixture.port);
		ApplicationDescription found = null;
		// Keeps the last description whose application URI matches the sample server's; any other
		// applications in the list are ignored.
		for (ApplicationDescription d : list.getServers())
			if (d.getApplicationUri().equals(
					fixture.server.getApplicationIdentity().getApplicationDescription().getApplicationUri()))
				found = d;
		assertEquals(ApplicationType.Server, found.getApplicationType());
		assertTrue(found.getDiscoveryUrls()[0].contains(":" + fixture.port));

		try {
			// The constructor itself fails when nothing listens on the port, so
			// ServerListException is raised before any list exists.
			new ServerList("opc.tcp://localhost:" + SampleServerFixture.freePort());
			fail("nothing listens there");
		} catch (ServerListException expected) {
		}
	}

	@Test
	public void sessionlessRequestGoesToASetEndpoint() throws Exception {
		UaClient client = fixture.client();
		// A separate fixture client does the discovery, so this client gets an endpoint without
		// ever connecting, and the FindServers request goes straight to it.
		client.setEndpoint(fixture.client().discoverEndpoints()[0]);
		FindServersResponse response = (FindServersResponse) client
				.sessionlessRequest(new FindServersRequest(null, fixture.url(), new String[0], new String[0]));
		assertEquals(fixture.server.getApplicationIdentity().getApplicationDescription().getApplicationUri(),
				response.getServers()[0].getApplicationUri());
		assertFalse(client.isConnected());
	}
}
