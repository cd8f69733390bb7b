/*
 * Checks the server's I/O hooks through a single client: a node listener on one variable, an
 * application-wide IoManagerListener, a UaVariableCallback, and ReflectiveVariable over a plain
 * Java bean. Variables are created in code and added as components of the fixture's Device object,
 * then read and written through the client.
 */
package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.EnumSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.UaClient;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.io.IoManagerListener;
import com.galbevo.ua.server.io.UaVariableIoListener;
import com.galbevo.ua.server.nodes.CallbackVariable;
import com.galbevo.ua.server.nodes.PlainVariable;
import com.galbevo.ua.server.nodes.ReflectiveVariable;
import com.galbevo.ua.server.nodes.UaObjectNode;
import com.galbevo.ua.server.nodes.UaVariableCallback;

public class IoManagerTest {

	private static SampleServerFixture fixture;
	/**
	 * One client, opened in start and disconnected in stop, serves every test.
	 */
	private static UaClient client;
	/**
	 * The object that the created variables are attached to as components.
	 */
	private static UaObjectNode device;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		client = fixture.connect();
		device = (UaObjectNode) fixture.nm.getNode(fixture.id("Device"));
	}

	@AfterClass
	public static void stop() {
		client.disconnect();
		fixture.close();
	}

	/**
	 * Creates an Int32 PlainVariable holding 0 under Device. That stored 0 is what a read returns
	 * when no listener supplies a value, as the read of Locked shows.
	 */
	private static PlainVariable<Integer> intVariable(String name) {
		PlainVariable<Integer> v = new PlainVariable<Integer>(fixture.nm, fixture.id(name), name, Locale.ENGLISH);
		v.setDataTypeId(Identifiers.Int32);
		v.setCurrentValue(0);
		device.addComponent(v);
		return v;
	}

	/**
	 * Passes only when the write throws a StatusException with the expected code. The
	 * AssertionError from fail is not a StatusException, so an accepted write still fails the
	 * test.
	 */
	private static void assertWriteRefused(UnsignedInteger expected, String name, Object value) throws Exception {
		try {
			client.writeValue(fixture.id(name), value);
			fail("write to " + name + " accepted");
		} catch (StatusException e) {
			assertEquals(expected, e.getStatusCode().getValue());
		}
	}

	/** A node listener serves a variable; an application listener restricts the user's access. */
	@Test
	public void listenersServeReadsAndWrites() throws Exception {
		PlainVariable<Integer> counter = intVariable("Counter");
		AtomicInteger count = new AtomicInteger(7);
		// This listener applies only to counter. Returning true from onReadValue and onWriteValue
		// answers the service from count, so the variable's own value is never used.
		fixture.nm.getIoManager().addNodeListener(counter, new UaVariableIoListener() {
			public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext c) {
				return null;
			}

			public boolean onReadNonValue(ServiceContext c, UnsignedInteger a, DataValue dv) {
				return false;
			}

			public boolean onWriteNonValue(ServiceContext c, UnsignedInteger a, DataValue dv) {
				return false;
			}

			public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext c) {
				return null;
			}

			public boolean onReadValue(ServiceContext c, NumericRange r, TimestampsToReturn t, DateTime min,
					DataValue dv) {
				dv.setValue(new Variant(count.get()));
				return true;
			}

			public boolean onWriteValue(ServiceContext c, NumericRange r, DataValue dv) {
				// The written value is stored in count, not in the variable, as the checks below
				// show.
				count.set((Integer) dv.getValue().getValue());
				return true;
			}
		});
		// Reads 7 from count, even though the variable itself holds 0.
		assertEquals(7, client.readValue(counter.getNodeId()).getValue().getValue());
		assertTrue(client.writeValue(counter.getNodeId(), 9));
		assertEquals(9, count.get());
		// The client write left the variable's stored value at 0.
		assertEquals(Integer.valueOf(0), counter.getCurrentValue());
		assertEquals(9, client.readValue(counter.getNodeId()).getValue().getValue());

		final NodeId locked = intVariable("Locked").getNodeId();
		// Applies to every node. It returns READONLY only for Locked, and null for others, which
		// leaves Counter writable as the last write shows.
		fixture.nm.getIoManager().addListeners(new IoManagerListener() {
			public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext c, NodeId n, UaVariable v) {
				return locked.equals(n) ? AccessLevel.READONLY : null;
			}

			public Boolean onGetUserExecutable(ServiceContext c, NodeId n, UaMethod m) {
				return null;
			}

			public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext c, NodeId n, UaNode node) {
				return null;
			}

			public boolean onReadNonValue(ServiceContext c, NodeId n, UaNode node, UnsignedInteger a, DataValue dv) {
				return false;
			}

			public boolean onReadValue(ServiceContext c, NodeId n, UaVariable v, NumericRange r,
					TimestampsToReturn t, DateTime min, DataValue dv) {
				return false;
			}

			public boolean onWriteNonValue(ServiceContext c, NodeId n, UaNode node, UnsignedInteger a,
					DataValue dv) {
				return false;
			}

			public boolean onWriteValue(ServiceContext c, NodeId n, UaVariable v, NumericRange r, DataValue dv) {
				return false;
			}
		});
		// READONLY still permits reads, and the listener's false from onReadValue leaves the
		// stored 0 to answer.
		assertEquals(0, client.readValue(locked).getValue().getValue());
		assertWriteRefused(StatusCodes.Bad_UserAccessDenied, "Locked", 1);
		// Counter's node listener keeps serving writes after the application listener is added.
		assertTrue(client.writeValue(counter.getNodeId(), 10));
		assertEquals(10, count.get());
	}

	/**
	 * A bean for ReflectiveVariable: Speed has a getter and a setter, while Model has only a
	 * getter, so writing Model is refused with Bad_NotWritable.
	 */
	public static class Pump {
		private double speed = 3.0;

		public double getSpeed() {
			return speed;
		}

		public void setSpeed(double speed) {
			this.speed = speed;
		}

		public String getModel() {
			return "P-1";
		}
	}

	/** Values of a UaVariableCallback and of a ReflectionCallback (through ReflectiveVariable). */
	@Test
	public void callbacksServeReadsAndWrites() throws Exception {
		// A mutable holder the callback can read and overwrite from inside the anonymous class.
		final StringBuilder text = new StringBuilder("on");
		CallbackVariable mode = new CallbackVariable(fixture.nm, fixture.id("Mode"), "Mode", Locale.ENGLISH);
		mode.setDataTypeId(Identifiers.String);
		mode.setCallback(new UaVariableCallback() {
			public Object getValue() {
				return text.toString();
			}

			public boolean setValue(Object value) {
				// Replaces the whole text; the cast assumes the client writes a String, and
				// returning true reports the write as accepted.
				text.replace(0, text.length(), (String) value);
				return true;
			}
		});
		device.addComponent(mode);
		assertEquals("on", client.readValue(mode.getNodeId()).getValue().getValue());
		assertTrue(client.writeValue(mode.getNodeId(), "off"));
		assertEquals("off", text.toString());

		Pump pump = new Pump();
		// The property name Speed binds to the pump's accessors, as the read of 3.0 and the write
		// reaching pump.getSpeed() show.
		ReflectiveVariable speed = new ReflectiveVariable(fixture.nm, fixture.id("Speed"), pump, "Speed",
				Locale.ENGLISH);
		ReflectiveVariable model = new ReflectiveVariable(fixture.nm, fixture.id("Model"), pump, "Model",
				Locale.ENGLISH);
		device.addComponent(speed);
		device.addComponent(model);
		assertEquals(3.0, client.readValue(speed.getNodeId()).getValue().getValue());
		assertTrue(client.writeValue(speed.getNodeId(), 4.5));
		// A delta of 0 demands the exact value 4.5.
		assertEquals(4.5, pump.getSpeed(), 0);
		assertEquals("P-1", client.readValue(model.getNodeId()).getValue().getValue());
		assertWriteRefused(StatusCodes.Bad_NotWritable, "Model", "P-2");
	}
}
