/*
 * Drives a condition alarm through a real server and client. Setup creates the alarm under the
 * sample Device and links Device to the Server object as a notifier. It subscribes a client to
 * events on the Server object, and a listener pushes each event's selected fields into a shared
 * queue. Each test clears the queue, activates the alarm on the server and waits for its events,
 * then calls condition methods from the client. It checks event fields and server-side state. The
 * alarm is shared, so activate resets it every time instead of relying on test order.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.SimpleAttributeOperand;
import org.opcfoundation.ua.core.StatusCodes;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.server.nodes.UaObjectNode;
import com.galbevo.ua.types.opcua.server.AlarmConditionTypeNode;

/** An alarm activated on the server, acknowledged by the client, its states seen in the events. */
public class AlarmTest {

	/** AcknowledgeableConditionType.Acknowledge(EventId, Comment) */
	private static final NodeId ACKNOWLEDGE = new NodeId(0, UnsignedInteger.valueOf(9111));
	/** ConditionType.AddComment(EventId, Comment) */
	private static final NodeId ADD_COMMENT = new NodeId(0, UnsignedInteger.valueOf(9029));
	/** ConditionType.ConditionRefresh(SubscriptionId) */
	private static final NodeId CONDITION_REFRESH = new NodeId(0, UnsignedInteger.valueOf(3875));

	/**
	 * These are the event fields in select order, so an event array holds EventId at 0, EventType
	 * 1, Message 2, ActiveState/Id 3, AckedState/Id 4, Comment 5 and Retain 6, with the
	 * ConditionId at 7, which is FIELDS.length.
	 */
	private static final String[] FIELDS = { "EventId", "EventType", "Message", "ActiveState/Id", "AckedState/Id",
			"Comment", "Retain" };

	private static SampleServerFixture fixture;
	private static UaClient client;
	private static Subscription subscription;
	private static AlarmConditionTypeNode alarm;
	/**
	 * A blocking queue, so a test can wait with a timeout for the listener's next event.
	 */
	private static final BlockingQueue<Variant[]> events = new LinkedBlockingQueue<Variant[]>();

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		// The alarm's source Device is an event notifier of the Server object
		UaObjectNode device = (UaObjectNode) fixture.nm.getNode(fixture.id("Device"));
		alarm = fixture.nm.createInstance(AlarmConditionTypeNode.class, "HighTemperature", fixture.id("HighTemperature"));
		device.addComponent(alarm);
		device.addReference(alarm, Identifiers.HasCondition, false);
		fixture.server.getNodeManagerRoot().getServerData().addReference(device, Identifiers.HasNotifier, false);
		alarm.setSource(device);

		client = fixture.connect();
		// Holds one operand more than FIELDS for the ConditionId, which is read as the NodeId
		// attribute of ConditionType rather than as a browse-path value.
		SimpleAttributeOperand[] select = new SimpleAttributeOperand[FIELDS.length + 1];
		for (int i = 0; i < FIELDS.length; i++)
			select[i] = new SimpleAttributeOperand(Identifiers.BaseEventType,
					MonitoredEventItem.createBrowsePath(new QualifiedName(FIELDS[i])), Attributes.Value, null);
		// The ConditionId
		select[FIELDS.length] = new SimpleAttributeOperand(Identifiers.ConditionType, null, Attributes.NodeId, null);
		MonitoredEventItem item = new MonitoredEventItem(Identifiers.Server, new EventFilter(select, null));
		item.setEventListener((i, fields) -> events.add(fields));
		subscription = new Subscription();
		subscription.addItem(item);
		client.addSubscription(subscription);
	}

	@AfterClass
	public static void stop() throws Exception {
		if (client != null)
			client.disconnect();
		if (fixture != null)
			fixture.close();
	}

	/** The next event of the alarm, skipping any other events. */
	private static Variant[] nextAlarmEvent() throws InterruptedException {
		Variant[] fields;
		// Waits up to five seconds for each event and drops events whose ConditionId is not the
		// alarm's; the loop ends only on a timeout, which fails the test.
		while ((fields = events.poll(5, TimeUnit.SECONDS)) != null)
			if (alarm.getNodeId().equals(fields[FIELDS.length].getValue()))
				return fields;
		fail("no alarm event");
		// Never reached, as fail throws; the return only satisfies the compiler.
		return null;
	}

	private static void activate() {
		// Sets Enabled first, because clientCommentsOnlyWhileEnabled leaves the alarm disabled and
		// the order of the tests is not fixed.
		alarm.setEnabled(true);
		alarm.setActive(true);
		alarm.setAcked(false);
		alarm.setRetain(true);
		alarm.setMessage("Temperature high");
		alarm.setSeverity(800);
		// Every state is set before the trigger, so the single event carries them all together.
		alarm.triggerEvent(null);
	}

	private static void assertCallFails(UnsignedInteger statusCode, NodeId methodId, Variant... inputs) throws Exception {
		try {
			client.call(alarm.getNodeId(), methodId, inputs);
			fail("call succeeded");
		} catch (MethodCallStatusException e) {
			// Compares the UnsignedInteger value of the status code with the StatusCodes constant.
			assertEquals(statusCode, e.getStatusCode().getValue());
		}
	}

	@Test
	public void clientAcknowledgesActiveAlarm() throws Exception {
		events.clear();
		activate();
		Variant[] active = nextAlarmEvent();
		assertEquals(Identifiers.AlarmConditionType, active[1].getValue());
		assertEquals("Temperature high", ((LocalizedText) active[2].getValue()).getText());
		assertEquals(Boolean.TRUE, active[3].getValue());
		assertEquals(Boolean.FALSE, active[4].getValue());
		// Acknowledge needs this event's id; an id that is not the latest is refused, as
		// acknowledgeRulesAndConditionRefresh shows.
		byte[] eventId = (byte[]) active[0].getValue();

		client.call(alarm.getNodeId(), ACKNOWLEDGE, new Variant(eventId),
				new Variant(new LocalizedText("Seen", Locale.ENGLISH)));
		Variant[] acked = nextAlarmEvent();
		assertEquals(Boolean.TRUE, acked[3].getValue());
		assertEquals(Boolean.TRUE, acked[4].getValue());
		assertEquals("Seen", ((LocalizedText) acked[5].getValue()).getText());
		// Also checked on the server node, not only in the event.
		assertTrue(alarm.isAcked());
	}

	@Test
	public void acknowledgeRulesAndConditionRefresh() throws Exception {
		events.clear();
		activate();
		byte[] eventId = (byte[]) nextAlarmEvent()[0].getValue();
		Variant comment = new Variant(new LocalizedText("x", Locale.ENGLISH));
		// An EventId that is not the condition's latest
		assertCallFails(StatusCodes.Bad_EventIdUnknown, ACKNOWLEDGE,
				new Variant(new byte[] { 1, 2, 3 }), comment);
		client.call(alarm.getNodeId(), ACKNOWLEDGE, new Variant(eventId), comment);
		byte[] ackEventId = (byte[]) nextAlarmEvent()[0].getValue();
		// Acknowledging with the acknowledge event's own id fails as already acked rather than as
		// unknown, so that id has become the condition's latest.
		assertCallFails(StatusCodes.Bad_ConditionBranchAlreadyAcked, ACKNOWLEDGE,
				new Variant(ackEventId), comment);

		// ConditionRefresh resends the retained alarm in its latest state
		events.clear();
		// ConditionRefresh is called on the ConditionType node with the subscription's id, and the
		// resent events arrive on that same subscription.
		client.call(Identifiers.ConditionType, CONDITION_REFRESH, new Variant(subscription.getSubscriptionId()));
		Variant[] refreshed = nextAlarmEvent();
		assertNotNull(refreshed);
		assertEquals(Boolean.TRUE, refreshed[4].getValue());
		// Index 4 is AckedState/Id and index 6 is Retain; both are still true from the acknowledge
		// and from activate.
		assertEquals(Boolean.TRUE, refreshed[6].getValue());
	}

	@Test
	public void clientCommentsOnlyWhileEnabled() throws Exception {
		events.clear();
		activate();
		// Kept as a Variant so it can be passed straight back as the EventId argument.
		Variant eventId = nextAlarmEvent()[0];
		client.call(alarm.getNodeId(), ADD_COMMENT, eventId, new Variant(new LocalizedText("Noted", Locale.ENGLISH)));
		Variant[] commented = nextAlarmEvent();
		assertEquals("Noted", ((LocalizedText) commented[5].getValue()).getText());
		alarm.setEnabled(false);
		// The comment event's id is the latest, so the refusal comes from disabling, not from a
		// stale EventId.
		assertCallFails(StatusCodes.Bad_ConditionDisabled, ADD_COMMENT, commented[0],
				new Variant(new LocalizedText("Late", Locale.ENGLISH)));
		// The refused call left the server's comment unchanged.
		assertEquals("Noted", alarm.getComment().getText());
	}
}
