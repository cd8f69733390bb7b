/*
 * Checks server status reporting, shutdown notification and the server diagnostics nodes, using a
 * SampleServerFixture shared by the class that is created in start and closed in stop. The
 * diagnostics tests enable diagnostics through a client write of ENABLED_FLAG. They then read
 * counts and structures back through the same client. Each one disables diagnostics again on the
 * server side in its finally block, because diagnosticsEnabledAndRead asserts that diagnostics
 * start out off and the test order is not fixed. The status test uses its own fixture, since it
 * shuts that server down.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.ServerStatusDataType;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;

import com.galbevo.ua.SampleServerFixture;

/** Server status and a shutdown seen by a ServerStatusListener, and server diagnostics. */
public class ServerStatusTest {

	private static final NodeId ENABLED_FLAG = id(2294); // Server_ServerDiagnostics_EnabledFlag
	private static final NodeId CURRENT_SESSION_COUNT = id(2277);
	private static final NodeId CURRENT_SUBSCRIPTION_COUNT = id(2285);
	private static final NodeId SUBSCRIPTION_DIAGNOSTICS = id(2290); // Server_ServerDiagnostics_SubscriptionDiagnosticsArray
	private static final NodeId SESSION_DIAGNOSTICS = id(3707); // ..._SessionsDiagnosticsSummary_SessionDiagnosticsArray

	/**
	 * Shared by all tests in the class; it is null only if the constructor in start threw.
	 */
	private static SampleServerFixture fixture;

	/**
	 * Builds a numeric NodeId in namespace 0; for example, id(2294) is NodeId(0, 2294).
	 */
	private static NodeId id(long value) {
		return new NodeId(0, UnsignedInteger.valueOf(value));
	}

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
	}

	@AfterClass
	public static void stop() {
		// Skips close when start failed before the fixture was assigned.
		if (fixture != null)
			fixture.close();
	}

	@Test
	public void diagnosticsEnabledAndRead() throws Exception {
		UaClient client = fixture.connect();
		try {
			// This relies on every test that enables diagnostics resetting the flag in its finally
			// block.
			assertFalse(fixture.server.getNodeManagerRoot().getServerData().getServerDiagnosticsNode().isEnabled());
			client.writeValue(ENABLED_FLAG, true);
			assertEquals(Boolean.TRUE, client.readValue(ENABLED_FLAG).getValue().getValue());
			Subscription subscription = new Subscription();
			subscription.addItem(new MonitoredDataItem(fixture.id("Temperature")));
			// The subscription is added after diagnostics are on, so it must show up in the counts
			// and in the diagnostics array read below.
			client.addSubscription(subscription);

			// Only the session opened at the top of this test is expected. Casting to Number
			// accepts whatever numeric class the read returns.
			assertEquals(1, ((Number) client.readValue(CURRENT_SESSION_COUNT).getValue().getValue()).intValue());
			assertEquals(1, subscriptionCount(client));
			// single fails unless the array holds exactly one entry, and decodes it from an
			// ExtensionObject when needed.
			SessionDiagnosticsDataType session = (SessionDiagnosticsDataType) single(SESSION_DIAGNOSTICS, client);
			assertEquals("SampleClient", session.getClientDescription().getApplicationName().getText());
			// Each subscription has a diagnostics node under the array, named by its id
			NodeId sub = child(client, SUBSCRIPTION_DIAGNOSTICS, subscription.getSubscriptionId().toString());
			assertEquals(subscription.getSubscriptionId(),
					client.readValue(child(client, sub, "SubscriptionId")).getValue().getValue());
			assertEquals(session.getSessionId(), client.readValue(child(client, sub, "SessionId")).getValue().getValue());
			// Removes the subscription so it does not remain counted on the shared server.
			client.removeSubscription(subscription);
		} finally {
			client.disconnect();
			// Resets the flag directly on the server node, because the client is already
			// disconnected at this point.
			fixture.server.getNodeManagerRoot().getServerData().getServerDiagnosticsNode().setEnabled(false);
		}
	}

	/** Enabled while a subscription exists, the count follows each add and removal; MaxLifetimeCount is the lifetime count. */
	@Test
	public void subscriptionCountFollowsEnableAddAndRemove() throws Exception {
		UaClient client = fixture.connect();
		try {
			Subscription first = new Subscription();
			client.addSubscription(first);
			// Diagnostics are enabled only after the first subscription exists, so a count of 1
			// shows that a pre-existing subscription is counted too.
			client.writeValue(ENABLED_FLAG, true);
			assertEquals(1, subscriptionCount(client));
			Subscription second = new Subscription();
			client.addSubscription(second);
			assertEquals(2, subscriptionCount(client));
			NodeId sub = child(client, SUBSCRIPTION_DIAGNOSTICS, second.getSubscriptionId().toString());
			// The lifetime count the client holds is compared as a long, whatever numeric type the
			// diagnostics variable returns.
			assertEquals(second.getLifetimeCount(),
					((Number) client.readValue(child(client, sub, "MaxLifetimeCount")).getValue().getValue()).longValue());
			client.removeSubscription(first);
			assertEquals(1, subscriptionCount(client));
			client.removeSubscription(second);
		} finally {
			client.disconnect();
			fixture.server.getNodeManagerRoot().getServerData().getServerDiagnosticsNode().setEnabled(false);
		}
	}

	/**
	 * Reads the current subscription count as an int, going through Number so the wire type does
	 * not matter.
	 */
	private static int subscriptionCount(UaClient client) throws Exception {
		return ((Number) client.readValue(CURRENT_SUBSCRIPTION_COUNT).getValue().getValue()).intValue();
	}

	/**
	 * Scans the browse results of parent for the first reference whose browse name text equals
	 * name, ignoring its namespace index. It converts the reference's ExpandedNodeId to a NodeId
	 * through the client's namespace table. If nothing matches, it throws an AssertionError, so
	 * the calling test fails with the missing name.
	 */
	private static NodeId child(UaClient client, NodeId parent, String name) throws Exception {
		for (ReferenceDescription r : client.getAddressSpace().browse(parent))
			if (r.getBrowseName().getName().equals(name))
				return client.getAddressSpace().getNamespaceTable().toNodeId(r.getNodeId());
		throw new AssertionError(name + " not found under " + parent);
	}

	/** The one structure in the array value of the node. */
	private static Object single(NodeId arrayId, UaClient client) throws Exception {
		// The cast fails with a ClassCastException if the node holds a scalar instead of an array.
		Object[] array = (Object[]) client.readValue(arrayId).getValue().getValue();
		assertEquals(1, array.length);
		Object element = array[0];
		// Structures can arrive still encoded, so they are decoded with the client's encoder
		// context; any other element is returned unchanged.
		return element instanceof ExtensionObject ? ((ExtensionObject) element).decode(client.getEncoderContext())
				: element;
	}

	@Test
	public void statusAndShutdownReachTheClient() throws Exception {
		// A separate fixture, because shutting down the shared server would break the other tests.
		SampleServerFixture own = new SampleServerFixture();
		UaClient client = own.connect();
		try {
			ServerStatusDataType status = client.getServerStatus();
			assertEquals(ServerState.Running, status.getState());
			assertNotNull(status.getBuildInfo().getProductUri());
			assertNotNull(status.getStartTime());

			CountDownLatch shutdown = new CountDownLatch(1);
			// A one-element array lets the anonymous listener hand the shutdown text back to the
			// test.
			LocalizedText[] reason = new LocalizedText[1];
			client.addServerStatusListener(new ServerStatusListener() {
				@Override
				public void onShutdown(UaClient c, long secondsTillShutdown, LocalizedText text) {
					reason[0] = text;
					shutdown.countDown();
				}

				@Override
				public void onStateChange(UaClient c, ServerState oldState, ServerState newState) {
				}

				@Override
				public void onStatusChange(UaClient c, ServerStatusDataType s) {
				}
			});
			// With status checks every 200 ms, several checks fall inside the one-second wait
			// below.
			client.setStatusCheckInterval(200);
			// The listener is registered and the check interval shortened before the shutdown is
			// triggered, so the next status check can report it.
			own.server.shutdown(2, "going down");
			assertTrue("onShutdown", shutdown.await(1, TimeUnit.SECONDS));
			assertEquals("going down", reason[0].getText());
		} finally {
			client.disconnect();
			// Closes this test's own fixture after the client disconnects.
			own.close();
		}
	}
}
