/*
 * Starts a sample server, loads the DI and ADI NodeSets that sit next to the test class, and
 * creates one typed analyser instance reachable from the Objects folder. The first test checks
 * that the server node and its configuration component use the registered classes, and that a
 * client with both models registered reads them as its typed classes with the same NodeIds. The
 * second test shows that a client with no model registered still finds the node, only as an
 * untyped object. Both tests read the one node made in start.
 */
package com.galbevo.ua.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.core.Identifiers;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.types.adi.client.AnalyserDeviceTypeImpl;
import com.galbevo.ua.types.adi.server.AnalyserDeviceTypeNode;
import com.galbevo.ua.types.di.client.FunctionalGroupTypeImpl;
import com.galbevo.ua.types.di.server.FunctionalGroupTypeNode;

/**
 * With the DI and ADI models registered and their NodeSets loaded, a typed ADI node made on the server is read by
 * a client as its typed class.
 */
public class InformationModelTest {

	private static SampleServerFixture fixture;
	private static AnalyserDeviceTypeNode analyser;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		// DI is registered and loaded first; the ADI instance's configuration component is a DI
		// FunctionalGroupTypeNode, as the first test checks.
		fixture.server.registerAndLoadModel(com.galbevo.ua.types.di.server.InformationModel.MODEL,
				InformationModelTest.class.getResource("Opc.Ua.Di.NodeSet2.xml").toURI());
		fixture.server.registerAndLoadModel(com.galbevo.ua.types.adi.server.InformationModel.MODEL,
				InformationModelTest.class.getResource("Opc.Ua.Adi.NodeSet2.xml").toURI());
		analyser = fixture.nm.createInstance(AnalyserDeviceTypeNode.class, "Analyser", fixture.id("Analyser"));
		// The Organizes reference from the Objects folder makes the instance reachable from the
		// server's Objects folder.
		fixture.server.getNodeManagerRoot().getObjectsFolder().addReference(analyser, Identifiers.Organizes, false);
	}

	@AfterClass
	public static void stop() {
		if (fixture != null)
			fixture.close();
	}

	@Test
	public void typedAnalyserDeviceOnServerAndClient() throws Exception {
		// The mandatory component of the type is instantiated with its registered class
		assertTrue(analyser.getConfigurationNode() instanceof FunctionalGroupTypeNode);

		UaClient client = fixture.client();
		// Both models are registered before connect; here ADI comes before DI, the reverse of the
		// server side.
		client.registerModel(com.galbevo.ua.types.adi.client.InformationModel.MODEL);
		client.registerModel(com.galbevo.ua.types.di.client.InformationModel.MODEL);
		client.connect();
		try {
			UaNode node = client.getAddressSpace().getNode(fixture.id("Analyser"));
			assertTrue(String.valueOf(node), node instanceof AnalyserDeviceTypeImpl);
			AnalyserDeviceTypeImpl remote = (AnalyserDeviceTypeImpl) node;
			assertEquals("Analyser", remote.getDisplayName().getText());
			assertTrue(remote.getConfigurationNode() instanceof FunctionalGroupTypeImpl);
			// Equal NodeIds show that the client's typed component is the server's own
			// configuration node.
			assertEquals(analyser.getConfigurationNode().getNodeId(), remote.getConfigurationNode().getNodeId());
		} finally {
			client.disconnect();
		}
	}

	@Test
	public void withoutTheModelTheClientGivesAPlainObject() throws Exception {
		// This client gets no registerModel call, so the address space has no typed classes to
		// build.
		UaClient client = fixture.connect();
		try {
			UaNode node = client.getAddressSpace().getNode(fixture.id("Analyser"));
			assertNotNull(node);
			// The node is still found, but only as a plain node, not as the ADI typed class.
			assertFalse(node instanceof AnalyserDeviceTypeImpl);
		} finally {
			client.disconnect();
		}
	}
}
