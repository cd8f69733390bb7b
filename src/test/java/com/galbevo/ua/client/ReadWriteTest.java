/*
 * Reads and writes against the fixture server through the shared fixture.client, which the class
 * rule starts and closes. It covers the read forms and write refusals, and converting values to a
 * variable's type with the client's DataTypeConverter. It also covers an index-range write into a
 * String variable added at test time, and decoding a custom structure from a loaded NodeSet with a
 * serializer registered under nsu= ids. The rest checks the namespace table, raw and asynchronous
 * reads compared with a synchronous one, and operation diagnostics. Several tests overwrite
 * Temperature, so a test that checks its value writes what it expects first.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.ReadRequest;
import org.opcfoundation.ua.core.ReadResponse;
import org.opcfoundation.ua.core.ReadValueId;
import org.opcfoundation.ua.core.ServerState;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;
import org.opcfoundation.ua.transport.ResultListener;
import org.opcfoundation.ua.utils.NumericRange;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaApplication.DiagnosticMask;
import com.galbevo.ua.StructureSerializer;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.server.nodes.PlainVariable;
import com.galbevo.ua.server.nodes.UaObjectNode;

public class ReadWriteTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	/** The custom variable and a server variable through readValue, readAttribute and read. */
	@Test
	public void readsValuesAndAttributes() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		// Written first because other tests leave 21.0 or 23.25 in Temperature, and JUnit does not
		// fix the order of tests.
		fixture.client.writeValue(temperature, 20.5);
		assertEquals(20.5, fixture.client.readValue(temperature).getValue().getValue());
		assertEquals(Identifiers.Double, fixture.client.readAttribute(temperature, Attributes.DataType).getValue().getValue());
		assertEquals("Temperature",
				((LocalizedText) fixture.client.readAttribute(temperature, Attributes.DisplayName).getValue().getValue()).getText());
		assertEquals(ServerState.Running.getValue(),
				fixture.client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
		// A maximum age of 0.0 over three nodes. The unknown node is reported in its own result
		// rather than thrown, unlike readValue below.
		ReadResponse response = fixture.client.read(0.0, TimestampsToReturn.Both,
				new ReadValueId(temperature, Attributes.Value, null, null),
				new ReadValueId(Identifiers.Server_ServerStatus_State, Attributes.Value, null, null),
				new ReadValueId(fixture.id("NoSuchNode"), Attributes.Value, null, null));
		assertEquals(20.5, response.getResults()[0].getValue().getValue());
		assertEquals(ServerState.Running.getValue(), response.getResults()[1].getValue().getValue());
		assertEquals(StatusCodes.Bad_NodeIdUnknown, response.getResults()[2].getStatusCode().getValue());
		try {
			fixture.client.readValue(fixture.id("NoSuchNode"));
			fail("missing node read");
		} catch (StatusException e) {
			assertEquals(StatusCodes.Bad_NodeIdUnknown, e.getStatusCode().getValue());
		}
	}

	/** A written value is read back; a read-only node refuses the write. */
	@Test
	public void writesValuesAndRefusesReadOnly() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		assertTrue(fixture.client.writeValue(temperature, 23.25));
		assertEquals(23.25, fixture.client.readValue(temperature).getValue().getValue());
		// The server state is read-only: the write is refused with Bad_NotWritable and the state
		// stays Running.
		assertRefusal(StatusCodes.Bad_NotWritable, Identifiers.Server_ServerStatus_State, ServerState.Failed.getValue());
		assertEquals(ServerState.Running.getValue(),
				fixture.client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
	}

	/** The IoManager takes only the variable's type; DataTypeConverter turns the value into it. */
	@Test
	public void convertsWrittenValuesToTheDataType() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		// An Int32 21 written to a Double variable is refused; the server does not convert it.
		assertRefusal(StatusCodes.Bad_TypeMismatch, temperature, 21);
		// The client-side converter turns Int32 21 into Double 21.0, which the server accepts.
		Variant converted = fixture.client.getAddressSpace().getDataTypeConverter().convert(new Variant(21), Identifiers.Double);
		assertTrue(fixture.client.writeValue(temperature, converted));
		assertEquals(21.0, fixture.client.readValue(temperature).getValue().getValue());
		// A String cannot be converted to Double: the server refuses it and the converter throws
		// Bad_InvalidArgument.
		assertRefusal(StatusCodes.Bad_TypeMismatch, temperature, "warm");
		try {
			fixture.client.getAddressSpace().getDataTypeConverter().convert(new Variant("warm"), Identifiers.Double);
			fail("inconvertible value converted");
		} catch (ServiceResultException e) {
			assertEquals(StatusCodes.Bad_InvalidArgument, e.getStatusCode().getValue());
		}
		// Both refused attempts leave the 21.0 written above.
		assertEquals(21.0, fixture.client.readValue(temperature).getValue().getValue());
	}

	/** A string written with an index range overwrites that range of the stored string. */
	@Test
	public void stringIndexRangeWriteOverwritesTheRange() throws Exception {
		// A String variable starting as "abcdef", added under Device at test time.
		PlainVariable<String> label = new PlainVariable<String>(fixture.nm, fixture.id("Label"), "Label", Locale.ENGLISH);
		label.setDataTypeId(Identifiers.String);
		label.setCurrentValue("abcdef");
		((UaObjectNode) fixture.nm.getNode(fixture.id("Device"))).addComponent(label);
		// The range "1:2" covers indexes 1 to 2 inclusive, so "XY" replaces "bc": "abcdef" becomes
		// "aXYdef".
		assertTrue(fixture.client.writeValue(label.getNodeId(), "XY", NumericRange.parse("1:2")));
		assertEquals("aXYdef", fixture.client.readValue(label.getNodeId()).getValue().getValue());
	}

	/** A NodeSet value of an own structure whose serializer has nsu= encoding ids decodes to that structure. */
	@Test
	public void nodeSetStructureValueFindsSerializerByUri() throws Exception {
		// Registers a model with no instance classes and one serializer for RecipeStep. The
		// anonymous subclass supplies newEncodeable so the decoder can create instances. The
		// NodeSet resource next to this class is loaded with it.
		fixture.server.registerAndLoadModel(new CodegenModel(Collections.<Class<? extends UaInstance>> emptyList(),
				new IEncodeableSerializer[] { new StructureSerializer(RecipeStep.class, RecipeStep.BINARY, RecipeStep.XML) {
					@Override
					public IEncodeable newEncodeable() {
						return new RecipeStep();
					}
				} }), getClass().getResource("Recipe.NodeSet2.xml").toURI());
		// The recipe namespace index is assigned at load time, so it is looked up by URI.
		NodeId step = new NodeId(fixture.server.getNamespaceTable().getIndex(RecipeStep.URI), "Step");
		ExtensionObject value = (ExtensionObject) fixture.client.readValue(step).getValue().getValue();
		// Decoding uses the client's encoder context, which must find the serializer through the
		// nsu= binary encoding id.
		RecipeStep decoded = value.decode(fixture.client.getEncoderContext());
		assertEquals("Boil", decoded.getName());
		assertEquals(98.5, decoded.getTemperature(), 0);
	}

	/** An own structure, encoded with ids in the nsu= form. */
	public static class RecipeStep implements Structure {
		/**
		 * This URI is the namespace of the type id and of both encoding ids.
		 */
		static final String URI = "http://www.galbevo.com/test/recipe";
		static final ExpandedNodeId BINARY = ExpandedNodeId.parseExpandedNodeId("nsu=" + URI + ";i=3003");
		static final ExpandedNodeId XML = ExpandedNodeId.parseExpandedNodeId("nsu=" + URI + ";i=3002");
		private String name;
		private Double temperature;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Double getTemperature() {
			return temperature;
		}

		public void setTemperature(Double temperature) {
			this.temperature = temperature;
		}

		public ExpandedNodeId getTypeId() {
			// The type id is parsed again on every call, unlike the encoding ids kept in
			// constants.
			return ExpandedNodeId.parseExpandedNodeId("nsu=" + URI + ";i=3001");
		}

		public ExpandedNodeId getBinaryEncodeId() {
			return BINARY;
		}

		public ExpandedNodeId getXmlEncodeId() {
			return XML;
		}

		/**
		 * Both fields are a String and a Double, which are immutable, so copying the references
		 * gives an independent copy.
		 */
		public RecipeStep clone() {
			RecipeStep copy = new RecipeStep();
			copy.name = name;
			copy.temperature = temperature;
			return copy;
		}
	}

	/** The namespace table holds the program's namespace at the index of its node manager. */
	@Test
	public void namespaceTableHoldsTheProgramsNamespace() throws Exception {
		// The first lookup passes true and the second uses the no-argument form. Both must agree
		// that the sample namespace sits at fixture.ns.
		assertEquals(fixture.ns, fixture.client.getNamespaceTable(true).getIndex(SampleConsole.NAMESPACE));
		assertEquals(SampleConsole.NAMESPACE, fixture.client.getNamespaceTable().getUri(fixture.ns));
	}

	/** serviceRequest and readAsync answer as the synchronous read does. */
	@Test
	public void rawAndAsyncRequestsMatchSyncRead() throws Exception {
		ReadValueId[] ids = { new ReadValueId(fixture.id("Temperature"), Attributes.Value, null, null),
				new ReadValueId(Identifiers.Server_ServerStatus_State, Attributes.Value, null, null) };
		// The synchronous results serve as the reference. Neither timestamps are requested,
		// because only values and status codes are compared.
		DataValue[] sync = fixture.client.read(0.0, TimestampsToReturn.Neither, ids).getResults();
		// The ReadRequest is built directly with a null header and sent through the generic
		// service call.
		ServiceResponse raw = fixture.client.serviceRequest(new ReadRequest(null, 0.0, TimestampsToReturn.Neither, ids));
		assertValues(sync, ((ReadResponse) raw).getResults());
		// onError also counts down, so the wait ends at once instead of timing out. The response
		// then stays unset, and the comparison below fails.
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<ServiceResponse> async = new AtomicReference<>();
		fixture.client.readAsync(0.0, TimestampsToReturn.Neither, ids).setListener(new ResultListener<ServiceResponse>() {
			@Override
			public void onCompleted(ServiceResponse result) {
				async.set(result);
				done.countDown();
			}

			@Override
			public void onError(ServiceResultException error) {
				done.countDown();
			}
		});
		// Waits up to 5 seconds; false means neither callback ran in time.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertValues(sync, ((ReadResponse) async.get()).getResults());
	}

	/** With an operation diagnostic mask set, a failing read comes back with operation diagnostics. */
	@Test
	public void operationDiagnosticsComeBackWhenAsked() throws Exception {
		// A separate client keeps the diagnostic mask from affecting the shared client.
		UaClient client = fixture.connect();
		try {
			client.setOperationDiagnosticMask(EnumSet.of(DiagnosticMask.SymbolicId, DiagnosticMask.LocalizedText));
			try {
				client.readValue(fixture.id("NoSuchNode"));
				fail("missing node read");
			} catch (StatusException e) {
				// The failed read leaves the diagnostics it returned available on the client.
				assertNotNull(client.getLastOperationDiagnostics());
			}
		} finally {
			client.disconnect();
		}
	}

	/**
	 * Compares values and status codes element by element, ignoring timestamps.
	 */
	private static void assertValues(DataValue[] expected, DataValue[] actual) {
		assertEquals(expected.length, actual.length);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i].getValue(), actual[i].getValue());
			assertEquals(expected[i].getStatusCode(), actual[i].getStatusCode());
		}
	}

	/**
	 * Fails if the write returns normally. Otherwise the StatusException must carry the expected
	 * code.
	 */
	private static void assertRefusal(UnsignedInteger expected, NodeId nodeId, Object value) throws Exception {
		try {
			fixture.client.writeValue(nodeId, value);
			fail("write of " + value + " to " + nodeId + " accepted");
		} catch (StatusException e) {
			assertEquals(new StatusCode(expected), e.getStatusCode());
		}
	}
}
