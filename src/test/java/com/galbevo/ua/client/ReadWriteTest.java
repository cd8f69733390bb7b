package com.galbevo.ua.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.ServiceResponse;
import org.opcfoundation.ua.builtintypes.StatusCode;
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
import org.opcfoundation.ua.transport.ResultListener;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaApplication.DiagnosticMask;
import com.galbevo.ua.example.SampleConsole;

public class ReadWriteTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	/** B7: the custom variable and a server variable through readValue, readAttribute and read. */
	@Test
	public void readsValuesAndAttributes() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		fixture.client.writeValue(temperature, 20.5);
		assertEquals(20.5, fixture.client.readValue(temperature).getValue().getValue());
		assertEquals(Identifiers.Double, fixture.client.readAttribute(temperature, Attributes.DataType).getValue().getValue());
		assertEquals("Temperature",
				((LocalizedText) fixture.client.readAttribute(temperature, Attributes.DisplayName).getValue().getValue()).getText());
		assertEquals(ServerState.Running.getValue(),
				fixture.client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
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

	/** B8: a written value is read back; a read-only node refuses the write. */
	@Test
	public void writesValuesAndRefusesReadOnly() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		assertTrue(fixture.client.writeValue(temperature, 23.25));
		assertEquals(23.25, fixture.client.readValue(temperature).getValue().getValue());
		assertRefusal(StatusCodes.Bad_NotWritable, Identifiers.Server_ServerStatus_State, ServerState.Failed.getValue());
		assertEquals(ServerState.Running.getValue(),
				fixture.client.readValue(Identifiers.Server_ServerStatus_State).getValue().getValue());
	}

	/** A4: the IoManager takes only the variable's type; DataTypeConverter turns the value into it. */
	@Test
	public void convertsWrittenValuesToTheDataType() throws Exception {
		NodeId temperature = fixture.id("Temperature");
		assertRefusal(StatusCodes.Bad_TypeMismatch, temperature, 21);
		Variant converted = fixture.client.getAddressSpace().getDataTypeConverter().convert(new Variant(21), Identifiers.Double);
		assertTrue(fixture.client.writeValue(temperature, converted));
		assertEquals(21.0, fixture.client.readValue(temperature).getValue().getValue());
		assertRefusal(StatusCodes.Bad_TypeMismatch, temperature, "warm");
		try {
			fixture.client.getAddressSpace().getDataTypeConverter().convert(new Variant("warm"), Identifiers.Double);
			fail("inconvertible value converted");
		} catch (ServiceResultException e) {
			assertEquals(StatusCodes.Bad_InvalidArgument, e.getStatusCode().getValue());
		}
		assertEquals(21.0, fixture.client.readValue(temperature).getValue().getValue());
	}

	/** B23: the namespace table holds the program's namespace at the index of its node manager. */
	@Test
	public void namespaceTableHoldsTheProgramsNamespace() throws Exception {
		assertEquals(fixture.ns, fixture.client.getNamespaceTable(true).getIndex(SampleConsole.NAMESPACE));
		assertEquals(SampleConsole.NAMESPACE, fixture.client.getNamespaceTable().getUri(fixture.ns));
	}

	/** B24: serviceRequest and readAsync answer as the synchronous read does. */
	@Test
	public void rawAndAsyncRequestsMatchSyncRead() throws Exception {
		ReadValueId[] ids = { new ReadValueId(fixture.id("Temperature"), Attributes.Value, null, null),
				new ReadValueId(Identifiers.Server_ServerStatus_State, Attributes.Value, null, null) };
		DataValue[] sync = fixture.client.read(0.0, TimestampsToReturn.Neither, ids).getResults();
		ServiceResponse raw = fixture.client.serviceRequest(new ReadRequest(null, 0.0, TimestampsToReturn.Neither, ids));
		assertValues(sync, ((ReadResponse) raw).getResults());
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
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertValues(sync, ((ReadResponse) async.get()).getResults());
	}

	/** B24: with an operation diagnostic mask set, a failing read comes back with operation diagnostics. */
	@Test
	public void operationDiagnosticsComeBackWhenAsked() throws Exception {
		UaClient client = fixture.connect();
		try {
			client.setOperationDiagnosticMask(EnumSet.of(DiagnosticMask.SymbolicId, DiagnosticMask.LocalizedText));
			try {
				client.readValue(fixture.id("NoSuchNode"));
				fail("missing node read");
			} catch (StatusException e) {
				assertNotNull(client.getLastOperationDiagnostics());
			}
		} finally {
			client.disconnect();
		}
	}

	private static void assertValues(DataValue[] expected, DataValue[] actual) {
		assertEquals(expected.length, actual.length);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i].getValue(), actual[i].getValue());
			assertEquals(expected[i].getStatusCode(), actual[i].getStatusCode());
		}
	}

	private static void assertRefusal(UnsignedInteger expected, NodeId nodeId, Object value) throws Exception {
		try {
			fixture.client.writeValue(nodeId, value);
			fail("write of " + value + " to " + nodeId + " accepted");
		} catch (StatusException e) {
			assertEquals(new StatusCode(expected), e.getStatusCode());
		}
	}
}
