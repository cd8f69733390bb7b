/*
 * Runs a fixture server with node management enabled and a connected client. Through AddNodes it
 * creates a read-only Double variable, Pressure, under Device, then browses it, reads it and
 * deletes it again. It also checks refusals when management is switched off or the requested
 * NodeId already exists, and it loads a Pump NodeSet from resources into a new namespace. All
 * tests share one server. Pressure is deleted at the end of its test, and management is switched
 * back on in a finally block, so the server is left as each test found it.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.DeleteNodesItem;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableAttributes;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.server.NodeManager;

/** AddNodes / DeleteNodes, and loading a NodeSet through the client. */
public class NodeManagementTest {

	private static SampleServerFixture fixture;
	private static UaClient client;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		// Enabled once for the class; nodeManagementRules turns it off briefly and restores it.
		fixture.server.getAddressSpace().setNodeManagementEnabled(true);
		client = fixture.connect();
	}

	@AfterClass
	public static void stop() throws Exception {
		client.disconnect();
		fixture.close();
	}

	/**
	 * Builds the AddNodes request: a scalar Double variable with initial value 1.25, read-only for
	 * both access levels, linked to Device by HasComponent. It requests the NodeId "Pressure" in
	 * the sample namespace and uses BaseDataVariableType. The attributes are binary-encoded with
	 * the client's encoder context, so the client must already be connected.
	 */
	private static AddNodesItem pressure() throws Exception {
		VariableAttributes attributes = new VariableAttributes(UnsignedInteger.ZERO,
				new LocalizedText("Pressure", Locale.ENGLISH), null, null, null, new Variant(1.25), Identifiers.Double,
				ValueRanks.Scalar, null, AccessLevel.getMask(AccessLevel.READONLY), AccessLevel.getMask(AccessLevel.READONLY), 0.0,
				false);
		return new AddNodesItem(new ExpandedNodeId(fixture.id("Device")), Identifiers.HasComponent,
				new ExpandedNodeId(SampleConsole.NAMESPACE, "Pressure"), new QualifiedName(fixture.ns, "Pressure"),
				NodeClass.Variable, ExtensionObject.binaryEncode(attributes, client.getEncoderContext()),
				new ExpandedNodeId(Identifiers.BaseDataVariableType));
	}

	/**
	 * Browses the parent and matches only the name part of each browse name; the namespace index
	 * is not compared.
	 */
	private static boolean hasChild(NodeId parent, String name) throws Exception {
		for (ReferenceDescription r : client.getAddressSpace().browse(parent))
			if (name.equals(r.getBrowseName().getName()))
				return true;
		return false;
	}

	@Test
	public void addBrowseAndDeleteNode() throws Exception {
		AddressSpace addressSpace = client.getAddressSpace();
		NodeId added = addressSpace.addNode(pressure());
		// The server assigns exactly the requested NodeId.
		assertEquals(fixture.id("Pressure"), added);
		assertTrue(hasChild(fixture.id("Device"), "Pressure"));
		assertEquals(1.25, client.readValue(added).getValue().getValue());

		// True asks for the target references to be deleted too, so the HasComponent link from
		// Device disappears and the next browse no longer finds Pressure.
		addressSpace.deleteNode(new DeleteNodesItem(added, true));
		assertFalse(hasChild(fixture.id("Device"), "Pressure"));
		try {
			client.readValue(added);
			fail("deleted node read");
		} catch (StatusException e) {
			assertEquals(new StatusCode(StatusCodes.Bad_NodeIdUnknown), e.getStatusCode());
		}
	}

	@Test
	public void nodeManagementRules() throws Exception {
		// Disabled on the server: refused.
		fixture.server.getAddressSpace().setNodeManagementEnabled(false);
		try {
			// With management off, AddNodes is refused with Bad_NotSupported. The finally block
			// re-enables it even when the assertion fails, so the following steps and other tests
			// still work.
			assertStatus(StatusCodes.Bad_NotSupported, pressure());
		} finally {
			fixture.server.getAddressSpace().setNodeManagementEnabled(true);
		}
		// An existing NodeId is refused.
		AddNodesItem twice = pressure();
		// Temperature already exists in the sample namespace, so this request collides with it.
		twice.setRequestedNewNodeId(new ExpandedNodeId(SampleConsole.NAMESPACE, "Temperature"));
		assertStatus(StatusCodes.Bad_NodeIdExists, twice);
	}

	/**
	 * Fails if addNode returns normally; otherwise compares the status code of the
	 * StatusException.
	 */
	private static void assertStatus(UnsignedInteger expected, AddNodesItem item) throws Exception {
		try {
			client.getAddressSpace().addNode(item);
			fail("expected " + expected);
		} catch (StatusException e) {
			assertEquals(new StatusCode(expected), e.getStatusCode());
		}
	}

	@Test
	public void loadModelAddsNodesInNewNamespace() throws Exception {
		// The Pump node manager is later looked up by this URI, so it must match the namespace the
		// NodeSet resource declares.
		String uri = "http://www.galbevo.com/test/pump";
		// try-with-resources closes the stream after the model is loaded.
		try (InputStream in = getClass().getResourceAsStream("/com/galbevo/ua/server/Pump.NodeSet2.xml")) {
			client.getAddressSpace().loadModel(in);
		}
		NodeManager pumps = fixture.server.getAddressSpace().getNodeManager(uri);
		assertNotNull(pumps);
		// The namespace index is assigned when the model loads, so ids are built from the node
		// manager's index rather than a fixed number.
		NodeId pump = new NodeId(pumps.getNamespaceIndex(), "Pump");
		assertTrue(hasChild(Identifiers.ObjectsFolder, "Pump"));
		assertTrue(hasChild(pump, "Speed"));
		assertEquals(12.5,
				client.readValue(new NodeId(pumps.getNamespaceIndex(), "Pump.Speed")).getValue().getValue());
	}
}
