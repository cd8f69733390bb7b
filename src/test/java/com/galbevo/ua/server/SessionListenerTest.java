/*
 * Uses one sample server for the whole class to check two things. The first is the order of
 * session-manager, session and subscription-manager callbacks over a client's connect, subscribe,
 * unsubscribe and disconnect. The second is that SubscriptionManager limits revise or reject a
 * client's subscription requests. Both tests change the shared server, with listeners or limits,
 * and undo the change in finally, so neither depends on the other running first.
 */
package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.core.StatusCodes;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.client.MonitoredDataItem;
import com.galbevo.ua.client.UaClient;

/** Session and subscription listeners, and the server's subscription limits. */
public class SessionListenerTest {

	/**
	 * Created once in start and closed in stop; the null check in stop covers a fixture
	 * constructor that threw.
	 */
	private static SampleServerFixture fixture;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
	}

	@AfterClass
	public static void stop() {
		if (fixture != null)
			fixture.close();
	}

	/** A listener that records the names of the callbacks it gets. */
	private static <T> T recorder(Class<T> type, List<String> calls) {
		// The proxy appends the name of every interface method called on it and returns null, so
		// it fits only listener interfaces whose methods return void or an object. A method with a
		// primitive return type would fail with a NullPointerException when null is unboxed.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			// Object methods are answered here by identity (equals, hashCode) or with the
			// interface's simple name (toString), so the listener lists can add and remove the
			// proxy like any other object.
			if (method.getDeclaringClass() == Object.class)
				return method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
			// Leaving this callback out keeps the recorded list the same however many attribute
			// changes the session goes through.
			if (!method.getName().equals("onSessionChanged")) // told of every attribute change
				calls.add(method.getName());
			return null;
		}));
	}

	@Test
	public void listenersAreToldOfSessionAndSubscription() throws Exception {
		// A thread-safe list, since the server makes these calls and they need not come on the
		// test thread.
		List<String> calls = new CopyOnWriteArrayList<String>();
		// A one-element array lets the anonymous class store the session, because a local variable
		// it captures must be effectively final.
		Session[] created = new Session[1];
		SessionListener sessionListener = recorder(SessionListener.class, calls);
		SessionManagerListener sessions = new SessionManagerAdapter() {
			@Override
			public void onCreateSession(Session session) {
				created[0] = session;
				// The recorder is attached as soon as the session exists, so it hears
				// onSessionActivated and onSessionClosed for this session only.
				session.addSessionListener(sessionListener);
				calls.add("onCreateSession");
			}

			@Override
			public boolean onActivateSession(Session session, ServerUserIdentity userIdentity) {
				calls.add("onActivateSession");
				return true;
			}

			@Override
			public void onCloseSession(Session session, boolean timeout) {
				calls.add("onCloseSession");
			}
		};
		SubscriptionManagerListener subscriptions = recorder(SubscriptionManagerListener.class, calls);
		UaServer server = fixture.server;
		server.getSessionManager().addListener(sessions);
		server.getSubscriptionManager().addListener(subscriptions);
		try {
			UaClient client = fixture.connect();
			assertNotNull(created[0]);
			// By the time connect returns, the server has created and activated the session.
			assertTrue(created[0].isActive());
			com.galbevo.ua.client.Subscription subscription = new com.galbevo.ua.client.Subscription();
			subscription.addItem(new MonitoredDataItem(fixture.id("Temperature")));
			client.addSubscription(subscription);
			// The count is read from the server-side session, and the subscription found by the
			// client's id must belong to that same session object.
			assertEquals(1, created[0].getSubscriptionCount());
			assertSame(created[0], server.getSubscriptionManager().getSubscription(subscription.getSubscriptionId())
					.getSession());
			client.removeSubscription(subscription);
			client.disconnect();
			// Manager and listener calls interleave as follows. Create and activate come from the
			// session manager, then onSessionActivated from the session listener. The single
			// monitored item is created after onAddSubscription, and on removal it is deleted
			// after onRemoveSubscription. Closing ends with onCloseSession and then
			// onSessionClosed.
			assertEquals(
					"[onCreateSession, onActivateSession, onSessionActivated, onAddSubscription, onCreateMonitoredDataItem, "
							+ "onAfterCreateMonitoredItem, onRemoveSubscription, onDeleteMonitoredItem, onAfterDeleteMonitoredItem, "
							+ "onCloseSession, onSessionClosed]",
					calls.toString());
		} finally {
			// Removed in finally so the shared server does not keep calling the recorders during
			// the other test.
			server.getSessionManager().removeListener(sessions);
			server.getSubscriptionManager().removeListener(subscriptions);
		}
	}

	@Test
	public void subscriptionLimitsReviseTheRequest() throws Exception {
		SubscriptionManager manager = fixture.server.getSubscriptionManager();
		UaClient client = fixture.connect();
		try {
			// The limits are set after connecting and before subscribing.
			manager.setMinPublishingInterval(200);
			manager.setMaxPublishingInterval(5000);
			// With a limit of one, the second add must fail with Bad_TooManySubscriptions.
			// Removing fast brings the count back to zero, so slow is accepted afterwards.
			manager.setMaxSubscriptionCount(1);
			com.galbevo.ua.client.Subscription fast = new com.galbevo.ua.client.Subscription();
			fast.setPublishingInterval(50, TimeUnit.MILLISECONDS);
			client.addSubscription(fast);
			// The client holds the revised interval: the requested 50 ms is below the 200 ms
			// minimum, so it becomes 200.
			assertEquals(200, fast.getPublishingInterval(), 0);
			try {
				client.addSubscription(new com.galbevo.ua.client.Subscription());
				fail("only one subscription per session");
			} catch (ServiceException e) {
				assertEquals(StatusCodes.Bad_TooManySubscriptions, e.getServiceResult().getValue());
			}
			client.removeSubscription(fast);
			com.galbevo.ua.client.Subscription slow = new com.galbevo.ua.client.Subscription();
			slow.setPublishingInterval(10, TimeUnit.SECONDS);
			client.addSubscription(slow);
			// The requested 10 s is 10000 ms, above the 5000 ms maximum, so it is revised down to
			// 5000.
			assertEquals(5000, slow.getPublishingInterval(), 0);
		} finally {
			// Sets the limits to 100 ms, one hour (3600000 ms) and Integer.MAX_VALUE
			// subscriptions, so the shared server is usable by the other test.
			manager.setMinPublishingInterval(100);
			manager.setMaxPublishingInterval(3600000);
			manager.setMaxSubscriptionCount(Integer.MAX_VALUE);
			client.disconnect();
		}
	}
}
