/*
 * Runs a full round trip in one process: main starts a server through createServer, then a client
 * on the same machine reads and writes Temperature, browses Device, calls Add and waits for a
 * subscription data change. The client disconnects before the server shuts down. Both applications
 * use the same certificate directory, each with its own identity from identity; security is off
 * and users are anonymous.
 */
package com.galbevo.ua.example;

import com.galbevo.ua.ValueRanks;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.UaApplication.Protocol;
import com.galbevo.ua.client.MonitoredDataItem;
import com.galbevo.ua.client.Subscription;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.UaServer;
import com.galbevo.ua.server.nodes.PlainMethod;
import com.galbevo.ua.server.nodes.PlainVariable;
import com.galbevo.ua.server.nodes.UaObjectNode;

/**
 * Starts a server with one object (a variable and a method), connects a client to it, reads, writes, browses, calls
 * the method and waits for one data change, then disconnects and shuts the server down.
 */
public class SampleConsole {

	/** The namespace of the sample nodes: Device, with the variable Temperature and the method Add. */
	public static final String NAMESPACE = "http://www.galbevo.com/sample";

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// The first argument, if given, replaces the default port; a non-numeric one throws
		// NumberFormatException.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 52520;
		File pki = new File("sample-pki");
		UaServer server = createServer(port, pki, SecurityMode.NONE);
		// Looked up by namespace URI to learn the index the server assigned, which every sample
		// node id is built from.
		NodeManagerUaNode nm = (NodeManagerUaNode) server.getAddressSpace().getNodeManager(NAMESPACE);
		int ns = nm.getNamespaceIndex();
		System.out.println("Server started at " + server.getEndpoints()[0].getEndpointUrl());

		// Uses the same port and the server name set in createServer.
		UaClient client = new UaClient("opc.tcp://localhost:" + port + "/Sample");
		client.setApplicationIdentity(identity("SampleClient", ApplicationType.Client, pki));
		client.setSecurityMode(SecurityMode.NONE);
		client.connect();
		NodeId temperatureId = new NodeId(ns, "Temperature");
		System.out.println("Read Temperature: " + client.readValue(temperatureId).getValue());
		client.writeValue(temperatureId, 21.5);
		System.out.println("After write: " + client.readValue(temperatureId).getValue());

		List<ReferenceDescription> references = client.getAddressSpace().browse(new NodeId(ns, "Device"));
		for (ReferenceDescription r : references)
			System.out.println("Browse Device: " + r.getBrowseName());

		// Both ids must match those built in createServer; the call listener puts 5 into the first
		// output.
		Variant[] sum = client.call(new NodeId(ns, "Device"), new NodeId(ns, "Add"), new Variant(2), new Variant(3));
		System.out.println("Add(2, 3) = " + sum[0].getValue());

		// One latch for the first notification and one for a later change; previous being null
		// marks the first.
		CountDownLatch initial = new CountDownLatch(1);
		CountDownLatch changed = new CountDownLatch(1);
		Subscription subscription = new Subscription();
		MonitoredDataItem item = new MonitoredDataItem(temperatureId);
		item.addChangeListener((monitoredItem, previous, value) -> {
			if (previous != null) {
				System.out.println("Data change: " + value.getValue());
				changed.countDown();
			} else
				initial.countDown();
		});
		subscription.addItem(item);
		client.addSubscription(subscription);
		// The initial value comes with the first publishing cycle (1 s); a change before it would only replace it.
		initial.await(5, TimeUnit.SECONDS);
		((PlainVariable<Double>) nm.getNode(temperatureId)).setCurrentValue(22.5);
		// await returns false on timeout, so a missed change is printed rather than thrown.
		System.out.println("Data change received: " + changed.await(5, TimeUnit.SECONDS));

		client.disconnect();
		// Shuts down with no delay.
		server.shutdown(0, new LocalizedText("Sample done", Locale.ENGLISH));
	}

	/**
	 * Creates, fills and starts a server named Sample on localhost:port, with the sample nodes and anonymous users.
	 */
	public static UaServer createServer(int port, File pki, SecurityMode... securityModes) throws Exception {
		// Settings are applied before init; nodes are added between init and start.
		UaServer server = new UaServer();
		server.setApplicationIdentity(identity("SampleServer", ApplicationType.Server, pki));
		server.setPort(Protocol.OpcTcp, port);
		server.setServerName("Sample");
		server.setUseLocalhost(true);
		server.setSecurityModes(securityModes);
		server.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		server.init();

		NodeManagerUaNode nm = new NodeManagerUaNode(server, NAMESPACE);
		int ns = nm.getNamespaceIndex();
		UaObjectNode device = new UaObjectNode(nm, new NodeId(ns, "Device"), "Device", Locale.ENGLISH);
		nm.addNode(device);
		// The Organizes reference from the Objects folder makes Device reachable by browsing from
		// there.
		server.getNodeManagerRoot().getObjectsFolder().addReference(device, Identifiers.Organizes, false);
		PlainVariable<Double> temperature = new PlainVariable<Double>(nm, new NodeId(ns, "Temperature"), "Temperature",
				Locale.ENGLISH);
		// Double matches the variable's generic type and the client's write of 21.5.
		temperature.setDataTypeId(Identifiers.Double);
		temperature.setCurrentValue(20.5);
		device.addComponent(temperature);
		PlainMethod add = new PlainMethod(nm, new NodeId(ns, "Add"), "Add", Locale.ENGLISH);
		add.setInputArguments(new Argument[] { argument("a"), argument("b") });
		add.setOutputArguments(new Argument[] { argument("sum") });
		device.addComponent(add);
		// The listener does not check which method was called: any call on Device returns the sum
		// of the first two inputs, taken as ints.
		device.addCallListener((context, objectId, object, methodId, method, inputs, inputResults, inputDiagnostics,
				outputs) -> {
			outputs[0] = new Variant(inputs[0].intValue() + inputs[1].intValue());
			return true;
		});
		server.start();
		return server;
	}

	/**
	 * Every argument is a scalar Int32, with the name also used as its description.
	 */
	private static Argument argument(String name) {
		Argument argument = new Argument();
		argument.setName(name);
		argument.setDataType(Identifiers.Int32);
		argument.setValueRank(ValueRanks.Scalar);
		argument.setDescription(new LocalizedText(name, Locale.ENGLISH));
		return argument;
	}

	/** Loads the application's certificate from pki/private, or creates it there. */
	public static ApplicationIdentity identity(String name, ApplicationType type, File pki) throws Exception {
		// The application URI is built from the name, and the certificate is kept under
		// pki/private for host localhost, so client and server each get their own file.
		ApplicationDescription description = new ApplicationDescription();
		description.setApplicationName(new LocalizedText(name, Locale.ENGLISH));
		description.setApplicationUri("urn:localhost:UA:" + name);
		description.setProductUri("urn:galbevo:UA:" + name);
		description.setApplicationType(type);
		return ApplicationIdentity.loadOrCreateCertificate(description, "Sample Organisation", "password",
				new File(pki, "private"), true, "localhost");
	}
}
