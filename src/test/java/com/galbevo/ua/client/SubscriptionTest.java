/*
 * Checks that monitored data changes reach the client, both when a client writes Temperature and
 * when the server sets it directly. It also checks that a subscription keeps delivering after it
 * is transferred to another session, and that shortening the publishing interval speeds up
 * keep-alives. All tests share one fixture, and subscribe feeds every arriving value into a queue
 * that the tests poll with timeouts.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.NodeId;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.server.nodes.PlainVariable;

/** Data changes after a client write and a server-side setCurrentValue, and transferTo. */
public class SubscriptionTest {

	private static SampleServerFixture fixture;
	/**
	 * The Temperature NodeId, looked up once in start and used by every test.
	 */
	private static NodeId temperature;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		temperature = fixture.id("Temperature");
	}

	@AfterClass
	public static void stop() {
		if (fixture != null)
			fixture.close();
	}

	/**
	 * Changes the value on the server side without any client service call; the unchecked cast
	 * assumes the node is a PlainVariable of Double.
	 */
	@SuppressWarnings("unchecked")
	private static void setOnServer(double value) throws Exception {
		((PlainVariable<Double>) fixture.nm.getNode(temperature)).setCurrentValue(value);
	}

	/** Subscribes to Temperature; the values that arrive go to the returned queue (the initial one is taken). */
	private static BlockingQueue<Object> subscribe(UaClient client, Subscription subscription) throws Exception {
		BlockingQueue<Object> values = new LinkedBlockingQueue<Object>();
		// A 100 ms interval makes each change arrive well within the five-second polls.
		subscription.setPublishingInterval(100, TimeUnit.MILLISECONDS);
		MonitoredDataItem item = new MonitoredDataItem(temperature);
		// The queue is unbounded, so the listener never blocks or drops a value.
		item.addChangeListener((monitoredItem, previous, value) -> values.add(value.getValue().getValue()));
		subscription.addItem(item);
		client.addSubscription(subscription);
		// The first notification carries the current value. Taking it here means later polls see
		// only the changes the test makes.
		assertNotNull("initial value", values.poll(5, TimeUnit.SECONDS));
		return values;
	}

	@Test
	public void dataChangesArriveAfterClientWriteAndServerSetValue() throws Exception {
		UaClient client = fixture.connect();
		try {
			Subscription subscription = new Subscription();
			BlockingQueue<Object> values = subscribe(client, subscription);
			client.writeValue(temperature, 30.5);
			// The queued value is the boxed Double, so equals compares it with 30.5 exactly.
			assertEquals(30.5, values.poll(5, TimeUnit.SECONDS));
			setOnServer(31.5);
			assertEquals(31.5, values.poll(5, TimeUnit.SECONDS));

			// Once removed, no more changes come
			client.removeSubscription(subscription);
			setOnServer(32.5);
			// After removal, a silent 500 ms wait shows that no late notification arrives.
			assertEquals(null, values.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			client.disconnect();
		}
	}

	@Test
	public void transferredSubscriptionKeepsNotifying() throws Exception {
		UaClient first = fixture.connect();
		UaClient second = fixture.connect();
		try {
			Subscription subscription = new Subscription();
			BlockingQueue<Object> values = subscribe(first, subscription);
			// The same Subscription object moves to the second client, keeping its item listener
			// and therefore the same queue.
			subscription.transferTo(second);
			assertSame(second, subscription.getClient());
			assertTrue(Arrays.asList(second.getSubscriptions()).contains(subscription));
			assertFalse(Arrays.asList(first.getSubscriptions()).contains(subscription));

			// The first session ends; the subscription lives on in the second
			first.disconnect();
			setOnServer(40.5);
			assertEquals(40.5, values.poll(5, TimeUnit.SECONDS));
			setOnServer(41.5);
			assertEquals(41.5, values.poll(5, TimeUnit.SECONDS));
		} finally {
			// first is already disconnected unless the test failed before that step.
			if (first.isConnected())
				first.disconnect();
			second.disconnect();
		}
	}

	@Test
	public void shorterPublishingIntervalTakesEffect() throws Exception {
		UaClient client = fixture.connect();
		try {
			Subscription subscription = new Subscription();
			subscription.setPublishingInterval(2000, TimeUnit.MILLISECONDS);
			// A maximum keep-alive count of 1 means a keep-alive is due after every publishing
			// interval that has no data.
			subscription.setMaxKeepAliveCount(1);
			AtomicInteger keepAlives = new AtomicInteger();
			subscription.addAliveListener(new SubscriptionAliveListener() {
				public void onAlive(Subscription s) {
					keepAlives.incrementAndGet();
				}

				public void onTimeout(Subscription s) {
				}
			});
			client.addSubscription(subscription);
			subscription.setPublishingInterval(100, TimeUnit.MILLISECONDS);
			// Keep-alives counted before the interval change are discarded.
			keepAlives.set(0);
			Thread.sleep(1500);
			// At 100 ms, 1500 ms allows up to about 15 keep-alives, while 2000 ms would allow
			// none. The bound of more than 5 leaves margin for timing.
			assertTrue("keep-alives: " + keepAlives, keepAlives.get() > 5);
		} finally {
			client.disconnect();
		}
	}
}
