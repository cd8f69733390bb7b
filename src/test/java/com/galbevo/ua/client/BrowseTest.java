/*
 * Tests the client AddressSpace against the shared sample server: browsing the Objects folder in
 * one call and page by page, translating a browse path into a node id, and registering and
 * unregistering nodes. The fixture is a class rule, so one server and one connected client serve
 * all three tests. Any setting a test changes on the address space must therefore be restored
 * before the test ends.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowseResult;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.RelativePathElement;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.BrowseDescription;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;

public class BrowseTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	/**
	 * Keeps only the browse-name text of each reference, in browse order, so that results from
	 * different calls can be compared as plain lists.
	 */
	private static List<String> names(List<ReferenceDescription> refs) {
		List<String> names = new ArrayList<String>();
		for (ReferenceDescription r : refs)
			names.add(r.getBrowseName().getName());
		return names;
	}

	@Test
	public void browseObjectsPageByPageWithBrowseNext() throws Exception {
		AddressSpace as = fixture.client.getAddressSpace();
		List<String> all = names(as.browse(Identifiers.ObjectsFolder));
		assertTrue(all.toString(), all.contains("Server") && all.contains("Device"));
		// With at most one reference per node the server answers in pages. The equality below
		// holds only because browse follows the continuation points itself and joins the pages.
		// The finally block puts the limit back to 0, which the rest of this test and the other
		// tests sharing the client rely on.
		as.setMaxReferencesPerNode(1);
		try {
			assertEquals(all, names(as.browse(Identifiers.ObjectsFolder)));
		} finally {
			as.setMaxReferencesPerNode(0);
		}

		// one page at a time: the session keeps the continuation point until it is used or released
		BrowseDescription objects = new BrowseDescription(Identifiers.ObjectsFolder, BrowseDirection.Forward,
				Identifiers.HierarchicalReferences, true, NodeClass.getMask(NodeClass.ALL),
				BrowseResultMask.getMask(BrowseResultMask.ALL));
		BrowseResult first = as.browse(null, 1, objects)[0];
		assertEquals(1, first.getReferences().length);
		byte[] cp = first.getContinuationPoint();
		assertTrue(cp != null && cp.length > 0);
		// Passing false reads the next page; this one ends the browse, so it carries no further
		// continuation point.
		BrowseResult second = as.browseNext(false, cp)[0];
		assertEquals("Device", second.getReferences()[0].getBrowseName().getName());
		assertTrue(second.getContinuationPoint() == null || second.getContinuationPoint().length == 0);
		// A continuation point works once: after it has delivered the last page, the server
		// rejects it.
		assertEquals(StatusCodes.Bad_ContinuationPointInvalid, as.browseNext(false, cp)[0].getStatusCode().getValue());
		byte[] again = as.browse(null, 1, objects)[0].getContinuationPoint();
		// Passing true releases a fresh point instead of reading it: the status is good, no
		// references come back, and the point is invalid afterwards.
		BrowseResult released = as.browseNext(true, again)[0];
		assertTrue(released.getStatusCode().isGood());
		assertTrue(released.getReferences() == null || released.getReferences().length == 0);
		assertEquals(StatusCodes.Bad_ContinuationPointInvalid, as.browseNext(false, again)[0].getStatusCode().getValue());
	}

	@Test
	public void translateBrowsePathToTemperature() throws Exception {
		AddressSpace as = fixture.client.getAddressSpace();
		BrowsePathTarget[] targets = as.translateBrowsePathToNodeId(Identifiers.ObjectsFolder,
				new RelativePathElement(Identifiers.Organizes, false, true, new QualifiedName(fixture.ns, "Device")),
				new RelativePathElement(Identifiers.HierarchicalReferences, false, true,
						new QualifiedName(fixture.ns, "Temperature")));
		assertEquals(1, targets.length);
		// The target comes back as an expanded id, so the namespace table turns it into a NodeId
		// before it is compared.
		assertEquals(fixture.id("Temperature"), as.getNamespaceTable().toNodeId(targets[0].getTargetId()));
		try {
			// An unmatched path is reported by throwing StatusException with Bad_NoMatch, not by
			// returning an empty target array.
			as.translateBrowsePathToNodeId(Identifiers.ObjectsFolder, new RelativePathElement(
					Identifiers.Organizes, false, true, new QualifiedName(fixture.ns, "NoSuchNode")));
			fail("unknown browse name translated");
		} catch (StatusException e) {
			assertEquals(StatusCodes.Bad_NoMatch, e.getStatusCode().getValue());
		}
	}

	@Test
	public void registerAndUnregisterNodes() throws Exception {
		AddressSpace as = fixture.client.getAddressSpace();
		NodeId[] registered = as.registerNodes(fixture.id("Temperature"), fixture.id("Device"));
		assertEquals(2, registered.length);
		assertTrue(fixture.client.readValue(registered[0]).getValue().getValue() instanceof Double);
		as.unregisterNodes(registered[1]);
		// The address space tracks what it registered: once Device's id is unregistered by hand,
		// unregistering all returns only the Temperature id.
		assertArrayEquals(new NodeId[] { registered[0] }, as.unregisterAllNodes());
		// nothing left registered: no request, an empty array
		assertArrayEquals(new NodeId[0], as.unregisterAllNodes());
	}
}
