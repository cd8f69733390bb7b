/*
 * Exercises the client's node objects against the fixture server. For Temperature, getNode returns
 * a UaVariableImpl, and a second lookup returns the same cached object. Server comes back as the
 * typed ServerTypeImpl, and asking for the wrong class is refused. A second test uses its own
 * client, ages that client's cache past its limit, and checks that node lookups and attribute
 * reads still work.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.client.nodes.UaVariableImpl;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.types.opcua.client.ServerStatusTypeImpl;
import com.galbevo.ua.types.opcua.client.ServerTypeImpl;

public class NodeObjectsTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	@Test
	public void getNodeGivesVariableAndTypedServerObject() throws Exception {
		AddressSpace as = fixture.client.getAddressSpace();
		UaNode temperature = as.getNode(fixture.id("Temperature"));
		assertTrue(temperature.getClass().getName(), temperature instanceof UaVariableImpl);
		assertEquals("Temperature", temperature.getBrowseName().getName());
		assertEquals(Identifiers.Double, ((UaVariableImpl) temperature).getDataTypeId());
		assertEquals(20.5, ((UaVariableImpl) temperature).getValue().getValue().getValue());
		// the cache serves the second lookup: the same object, not a new one read from the server
		assertSame(temperature, as.getNode(fixture.id("Temperature")));

		// the class registered from the client InformationModel for ServerType
		ServerTypeImpl server = as.getNode(Identifiers.Server, ServerTypeImpl.class);
		// The namespace array read through the typed object includes the sample namespace.
		assertTrue(Arrays.asList(server.getNamespaceArray()).contains(SampleConsole.NAMESPACE));
		assertTrue(server.getServerStatusNode() instanceof ServerStatusTypeImpl);
		// The cached typed object is returned even when no class is requested.
		assertSame(server, as.getNode(Identifiers.Server));

		try {
			// Asking for a variable as a UaMethod throws an AddressSpaceException whose message
			// names the node.
			as.getNode(fixture.id("Temperature"), UaMethod.class);
			fail("a variable given as a method");
		} catch (AddressSpaceException e) {
			assertTrue(e.getMessage().contains("Temperature"));
		}
	}

	@Test
	public void nodesAndReadsWorkOnceTheCacheIsStale() throws Exception {
		// A separate client keeps the short cache age from affecting fixture.client, which the
		// other test uses.
		UaClient client = fixture.connect();
		try {
			// The maximum age is 50 ms and the sleep is 100 ms, so anything cached so far is stale
			// before the lookups run.
			client.getAddressSpace().getCache().setNodeMaxAgeInMillis(50);
			Thread.sleep(100);
			assertEquals("Device", client.getAddressSpace().getNode(fixture.id("Device")).getBrowseName().getName());
			// Results follow the request order, so values[1] is the BrowseName.
			DataValue[] values = client.readAttributes(fixture.id("Temperature"), Attributes.Value, Attributes.BrowseName);
			assertEquals("Temperature", ((QualifiedName) values[1].getValue().getValue()).getName());
		} finally {
			client.disconnect();
		}
	}
}
