/*
 * Starts a sample server with a historizing Double variable, Level, under Device, and installs a
 * proxy HistoryManagerListener before connecting the client. The proxy appends every updated value
 * to the shared static list and answers every raw read with the whole list. One test inserts two
 * values and reads them back. The other expects Temperature, which has no history access, to be
 * refused for both reads and updates. The list is shared by all tests and is never cleared, so
 * what one test inserts is visible to the other.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.HistoryData;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.PerformUpdateType;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.server.HistoryManagerListener;
import com.galbevo.ua.server.nodes.PlainVariable;
import com.galbevo.ua.server.nodes.UaObjectNode;

/** History updates and raw reads, answered by the application's HistoryManagerListener. */
public class HistoryTest {

	/**
	 * Created in start and closed in stop; shared by every test in the class.
	 */
	private static SampleServerFixture fixture;
	private static UaClient client;
	/** The history the listener keeps, as an application would. */
	private static final List<DataValue> history = new ArrayList<DataValue>();

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		// Level is created in the fixture's node manager and becomes visible to clients only once
		// it is added as a component of Device below.
		PlainVariable<Double> level = new PlainVariable<Double>(fixture.nm, fixture.id("Level"), "Level",
				Locale.ENGLISH);
		level.setDataTypeId(Identifiers.Double);
		// HistoryRead and HistoryWrite are granted here; Temperature, used by the second test,
		// serves as the node without them.
		level.setAccessLevel(EnumSet.of(AccessLevel.CurrentRead, AccessLevel.HistoryRead, AccessLevel.HistoryWrite));
		// The user access level is copied from the access level, so the session's user gets the
		// same history rights as the node.
		level.setUserAccessLevel(level.getAccessLevel());
		level.setHistorizing(true);
		((UaObjectNode) fixture.nm.getNode(fixture.id("Device"))).addComponent(level);
		// Only the update and the raw read matter here; the other callbacks do nothing.
		fixture.nm.getHistoryManager().setListener((HistoryManagerListener) Proxy.newProxyInstance(
				HistoryTest.class.getClassLoader(), new Class<?>[] { HistoryManagerListener.class },
				(proxy, method, args) -> {
					// The proxy dispatches on the method name alone. args[4] is taken as the
					// values array of onUpdateData and args[11] as the HistoryData result of
					// onReadRaw, so these positions must follow the listener's parameter order.
					// The read ignores the requested time range and returns everything stored.
					if (method.getName().equals("onUpdateData"))
						for (DataValue v : (DataValue[]) args[4])
							history.add(v);
					else if (method.getName().equals("onReadRaw"))
						((HistoryData) args[11]).setDataValues(history.toArray(new DataValue[0]));
					// Null is returned from every callback, including the two handled above.
					return null;
				}));
		client = fixture.connect();
	}

	@AfterClass
	public static void stop() throws Exception {
		client.disconnect();
		fixture.close();
	}

	/**
	 * The time is in milliseconds relative to now, and DateTime counts 100-nanosecond ticks, so
	 * time * 10000 converts it to ticks. For example, -2000 gives a source timestamp two seconds
	 * before the current time.
	 */
	private static DataValue value(double v, long time) {
		DataValue dv = new DataValue(new Variant(v));
		dv.setSourceTimestamp(new DateTime(time * 10000 + DateTime.currentTime().getValue()));
		return dv;
	}

	@Test
	public void updateThenReadRaw() throws Exception {
		NodeId id = fixture.id("Level");
		// Two values, 2 s and 1 s in the past, so both lie inside the window read below.
		DataValue[] values = { value(1.5, -2000), value(2.5, -1000) };
		client.historyUpdateData(id, PerformUpdateType.Insert, values);
		// The window starts 100,000,000 ticks (10 s) before now and ends now.
		DataValue[] read = client.historyReadRaw(id, new DateTime(DateTime.currentTime().getValue() - 100000000L),
				DateTime.currentTime(), 0L, false, null, TimestampsToReturn.Source);
		// Two holds because the other test's update is expected to be refused, so it adds nothing
		// to the shared list.
		assertEquals(2, read.length);
		assertArrayEquals(new Object[] { 1.5, 2.5 },
				new Object[] { read[0].getValue().getValue(), read[1].getValue().getValue() });
	}

	@Test
	public void nodeWithoutHistoryIsRefused() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		assertStatus(StatusCodes.Bad_NotReadable, () -> client.historyReadRaw(temperature,
				new DateTime(0L), DateTime.currentTime(), 0L, false, null, TimestampsToReturn.Source));
		assertStatus(StatusCodes.Bad_NotWritable, () -> client.historyUpdateData(temperature,
				PerformUpdateType.Insert, new DataValue[] { value(3.5, 0) }));
	}

	/**
	 * Like Runnable, but allowed to throw checked exceptions, so lambdas that call client methods
	 * compile.
	 */
	interface Call {
		void run() throws Exception;
	}

	/**
	 * Fails if the call returns normally. A StatusException is compared by status code. Any other
	 * exception propagates and fails the test.
	 */
	static void assertStatus(UnsignedInteger expected, Call call)
			throws Exception {
		try {
			call.run();
			fail("expected " + expected);
		} catch (StatusException e) {
			assertEquals(new StatusCode(expected), e.getStatusCode());
		}
	}
}
