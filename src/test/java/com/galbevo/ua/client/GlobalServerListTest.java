/*
 * Starts a second server, given its own identity with a changed product URI, and builds an address
 * space in its own namespace. An Applications object holds one host object, which holds three
 * application objects described by properties. GlobalServerList is pointed at this server and must
 * report only the usable server entry. Pointed at the plain sample server, it must refuse. Both
 * servers are started in start() and stopped in stop().
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.UaApplication.Protocol;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.UaServer;
import com.galbevo.ua.server.nodes.PlainProperty;
import com.galbevo.ua.server.nodes.UaObjectNode;

/**
 * A GlobalServerList reads the applications a GDS holds: a second server with the GDS ProductUri and the
 * Directory/Applications nodes in the GDS namespace lists the sample server.
 */
public class GlobalServerListTest {

	private static final String GDS = "http://opcfoundation.org/UA/GDS/";
	private static SampleServerFixture fixture;
	private static UaServer gds;
	/**
	 * A separate free port, so the second server does not clash with the fixture's server.
	 */
	private static int gdsPort = SampleServerFixture.freePort();
	private static NodeManagerUaNode nm;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		ApplicationIdentity identity = SampleConsole.identity("SampleServer", ApplicationType.Server,
				SampleServerFixture.PKI);
		// The identity is built like the sample server's; only its product URI is changed here.
		identity.getApplicationDescription().setProductUri("http://opcfoundation.org/UA/GDS/v1.0");
		gds = new UaServer();
		gds.setApplicationIdentity(identity);
		gds.setPort(Protocol.OpcTcp, gdsPort);
		gds.setServerName("GDS");
		gds.setUseLocalhost(true);
		gds.setSecurityModes(new SecurityMode[] { SecurityMode.NONE });
		gds.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		gds.init();
		// The node manager and all nodes are created between init and start, so the address space
		// is complete before the server starts.
		nm = new NodeManagerUaNode(gds, GDS);
		// This object uses a numeric identifier in the GDS namespace; every other node gets a
		// string identifier from id().
		UaObjectNode applications = object(new NodeId(nm.getNamespaceIndex(), UnsignedInteger.valueOf(586)), "Applications");
		UaObjectNode host = object(id("localhost"), "localhost");
		applications.addReference(host, Identifiers.Organizes, false);
		host.addReference(application("Sample", "Server", fixture.url()), Identifiers.Organizes, false);
		// Client applications are left out
		host.addReference(application("Client", "Client", "opc.tcp://localhost:1/Client"), Identifiers.Organizes,
				false);
		// No DiscoveryUrls: its browse path has no target, so this one is skipped
		host.addReference(application("Broken", "Server", null), Identifiers.Organizes, false);
		gds.start();
	}

	@AfterClass
	public static void stop() {
		if (gds != null)
			gds.shutdown(0, "test done");
		if (fixture != null)
			fixture.close();
	}

	private static NodeId id(String name) {
		return new NodeId(nm.getNamespaceIndex(), name);
	}

	/**
	 * Creates an object whose name comes from name, with an English locale, and adds it to the GDS
	 * node manager. It stays unlinked until a caller adds a reference to it.
	 */
	private static UaObjectNode object(NodeId id, String name) throws Exception {
		UaObjectNode node = new UaObjectNode(nm, id, name, Locale.ENGLISH);
		nm.addNode(node);
		return node;
	}

	/**
	 * For "Sample", the ApplicationUri property becomes urn:localhost:UA:Sample, which the test
	 * expects back. DiscoveryUrls is added only when url is not null.
	 */
	private static UaObjectNode application(String name, String type, String url) throws Exception {
		UaObjectNode app = object(id(name), name);
		property(app, "ApplicationType", type);
		property(app, "ApplicationUri", "urn:localhost:UA:" + name);
		property(app, "MachineName", "localhost");
		if (url != null)
			property(app, "DiscoveryUrls", new String[] { url });
		return app;
	}

	private static <T> void property(UaObjectNode app, String name, T value) throws Exception {
		// The node id is the application's browse name, a slash and the property name, for example
		// Sample/ApplicationUri, so same-named properties of different applications do not
		// collide.
		PlainProperty<T> p = new PlainProperty<T>(nm, id(app.getBrowseName().getName() + "/" + name), name,
				Locale.ENGLISH);
		p.setCurrentValue(value);
		app.addProperty(p);
	}

	@Test
	public void listsTheServersOfTheGds() throws Exception {
		GlobalServerList list = new GlobalServerList("opc.tcp://localhost:" + gdsPort + "/GDS");
		// A size of 1 shows that both the client entry and the entry without discovery URLs were
		// left out.
		assertEquals(1, list.size());
		ApplicationDescription sample = list.get(0);
		assertEquals(ApplicationType.Server, sample.getApplicationType());
		assertEquals("urn:localhost:UA:Sample", sample.getApplicationUri());
		// The application name text equals the name given to the application object.
		assertEquals("Sample", sample.getApplicationName().getText());
		assertArrayEquals(new String[] { fixture.url() }, sample.getDiscoveryUrls());
	}

	@Test
	public void refusesAServerThatIsNoGds() throws Exception {
		try {
			// The sample server is refused, and the exception message gives the reason checked
			// below.
			new GlobalServerList(fixture.url());
			fail("the sample server accepted as a GDS");
		} catch (ServerListException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("not a GDS server"));
		}
	}
}
