/*
 * Loads a NodeSet model from a resource into a fresh server and checks that a client can read its
 * values and browse its nodes.
 */
package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ReferenceDescription;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.nodes.UaInstance;

public class ModelLoadTest {

	/**
	 * The namespace URI the model's nodes are registered under on the server.
	 */
	private static final String PUMP = "http://www.galbevo.com/test/pump";

	@Test
	public void loadedNodeSetIsSeenByAClient() throws Exception {
		SampleServerFixture fixture = new SampleServerFixture();
		try {
			// The CodegenModel gets an empty class list; the NodeSet file sits next to this test
			// class.
			fixture.server.registerAndLoadModel(new CodegenModel(Collections.<Class<? extends UaInstance>> emptyList()),
					getClass().getResource("Pump.NodeSet2.xml").toURI());
			// the model's namespace index 1 is mapped to the server's index of its URI
			int ns = fixture.server.getNamespaceTable().getIndex(PUMP);
			// The model's namespace is added after the fixture's own namespace, so it gets a
			// higher index.
			assertTrue(ns > fixture.ns);
			UaClient client = fixture.connect();
			try {
				// String identifiers in the model's namespace; 12.5 and Galbevo come from the
				// NodeSet.
				assertEquals(12.5, client.readValue(new NodeId(ns, "Pump.Speed")).getValue().getValue());
				assertEquals("Galbevo", client.readValue(new NodeId(ns, "Pump.Maker")).getValue().getValue());
				List<String> objects = new ArrayList<String>();
				for (ReferenceDescription r : client.getAddressSpace().browse(Identifiers.ObjectsFolder))
					objects.add(r.getBrowseName().getName());
				assertTrue(objects.toString(), objects.contains("Pump"));
				// the second folder that organizes the pump keeps its reference too
				assertTrue(client.getAddressSpace().browse(new NodeId(ns, "Plant")).stream()
						.anyMatch(r -> r.getBrowseName().getName().equals("Pump")));
				List<String> pump = new ArrayList<String>();
				for (ReferenceDescription r : client.getAddressSpace().browse(new NodeId(ns, "Pump")))
					pump.add(r.getBrowseName().getName());
				assertTrue(pump.toString(), pump.contains("Speed") && pump.contains("Maker"));
			} finally {
				client.disconnect();
			}
		} finally {
			// The outer finally always closes this test's own fixture, so the loaded model does
			// not outlive the test.
			fixture.close();
		}
	}
}
