/*
 * Installs DeviceQuery as the server address-space listener and runs queries through the client.
 * queryThroughListener checks that a single QueryFirst returns both data sets. It then checks that
 * a query limited to one data set per response gathers the second through QueryNext.
 * noListenerIsNotImplemented removes the listener. It expects the combined query to throw
 * Bad_NotImplemented and the raw QueryFirst and QueryNext forms to carry that status in their
 * response headers. Each test sets or clears the listener itself, so neither depends on the
 * other's order.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeTypeDescription;
import org.opcfoundation.ua.core.QueryDataSet;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.StatusCodes;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.server.NodeManagerTableListener;
import com.galbevo.ua.server.ServiceContext;

/** Queries answered by the application's NodeManagerTableListener. */
public class QueryTest {

	private static SampleServerFixture fixture;
	private static UaClient client;

	/**
	 * Answers with one data set for Device and one for Temperature, of the first requested type, at most
	 * maxDataSetsToReturn at a time; the continuation point holds the index of the next data set.
	 */
	static class DeviceQuery implements NodeManagerTableListener {
		/**
		 * Built by the latest queryFirst and read by queryNext, so a QueryNext is answered only
		 * after a QueryFirst on the same listener.
		 */
		QueryDataSet[] all;

		@Override
		public void queryFirst(ServiceContext context, QueryFirstRequest request, QueryFirstResponse response) {
			// Only the first requested node type is used; its type definition is echoed into every
			// data set.
			ExpandedNodeId type = request.getNodeTypes()[0].getTypeDefinitionNode();
			all = new QueryDataSet[] {
					new QueryDataSet(new ExpandedNodeId(fixture.id("Device")), type, new Variant[0]),
					new QueryDataSet(new ExpandedNodeId(fixture.id("Temperature")), type,
							new Variant[] { new Variant(20.5) }) };
			// n is the smaller of 2 and the requested maximum. With a maximum of 1, n is 1: Device
			// is returned and the continuation point is {1}. With a maximum of 2 or more, both are
			// returned.
			int n = Math.min(all.length, request.getMaxDataSetsToReturn().intValue());
			response.setQueryDataSets(Arrays.copyOf(all, n));
			// A null continuation point means everything has been sent. The index is stored as a
			// single byte, which is enough for two data sets.
			response.setContinuationPoint(n < all.length ? new byte[] { (byte) n } : null);
		}

		@Override
		public void queryNext(ServiceContext context, QueryNextRequest request, QueryNextResponse response) {
			// The continuation byte is the index of the first data set not yet sent. Everything
			// from there to the end is returned, without applying any maximum.
			int from = request.getContinuationPoint()[0];
			response.setQueryDataSets(Arrays.copyOfRange(all, from, all.length));
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		client = fixture.connect();
	}

	@AfterClass
	public static void stop() throws Exception {
		client.disconnect();
		fixture.close();
	}

	/**
	 * A single node type: BaseObjectType, with true to include subtypes and no data to return.
	 */
	private static NodeTypeDescription[] objects() {
		return new NodeTypeDescription[] {
				new NodeTypeDescription(new ExpandedNodeId(Identifiers.BaseObjectType), true, null) };
	}

	@Test
	public void queryThroughListener() throws Exception {
		fixture.server.getAddressSpace().setListener(new DeviceQuery());
		AddressSpace addressSpace = client.getAddressSpace();

		QueryFirstResponse first = addressSpace.queryFirst(objects(), null);
		assertEquals(2, first.getQueryDataSets().length);
		assertNull(first.getContinuationPoint());
		assertEquals(new ExpandedNodeId(Identifiers.BaseObjectType),
				first.getQueryDataSets()[0].getTypeDefinitionNode());

		// One data set at a time: the rest comes through QueryNext.
		QueryDataSet[] all = addressSpace.query(objects(), null, UnsignedInteger.valueOf(1L), UnsignedInteger.ZERO);
		assertEquals(2, all.length);
		assertEquals(new ExpandedNodeId(fixture.id("Temperature")), all[1].getNodeId());
		assertArrayEquals(new Variant[] { new Variant(20.5) }, all[1].getValues());
	}

	@Test
	public void noListenerIsNotImplemented() throws Exception {
		// Null removes the listener, so the server has nothing to answer queries with.
		fixture.server.getAddressSpace().setListener(null);
		try {
			client.getAddressSpace().query(objects(), null);
			fail("query without listener");
		} catch (ServiceResultException e) {
			assertEquals(new StatusCode(StatusCodes.Bad_NotImplemented), e.getStatusCode());
		}
		// The raw forms hand back the response, with the status in its header.
		assertEquals(new StatusCode(StatusCodes.Bad_NotImplemented),
				client.getAddressSpace().queryFirst(objects(), null).getResponseHeader().getServiceResult());
		// The continuation point {1} is arbitrary; without a listener the same status comes back
		// whatever it holds.
		assertEquals(new StatusCode(StatusCodes.Bad_NotImplemented), client.getAddressSpace()
				.queryNext(false, new byte[] { 1 }).getResponseHeader().getServiceResult());
	}
}
