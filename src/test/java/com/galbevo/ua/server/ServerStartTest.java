package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.opcfoundation.ua.core.EndpointDescription;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ServerState;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.client.UaClient;

public class ServerStartTest {

	@Test
	public void serverStartsServesAndShutsDown() throws Exception {
		SampleServerFixture fixture = new SampleServerFixture();
		assertTrue(fixture.server.isRunning());
		EndpointDescription[] endpoints = fixture.server.getEndpoints();
		assertTrue(endpoints[0].getEndpointUrl().endsWith(":" + fixture.port + "/Sample"));
		UaClient client = fixture.connect();
		assertEquals(ServerState.Running, client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
		client.disconnect();
		fixture.close();
		assertFalse(fixture.server.isRunning());
	}
}
