/*
 * Subscribes once for the whole class to events on the Server object, using two monitored items:
 * one without a where clause and one with it. Each item's listener puts the selected field values
 * into its own queue. Tests fire events through the fixture's node manager or the node manager
 * root and read the queues with a timeout. They clear the queues first, because the queues are
 * static and may still hold events from earlier tests. The select clause fixes the field order
 * every test indexes: event type, message, severity, source node, then the model change list.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.FilterOperator;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.LiteralOperand;
import org.opcfoundation.ua.core.ModelChangeStructureDataType;
import org.opcfoundation.ua.core.SimpleAttributeOperand;

import com.galbevo.ua.ContentFilterBuilder;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.server.ModelChangeType;
import com.galbevo.ua.server.NodeManagerRoot;
import com.galbevo.ua.types.opcua.server.BaseEventTypeNode;
import com.galbevo.ua.types.opcua.server.SystemEventTypeNode;

/** Events fired on the server reach a client's MonitoredEventItem on the Server object. */
public class EventTest {

	private static SampleServerFixture fixture;
	private static UaClient client;
	/**
	 * Filled by the listeners; the blocking queue lets the test thread wait for an event with a
	 * timeout instead of sleeping.
	 */
	private static final BlockingQueue<Variant[]> events = new LinkedBlockingQueue<Variant[]>();
	private static final BlockingQueue<Variant[]> severeEvents = new LinkedBlockingQueue<Variant[]>();

	/**
	 * Selects a field by browse name on BaseEventType, which every event type derives from, so the
	 * same operand also works for subtypes such as SystemEventType.
	 */
	private static SimpleAttributeOperand field(String name) {
		return new SimpleAttributeOperand(Identifiers.BaseEventType, new QualifiedName[] { new QualifiedName(name) },
				Attributes.Value, null);
	}

	/**
	 * Builds a new filter on every call, so adding the where clause to one item's filter leaves
	 * the other item's filter unchanged. The fifth operand names GeneralModelChangeEventType, so
	 * it only yields a value for model change events.
	 */
	private static EventFilter filter() {
		return new EventFilter(new SimpleAttributeOperand[] { field("EventType"), field("Message"), field("Severity"),
				field("SourceNode"), new SimpleAttributeOperand(Identifiers.GeneralModelChangeEventType,
						new QualifiedName[] { new QualifiedName("Changes") }, Attributes.Value, null) }, null);
	}

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		client = fixture.connect();
		Subscription subscription = new Subscription();
		MonitoredEventItem all = new MonitoredEventItem(Identifiers.Server, filter());
		all.setEventListener((item, fields) -> events.add(fields));
		// Only events with Severity >= 500
		EventFilter severe = filter();
		ContentFilterBuilder where = new ContentFilterBuilder(client.getEncoderContext());
		where.add(FilterOperator.GreaterThanOrEqual, field("Severity"),
				new LiteralOperand(new Variant(UnsignedShort.valueOf(500))));
		severe.setWhereClause(where.getContentFilter());
		MonitoredEventItem severeItem = new MonitoredEventItem(Identifiers.Server, severe);
		severeItem.setEventListener((item, fields) -> severeEvents.add(fields));
		subscription.addItem(all);
		subscription.addItem(severeItem);
		client.addSubscription(subscription);
	}

	@AfterClass
	public static void stop() throws Exception {
		if (client != null)
			client.disconnect();
		if (fixture != null)
			fixture.close();
	}

	private static Variant[] next(BlockingQueue<Variant[]> queue) throws InterruptedException {
		// Waits up to five seconds and returns null on timeout; the tests turn null into an
		// assertNotNull failure instead of hanging.
		return queue.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void firedEventReachesClientWithSelectedFields() throws Exception {
		events.clear();
		severeEvents.clear();
		BaseEventTypeNode event = fixture.nm.createEvent(BaseEventTypeNode.class);
		event.setSource(fixture.nm.getNode(fixture.id("Device")));
		event.setMessage("Overheat");
		// 700 is at least the where clause's 500, so this event must reach the severe queue too.
		event.setSeverity(700);
		event.triggerEvent(null);

		Variant[] fields = next(events);
		assertNotNull("no event", fields);
		assertEquals(Identifiers.BaseEventType, fields[0].getValue());
		assertEquals("Overheat", ((LocalizedText) fields[1].getValue()).getText());
		assertEquals(UnsignedShort.valueOf(700), fields[2].getValue());
		assertEquals(fixture.id("Device"), fields[3].getValue());
		assertEquals("Overheat", ((LocalizedText) next(severeEvents)[1].getValue()).getText());
	}

	@Test
	public void whereClauseAndSubtypeEvents() throws Exception {
		events.clear();
		severeEvents.clear();
		// A subtype, with the default source (the Server object) and a low severity
		SystemEventTypeNode event = fixture.nm.createEvent(SystemEventTypeNode.class);
		event.setMessage("Low");
		// 100 is below 500, so only the item without a where clause receives this event.
		event.setSeverity(100);
		event.triggerEvent(null);

		Variant[] fields = next(events);
		assertNotNull("no event", fields);
		assertEquals(Identifiers.SystemEventType, fields[0].getValue());
		assertEquals(Identifiers.Server, fields[3].getValue());
		// One second is enough to show the event is absent here, because the other item has
		// already received it.
		assertNull("the where clause lets a low severity through", severeEvents.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void modelChangeEventsAfterOutermostEnd() throws Exception {
		events.clear();
		NodeManagerRoot root = fixture.server.getNodeManagerRoot();
		NodeId device = fixture.id("Device");
		// Model changes nest. Only the end that matches the first begin fires a
		// GeneralModelChangeEvent, carrying the changes collected since that begin.
		root.beginModelChange();
		root.beginModelChange();
		root.addModelChange(device, Identifiers.ObjectsFolder, ModelChangeType.NodeAdded);
		root.endModelChange();
		assertNull("nested end fired the event", events.poll(1, TimeUnit.SECONDS));
		root.endModelChange();
		Variant[] fields = next(events);
		assertNotNull("no model change event", fields);
		assertEquals(Identifiers.GeneralModelChangeEventType, fields[0].getValue());
		// Field 4 is the Changes array selected in filter(); its first entry names the node passed
		// to addModelChange.
		assertEquals(device, ((ModelChangeStructureDataType[]) fields[4].getValue())[0].getAffected());

		// A sequence without changes fires nothing
		root.beginModelChange();
		root.endModelChange();
		assertNull(events.poll(1, TimeUnit.SECONDS));

		// A semantic change event carries its own type
		root.beginSemanticChange();
		root.addSemanticChange(fixture.nm.getNode(device));
		root.endSemanticChange();
		fields = next(events);
		assertNotNull("no semantic change event", fields);
		assertEquals(Identifiers.SemanticChangeEventType, fields[0].getValue());
	}
}
